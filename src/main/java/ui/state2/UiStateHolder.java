/*
 * Singleton that holds four static flows, each built by i0_2.a from null, and returns each one
 * wrapped by SingleKt.a as a b_2.
 */
package ui.state2;

import com.stripe.android.common.coroutines.SingleKt;
import com.stripe.android.common.coroutines.b_2;

import kotlinx.coroutines.flow.X_2;
import kotlinx.coroutines.flow.i0_2;

public final class UiStateHolder {
    private static final X_2 firstFlow;
    private static final X_2 secondFlow;
    private static final X_2 thirdFlow;
    private static final X_2 fourthFlow;
    public static final UiStateHolder instance;
    public static final int DEFAULT_SIZE;

    private UiStateHolder() {
    }

    public final b_2 firstState() {
        return SingleKt.a(firstFlow);
    }

    public final b_2 fourthState() {
        return SingleKt.a(fourthFlow);
    }

    public final b_2 secondState() {
        return SingleKt.a(secondFlow);
    }

    public final b_2 thirdState() {
        return SingleKt.a(thirdFlow);
    }

    static {
        // The instance is created before the flows are assigned, which works because the
        // constructor doesn't read them.
        instance = new UiStateHolder();
        firstFlow = i0_2.a(null);
        secondFlow = i0_2.a(null);
        thirdFlow = i0_2.a(null);
        fourthFlow = i0_2.a(null);
        // DEFAULT_SIZE is fixed at 8, and no method in this class reads it.
        int size = 8;
        DEFAULT_SIZE = size;
    }
}

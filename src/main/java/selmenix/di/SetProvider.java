/*
 * Dagger factory with no inputs for the Set that SelmeNixModule supplies. SelmeNixComponentFactory
 * passes the one shared instance to d_2.a, T_2.a and q_2.a.
 */
package selmenix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class SetProvider implements Factory {
	public static SetProvider create() {
		return SetProvider.InstanceHolder.INSTANCE;
	}

	public static Set provideSet() {
		Set set = SelmeNixModule.Companion.provideSet();
		return Preconditions.e(set);
	}

	@Override
	public Set get() {
		return provideSet();
	}

	private static final class InstanceHolder {
		private static final SetProvider INSTANCE = new SetProvider();
	}
}

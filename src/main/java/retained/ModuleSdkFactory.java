package retained;

import com.garrovo.pgw.sdk.android.proguard.SdkHelper;

/**
 * Factory of the retained component's SDK helper binding: the payment gateway SDK's helper object.
 */
public final class ModuleSdkFactory {
    private ModuleSdkFactory() {
    }

    public static SdkHelper create() {
        return SdkHelper.INSTANCE;
    }
}

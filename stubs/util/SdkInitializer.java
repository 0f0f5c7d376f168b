// Stand-in for the liveness vendor SDK's start-up hook (the vendor library is not served): keeps the application for the SDK's helpers.
package util;

import android.app.Application;

public final class SdkInitializer {
    private static Application application;

    private SdkInitializer() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}

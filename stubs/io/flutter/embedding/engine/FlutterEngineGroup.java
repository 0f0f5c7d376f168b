// Stand-in for Flutter's FlutterEngineGroup (io.flutter.embedding.engine): makes engines that share one
// Dart VM. Here each engine is a FlutterEngine stand-in; the group keeps the live ones.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformViewsController;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngineGroup {
    public static class Options {
        private final Context context;
        private String initialRoute;

        public Options(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Options setInitialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public String getInitialRoute() {
            return initialRoute;
        }

        // Not set here: Flutter's defaults (default entrypoint, no arguments, a new controller).
        public DartExecutor.DartEntrypoint getDartEntrypoint() {
            return null;
        }

        public List<String> getDartEntrypointArgs() {
            return null;
        }

        public PlatformViewsController getPlatformViewsController() {
            return null;
        }

        public boolean getAutomaticallyRegisterPlugins() {
            return true;
        }

        public boolean getWaitForRestorationData() {
            return false;
        }
    }

    private final Context context;
    private final List<FlutterEngine> activeEngines = new ArrayList<>();

    public FlutterEngineGroup(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public FlutterEngine createAndRunDefaultEngine(Context context) {
        return createAndRunEngine(new Options(context));
    }

    public FlutterEngine createAndRunEngine(Options options) {
        FlutterEngine engine = new FlutterEngine(options.getContext() != null ? options.getContext() : context);
        activeEngines.add(engine);
        engine.addEngineLifecycleListener(new FlutterEngine.EngineLifecycleListener() {
            @Override
            public void onPreEngineRestart() {
            }

            @Override
            public void onEngineWillDestroy() {
                activeEngines.remove(engine);
            }
        });
        return engine;
    }
}

// Stand-in for Flutter's FlutterFragmentActivity (io.flutter.embedding.android): an Activity that shows one
// FlutterFragment. No Dart VM runs here: the Activity gets its engine (from the subclass, else one of its own),
// lets the subclass configure it, and shows the fragment that createFlutterFragment() gives, which runs on
// that engine. The route to open comes with the Intent.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    protected static final String EXTRA_INITIAL_ROUTE = "route";
    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";

    @Nullable
    private FlutterEngine flutterEngine;
    private boolean ownsEngine;

    public static class NewEngineIntentBuilder {
        private final Class<? extends FlutterFragmentActivity> activityClass;
        private String initialRoute = "/";

        public NewEngineIntentBuilder(@NonNull Class<? extends FlutterFragmentActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder initialRoute(@NonNull String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Intent build(@NonNull Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_INITIAL_ROUTE, initialRoute);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostEngine();
        // A fragment restored with the saved state is shown again; only a first start adds one.
        if (getSupportFragmentManager().findFragmentByTag(TAG_FLUTTER_FRAGMENT) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, createFlutterFragment(), TAG_FLUTTER_FRAGMENT)
                    .commitNow();
        }
    }

    // The engine that this Activity's fragment runs on, made and configured on first use.
    FlutterEngine hostEngine() {
        if (flutterEngine == null) {
            flutterEngine = provideFlutterEngine(this);
            if (flutterEngine == null) {
                flutterEngine = new FlutterEngine(this);
                ownsEngine = true;
            }
            configureFlutterEngine(flutterEngine);
        }
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ownsEngine && flutterEngine != null) {
            flutterEngine.destroy();
        }
        flutterEngine = null;
    }

    protected FlutterFragment createFlutterFragment() {
        return new FlutterFragment();
    }

    @Nullable
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        return null;
    }

    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    }

    @Nullable
    protected FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    protected String getInitialRoute() {
        String route = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_INITIAL_ROUTE);
        return route != null ? route : "/";
    }
}

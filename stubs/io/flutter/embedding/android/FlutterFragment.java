// Stand-in for Flutter's FlutterFragment (io.flutter.embedding.android): a Fragment that shows a Flutter UI.
// No Dart VM or renderer runs here: the fragment gets its engine (given by the subclass, from
// FlutterEngineCache for a cached-engine fragment, else its FlutterFragmentActivity's, else one of its own),
// lets the subclass configure it,
// reports the lifecycle to the engine's lifecycle channel and shows an empty container view.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.platform.PlatformPlugin;

public class FlutterFragment extends Fragment implements PlatformPlugin.PlatformPluginDelegate {
    protected static final String ARG_ENGINE_ID = "engine_id";
    protected static final String ARG_RENDER_MODE = "render_mode";

    @Nullable
    private FlutterEngine flutterEngine;
    private boolean ownsEngine;

    public FlutterFragment() {
        setArguments(new Bundle());
    }

    public static CachedEngineFragmentBuilder withCachedEngine(@NonNull String engineId) {
        return new CachedEngineFragmentBuilder(FlutterFragment.class, engineId);
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private final String engineId;
        private RenderMode renderMode = RenderMode.surface;

        protected CachedEngineFragmentBuilder(Class<? extends FlutterFragment> fragmentClass, String engineId) {
            this.fragmentClass = fragmentClass;
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder renderMode(@NonNull RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_ENGINE_ID, engineId);
                args.putString(ARG_RENDER_MODE, renderMode.name());
                fragment.setArguments(args);
                return fragment;
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        flutterEngine = provideFlutterEngine(context);
        if (flutterEngine == null) {
            String cachedEngineId = getCachedEngineId();
            if (cachedEngineId != null) {
                flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
                if (flutterEngine == null) {
                    throw new IllegalStateException("No engine cached under " + cachedEngineId);
                }
            } else if (getActivity() instanceof FlutterFragmentActivity) {
                flutterEngine = ((FlutterFragmentActivity) getActivity()).hostEngine();
            } else {
                flutterEngine = new FlutterEngine(context);
                ownsEngine = true;
            }
        }
        configureFlutterEngine(flutterEngine);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flutterEngine != null && shouldDispatchAppLifecycleState()) {
            flutterEngine.getLifecycleChannel().appIsResumed();
        }
    }

    public void onPostResume() {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (flutterEngine != null && shouldDispatchAppLifecycleState()) {
            flutterEngine.getLifecycleChannel().appIsInactive();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (flutterEngine != null && shouldDispatchAppLifecycleState()) {
            flutterEngine.getLifecycleChannel().appIsPaused();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (flutterEngine != null) {
            if (shouldDispatchAppLifecycleState()) {
                flutterEngine.getLifecycleChannel().appIsDetached();
            }
            if (ownsEngine) {
                flutterEngine.destroy();
            }
        }
        flutterEngine = null;
        ownsEngine = false;
    }

    @Nullable
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        return null;
    }

    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    }

    @Nullable
    public PlatformPlugin providePlatformPlugin(@Nullable android.app.Activity activity, @NonNull FlutterEngine flutterEngine) {
        return activity == null ? null : new PlatformPlugin(activity, flutterEngine.getPlatformChannel(), this);
    }

    @Override
    public boolean popSystemNavigator() {
        return false;
    }

    @Nullable
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Nullable
    public String getCachedEngineId() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(ARG_ENGINE_ID, null);
    }

    @NonNull
    public RenderMode getRenderMode() {
        Bundle args = getArguments();
        String name = args == null ? null : args.getString(ARG_RENDER_MODE);
        return name == null ? RenderMode.surface : RenderMode.valueOf(name);
    }

    @NonNull
    public TransparencyMode getTransparencyMode() {
        return TransparencyMode.opaque;
    }

    public boolean shouldAttachEngineToActivity() {
        return true;
    }

    public boolean shouldDispatchAppLifecycleState() {
        return true;
    }
}

// Stand-in for Flutter's PlatformPlugin (io.flutter.plugin.platform): applies the system UI, clipboard and
// navigation requests that Dart sends on the platform channel to the activity. No Dart runs here, so no
// request comes; the plugin keeps its activity, channel and delegate and lets subclasses restyle the bars.
package io.flutter.plugin.platform;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class PlatformPlugin {
    public interface PlatformPluginDelegate {
        boolean popSystemNavigator();
    }

    private final Activity activity;
    private final PlatformChannel platformChannel;
    @Nullable
    private final PlatformPluginDelegate delegate;

    public PlatformPlugin(@NonNull Activity activity, @NonNull PlatformChannel platformChannel,
            @Nullable PlatformPluginDelegate delegate) {
        this.activity = activity;
        this.platformChannel = platformChannel;
        this.delegate = delegate;
    }

    public void updateSystemUiOverlays() {
    }

    public void destroy() {
    }
}

// Stand-in for Flutter's PluginRegistry (io.flutter.plugin.common): here only its listener for Activity
// results, which a plugin answers with whether it took the result.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}

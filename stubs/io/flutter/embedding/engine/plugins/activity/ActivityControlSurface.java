// Stand-in for Flutter's ActivityControlSurface (io.flutter.embedding.engine.plugins.activity): how a host
// hands Activity events to the engine's plugins. It answers whether a plugin took the event.
package io.flutter.embedding.engine.plugins.activity;

import android.content.Intent;

public interface ActivityControlSurface {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}

package app.boost;

import android.content.Context;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineGroup;

public abstract class NavigationFlutterActivity extends FlutterFragmentActivity implements MapNavigationPigeon.MapNavigationApi, PermissionPigeon.PermissionApi, ActivityBridgeListener {
  @Override
  protected FlutterFragment createFlutterFragment() {
    return super.createFlutterFragment();
  }
  /**
   * Provide the engine for the activity: a new engine created from the shared engine group
   * with this activity's options.
   */
  @Override
  public FlutterEngine provideFlutterEngine(Context context) {
    // Each activity gets a fresh, uncached engine from the shared group.
    // FlutterEngineManager.setup() must already have run.
    return FlutterEngineManager.getInstance().createEngine(createEngineOptions());
  }

  /**
   * Subclasses choose the options, such as the entrypoint, for the engine created above.
   */
  protected abstract FlutterEngineGroup.Options createEngineOptions();

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    super.configureFlutterEngine(flutterEngine);
  }
}

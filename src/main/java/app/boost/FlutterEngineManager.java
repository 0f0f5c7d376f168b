package app.boost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;

import app.bridge.ChannelRegistry;
import app.bridge.EventBridge;

/**
 * Singleton class managing Flutter engines.
 */
@SuppressWarnings("unchecked,javadoc")
public class FlutterEngineManager {
  private FlutterEngineGroup engineGroup;
  private Activity currentActivity = null;
  private ChannelRegistry containerStack = null;
  private EventBridge.EventHub routeRegistry = null;
  private boolean defaultEngineCreated = false;
  private BoostNavigator delegate;
  /** The app's cache as the Flutter pages read it; PaylaterApp sets its CommonCacheBridge. */
  private Object callback;

  /**
   * The holder class is loaded only on the first getInstance() call, which gives lazy, thread-safe
   * creation without locking.
   */
  private static abstract class InstanceHolder {
    static final FlutterEngineManager INSTANCE = new FlutterEngineManager();
  }

  private FlutterEngineManager() {
  }

  /**
   * Get the singleton instance.
   */
  public static FlutterEngineManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Create a cached FlutterEngine using an EngineGroup with options.
   *
   * @param options FlutterEngine creation options
   * @param cacheKey Key to associate with the cached engine
   * @return The created FlutterEngine instance
   */
  public FlutterEngine createCachedEngine(FlutterEngineGroup.Options options, String cacheKey) {
    // engineGroup is only set by setup(), so calling this earlier throws
    // NullPointerException.
    FlutterEngine flutterEngine = engineGroup.createAndRunEngine(options);
    // put replaces any engine already cached under the same key.
    FlutterEngineCache.getInstance().put(cacheKey, flutterEngine);
    // remove engine from cache when it is destroyed
    flutterEngine.addEngineLifecycleListener(new FlutterEngine.EngineLifecycleListener() {
      @Override
      public void onPreEngineRestart() {
        // noop
      }

      @Override
      public void onEngineWillDestroy() {
        // Drops the cache entry once the engine is destroyed, so the cache never hands out a dead
        // engine.
        FlutterEngineCache.getInstance().remove(cacheKey);
      }
    });

    return flutterEngine;
  }

  /**
   * Create a FlutterEngine using an EngineGroup with options.
   *
   * @param options FlutterEngine creation options
   * @return The created FlutterEngine instance
   */
  public FlutterEngine createEngine(FlutterEngineGroup.Options options) {
    // This engine is not cached, and its lifetime belongs to the caller.
    return engineGroup.createAndRunEngine(options);
  }

  /**
   * Get the ChannelRegistry.
   *
   * @return the ChannelRegistry instance
   */
  public ChannelRegistry getContainerStack() {
    return containerStack;
  }

  /**
   * Get the EventHub for route events.
   *
   * @return the route event hub instance
   */
  public EventBridge.EventHub getRouteRegistry() {
    return routeRegistry;
  }

  /**
   * Get the BoostNavigator delegate.
   *
   * @return the BoostNavigator delegate instance
   */
  public BoostNavigator getDelegate() {
    return delegate;
  }

  public Object getCallback() {
    return callback;
  }

  public void setCallback(Object callback) {
    this.callback = callback;
  }

  /**
   * Get the current active Activity.
   *
   * @return Current Activity or null if none
   */
  public Activity getCurrentActivity() {
    return currentActivity;
  }

  /** A Flutter page sets its host as current before it takes its engine. */
  public void setCurrentActivity(Activity activity) {
    currentActivity = activity;
  }

  /**
   * Check if the default engine has been created.
   *
   * @return true if default engine is created
   */
  public boolean isDefaultEngineCreated() {
    return defaultEngineCreated;
  }

  /**
   * Start the default engine, only on the first call.
   */
  public void startDefaultEngine(Activity activity) {
    if (defaultEngineCreated) return;
    // The flag is set before creation, so later calls return early even if creation throws.
    defaultEngineCreated = true;
    engineGroup.createAndRunDefaultEngine(activity);
  }

  /**
   * Initialize the FlutterEngineManager with the Application.
   *
   * @param application The Android Application
   * @param delegate The BoostNavigator delegate
   */
  public void setup(Application application, BoostNavigator delegate) {
    this.engineGroup = new FlutterEngineGroup(application);
    this.delegate = delegate;
    this.containerStack = new ChannelRegistry();
    this.routeRegistry = new EventBridge.EventHub();
    // Each call registers another tracker and replaces the group, registries and delegate.
    application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
  }

  /**
   * Tracks Activity lifecycle to detect foreground/background transitions.
   */
  private class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities started but not yet stopped. A move from 0 to 1 means foreground, and from
     * 1 to 0 means background.
     */
    private int startedCount = 0;
    private boolean changingConfigurations = false;

    public ActivityLifecycleTracker() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // Set on both create and resume, so the reference follows whichever activity was most
      // recently created or resumed.
      currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
      startedCount++;
      if (startedCount == 1 && !changingConfigurations) {
        // foreground
        onBecameForeground();
      }
    }

    @Override
    public void onActivityResumed(Activity activity) {
      currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
      // noop
    }

    @Override
    public void onActivityStopped(Activity activity) {
      // Recorded at stop so that a configuration change, where the old activity stops and its
      // recreation starts, is not reported as going to background and back.
      changingConfigurations = activity.isChangingConfigurations();
      startedCount--;
      if (startedCount == 0 && !changingConfigurations) {
        // background
        onBecameBackground();
      }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      // noop
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      // Only cleared if no other activity has become current since. Otherwise that newer reference
      // is kept.
      if (currentActivity == activity) {
        currentActivity = null;
      }
    }

    private void onBecameForeground() {
    }

    private void onBecameBackground() {
    }
  }
}

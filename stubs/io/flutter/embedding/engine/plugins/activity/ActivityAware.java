// Stand-in for Flutter's ActivityAware (io.flutter.embedding.engine.plugins.activity): a plugin that wants to
// know the Activity its engine is attached to. The stand-in engine attaches no Activity to its plugins.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}

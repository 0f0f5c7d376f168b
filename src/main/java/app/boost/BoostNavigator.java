package app.boost;

import java.util.Map;

import app.bridge.DeepLinkRequest;

/**
 * Opens what a Flutter page asks native to open: a deep link or a web page. Set with
 * FlutterEngineManager.setup().
 */
public interface BoostNavigator {
  boolean openDeepLink(DeepLinkRequest options);

  void openWebView(Map<?, ?> arguments);
}

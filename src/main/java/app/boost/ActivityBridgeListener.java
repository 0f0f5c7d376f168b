package app.boost;

import app.bridge.PaylaterChannel;

/**
 * An activity that takes Dart's calls on the engine's main channel: it is handed the channel when
 * the engine attaches to it, and sets its handler there.
 */
public interface ActivityBridgeListener {
  void attachBridge(PaylaterChannel bridge);
}

package app.boost;

/**
 * Runs work for the Dart side once it can take it: at once when ready, else queued until then
 * (PaylaterChannel waits for Dart's "flutterInitialized").
 */
public interface ResultDispatcher {
  void runOrQueue(Runnable r);
}

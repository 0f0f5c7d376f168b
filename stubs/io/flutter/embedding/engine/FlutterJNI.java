// Stand-in for Flutter's FlutterJNI (io.flutter.embedding.engine): the engine's bridge to its native library,
// which can't load here. An engine takes one; nothing calls through it.
package io.flutter.embedding.engine;

public class FlutterJNI {
}

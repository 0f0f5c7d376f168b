// Stand-in for Flutter's FlutterLoader (io.flutter.embedding.engine.loader): finds and loads the engine's
// native library and the app's Dart code, which don't exist here. An engine may be given one.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
}

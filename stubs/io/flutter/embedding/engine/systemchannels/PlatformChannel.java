// Stand-in for Flutter's PlatformChannel (io.flutter.embedding.engine.systemchannels): carries Dart's
// system UI and navigation requests. No Dart runs here, so it never sends one.
package io.flutter.embedding.engine.systemchannels;

public class PlatformChannel {
}

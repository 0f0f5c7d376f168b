// Stand-in for Flutter's PlatformViewsController (io.flutter.plugin.platform): hosts Android views inside
// Flutter pages. No Dart page asks for one here, so it holds nothing.
package io.flutter.plugin.platform;

public class PlatformViewsController {
}

// Stand-in for Flutter's RenderMode (io.flutter.embedding.android): how a Flutter view draws (surface or
// texture). Nothing is drawn here; the value is only kept by the fragment that asks for it.
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}

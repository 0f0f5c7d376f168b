// Stand-in for Flutter's TransparencyMode (io.flutter.embedding.android): whether a Flutter view is opaque.
package io.flutter.embedding.android;

public enum TransparencyMode {
    opaque,
    transparent
}

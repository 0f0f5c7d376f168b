package com.briretia.boost;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Generated class from Pigeon: the host API through which Flutter asks a Flutter page's activity about
 * activity results.
 * AtomeBoostPlugin sets it up for an activity that implements it. No Dart call of it is named in
 * this app, so it declares no message and its setUp registers no channel.
 */
public abstract class ActivityResultMessages {
  /** Generated interface from Pigeon that represents a handler of messages from Flutter.*/
  public interface ActivityResultAware {
    /** Sets up an instance of `ActivityResultAware` to handle messages from the `binaryMessenger`. */
    static void setUp(BinaryMessenger binaryMessenger, ActivityResultAware api) {
    }
  }
}

/*
 * Request kinds whose names NetworkHelper uses to look up endpoint URLs.
 */
package ai.advance.sdk.global.iqa.lib;

public enum EventType2 {

  EVENT_TRACKING,

  EVENT_TRACKING_UPLOAD_IMAGE,

  DETECTION,

  MIXED_EVENT,
}

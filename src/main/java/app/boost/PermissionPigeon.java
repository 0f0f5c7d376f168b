package app.boost;

/**
 * Generated class from Pigeon: the host API through which Flutter asks a Flutter page's activity
 * about permissions. No Dart call of it is named in this app, so it declares no message.
 */
public abstract class PermissionPigeon {
  /** Generated interface from Pigeon that represents a handler of messages from Flutter.*/
  public interface PermissionApi {
  }
}

package app.boost;

/**
 * Generated class from Pigeon: the host API through which Flutter asks a Flutter page's activity
 * for map navigation. No Dart call of it is named in this app, so it declares no message.
 */
public abstract class MapNavigationPigeon {
  /** Generated interface from Pigeon that represents a handler of messages from Flutter.*/
  public interface MapNavigationApi {
  }
}

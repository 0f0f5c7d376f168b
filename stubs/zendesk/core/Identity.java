// Part of the stand-in for the Zendesk Support SDK (not served here): who the requests are filed for.
package zendesk.core;

public interface Identity {
}

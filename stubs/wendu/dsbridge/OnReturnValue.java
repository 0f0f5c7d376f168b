/*
 * Stands in for DSBridge's OnReturnValue (wendu.dsbridge, not served): receives what a page handler called
 * through DWebView.callHandler returned.
 */
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}

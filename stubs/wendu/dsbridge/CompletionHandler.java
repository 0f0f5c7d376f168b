/*
 * Stands in for DSBridge's CompletionHandler (wendu.dsbridge, not served): the handle an asynchronous
 * native method gets to send its result back to the page (see DWebView).
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /** Sends the result to the page's callback. */
    void complete(T retValue);

    /** Completes with no value. */
    void complete();
}

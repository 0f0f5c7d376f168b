/*
 * Posted to the main thread after a 200 response; run hands the intercepted response text and
 * timing to the callback's onSuccess through HttpClient.
 */
package network;

public final class ResponseDispatchTask implements Runnable
{
    public final String responseBody;
    public final TimeCostDetails timing;
    private final RequestCallback callback;

    public ResponseDispatchTask(RequestCallback callback, String responseBody, TimeCostDetails timing)
    {
        this.callback = callback;
        this.responseBody = responseBody;
        this.timing = timing;
    }

    @Override
    public final void run()
    {
        HttpClient.dispatchSuccess(callback, responseBody, timing);
    }
}

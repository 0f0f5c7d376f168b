/*
 * Receives a request's outcome: intercepted response text, or failure code, message and response.
 */
package network;

public interface RequestCallback
{
    void onSuccess(String response, TimeCostDetails timing);

    void onFailure(String errorCode, String errorMessage, String response, TimeCostDetails timing);
}

/*
 * Receives a download's response stream, null when saved to file, or an error.
 */
package network;

import java.io.InputStream;

public interface ResponseListener {
    void onStream(InputStream inputStream, TimeCostDetails timing);

    void onError(String errorCode, String errorMessage, TimeCostDetails timing);
}

/*
 * Holds one run's outcome as HttpClient fills it in: response text, error message, saved flag,
 * download stream and the shared timing record.
 */
package network;

import android.text.TextUtils;

import java.io.InputStream;

import org.json.JSONObject;

public class RequestResult {
    private String responseJson;
    private TimeCostDetails timing;
    /**
     * False until saveToFile succeeds; stays false for plain requests and for downloads returned
     * as streams.
     */
    private boolean saved = false;
    private String errorMessage;
    private InputStream stream;

    public RequestResult(String json, TimeCostDetails timing)
    {
        this.responseJson = json;
        this.timing = timing;
    }

    public String getResponseJson() {
        return this.responseJson;
    }

    public TimeCostDetails getTiming() {
        return this.timing;
    }

    /**
     * Returns null for empty text, unparsable JSON or a missing key; {"transactionId":"t1"} gives
     * "t1".
     */
    public String getTransactionId() {
        if(TextUtils.isEmpty(this.responseJson)) {
            return null;
        } else {
            try {
                return new JSONObject(this.responseJson).getString("transactionId");
            } catch (Exception e) {
                return null;
            }
        }
    }

    public boolean isSaved() {
    return this.saved;
}

    public void setStream(InputStream stream) {
        this.stream = stream;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResponseJson(String json) {
        this.responseJson = json;
    }
}

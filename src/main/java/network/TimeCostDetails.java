/*
 * Records the timing of one HTTP run: wall-clock start and end in epoch milliseconds, per-stage
 * durations as differences of those clocks, the HTTP code, failure message and body length.
 * HttpClient fills it stage by stage, and toJson or toString export a snapshot.
 */
package network;

import org.json.JSONObject;

public class TimeCostDetails
{
    private long startTime;
    private long idleTime;
    /**
     * Holds the server status, or -1 for a cancel, -2 for other exceptions and 200 for a
     * NetworkFailedException, as HttpClient sets it.
     */
    private int httpCode;
    private String failedMessage;
    private long dnsCostTime;
    private long requestHeaderCostTime;
    private long requestBodyCostTime;
    /**
     * Normally a duration, but HttpClient stores the SSL callback's code here when one was
     * reported, so it is not always milliseconds.
     */
    private long connectCostTime;
    private long responseCostTime;
    private long endTime;
    /**
     * Length reported by the request body, set only when a POST body was written; otherwise 0.
     */
    private int contentLength;
    private long totalCostTime;

    public String getFailedMessage()
    {
        return this.failedMessage;
    }

    public int getHttpCode()
    {
        return this.httpCode;
    }

    public String toJsonString()
    {
        return this.toJson().toString();
    }

    /**
     * Each field becomes a key of the same name; a null failedMessage is left out, since org.json
     * removes a key put with a null value.
     */
    public JSONObject toJson()
    {
        JSONObject jo = new JSONObject();

        try
        {
            jo.put("startTime", this.startTime);
            jo.put("idleTime", this.idleTime);
            jo.put("httpCode", this.httpCode);
            jo.put("failedMessage", this.failedMessage);
            jo.put("dnsCostTime", this.dnsCostTime);
            jo.put("requestHeaderCostTime", this.requestHeaderCostTime);
            jo.put("requestBodyCostTime", this.requestBodyCostTime);
            jo.put("connectCostTime", this.connectCostTime);
            jo.put("responseCostTime", this.responseCostTime);
            jo.put("endTime", this.endTime);
            jo.put("contentLength", this.contentLength);
            jo.put("totalCostTime", this.totalCostTime);
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }

        return jo;
    }

    public void setConnectCostTime(long connectCostTime)
    {
        this.connectCostTime = connectCostTime;
    }

    public void setContentLength(int contentLength)
    {
        this.contentLength = contentLength;
    }

    public void setDnsCostTime(long dnsCostTime)
    {
        this.dnsCostTime = dnsCostTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public void setFailedMessage(String failedMessage)
    {
        this.failedMessage = failedMessage;
    }

    public void setHttpCode(int httpCode)
    {
        this.httpCode = httpCode;
    }

    public void setRequestBodyCostTime(long requestBodyCostTime)
    {
        this.requestBodyCostTime = requestBodyCostTime;
    }

    public void setRequestHeaderCostTime(long requestHeaderCostTime)
    {
        this.requestHeaderCostTime = requestHeaderCostTime;
    }

    public void setResponseCostTime(long responseCostTime)
    {
        this.responseCostTime = responseCostTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setTotalCostTime(long totalCostTime)
    {
        this.totalCostTime = totalCostTime;
    }

    @Override
    public String toString()
    {
        // Several numeric fields appear in single quotes, e.g. dnsCostTime='12', so this text is
        // not JSON; toJsonString gives the machine-readable form.
        return "TimeCostDetails{startTime=" + this.startTime + ", idleTime="
                + this.idleTime + ", httpCode=" + this.httpCode
                + ", failedMessage='" + this.failedMessage + '\'' + ", dnsCostTime='"
                + this.dnsCostTime + '\'' + ", requestHeaderCostTime='"
                + this.requestHeaderCostTime + '\'' + ", requestBodyCostTime='"
                + this.requestBodyCostTime + '\'' + ", connectCostTime='"
                + this.connectCostTime + '\'' + ", responseCostTime='"
                + this.responseCostTime + '\'' + ", endTime=" + this.endTime
                + ", contentLength=" + this.contentLength + ", totalCostTime='"
                + this.totalCostTime + '\'' + '}';
    }
}

// Stand-in for the liveness vendor SDK's device-token result (the vendor library is not served).
package aai.security;

public class DVTokenResult {
    private final String token;
    private final int code;
    private final int costTime;

    public DVTokenResult(String token, int code, int costTime) {
        this.token = token;
        this.code = code;
        this.costTime = costTime;
    }

    public String getToken() {
        return token;
    }

    public int getCode() {
        return code;
    }

    public int getCostTime() {
        return costTime;
    }
}

/*
 * Holds one token result: the token, a result code and the total milliseconds spent obtaining it,
 * which are set once in the constructor and read through getters.
 */
package aai.security;

public class AliFGTokenResult {
    String token;
    int code;
    int costTime;//获取fp总耗时
    public AliFGTokenResult(String token,int code,int costTime){
        this.token=token;
        this.code=code;
        this.costTime=costTime;
    }

    public int getCode() {
        return code;
    }

    public int getCostTime() {
        return costTime;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // The token appears in full in this text, so logging it exposes the token value.
        return "AliFGTokenResult{" +
                "token='" + token + '\'' +
                ", code=" + code +
                ", costTime=" + costTime +
                '}';
    }
}

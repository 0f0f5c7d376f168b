// Part of the stand-in for the Zendesk Support SDK (not served here): why a request failed.
package service;

public final class ServiceError {
    private final String reason;

    public ServiceError(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}

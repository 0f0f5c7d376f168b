// Part of the stand-in for the Zendesk Support SDK (not served here): the SDK's request callback.
package service;

public abstract class ServiceCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ServiceError error);
}

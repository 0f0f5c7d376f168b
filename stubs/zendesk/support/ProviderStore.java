// Part of the stand-in for the Zendesk Support SDK (not served here): the request and upload
// providers. No Zendesk server is reachable here, so each call answers onError.
package zendesk.support;

import java.io.File;
import java.util.List;
import service.ServiceCallback;
import service.ServiceError;
import zendesk.core.Zendesk;

/**
 * Every provider call ends in fail, which answers onError at once with the account URL. The
 * Zendesk SDK's providers instead send each call to its server.
 */
public final class ProviderStore {
    private final RequestProvider requestProvider;
    private final UploadProvider uploadProvider;

    ProviderStore(Zendesk zendesk) {
        requestProvider = new RequestProvider(zendesk);
        uploadProvider = new UploadProvider(zendesk);
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }

    public UploadProvider uploadProvider() {
        return uploadProvider;
    }

    static void fail(Zendesk zendesk, ServiceCallback<?> callback) {
        if (callback != null) {
            callback.onError(new ServiceError("Zendesk server not reachable: " + zendesk.getZendeskUrl()));
        }
    }

    public static final class RequestProvider {
        private final Zendesk zendesk;

        RequestProvider(Zendesk zendesk) {
            this.zendesk = zendesk;
        }

        public void createRequest(CreateRequest request, ServiceCallback<Request> callback) {
            fail(zendesk, callback);
        }

        public void getTicketFormsById(List<Long> ticketFormIds, ServiceCallback<List<TicketForm>> callback) {
            fail(zendesk, callback);
        }
    }

    public static final class UploadProvider {
        private final Zendesk zendesk;

        UploadProvider(Zendesk zendesk) {
            this.zendesk = zendesk;
        }

        public void uploadAttachment(String fileName, File file, String mimeType, ServiceCallback<UploadResponse> callback) {
            fail(zendesk, callback);
        }

        public void deleteAttachment(String token, ServiceCallback<Void> callback) {
            fail(zendesk, callback);
        }
    }
}

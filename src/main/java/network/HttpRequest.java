/*
 * Describes one request built with RequestBuilder: URL, method, headers, a typed request body,
 * content type, and a plain string body that HttpClient's download path treats as a target file
 * path. Headers live in the builder's own map, which the request keeps rather than copies, and
 * static default headers are merged into it at construction.
 */
package network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import requestbody.RequestBody;

public class HttpRequest {

    private final String url;
    private final Map headers;
    private final String body;
    private final String method;
    private final RequestBody requestBody;
    private final String contentType;
    private final String requestId;
    private static Map defaultHeaders;

    public HttpRequest(HttpRequest.RequestBuilder builder) {
        this.requestId = UUID.randomUUID().toString();
        this.url = builder.url;
        // The builder's map is kept, not copied, so two requests built from one builder share and
        // change the same header map.
        this.headers = builder.headers;
        this.requestBody = builder.requestBody;
        this.method = builder.method;
        this.contentType = builder.contentType;
        this.body = builder.body;
        // Defaults are merged after the builder's headers, so on a duplicate key the default wins:
        // builder "X"="a" with default "X"="b" ends as "b".
        if(defaultHeaders != null && !defaultHeaders.isEmpty()) {
            this.headers.putAll(defaultHeaders);
        }

    }

    public String getContentType() {
        return this.contentType;
    }

    public String getBody() {
        return this.body;
    }

    public Map getHeaders() {
        return this.headers;
    }

    public String getMethod() {
        return this.method;
    }

    public String getUrl() {
        return this.url;
    }

    public RequestBody getRequestBody() {
        return this.requestBody;
    }

    public static class RequestBuilder {

        private String url;
        /**
         * POST is the default, and it is also the only method for which HttpClient writes a
         * request body.
         */
        private String method = "POST";
        private String body;
        private String contentType;
        private final Map headers = new HashMap();
        private RequestBody requestBody;

        public RequestBuilder() {
        }

        /**
         * Null or empty maps leave the headers unchanged; on repeated keys the later call
         * overwrites.
         */
        public HttpRequest.RequestBuilder addHeaders(Map headers) {
            if(headers != null && !headers.isEmpty()) {
                this.headers.putAll(headers);
            }

            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }

        public HttpRequest.RequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public HttpRequest.RequestBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        public HttpRequest.RequestBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public HttpRequest.RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public HttpRequest.RequestBuilder setRequestBody(RequestBody body) {
            this.requestBody = body;
            return this;
        }
    }
}

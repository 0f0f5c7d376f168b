/*
 * Sends one HTTP or HTTPS request through HttpURLConnection and either returns the response as
 * text or returns, or saves to a file, the response stream, recording how long each stage took.
 * Each run goes open connection, apply method and headers, write a POST body, connect, then read;
 * response text passes through the interceptor chain before it is stored. The client keeps one
 * result and one timing object for its lifetime, so each execute call fills and returns those same
 * objects. Callbacks, when given, are posted to the main thread through MainThreadExecutor, and
 * the public static dispatch methods let those posted tasks reach the private notify methods.
 */
package network;

import ai.advance.network.NetworkFailedException;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import interceptor.Interceptor;
import interceptor.InterceptorChain;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import requestbody.RequestBody;

import ssl.SslConnectionHelper;
import ssl.TimingSocketFactory;

public class HttpClient {

    private final String baseUrl;
    private final int timeout;
    /**
     * Set by executeRequest or executeDownload before each run; every helper reads the current
     * request from here.
     */
    private HttpRequest request;
    private final InterceptorChain interceptors;
    private final MainThreadExecutor executor;
    /**
     * Replaced by openConnection on every run and disconnected in the finally blocks; null until
     * the first run opens one.
     */
    private HttpURLConnection connection;
    private final TimeCostDetails timing;
    private final long startTime;
    /**
     * Created once in the constructor around the shared timing object, so a second execute on the
     * same client overwrites the fields of the object the first one returned.
     */
    private final RequestResult result;
    /**
     * -1 means no SSL callback has reported a code; any other value replaces connectCostTime at
     * the end of a run.
     */
    private int sslErrorCode = -1;
    /**
     * Static, so directory creation is serialized across every client in the process, not only
     * within one instance.
     */
    private static final Object fileLock = new Object();

    private HttpClient(HttpClient.ClientBuilder builder) {
        this.executor = new MainThreadExecutor();
        this.interceptors = new InterceptorChain();
        this.timing = new TimeCostDetails();
        this.startTime = System.currentTimeMillis();
        this.result = new RequestResult((String)null, this.timing);
        // Sets a process-wide system property on each construction, which the platform HTTP stack
        // reads as the keep-alive connection pool size.
        System.setProperty("http.maxConnections", "30");
        this.baseUrl = builder.baseUrl;
        this.timeout = builder.timeout;
        // Interceptors are copied in registration order; an empty builder list leaves the chain
        // empty.
        List interceptorList = builder.interceptors;
        if(!interceptorList.isEmpty()) {
            Iterator iterator = interceptorList.iterator();

            while(iterator.hasNext()) {
                Interceptor interceptor = (Interceptor)iterator.next();
                this.interceptors.add(interceptor);
            }
        }

    }

    /**
     * Runs synchronously on the calling thread. Method and headers must be set before writeBody
     * opens the output stream, because HttpURLConnection rejects them once connected.
     */
    private void runRequest(RequestCallback callback) {
        long st = System.currentTimeMillis();
        this.timing.setStartTime(st);

        try {
            // never taken; keeps the canceled-network handler below reachable
            if (false) {
                throw (InterruptedException) null;
            }
            this.openConnection(this.timing);
            this.applyHeaders(this.timing, this.connection);
            this.writeBody(this.timing, this.connection);
            this.connection.connect();
            // On a non-200 code readBody returns null without throwing, so the result keeps null
            // text and only the timing records the failure.
            String e = this.readBody(this.timing, this.connection, callback);
            this.result.setResponseJson(e);
        } catch (InterruptedException canceled) {
            this.handleFailure(this.connection, "-1", "Network is canceled", -1, (String)null, callback);
        } catch (NetworkFailedException failed) {
            // A NetworkFailedException stores 200 as the HTTP code and keeps its response text in
            // the result, while the other two cases store -1 or -2 with no response.
            this.handleFailure(this.connection, failed.getCode(), failed.getMessage(), 200, failed.getResponse(), callback);
        } catch (Exception error) {
            this.handleFailure(this.connection, "-2", error.getMessage(), -2, (String)null, callback);
        } finally {
            // Total time spans every stage from st to now, failures included; a run started at
            // 1000 and ending at 1450 records 450.
            long et = System.currentTimeMillis();
            this.timing.setTotalCostTime(et - st);
            this.timing.setEndTime(et);
            // When an SSL callback reported a code, that code overwrites the measured connect time
            // in the timing record.
            if(this.sslErrorCode != -1) {
                this.timing.setConnectCostTime((long)this.sslErrorCode);
            }

            if(this.connection != null) {
                this.connection.disconnect();
            }

        }

    }

    /**
     * Same stages as runRequest, but the response is either returned as a stream or, when the
     * request's string body holds a file path, written to that file.
     */
    private void runDownload(ResponseListener listener) {
        long st = System.currentTimeMillis();
        this.timing.setStartTime(st);
        InputStream e = null;

        try {
            // never taken; keeps the canceled-network handler below reachable
            if (false) {
                throw (InterruptedException) null;
            }
            this.openConnection(this.timing);
            this.applyHeaders(this.timing, this.connection);
            this.writeBody(this.timing, this.connection);
            this.connection.connect();
            // readStream returns null after a non-200 code or after saving to a file, which lets
            // the finally block disconnect.
            e = this.readStream(this.timing, this.connection, listener);
            this.result.setStream(e);
        } catch (InterruptedException canceled) {
            // Listener calls here run directly on the calling thread, not posted to the main
            // thread as in runRequest.
            if(listener != null) {
                listener.onError("-1", "Network is canceled", this.timing);
            }
        } catch (Exception error) {
            this.timing.setFailedMessage(error.getMessage());
            this.result.setErrorMessage(error.getMessage());
            if(listener != null) {
                listener.onError("-2", error.getMessage(), this.timing);
            }
        } finally {
            // Unlike runRequest, the connection is only disconnected when no stream was put in
            // result, because that stream comes from this connection.
            long et = System.currentTimeMillis();
            this.timing.setTotalCostTime(et - st);
            this.timing.setEndTime(et);
            if(this.sslErrorCode != -1) {
                this.timing.setConnectCostTime((long)this.sslErrorCode);
            }
            if(e == null && this.connection != null) {
                this.connection.disconnect();
            }

        }

    }

    /**
     * Parses the resolved URL and creates the connection object; the time recorded as DNS cost
     * covers only this setup, since openConnection does not contact the server.
     */
    private void openConnection(TimeCostDetails timing) throws IOException {
        String urlStr = this.resolveUrl(this.request.getUrl());
        long st = System.currentTimeMillis();
        URL url = new URL(urlStr);
        // The prefix test is case-sensitive, so only lower-case "https" URLs take the HTTPS branch
        // and its SSL callbacks.
        if(urlStr.startsWith("https")) {
            this.connection = (HttpsURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
            String contentType = this.request.getContentType();
            // With a content type set, SslConnectionHelper configures the connection; otherwise
            // the default SSL socket factory is wrapped in a TimingSocketFactory. Both receive a
            // callback that writes sslErrorCode.
            if (!TextUtils.isEmpty(contentType)) {
                SslConnectionHelper.configure((HttpsURLConnection)this.connection, contentType, this::setSslErrorCode);
            } else {
                ((HttpsURLConnection)this.connection).setSSLSocketFactory(new TimingSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault(), this::setSslFactoryErrorCode));
            }
        } else {
            this.connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
        }
        // The same value, in milliseconds, bounds both connecting and each read; the builder
        // default is 30000, and 0 means wait without limit.
        this.connection.setConnectTimeout(this.timeout);
        this.connection.setReadTimeout(this.timeout);
        long du = System.currentTimeMillis() - st;
        timing.setDnsCostTime(du);
    }

    /**
     * URLs starting with "http" are used unchanged; anything else is appended to baseUrl, so
     * baseUrl B and "/v1/check" give B + "/v1/check".
     */
    private String resolveUrl(String url) {
        return url.startsWith("http")?url:this.baseUrl + url;
    }

    private void setSslErrorCode(int error) {
        this.sslErrorCode = error;
    }

    private void setSslFactoryErrorCode(int error) {
        this.sslErrorCode = error;
    }

    private static void notifySuccess(RequestCallback callback, String json, TimeCostDetails timing) {
        callback.onSuccess(json, timing);
    }

    /**
     * The numeric code becomes the string failure code with no response text, e.g. 404 becomes
     * "404".
     */
    private static void notifyHttpError(RequestCallback callback, int code, String message, TimeCostDetails timing) {
        callback.onFailure(code + "", message, (String)null, timing);
    }

    private void notifyFailure(RequestCallback callback, String code, String message, String response) {
        callback.onFailure(code, message, response, this.timing);
    }

    /**
     * On 200 the response stream is returned for the caller to consume, unless the request's
     * string body holds a file path; then the stream is copied to that file, closed, and null is
     * returned. Non-200 codes go to the listener and also return null.
     */
    private InputStream readStream(TimeCostDetails timing, HttpURLConnection conn, ResponseListener listener) throws IOException {
        InputStream in = null;
        long st = System.currentTimeMillis();
        int code = conn.getResponseCode();
        timing.setHttpCode(code);
        if(code == 200) {
            in = conn.getInputStream();
            String fp = this.request.getBody();
            if(!TextUtils.isEmpty(fp)) {
                this.saveToFile(timing, in, fp);
                in = null;
            }

            long rt = System.currentTimeMillis();
            timing.setResponseCostTime(rt - st);
            timing.setEndTime(rt);
            if(listener != null) {
                listener.onStream(in, timing);
            }
        } else {
            long rt1 = System.currentTimeMillis();
            timing.setEndTime(rt1);
            timing.setResponseCostTime(rt1 - st);
            String failedMessage = conn.getResponseMessage();
            timing.setFailedMessage(failedMessage);
            if(listener != null) {
                listener.onError(code + "", failedMessage, timing);
            }
        }

        return in;
    }

    /**
     * Joins the 200 response lines with no separator, so "a\nb" becomes "ab"; the joined text goes
     * through the interceptor chain, and that output is both returned and posted to the callback.
     * Non-200 codes return null and post the code and status message.
     */
    private String readBody(TimeCostDetails timing, HttpURLConnection conn, RequestCallback callback) throws NetworkFailedException, IOException {
        String json = null;
        long st = System.currentTimeMillis();
        int code = conn.getResponseCode();
        timing.setHttpCode(code);
        if(code == 200) {
            // try-with-resources closes the reader and with it the connection's input stream.
            try(BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                StringBuilder sb = new StringBuilder();
                String rt;
                while((rt = reader.readLine()) != null) {
                    sb.append(rt);
                }
                String rt2 = sb.toString();
                // Response time is taken before interceptors run, so their cost is not in
                // responseCostTime.
                long rt1 = System.currentTimeMillis();
                timing.setResponseCostTime(rt1 - st);
                timing.setEndTime(rt1);
                json = this.interceptors.intercept(conn, rt2);
                if(callback != null) {
                    this.executor.execute(new ResponseDispatchTask(callback, json, timing));
                }
            }
        } else {
            long rt3 = System.currentTimeMillis();
            timing.setEndTime(rt3);
            timing.setResponseCostTime(rt3 - st);
            String failedMessage = conn.getResponseMessage();
            timing.setFailedMessage(failedMessage);
            if(callback != null) {
                this.executor.execute(new ITask(callback, code, failedMessage, timing));
            }
        }
        return json;
    }

    /**
     * Copies the stream to targetFile in 8192-byte chunks and records success in result.saved; the
     * input stream is closed here on both success and failure.
     */
    private void saveToFile(TimeCostDetails timing, InputStream in, String targetFile) {
        File tf = new File(targetFile);
        File ld = tf.getParentFile();
        if(ld != null) {
            synchronized(fileLock) {
                // The second exists check covers another thread creating the directory between the
                // first check and mkdirs; a failure only records a message and the write below is
                // still attempted.
                if(!ld.exists() && !ld.mkdirs() && !ld.exists()) {
                    timing.setFailedMessage("Create " + targetFile + " failed");
                }
            }
        }

        try (InputStream source = in;
             FileOutputStream out = SentryFileOutputStream.Factory.create(new FileOutputStream(targetFile), targetFile)) {
            byte[] buf = new byte[8192];
            int len;
            while((len = source.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            this.result.setSaved(true);
        } catch (Exception e) {
            timing.setFailedMessage("Save file failed: " + e.getMessage());
            // A failed copy deletes any partly written file so nothing incomplete stays at the
            // target path.
            if(tf.exists()) {
                tf.delete();
            }

            this.result.setSaved(false);
        }
    }

    /**
     * Records the failure in timing and result, disconnects, and posts an ActivityComponent to the
     * main thread when a callback is given; json is null except for NetworkFailedException.
     */
    private void handleFailure(HttpURLConnection connection, String code, String message, int httpCode, String json, RequestCallback callback) {
        this.timing.setHttpCode(httpCode);
        this.timing.setFailedMessage(message);
        if(connection != null) {
            connection.disconnect();
        }

        this.result.setResponseJson(json);
        this.result.setErrorMessage(message);
        if(callback != null) {
            this.executor.execute(new ActivityComponent(this, callback, code, message, json));
        }

    }

    /**
     * Writes a body only when the method is exactly "POST" and a body is set; other methods, or
     * "post" in lower case, send none. setDoOutput must precede opening the output stream.
     */
    private void writeBody(TimeCostDetails timing, HttpURLConnection connection) throws IOException {
        RequestBody body = this.request.getRequestBody();
        if("POST".equals(this.request.getMethod())) {
            if(body != null) {
                long st = System.currentTimeMillis();
                connection.setDoOutput(true);
                RequestBodyWriter.writeBody(connection, body);
                timing.setRequestBodyCostTime(System.currentTimeMillis() - st);
                timing.setContentLength(body.getContentLength());
            }
        }
    }

    /**
     * Entries with an empty key or null value are skipped and other values are sent as their
     * toString text; setRequestMethod throws ProtocolException for a method HttpURLConnection does
     * not accept.
     */
    private void applyHeaders(TimeCostDetails timing, HttpURLConnection connection) throws ProtocolException {
        long st = System.currentTimeMillis();
        connection.setRequestMethod(this.request.getMethod());
        Map headers = this.request.getHeaders();
        if(!headers.isEmpty()) {
            Iterator rt = headers.entrySet().iterator();
            while(rt.hasNext()) {
                Map.Entry entry = (Map.Entry)rt.next();
                String key = (String)entry.getKey();
                Object value = entry.getValue();
                if(!TextUtils.isEmpty(key) && value != null) {
                    connection.setRequestProperty(key, value.toString());
                }
            }
        }
        long rt1 = System.currentTimeMillis();
        timing.setRequestHeaderCostTime(rt1 - st);
    }

    /**
     * Runs a download with no listener; when a stream is returned the connection stays open, so
     * the caller must read and close it, otherwise isSaved tells whether the file was written.
     */
    public RequestResult executeDownload(HttpRequest request) {
        this.request = request;
        this.runDownload((ResponseListener)null);
        return this.result;
    }

    /**
     * Runs the request synchronously with no callback, so nothing is posted to the main thread;
     * success text or failure details are read from the returned result.
     */
    public RequestResult executeRequest(HttpRequest request) {
        this.request = request;
        this.runRequest((RequestCallback)null);
        return this.result;
    }

    /**
     * Forwards the three strings, in order, as code, message and response to the callback together
     * with this client's timing.
     */
    public static void dispatchFailure(HttpClient client, RequestCallback callback, String errorCode, String nodeDirNode, String errString) {
        client.notifyFailure(callback, errorCode, nodeDirNode, errString);
    }

    public static void dispatchSuccess(RequestCallback callback, String body, TimeCostDetails timing) {
        notifySuccess(callback, body, timing);
    }

    public static void dispatchHttpError(RequestCallback callback, int code, String message, TimeCostDetails timing) {
        notifyHttpError(callback, code, message, timing);
    }

    /**
     * Collects settings for one HttpClient; build passes this builder to the constructor, which
     * reads the base URL, timeout and interceptors.
     */
    public static class ClientBuilder {

        private String baseUrl;
        private final List interceptors = new ArrayList();
        private int timeout = 30000;
        private boolean debugEnabled = false;

        public ClientBuilder() {
        }

        /**
         * Null interceptors are ignored; non-null ones keep the order in which they were added.
         */
        public HttpClient.ClientBuilder addInterceptor(Interceptor interceptor) {
            if(interceptor != null) {
                this.interceptors.add(interceptor);
            }

            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }

        public HttpClient.ClientBuilder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public HttpClient.ClientBuilder setDebugEnabled(boolean enabled) {
            this.debugEnabled = enabled;
            return this;
        }

        public HttpClient.ClientBuilder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }
    }
}

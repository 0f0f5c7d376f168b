/*
 * Sends liveness HTTP requests and reports each one as a telemetry event. The send methods wrap a
 * payload in a text or binary RequestBody and hand it to sendInternal. That method resolves the
 * URL from the request type's name, attaches extra headers and the session id, runs the call with
 * a 30-second timeout, and measures its duration in milliseconds. sendRequest does the same for an
 * explicit URL through a download call. After each call, trackRequest gives TelemetryReporter a
 * builder for an event holding the result's timing and transaction id, and computeFileHash
 * separately digests a file to hex.
 */
package app.liveness.core;

import ai.advance.event.f_2;
import ai.advance.sdk.a_2;

import android.text.TextUtils;
import android.util.Pair;

import app.liveness3.LivenessJni;
import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;

import body.BinaryBody;
import body.RequestBody;
import body.TextBody;

import interceptor.RequestInterceptor;

import io.sentry.instrumentation.file.SentryFileInputStream;

import network.HttpClient;
import network.HttpRequest;
import network.RequestResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class TelemetryClient {

    // Returns the file's digest as lowercase hex, or null if it cannot be read.
    public static String computeFileHash(File file) {
        // The stream is wrapped for Sentry file instrumentation and closed in finally whether
        // hashing succeeds or throws; any failure, including an unknown algorithm name, yields
        // null.
        InputStream inputStream = null;
        try {
            inputStream = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
            MessageDigest messageDigest = MessageDigest.getInstance(LivenessJni.OOOOoooOOOOOO00("1QUT1QUT"));
            // Reads in 1024-byte chunks and feeds only the len bytes actually read, so a short
            // final chunk does not hash leftover buffer contents.
            byte[] bytes = new byte[1024];
            while (true) {
                int len = inputStream.read(bytes);
                if (len == -1) {
                    break;
                }
                messageDigest.update(bytes, 0, len);
            }

            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF maps a negative byte to 0-255, so -1 gives ff rather than
                // ffffffff; single digits are zero-padded, so 0x0A becomes 0a and each byte yields
                // exactly two characters.
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static Pair<RequestResult, Integer> sendRequest(String url, String body, TelemetrySpan span) {
        long start = System.currentTimeMillis();
        HttpClient httpClient = new HttpClient.ClientBuilder().setTimeout(30 * 1000).addInterceptor(new RequestInterceptor()).build();
        HttpRequest httpRequest = new HttpRequest.RequestBuilder().
                setUrl(url).setMethod(LivenessJni.OOOOoooOOOOOO00("UV0RUV0R")).setBody(body).build();
        RequestResult requestResult = httpClient.executeDownload(httpRequest);
        // Cost is the wall-clock milliseconds spent building and running the request, truncated to
        // int.
        int cost = (int) (System.currentTimeMillis() - start);
        // Every call here is tracked, with the raw URL stored as the event's type value.
        trackRequest(requestResult, url, span);
        return Pair.create(requestResult, cost);
    }

    public static String getSessionId() {
        // Returns null for a null or empty id; when the id starts with a fixed marker, every
        // occurrence of that marker is removed, not just the leading one.
        String sessionId = LivenessJni.oOo0oOo0o();
        if (android.text.TextUtils.isEmpty(sessionId)) {
            return null;
        }

        return sessionId.startsWith(LivenessJni.OOOOoooOOOOOO00("=8yL2UjMhh2cx8yL2UjMhh2c"))
                ? sessionId.replace(LivenessJni.OOOOoooOOOOOO00("=8yL2UjMhh2cx8yL2UjMhh2c"), "") : sessionId;
    }

    /**
     * The type argument is stored under one of the event's keys; callers pass either a full URL or
     * a path resolved from a request type.
     */
    private static TelemetryEvent buildRequest(RequestResult requestResult, String type) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==QZj5WYtJ3bmJXZw91ay92d0VmbxxQZj5WYtJ3cmJXZw91cy92d0Vmc"))
                .putJson(requestResult.getTiming().toJson())
                .put(LivenessJni.OOOOoooOOOOOO00("==gYpx0ay92d0VmbxxgYpx0cy92d0Vmc"), LivenessJni.OOOOoooOOOOOO00("==QY2FmaxxQY2Fmc"))
                .put(LivenessJni.OOOOoooOOOOOO00("sJXdsJXd"), type)
                .put(LivenessJni.OOOOoooOOOOOO00("=UGc5R1ay92d0VmbxUGc5R1cy92d0Vmc"), f_2.e(a_2.getApplicationContext()))
                .put(LivenessJni.OOOOoooOOOOOO00("==AZJ52bpR3YhNnbhJHdxxAZJ52cpR3YhNnchJHd"), requestResult.getTransactionId())
                .setFlag(true)
                .build();
    }

    public static Pair<RequestResult, Integer> sendWithBody(RequestType2 requestType, String url, String principal, byte[] bytes, TelemetrySpan span) {
        // The url and principal arguments only become fields of the single binary part; the
        // request's actual URL is still resolved from requestType in sendInternal.
        RequestBody request = new BinaryBody.Builder().addPart(url, principal, LivenessJni.OOOOoooOOOOOO00("tFWZyR3ctQXZ0N2bv42bpRXYjlGbwBXYtFWZyR3ctQXZ0N2cv42cpRXYjlGcwBXY"), bytes).build();
        return sendInternal(requestType, request, span);
    }

    public static Pair<RequestResult, Integer> sendMessage(RequestType2 requestType, String bodyJson, TelemetrySpan span) {
        RequestBody request = new TextBody.Builder().setText(bodyJson).build();
        return sendInternal(requestType, request, span);
    }

    public static Pair<RequestResult, Integer> sendBytes(RequestType2 requestType, byte[] bytes, TelemetrySpan span) {
        RequestBody request = new BinaryBody.Builder().setData(bytes).build();
        return sendInternal(requestType, request, span);
    }

    private static Pair<RequestResult, Integer> sendInternal(RequestType2 requestType, RequestBody body, TelemetrySpan span) {
        long start = System.currentTimeMillis();
        // The endpoint is looked up through LivenessJni from the enum constant's name, so renaming
        // a RequestType2 constant changes which URL is requested.
        String url = LivenessJni.O0OO0oOo0o0o000(requestType.name());
        HttpRequest httpRequest = new HttpRequest.RequestBuilder().setUrl(url)
                .addHeaders(ConfigHelper.getExtraParams())
                .setRequestBody(body)
                .setContentType(getSessionId())
                .build();
        HttpClient httpClient = new HttpClient.ClientBuilder().addInterceptor(new RequestInterceptor()).setTimeout(30 * 1000).setDebugEnabled(false).build();
        RequestResult requestResult = httpClient.executeRequest(httpRequest);
        int cost = (int) (System.currentTimeMillis() - start);
        // The result is reported without first checking whether the request succeeded, so failed
        // calls also produce events.
        reportEvent(requestType, requestResult, span);
        logRequest("", httpRequest, requestResult, url, cost);
        return Pair.create(requestResult, cost);
    }

    private static void logRequest(String what, HttpRequest request, RequestResult result, String url, int cost) {
    }

    private static void reportEvent(RequestType2 type, RequestResult requestResult, TelemetrySpan span) {
        // Log, crash and SHENCE requests return early and produce no telemetry event.
        if (type == RequestType2.LOG || type == RequestType2.CRASH || type == RequestType2.SHENCE) {
            return;
        }
        String path = LivenessJni.O0OO0oOo0o0o000(type.name());
        trackRequest(requestResult, path, span);
    }

    private static void trackRequest(RequestResult requestResult, String type, TelemetrySpan span) {
        // Passes a lambda rather than a finished event, leaving it to the reporter when and
        // whether buildRequest runs.
        TelemetryReporter.getInstance().track(() -> buildRequest(requestResult, type), span);
    }


}

/*
 * Sends SDK HTTP requests and reports their timing through telemetry. requestWithType wraps a JSON
 * string in a payload and hands it to executeTimedRequest. That method resolves the URL and
 * headers from JNI by the event type's name, sends the request on a client with a 30-second
 * timeout, then tracks performance. timedGet does a GET through the client's download path. Both
 * return a Pair of the RequestResult and the elapsed milliseconds as an int. computeMd5 is a
 * separate file-checksum utility.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.event.NetworkInfoUtil;
import ai.advance.sdk.SdkApplication;
import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;
import interceptor.NetworkInterceptor;
import payload.PayloadBuilder;
import payload.RequestPayload;
import network.HttpClient;
import network.HttpRequest;
import network.RequestResult;

import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public abstract class NetworkHelper {

  /**
   * The elapsed time covers URL lookup, request and client construction, and execution, not just
   * the network call. A new client is built on every call.
   */
  private static Pair executeTimedRequest(
    EventType2 eventType,
    RequestPayload requestPayload,
    TelemetrySpan telemetrySpan) {

    long startMillis = System.currentTimeMillis();
    // The enum constant's name is the key for the URL lookup, so renaming a constant changes which
    // endpoint is used.
    String url = JNI.getUrlByType(eventType.name());
    String label = eventType.name();

    HttpRequest request = new HttpRequest.RequestBuilder()
      .setUrl(url)
      .addHeaders(JNI.getHttpHeaders())
      .setRequestBody(requestPayload)
      .build();

    HttpClient httpClient = new HttpClient.ClientBuilder()
      .addInterceptor(new NetworkInterceptor())
      .setTimeout(30000)
      .setDebugEnabled(false)
      .build();

    RequestResult requestResult = httpClient.executeRequest(request);
    long elapsedMillis = System.currentTimeMillis() - startMillis;

    // Telemetry runs after the response returns, and trackPerformance skips it for MIXED_EVENT.
    trackPerformance(eventType, requestResult, telemetrySpan);
    logPerformance(label, request, requestResult, url, (int) elapsedMillis);

    return Pair.create(requestResult, (int) elapsedMillis);
  }

  /**
   * Build the performance telemetry event for a network call.
   */
  private static TelemetryEvent buildPerformanceEvent(RequestResult requestResult, String url) {
    // Merges the result's timing JSON with the URL, the current network type from the application
    // context, and the transaction id.
    return new TelemetryEvent.Builder("network_performance")
      .putJson(requestResult.getTiming().toJson())
      .put("networkLib", "java")
      .put("url", url)
      .put("networkType", NetworkInfoUtil.getNetworkType(SdkApplication.getApplicationContext()))
      .put("transactionId", requestResult.getTransactionId())
      .setFlag(true)
      .build();
  }

  /**
   * Track network performance with telemetry.
   */
  private static void trackPerformance(
    EventType2 eventType,
    RequestResult requestResult,
    TelemetrySpan telemetrySpan) {
    // MIXED_EVENT requests produce no performance event. All other types do.
    if (eventType == EventType2.MIXED_EVENT) {
      return;
    }

    // Looks up the URL by type name again, the same way executeTimedRequest does.
    String url = JNI.getUrlByType(eventType.name());
    trackNetworkEvent(requestResult, url, telemetrySpan);
  }

  private static void trackNetworkEvent(
    final RequestResult requestResult,
    final String url,
    TelemetrySpan telemetrySpan) {
    // Passes a lambda that captures requestResult and url instead of a built event, so the event
    // is built only if Analytics calls it.
    Analytics.getInstance().track(() -> NetworkHelper.buildPerformanceEvent(requestResult, url), telemetrySpan);
  }

  private static void logPerformance(
    String label,
    HttpRequest request,
    RequestResult requestResult,
    String url,
    int durationInMillis) {
  }


  /**
   * Calculate the MD5 checksum of a file.
   *
   * @param file The file to checksum.
   * @return The lowercase hex MD5 digest, or null on error.
   */
  public static String computeMd5(File file) {
    try (InputStream input = new FileInputStream(file)) {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] buffer = new byte[1024];
      int readCount;

      while ((readCount = input.read(buffer)) != -1) {
        md.update(buffer, 0, readCount);
      }

      byte[] digest = md.digest();
      StringBuilder sb = new StringBuilder();

      for (byte b : digest) {
        // Masking with 0xFF stops negative bytes from sign-extending. A single hex digit is
        // zero-padded (0x0A becomes "0a"), so the digest is always 32 characters.
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() == 1) {
          sb.append('0');
        }
        sb.append(hex);
      }

      return sb.toString();
    } catch (Exception ex) {
      // Any failure, such as a missing file or an unavailable algorithm, prints the stack trace
      // and falls through to return null.
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * Sends the body with a GET and adds no JNI headers. Telemetry is always tracked against the
   * given URL, with no event type involved.
   */
  public static Pair timedGet(String url, String body, TelemetrySpan telemetrySpan) {
    long startMillis = System.currentTimeMillis();

    HttpClient httpClient = new HttpClient.ClientBuilder()
      .setTimeout(30000)
      .addInterceptor(new NetworkInterceptor())
      .build();

    HttpRequest httpRequest = new HttpRequest.RequestBuilder()
      .setUrl(url)
      .setMethod("GET")
      .setBody(body)
      .build();

    // Uses executeDownload rather than executeRequest, and the elapsed time includes building the
    // client.
    RequestResult requestResult = httpClient.executeDownload(httpRequest);
    long elapsedMillis = System.currentTimeMillis() - startMillis;

    trackNetworkEvent(requestResult, url, telemetrySpan);
    return Pair.create(requestResult, (int) elapsedMillis);
  }

  /**
   * The JSON string is passed to the payload builder's setPath, and the request is sent to the URL
   * mapped to eventType.
   */
  public static Pair requestWithType(EventType2 eventType, String json, TelemetrySpan telemetrySpan) {
    RequestPayload payload = new PayloadBuilder.Builder().setPath(json).build();
    return executeTimedRequest(eventType, payload, telemetrySpan);
  }
}

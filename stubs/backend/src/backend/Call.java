// Part of the backend stand-in (see Backend.java): one request as the handlers read it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Call {
    public final Backend backend;
    public final String method;
    public final String path;
    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private final Map<String, String> query = new HashMap<>();
    private final byte[] body;
    String setCookie;

    Call(Backend backend, HttpExchange exchange, Map<String, String> pathParams, byte[] body) {
        this.backend = backend;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        this.pathParams = pathParams;
        this.body = body;
        parseForm(exchange.getRequestURI().getRawQuery(), query);
    }

    /** A path part named in the route, such as {id}. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** A query parameter, or a form field of a url-encoded body. */
    public String query(String name) {
        String value = query.get(name);
        if (value == null && header("Content-Type") != null && header("Content-Type").startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            parseForm(bodyText(), form);
            value = form.get(name);
        }
        return value;
    }

    /** Every value of a query parameter that is repeated (types=A&types=B). */
    public List<String> queries(String name) {
        List<String> values = new ArrayList<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                values.add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public byte[] bodyBytes() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body; an empty body reads as an empty object. */
    public JsonObject json() {
        String text = bodyText().trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** A string field of the JSON body, or of the query when the body lacks it. */
    public String field(String name) {
        JsonElement value = json().get(name);
        return value == null || value instanceof JsonNull ? query(name) : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The query string as sent, still url-encoded. */
    public String rawQuery() {
        String raw = exchange.getRequestURI().getRawQuery();
        return raw == null ? "" : raw;
    }

    /** Sets a header of the answer, such as the Location of a redirect. */
    public void replyHeader(String name, String value) {
        exchange.getResponseHeaders().set(name, value);
    }

    /** The session token the request carries in its cookie. */
    public String sessionToken() {
        String cookies = header("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(Backend.SESSION_COOKIE)) {
                return pair[1];
            }
        }
        return null;
    }

    /** The id of the user whose session this request carries, or null. */
    public String userId() {
        return backend.sessionUser(sessionToken());
    }

    /** Opens a session for the user and sets its cookie on the answer. */
    public String login(String userId) {
        String token = backend.openSession(userId);
        setCookie = Backend.SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly";
        return token;
    }

    /** Ends the request's session and clears its cookie. */
    public void logout() {
        backend.closeSession(sessionToken());
        setCookie = Backend.SESSION_COOKIE + "=; Path=/; Max-Age=0";
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }
}

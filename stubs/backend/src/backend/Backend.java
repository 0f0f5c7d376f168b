// Stand-in for the app's API server, which can't be had here: a small HTTP server on the JDK's HttpServer that answers
// the paths the app calls from data it keeps in memory, loaded from a seed file (seed.json beside this folder, or the
// file named by -Dbackend.seed). Writes change what later reads return; nothing is kept when it stops.
// Start (README): mvn -B -ntp -q -f stubs/backend compile exec:java -Dbackend.port=8808
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** Answers one request; the returned value is the envelope's data (a {@link Reply} is sent as it is). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An answer in the error form the app handles: the envelope with this code and message (and extra, if given). */
    public static final class Failure extends RuntimeException {
        public final String code;
        public final int status;
        public final Object extra;

        public Failure(String code, String message) {
            this(200, code, message);
        }

        public Failure(int status, String code, String message) {
            this(status, code, message, null);
        }

        public Failure(int status, String code, String message, Object extra) {
            super(message);
            this.code = code;
            this.status = status;
            this.extra = extra;
        }
    }

    /** A whole answer: status, content type and body, for what is not an envelope (files, pages). */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String SESSION_COOKIE = "SESSION";

    /** The data: the seed, changed by writes. Requests run one at a time, so handlers read and write it freely. */
    public final JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private HttpServer server;

    public Backend(JsonObject seed) {
        this.data = seed.deepCopy();
        new AccountRoutes().register(this);
        new ContentRoutes().register(this);
        new PaymentRoutes().register(this);
        new KycRoutes().register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("backend.port", "8808"));
        Backend backend = new Backend(loadSeed(System.getProperty("backend.seed")));
        backend.start(port);
        log("backend stand-in listening on http://localhost:" + backend.port() + "/");
    }

    /** The seed: the file at path, or the seed.json that ships with these classes. */
    public static JsonObject loadSeed(String path) throws IOException {
        try (Reader reader = path == null || path.isEmpty()
                ? new InputStreamReader(Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)
                : Files.newBufferedReader(Path.of(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Listens on this machine's loopback address; port 0 takes a free one. */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newSingleThreadExecutor());
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a handler for a method and a path such as /api/merchant-brands/{id}/v2. */
    public void route(String method, String path, Handler handler) {
        path = path.replaceFirst("^/+", "");
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    /** The data's section (account, content, payments, kyc) as the seed gives it. */
    public JsonObject section(String name) {
        return data.getAsJsonObject(name);
    }

    /** Opens a session for the user and returns its token, which the answer sets as a cookie. */
    public String openSession(String userId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        return token;
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }

    String sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Writes a line to the server's log, where an SMS or mail gateway would send what it is given. */
    public static void log(String line) {
        System.out.println(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + " " + line);
        System.out.flush();
    }

    public static JsonObject envelope(String code, String message, Object data) {
        return envelope(code, message, data, null);
    }

    /** The envelope the app parses (ApiResponse): code, message, data and, where the app reads one, extra. */
    public static JsonObject envelope(String code, String message, Object data, Object extra) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", json(data));
        if (extra != null) {
            body.add("extra", json(extra));
        }
        return body;
    }

    static JsonElement json(Object value) {
        return value == null ? JsonNull.INSTANCE : value instanceof JsonElement e ? e : GSON.toJsonTree(value);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Call call = null;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        String failed = "";
        try (InputStream in = exchange.getRequestBody()) {
            byte[] request = in.readAllBytes();
            Route route = null;
            Matcher matched = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path.replaceFirst("^/+", ""));
                if (r.method.equalsIgnoreCase(method) && m.matches()) {
                    route = r;
                    matched = m;
                    break;
                }
            }
            if (route == null) {
                throw new Failure(404, "NOT_FOUND", "No such path: " + method + " " + path);
            }
            Map<String, String> pathParams = new HashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                pathParams.put(route.names.get(i), matched.group(i + 1));
            }
            call = new Call(this, exchange, pathParams, request);
            Object result = route.handler.handle(call);
            if (result instanceof Reply reply) {
                status = reply.status;
                contentType = reply.contentType;
                body = reply.body;
            } else {
                body = GSON.toJson(envelope("SUCCESS", "", result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Failure f) {
            status = f.status;
            failed = " " + f.code + " " + f.getMessage();
            body = GSON.toJson(envelope(f.code, f.getMessage(), null, f.extra)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            failed = " SYSTEM_ERROR " + e;
            body = GSON.toJson(envelope("SYSTEM_ERROR", String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        log(method + " " + path + " -> " + status + failed);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (call != null && call.setCookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", call.setCookie);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

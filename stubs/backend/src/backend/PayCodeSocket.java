// Part of the backend stand-in (see Backend.java): the WebSocket the pay code screen listens on, on Java-WebSocket's server.
// The JDK's HTTP server can't switch a connection to WebSocket, so GET /api/app-endpoint/barcode (PaymentRoutes) answers
// with a redirect to this server, on a second loopback port, with a ticket that names what the route made for the
// session's user: the first message, and the one sent when the code lapses (after which the socket closes).
package backend;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class PayCodeSocket extends WebSocketServer {

    private record Ticket(String message, String lapsed, long lapsesInMillis) {}

    private final Map<String, Ticket> tickets = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "pay-code-timer");
        t.setDaemon(true);
        return t;
    });

    private PayCodeSocket() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        setDaemon(true);
    }

    /** Starts one on a free loopback port and waits until it listens. */
    static PayCodeSocket listening() throws InterruptedException {
        PayCodeSocket socket = new PayCodeSocket();
        socket.start();
        socket.started.await(10, TimeUnit.SECONDS);
        return socket;
    }

    /** Keeps what a socket opened with the returned ticket is sent. */
    String ticket(String message, String lapsed, long lapsesInMillis) {
        String id = UUID.randomUUID().toString();
        tickets.put(id, new Ticket(message, lapsed, lapsesInMillis));
        return id;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String query = URI.create(handshake.getResourceDescriptor()).getQuery();
        String id = query == null ? "" : query.replaceFirst("^ticket=", "");
        Ticket ticket = tickets.remove(id);
        if (ticket == null) {
            conn.close(1008, "No such ticket");
            return;
        }
        conn.send(ticket.message);
        timer.schedule(() -> {
            if (conn.isOpen()) {
                conn.send(ticket.lapsed);
                conn.close(1000, "The code has lapsed");
            }
        }, ticket.lapsesInMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        Backend.log("pay code socket: " + ex);
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}

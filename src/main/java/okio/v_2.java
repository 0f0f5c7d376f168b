package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Okio's static factories (Okio.sink, source, buffer, blackhole), each forwarding its arguments
 * unchanged to w_2 (the JVM file, stream and socket factories) or x_2 (blackhole and buffer).
 */
public abstract class v_2 {
    /**
     * Declares FileNotFoundException, while f and k take a File with no checked exception.
     */
    public static final G_2 a(File file) throws FileNotFoundException {
        return w_2.b(file);
    }

    public static final G_2 b() {
        return x_2.a();
    }

    /**
     * c buffers a Sink (G_2) into a BufferedSink (f_2), and d buffers a Source (I_2) into a
     * BufferedSource (g_2). No other method here returns these interfaces.
     */
    public static final f_2 c(G_2 sink) {
        return x_2.b(sink);
    }

    public static final g_2 d(I_2 source) {
        return x_2.c(source);
    }

    public static final boolean e(AssertionError error) {
        return w_2.c(error);
    }

    public static final G_2 f(File file) {
        return w_2.d(file);
    }

    public static final G_2 g(File file, boolean append) {
        return w_2.e(file, append);
    }

    public static final G_2 h(OutputStream stream) {
        return w_2.f(stream);
    }

    public static final G_2 i(Socket socket) throws IOException {
        return w_2.g(socket);
    }

    /**
     * Unlike the rest, this one is not final. All four arguments pass to w_2.h as given.
     */
    public static G_2 j(File file, boolean append, int mask, Object marker) {
        return w_2.h(file, append, mask, marker);
    }

    public static final I_2 k(File file) {
        return w_2.i(file);
    }

    public static final I_2 l(InputStream stream) {
        return w_2.j(stream);
    }

    public static final I_2 m(Socket socket) throws IOException {
        return w_2.k(socket);
    }
}

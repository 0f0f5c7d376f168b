/*
 * Declares a buffered byte sink that is also a WritableByteChannel. flush is redeclared with no
 * throws clause, so callers using f_2 need not catch IOException.
 */
package okio;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

/**
 * Okio's BufferedSink. Writing methods return f_2, so calls can be chained.
 */
public interface f_2 extends G_2, WritableByteChannel {
    OutputStream A2();

    f_2 E();

    f_2 J(int value);

    f_2 L0(byte[] source);

    f_2 T1(byte[] source, int offset, int byteCount);

    f_2 W1(long value);

    f_2 X0(long value);

    f_2 Y();

    @Override
    void flush();

    e_2 i();

    f_2 k0(String string);

    f_2 k1(int value);

    f_2 p2(ByteString byteString);

    f_2 s1(int value);

    f_2 w0(String string, int beginIndex, int endIndex);

    long y0(I_2 source);
}

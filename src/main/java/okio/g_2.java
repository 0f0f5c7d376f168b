/*
 * Declares a buffered byte source over I_2 that is also a ReadableByteChannel. It offers reads of
 * primitives, strings, byte arrays and ByteStrings, and some of these declare EOFException for
 * input that ends too soon.
 */
package okio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface g_2 extends I_2, ReadableByteChannel {
    e_2 C();

    long C2() throws EOFException;

    InputStream E2();

    String G0() throws EOFException;

    int G2(y_2 options);

    byte[] I0(long byteCount);

    long N(ByteString bytes);

    short N0() throws EOFException;

    long Q0() throws EOFException;

    String Q1(Charset charset);

    void V(e_2 sink, long byteCount) throws EOFException;

    void W0(long byteCount);

    long X(ByteString bytes);

    ByteString X1();

    String a0(long limit) throws EOFException;

    String c1(long byteCount);

    int g2();

    ByteString h1(long byteCount);

    e_2 i();

    String j2();

    boolean o0(long offset, ByteString bytes);

    byte[] p1();

    /**
     * peek returns the same g_2 type, so a peeked view supports every read declared here.
     */
    g_2 peek();

    boolean r1();

    byte readByte();

    void readFully(byte[] sink) throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    /**
     * request answers with a boolean, whereas skip and readFully declare EOFException.
     */
    boolean request(long byteCount);

    void skip(long byteCount) throws EOFException;

    long u2(G_2 sink);

    long w1() throws EOFException;
}

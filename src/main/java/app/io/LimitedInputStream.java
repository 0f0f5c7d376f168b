package app.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads only up to 'limit' bytes of data from the underlying stream, i.e. behaves as if {@link
 * InputStream#read()} only returns -1 once the limit is reached and notifies when the limit is
 * reached.
 *
 * <p> Skips only up to 'limit' bytes.
 */
public abstract class LimitedInputStream extends ObservingInputStream {

  /**
   * A negative limit means no limit, because the check and the clamp below only act when limit >=
   * 0.
   */
  private final long limit; // where limit is the length of bytes which can be read
  private long position;
  /**
   * Saved by mark and restored by reset, so the limit keeps counting from the marked point.
   */
  private long markedPosition;
  /**
   * The public constructor sets this to true; it decides whether close() reaches the underlying
   * stream.
   */
  private boolean closeUnderlying;

  /**
   * Create a new LimitedInputStream.
   *
   * @param in the {@link InputStream} to be filtered
   * @param limit the number of bytes which can be read
   */
  public LimitedInputStream(InputStream in, long limit) {
    this(in, 0, limit, true);
  }

  /* Allows a start position other than zero and leaving the underlying stream open on close. */
  LimitedInputStream(InputStream in, long position, long limit, boolean closeUnderlying) {
    super(in);
    this.position = position;
    this.limit = limit;
    this.closeUnderlying = closeUnderlying;
  }

  @Override
  public int read() throws IOException {
    if (isLimitReached()) {
      onLimitReached(limit, getPosition());
      return -1;
    }
    return super.read();
  }

  @Override
  public int read(byte[] b) throws IOException {
    // Routed through the three-argument read so the limit check and the clamp apply.
    return this.read(b, 0, b.length);
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (isLimitReached()) {
      onLimitReached(limit, getPosition());
      return -1;
    }
    // Example: limit 10, position 7 and len 8 read at most 3 bytes. The cast cannot overflow
    // because the result is never larger than len.
    return super.read(b, off, (int) clampToLimit(len));
  }

  private boolean isLimitReached() {
    // Every call that finds the limit reached calls onLimitReached again, so it can fire many
    // times.
    return limit >= 0 && getPosition() >= limit;
  }

  private long clampToLimit(long byteCount) {
    if (limit >= 0) {
      long bytesLeft = limit - getPosition();
      byteCount = Math.min(byteCount, bytesLeft);
    }
    return byteCount;
  }

  /**
   * Position only moves here, from the parent's read callbacks. A -1 at end of stream is not
   * counted.
   */
  @Override
  protected synchronized void onBytesRead(int byteCount) {
    if (byteCount != -1) {
      this.position += byteCount;
    }
  }

  @Override public int available() throws IOException {
    if (isLimitReached()) {
      onLimitReached(limit, getPosition());
      return 0;
    }
    return in.available();
  }

  /**
   * Unless closeUnderlying is set, close does nothing and the underlying stream stays open.
   */
  @Override public void close() throws IOException {
    if (closeUnderlying) {
      in.close();
    }
  }

  /**
   * Returns the current position in this input stream.
   *
   * @return current position in the stream
   */
  public synchronized long getPosition() {
    return this.position;
  }

  /**
   * Called whenever a read or {@link #available()} call finds the limit reached.
   *
   * @param limit the limit
   * @param position the position when limit was reached
   */
  protected void onLimitReached(long limit, long position) {
  }

  /**
   * If 'autoClose' is enabled, closes the underlying {@link InputStream} if an explicit {@link
   * #close()} call was made.
   *
   * @param autoClose {@code true} or {@code false}
   */
  public void setCloseUnderlying(boolean autoClose) {
    this.closeUnderlying = autoClose;
  }

  @Override public synchronized void mark(int readlimit) {
    in.mark(readlimit);
    markedPosition = position;
  }

  @Override public boolean markSupported() {
    return in.markSupported();
  }

  @Override public synchronized void reset() throws IOException {
    in.reset();
    position = markedPosition;
  }

  /**
   * The parent's skip does not call onBytesRead, so the position is advanced here by the bytes
   * actually skipped.
   */
  @Override public synchronized long skip(long n) throws IOException {
    n = clampToLimit(n);
    long skipped = super.skip(n);
    position += skipped;
    return skipped;
  }

  @Override
  public String toString() {
    return this.in.toString();
  }
}

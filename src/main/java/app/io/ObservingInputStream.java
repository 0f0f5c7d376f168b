package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Passes IOExceptions thrown while reading from the in stream to {@link
 * #onIOException(IOException)} and offers an observer pattern in form of {@link
 * #onBytesRead(int)}. This pattern may be used to count e.g. bytes in subsequent filter streams.
 */
public abstract class ObservingInputStream extends FilterInputStream {

  public ObservingInputStream(InputStream in) {
    super(in);
  }

  @Override
  public int read() throws IOException {
    try {
      beforeRead(1);
      final int bytesRead = in.read();
      // A single-byte read returns the byte value, so it is mapped to a count of 1. End of stream
      // stays -1.
      onBytesRead(bytesRead == -1 ? -1 : 1);
      return bytesRead;
    } catch (IOException e) {
      onIOException(e);
    }
    // Reached only if onIOException returns instead of throwing, so the failure then looks like
    // end of stream.
    return -1;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    try {
      // Receives the requested length, not the number of bytes the read will fill.
      beforeRead(length);
      final int bytesRead = in.read(buffer, offset, length);
      onBytesRead(bytesRead);
      return bytesRead;
    } catch (IOException e) {
      onIOException(e);
    }
    return -1;
  }

  /**
   * Called before {@code read} is called on the underlying stream. This call is made regardless of
   * actual amount of bytes that may be filled in.
   *
   * @param byteCount param passed to read
   */
  protected void beforeRead(int byteCount) {
  }

  /** Called with the total amount of bytes read. */
  protected abstract void onBytesRead(int byteCount);

  /** Called with exceptions thrown by the underlying stream; rethrows them by default. */
  protected void onIOException(IOException e) throws IOException {
    throw e;
  }

  @Override
  public long skip(long n) throws IOException {
    try {
      return in.skip(n);
    } catch (IOException e) {
      onIOException(e);
    }
    // As with read, a swallowed exception reports zero bytes skipped. Skip never calls
    // onBytesRead.
    return 0;
  }
}

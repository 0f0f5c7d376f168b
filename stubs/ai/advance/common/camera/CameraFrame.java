// Stand-in for the liveness vendor SDK's CameraFrame (the vendor library is not served): one NV21 preview frame and when it came.
package ai.advance.common.camera;

public class CameraFrame {
    private final byte[] data;
    private final long timestampMs;

    public CameraFrame(byte[] data, long timestampMs) {
        this.data = data;
        this.timestampMs = timestampMs;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestampMs() {
        return timestampMs;
    }
}

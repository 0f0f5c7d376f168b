// Stand-in for the liveness vendor SDK's AuditImage (the vendor library is not served): one collected audit picture.
package audit;

public class AuditImage {
    private final String base64Image;
    private final long timestamp;
    private final boolean actionResult;

    public AuditImage(String base64Image, long timestamp, boolean actionResult) {
        this.base64Image = base64Image;
        this.timestamp = timestamp;
        this.actionResult = actionResult;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isActionResult() {
        return actionResult;
    }
}

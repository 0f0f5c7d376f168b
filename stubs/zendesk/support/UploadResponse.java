// Part of the stand-in for the Zendesk Support SDK (not served here): an uploaded attachment and the
// token that attaches it to a request.
package zendesk.support;

public class UploadResponse {
    private String token;
    private Attachment attachment;

    public String getToken() { return token; }
    public Attachment getAttachment() { return attachment; }

    public static class Attachment {
        private String contentUrl;

        public String getContentUrl() { return contentUrl; }
    }
}

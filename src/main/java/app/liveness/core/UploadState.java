/*
 * Plain mutable settings for an upload: step type, count, capture configuration and two flags.
 */
package app.liveness.core;

public class UploadState {

    public FlowStep2 type;
    public int count;
    public ImageCapture config;
    public boolean debug;
    public boolean enabled;
}

/*
 * Three-axis sensor listener that, for one tag, calls MotionListener.onMotion when any axis
 * exceeds its threshold, and between startRecording and stopRecording stores each accepted reading
 * as four samples.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import android.content.Context;
import android.hardware.SensorEvent;
import android.os.SystemClock;

public class MotionSensor extends SensorBase {

    private MotionListener listener;
    boolean recording = false;
    public MotionSensor(Context context, int type, String tag, long time) {
        super(context, type, tag, time);
        // Each reading adds four values, so this cap holds roughly 512 readings.
        this.maxSamples = 2048;
    }

    public void stopRecording() {
        recording = false;
    }
    public void setListener(MotionListener listener) {
        this.listener = listener;
    }
    public void startRecording() {
        recording = true;
        resetSamples();
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.values.length < 3)
            return;

        // Per-axis thresholds; without them the event is ignored, recording included.
        float[] sensitivity = LivenessJni.OOooooO0();
        if (sensitivity == null)
            return;

        // Checked before the recording gate, so onMotion can fire while not recording.
        if (LivenessJni.OOOOoooOOOOOO00("u9Wa0FmclxWZjNWYu9Wc0FmclxWZjNWY").equals(tag) &&
                 listener != null
                && (Math.abs(event.values[0]) > sensitivity[0]
                || Math.abs(event.values[1]) > sensitivity[1]
                || Math.abs(event.values[2]) > sensitivity[2])) {
            listener.onMotion();
        }
        if (!recording)
            return;

        // Adds the event's offset from elapsedRealtimeNanos to wall-clock time, e.g. an event
        // 5,000,000 ns old gives now minus 5 ms.
        long sampleTimestamp = System.currentTimeMillis() +
                (event.timestamp - SystemClock.elapsedRealtimeNanos()) / 1000000L;
        if (!shouldSample(sampleTimestamp)) {
            return;
        }
        // Time is stored relative to startMillis, followed by x, y and z.
        addSample(sampleTimestamp - startMillis);
        addSample(event.values[0]);
        addSample(event.values[1]);
        addSample(event.values[2]);
    }

    public interface MotionListener {
        void onMotion();
    }
}

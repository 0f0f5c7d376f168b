/*
 * Judges from the gravity sensor's y component whether the device is held upright. onSensorChanged
 * stores the latest y value and the largest seen; startRecording sets the timing baseline;
 * isDeviceUpright reads both.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

public class AccelerometerListener extends MotionSensor {
    private long stableSince;
    private float peakY;
    private boolean stillDetected;
    private float yAxis;

    public AccelerometerListener(Context context, long samplingPeriodUs) {
        super(context, Sensor.TYPE_GRAVITY, LivenessJni.OOOOoooOOOOOO00("==Qe0lmdhJ3ZxxQe0lmdhJ3Z"), samplingPeriodUs);
    }

    /**
     * With no sensor, or once stillness is flagged, every call returns true. Otherwise a y value
     * of at least 7 m/s² out of about 9.8 counts as upright.
     */
    public boolean isDeviceUpright() {
        if (this.sensor != null && !this.stillDetected) {
            // If more than 5 seconds pass after startRecording with no y value above 0.01,
            // stillDetected latches, and nothing here clears it.
            if (System.currentTimeMillis() - this.stableSince > 5000L && this.peakY <= 0.01) {
                this.stillDetected = true;
            }
            return this.yAxis >= 7.0f;
        }
        return true;
    }

    @Override
    public void startRecording() {
        this.recording = true;
        resetSamples();
        this.stableSince = System.currentTimeMillis();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        super.onSensorChanged(event);
        float[] values = event.values;
        this.yAxis = values[1];
        if (this.yAxis > this.peakY) {
            this.peakY = this.yAxis;
        }
    }
}

/*
 * Sensor listener that appends two samples per event through SensorBase: the event time in
 * milliseconds relative to startMillis, then the first axis value.
 */
package app.liveness.core;

import android.content.Context;
import android.hardware.SensorEvent;
import android.os.SystemClock;

public class MotionSensorListener extends SensorBase {

    public MotionSensorListener(Context context, int sensorType, String sensorName, long getSamplePeriod) {
        super(context, sensorType, sensorName, getSamplePeriod);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        // Events with no values are skipped, which keeps values[0] in range and keeps samples in
        // time-then-value pairs.
        if (values.length < 1) {
            return;
        }
        // event time converted to wall-clock millis, relative to the start time
        this.addSample((float) (System.currentTimeMillis() + ((event.timestamp - SystemClock.elapsedRealtimeNanos()) / 1000000) - this.startMillis));
        this.addSample(values[0]);
    }
}

/*
 * Registers for one sensor type and collects numbers as separated text in a fixed number format,
 * capped at maxSamples values. Subclasses override onSensorChanged, throttle with shouldSample and
 * store values with addSample; getSamplesText returns the text and release unregisters and clears
 * it.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SensorBase implements SensorEventListener {

    public String tag = LivenessJni.OOOOoooOOOOOO00("y92cuV2cy92cuV2c");
    protected Sensor sensor = null;
    protected SensorManager sensorManager;
    int maxSamples = 512;

    private StringBuilder samples;
    protected int samplingPeriodUs = 100000;
    protected Long lastEventTime = null;
    private int sampleCount;
    /**
     * English symbols keep the decimal separator the same on any device locale.
     */
    private final DecimalFormat floatFormat = new DecimalFormat(
            LivenessJni.OOOOoooOOOOOO00("=MyIj4yIxMyIj4yI"),
            new DecimalFormatSymbols(Locale.ENGLISH));

    long startMillis = 0;

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Once sampleCount exceeds maxSamples, further values are dropped; the builder is created on
     * first use.
     */
    public synchronized void addSample(float value) {
        if (sampleCount > this.maxSamples) {
            return;
        }
        if (samples == null) {
            samples = new StringBuilder();
        }
        samples.append(floatFormat.format(value))
                .append(LivenessJni.OOOOoooOOOOOO00("==ALxxAL"));
        sampleCount++;
    }

    /**
     * periodUs is set before initSensor because registration reads samplingPeriodUs.
     */
    public SensorBase(Context context, int type, String tag, long time, int periodUs) {
        this.samplingPeriodUs = periodUs;
        initSensor(context, type, tag);
        this.startMillis = time;
    }

    public void resetSamples() {
        samples = new StringBuilder();
    }

    /**
     * A missing sensor type or failed registration leaves sensor null, which getSensorInfo reports
     * and release checks before unregistering.
     */
    protected void initSensor(Context context, int type, String tag) {
        this.tag = tag;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(type);
        if (sensor != null) {
            try {
                sensorManager.registerListener(this, sensor, samplingPeriodUs);
            } catch (Exception e) {
                sensor = null;
            }
        }
    }

    public SensorBase(Context context, int type, String tag, long time) {
        initSensor(context, type, tag);
        this.startMillis = time;
    }

    /**
     * More than 70% of the period must pass, e.g. 100000 µs gives 70 ms, so 0, 50, 75 accept 0 and
     * 75; a rejected timestamp does not move lastEventTime.
     */
    public boolean shouldSample(long timestamp) {
        if (lastEventTime == null ||
                (timestamp - lastEventTime) > (samplingPeriodUs / 1000.0) * 0.7f) {
            lastEventTime = timestamp;
            return true;
        }
        return false;
    }

    public String getSensorInfo() {
        if (sensor == null) {
            return LivenessJni.OOOOoooOOOOOO00("=UGbiFGbpFmdh5WdxUGciFGcpFmdh5Wd");
        } else {
            return sensor.toString();
        }
    }

    public String getSamplesText() {
        if (samples == null) {
            return LivenessJni.OOOOoooOOOOOO00("==AbsVnbxxAcsVnc");
        }
        String result = samples.toString();
        // Drops one trailing character when the text ends with the separator.
        if (result.endsWith(LivenessJni.OOOOoooOOOOOO00("==ALxxAL"))) {
            return result.substring(0, result.length() - 1);
        } else {
            return result;
        }
    }

    public void release() {
        try {
            if (sensor != null && sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        } catch (Exception e) {

        }
        resetSamples();
        // Cleared so the next shouldSample accepts its first timestamp.
        lastEventTime = null;
    }
}

/*
 * Collects control points and turns them into an evaluable curve in build. Each add call appends a
 * Point and overwrites the curve-wide type and tag; it also updates smoothMode unless it is passed
 * -1. build sorts the points by percent and copies them knot by knot into a new Interpolator2,
 * then calls its prepare. build also passes the same points to Spline.create. evaluate delegates
 * to the interpolator, so build must first have run with at least one point.
 */
package app.curve;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public abstract class CurveBuilder {
    private Spline curve;
    /**
     * Stays null until build runs on a non-empty point list, and evaluate depends on it.
     */
    private Interpolator2 interpolator;
    private String label;
    private int curveType = 0;
    private String tag = null;
    /**
     * A value of 1 means smooth (see isSmooth). The add methods keep the earlier value when passed
     * -1.
     */
    public int smoothMode = 0;
    /**
     * build sorts this list in place, so after build it is ordered by percent.
     */
    ArrayList points = new ArrayList();

    /**
     * addPointWithData runs this hook after the point is appended and curveType is set, but before
     * tag is updated.
     */
    protected void onPointAdded(Object data) {
    }

    public float evaluate(float t) {
        return (float) this.interpolator.evaluate(t);
    }

    /**
     * The position argument becomes the Point's percent and x becomes its position. type and name
     * apply to the whole curve, so build uses the values from the last call.
     */
    public void addPoint(int position, int type, String name, int smooth, float x, float yIn, float yOut, float z) {
        this.points.add(new Point(position, x, yIn, yOut, z));
        if (smooth != -1) {
            this.smoothMode = smooth;
        }
        this.curveType = type;
        this.tag = name;
    }

    public void addPointWithData(int position, int type, String name, int smooth, float x, float yIn, float yOut, float z, Object data) {
        this.points.add(new Point(position, x, yIn, yOut, z));
        if (smooth != -1) {
            this.smoothMode = smooth;
        }
        this.curveType = type;
        onPointAdded(data);
        this.tag = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * With no points nothing is rebuilt, and any earlier interpolator stays in place. Each rebuild
     * creates a fresh Interpolator2, so knots from different builds never mix.
     */
    public void build(float scale) {
        int i = 0;
        int j = this.points.size();
        if (j != 0) {
            // Sorting by percent makes knot indices rise with percent. prepare relies on this when
            // it checks the first and last entries against 0 and 1.
            Collections.sort(this.points, new Comparator() {
                public int comparePoints(Point o1, Point o2) {
                    return Integer.compare(o1.percent, o2.percent);
                }

                @Override
                public int compare(Object x1, Object x2) {
                    return comparePoints((Point) x1, (Point) x2);
                }
            });
            double[] times = new double[j];
            double[][] values = (double[][]) Array.newInstance(Double.TYPE, new int[]{j, 3});
            this.interpolator = new Interpolator2(this.curveType, this.tag, this.smoothMode, j);
            Iterator it = this.points.iterator();
            while (it.hasNext()) {
                Point point = (Point) it.next();
                // Times are position scaled by 0.01; for example, a position of 50 becomes 0.5.
                times[i] = ((double) point.position) * 0.01d;
                values[i][0] = (double) point.value;
                values[i][1] = (double) point.inSlope;
                values[i][2] = (double) point.outSlope;
                this.interpolator.setKnot(i, point.percent, point.position, point.inSlope, point.outSlope, point.value);
                i++;
            }
            // prepare must follow every setKnot call, because it reads all the knot arrays.
            this.interpolator.prepare(scale);
            this.curve = Spline.create(0, times, values);
        }
    }

    public boolean isSmooth() {
        return this.smoothMode == 1;
    }

    @Override
    public String toString() {
        String str = this.label;
        // The pattern keeps at most two decimals, so 3.14159 prints as 3.14.
        NumberFormat numberFormat = new DecimalFormat("##.##");
        Iterator it = this.points.iterator();
        while (it.hasNext()) {
            Point point = (Point) it.next();
            str = str + "[" + point.percent + " , " + numberFormat.format((double) point.value) + "] ";
        }
        return str;
    }

    /**
     * The constructor's parameters run percent, position, in slope, out slope, value, which
     * differs from the field order.
     */
    static class Point {
        int percent;
        float value;
        float inSlope;
        float position;
        float outSlope;

        Point(int percent, float position, float inSlope, float outSlope, float value) {
            this.percent = percent;
            this.value = value;
            this.inSlope = inSlope;
            this.position = position;
            this.outSlope = outSlope;
        }
    }

    /**
     * channelA holds in slopes, channelB out slopes and channelC values. knotValues holds point
     * positions, and positions holds percents as 0–1 fractions.
     */
    static class Interpolator2 {
        private final int xIndex;
        private final int yIndex;
        private final int zIndex;
        float[] channelA;
        float[] channelB;
        float[] channelC;
        Spline spline;
        int curveType;
        double[] positions;
        float[] knotValues;
        float scale;
        Evaluator easing;
        private final int channel;
        float[] workBuffer;
        double[] scratch;
        double[] scratchDeriv;

        Interpolator2(int type, String label, int channel2, int count) {
            this.easing = new Evaluator();
            this.xIndex = 0;
            this.yIndex = 1;
            this.zIndex = 2;
            this.curveType = type;
            this.channel = channel2;
            this.easing.setType(type, label);
            this.channelC = new float[count];
            this.positions = new double[count];
            this.knotValues = new float[count];
            this.channelA = new float[count];
            this.channelB = new float[count];
            this.workBuffer = new float[count];
        }

        /**
         * The result is A + easing(t, B) × C, with A, B and C read from the spline at t, or from
         * knot 0 when there is only one knot. For example, A = 1, B = 0.5, C = 2 and an easing
         * value of 0.25 give 1.5.
         */
        public double evaluate(float t) {
            Spline spline2 = this.spline;
            if (spline2 != null) {
                spline2.getPosition((double) t, this.scratch);
            } else {
                double[] dArr = this.scratch;
                dArr[0] = (double) this.channelA[0];
                dArr[1] = (double) this.channelB[0];
                dArr[2] = (double) this.channelC[0];
            }
            return this.scratch[0] + (this.easing.getValue((double) t, this.scratch[1]) * this.scratch[2]);
        }

        public void setKnot(int i, int percent, float position, float inSlope, float outSlope, float value) {
            this.positions[i] = ((double) percent) / 100.0d;
            this.knotValues[i] = position;
            this.channelA[i] = inSlope;
            this.channelB[i] = outSlope;
            this.channelC[i] = value;
        }

        public void prepare(float scale2) {
            this.scale = scale2;
            double[][] values = (double[][]) Array.newInstance(Double.TYPE, new int[]{this.positions.length, 3});
            // These arrays have the knot count plus two entries, so index 2 exists even with a
            // single knot.
            this.scratch = new double[(this.channelC.length + 2)];
            this.scratchDeriv = new double[(this.channelC.length + 2)];
            // For knots at 0.2 and 0.8, extra easing points are added at 0 and 1 that repeat the
            // first and last knot values, so the easing covers the whole 0–1 range.
            if (this.positions[0] > 0.0d) {
                this.easing.addPoint(0.0d, (double) this.knotValues[0]);
            }
            double[] dArr = this.positions;
            if (dArr[dArr.length - 1] < 1.0d) {
                this.easing.addPoint(1.0d, (double) this.knotValues[dArr.length - 1]);
            }
            for (int i = 0; i < values.length; i++) {
                values[i][0] = (double) this.channelA[i];
                values[i][1] = (double) this.channelB[i];
                values[i][2] = (double) this.channelC[i];
                this.easing.addPoint(this.positions[i], (double) this.knotValues[i]);
            }
            this.easing.normalize();
            // A single knot gets no spline, and evaluate then uses the knot-0 channels as
            // constants.
            if (this.positions.length > 1) {
                this.spline = Spline.create(0, this.positions, values);
            } else {
                this.spline = null;
            }
        }
    }
}

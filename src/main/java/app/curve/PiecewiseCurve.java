/*
 * Maps a parameter t to a 2D point by chaining one segment per pair of neighbouring knots. Each
 * segment is either a straight line or a quarter of an axis-aligned ellipse through its two end
 * points. The constructor turns each knot type into a segment type. Each Segment precomputes
 * either linear coefficients or an arc-length table, so arc points advance at constant speed in t.
 * A lookup picks the first segment whose end time is at least t. For arcs, updateTrig first stores
 * the angle's sine and cosine, and getX, getY and the tangent getters then read them. Outside the
 * knot range the curve follows the end tangent while extrapolate is set, and is clamped otherwise.
 */
package app.curve;

import java.util.Arrays;

/**
 * Piecewise Spline made of quarter-ellipse arcs and straight segments.
 */
public class PiecewiseCurve extends Spline {
    /**
     * There is one entry per knot interval. Lookups read segment 0 and the last segment without
     * checks, so at least two knots are needed.
     */
    Segment[] segments;
    /**
     * This is the caller's own array, kept by reference and returned unchanged by getTimePoints.
     */
    private final double[] knots;
    /**
     * While true, getPosition extends the curve along the end tangents beyond the knot range;
     * while false, it clamps t.
     */
    private boolean extrapolate = true;

    /**
     * knotTypes needs one entry per segment, and points needs one row of at least two coordinates
     * per knot. Knot positions should rise strictly, because each segment divides by its time
     * span. A type outside 0–5 keeps the previous segment's type, which starts as 1.
     */
    public PiecewiseCurve(int[] knotTypes, double[] knotPositions, double[][] points) {
        this.knots = knotPositions;
        this.segments = new Segment[knotPositions.length - 1];
        int lastType = 1;
        int type = 1;
        for (int i = 0; i < this.segments.length; i++) {
            switch (knotTypes[i]) {
                case 1:
                    lastType = 1;
                    type = 1;
                    break;
                case 2:
                    lastType = 2;
                    type = 2;
                    break;
                case 3:
                    // alternates with the previous arc mode
                    if (lastType != 1) {
                        lastType = 1;
                    } else {
                        lastType = 2;
                    }
                    // For example, with no earlier type 1 or 2, three type-3 knots in a row give
                    // modes 2, 1, 2.
                    type = lastType;
                    break;
                case 4:
                    // Types 4 and 5 leave lastType alone, so a later type 3 still alternates from
                    // the last 1 or 2.
                    type = 4;
                    break;
                case 5:
                    type = 5;
                    break;
                case 0:
                    // Knot type 0 maps to segment type 3, the straight-line case.
                    type = 3;
                    break;
            }
            // Segment i runs from knot i to knot i+1 and uses the first two coordinates of each
            // point row.
            this.segments[i] = new Segment(type, knotPositions[i], knotPositions[i + 1], points[i][0], points[i][1], points[i + 1][0], points[i + 1][1]);
        }
    }

    @Override // Spline
    public double[] getTimePoints() {
        return this.knots;
    }

    /**
     * Returns x for dimension 0 and y for any other dimension. A NaN t passes every range check
     * and matches no segment, so the result is NaN.
     */
    @Override // Spline
    public double getPosition(double t, int dimension) {
        if (this.extrapolate) {
            Segment[] segmentArr = this.segments;
            Segment segment = segmentArr[0];
            double startT = segment.startT;
            // Before the first segment the result follows the tangent line at startT: the value
            // there plus (t − startT) times its slope. For example, a line starting at x = 2 with
            // an x slope of 4 gives 2 − 0.5·4 = 0 at t = startT − 0.5.
            if (t < startT) {
                double diff = t - startT;
                if (segment.linear) {
                    if (dimension == 0) {
                        return segment.evalX(startT) + (diff * segmentArr[0].getDerivX(startT));
                    }
                    return segment.evalY(startT) + (diff * segmentArr[0].getDerivY(startT));
                }
                // updateTrig must come first, because getX and the tangent getters read the sine
                // and cosine it stores in the segment.
                segment.updateTrig(startT);
                if (dimension == 0) {
                    return segmentArr[0].getX() + (diff * segmentArr[0].getTangentX());
                }
                return segmentArr[0].getY() + (diff * segmentArr[0].getTangentY());
            } else if (t > segmentArr[segmentArr.length - 1].endT) {
                int len = segmentArr.length - 1;
                double d = segmentArr[len].endT;
                double diff2 = t - d;
                if (segmentArr[len].linear) {
                    if (dimension == 0) {
                        return segmentArr[len].evalX(d) + (segmentArr[len].getDerivX(d) * diff2);
                    }
                    return segmentArr[len].evalY(d) + (segmentArr[len].getDerivY(d) * diff2);
                }
                segmentArr[len].updateTrig(d);
                if (dimension == 0) {
                    return segmentArr[len].getX() + (diff2 * segmentArr[len].getTangentX());
                }
                return segmentArr[len].getY() + (diff2 * segmentArr[len].getTangentY());
            }
        } else {
            Segment[] segmentArr2 = this.segments;
            double startT2 = segmentArr2[0].startT;
            // Clamping to the first start time and the last end time keeps t inside some segment.
            if (t < startT2) {
                t = startT2;
            } else if (t > segmentArr2[segmentArr2.length - 1].endT) {
                t = segmentArr2[segmentArr2.length - 1].endT;
            }
        }
        // The first segment in order whose end time is at least t handles it. A t exactly on a
        // shared knot therefore goes to the earlier segment.
        for (int i = 0; i < this.segments.length; i++) {
            Segment segment2 = this.segments[i];
            if (t <= segment2.endT) {
                if (segment2.linear) {
                    if (dimension == 0) {
                        return segment2.evalX(t);
                    }
                    return segment2.evalY(t);
                }
                segment2.updateTrig(t);
                if (dimension == 0) {
                    return this.segments[i].getX();
                }
                return this.segments[i].getY();
            }
        }
        return Double.NaN;
    }

    /**
     * Writes x to out[0] and y to out[1], following the same before, after and inside cases as the
     * single-dimension lookup. out needs room for two entries.
     */
    @Override // Spline
    public void getPosition(double t, double[] out) {
        if (this.extrapolate) {
            Segment[] segmentArr = this.segments;
            Segment segment = segmentArr[0];
            double startT = segment.startT;
            if (t < startT) {
                double d = t - startT;
                if (segment.linear) {
                    out[0] = segment.evalX(startT) + (segmentArr[0].getDerivX(startT) * d);
                    out[1] = segmentArr[0].evalY(startT) + (segmentArr[0].getDerivY(startT) * d);
                } else {
                    segment.updateTrig(startT);
                    out[0] = segmentArr[0].getX() + (segmentArr[0].getTangentX() * d);
                    out[1] = segmentArr[0].getY() + (segmentArr[0].getTangentY() * d);
                }
                return;
            } else if (t > segmentArr[segmentArr.length - 1].endT) {
                int len = segmentArr.length - 1;
                double d2 = segmentArr[len].endT;
                double diff2 = t - d2;
                Segment segment2 = segmentArr[len];
                if (segment2.linear) {
                    out[0] = segment2.evalX(d2) + (segmentArr[len].getDerivX(d2) * diff2);
                    out[1] = segmentArr[len].evalY(d2) + (diff2 * segmentArr[len].getDerivY(d2));
                } else {
                    segment2.updateTrig(t);
                    out[0] = segmentArr[len].getX() + (segmentArr[len].getTangentX() * diff2);
                    out[1] = segmentArr[len].getY() + (diff2 * segmentArr[len].getTangentY());
                }
                return;
            }
        } else {
            Segment[] segmentArr2 = this.segments;
            double startT2 = segmentArr2[0].startT;
            if (t < startT2) {
                t = startT2;
            }
            double endT = segmentArr2[segmentArr2.length - 1].endT;
            if (t > endT) {
                t = endT;
            }
        }
        for (int i = 0; i < this.segments.length; i++) {
            Segment segment3 = this.segments[i];
            if (t <= segment3.endT) {
                if (segment3.linear) {
                    out[0] = segment3.evalX(t);
                    out[1] = this.segments[i].evalY(t);
                } else {
                    segment3.updateTrig(t);
                    out[0] = this.segments[i].getX();
                    out[1] = this.segments[i].getY();
                }
                return;
            }
        }
    }

    /**
     * Works like the double-array lookup, but narrows each coordinate to float.
     */
    @Override // Spline
    public void getPosition(double t, float[] out) {
        if (this.extrapolate) {
            Segment[] segmentArr = this.segments;
            Segment segment = segmentArr[0];
            double startT = segment.startT;
            if (t < startT) {
                double d = t - startT;
                if (segment.linear) {
                    out[0] = (float) (segment.evalX(startT) + (segmentArr[0].getDerivX(startT) * d));
                    out[1] = (float) (segmentArr[0].evalY(startT) + (segmentArr[0].getDerivY(startT) * d));
                } else {
                    segment.updateTrig(startT);
                    out[0] = (float) (segmentArr[0].getX() + (segmentArr[0].getTangentX() * d));
                    out[1] = (float) (segmentArr[0].getY() + (segmentArr[0].getTangentY() * d));
                }
                return;
            } else if (t > segmentArr[segmentArr.length - 1].endT) {
                int len = segmentArr.length - 1;
                double d2 = segmentArr[len].endT;
                double diff2 = t - d2;
                Segment segment2 = segmentArr[len];
                if (segment2.linear) {
                    out[0] = (float) (segment2.evalX(d2) + (segmentArr[len].getDerivX(d2) * diff2));
                    out[1] = (float) (segmentArr[len].evalY(d2) + (segmentArr[len].getDerivY(d2) * diff2));
                } else {
                    segment2.updateTrig(t);
                    out[0] = (float) (segmentArr[len].getX() + (segmentArr[len].getTangentX() * diff2));
                    out[1] = (float) (segmentArr[len].getY() + (diff2 * segmentArr[len].getTangentY()));
                }
                return;
            }
        } else {
            Segment[] segmentArr2 = this.segments;
            double startT2 = segmentArr2[0].startT;
            if (t < startT2) {
                t = startT2;
            } else if (t > segmentArr2[segmentArr2.length - 1].endT) {
                t = segmentArr2[segmentArr2.length - 1].endT;
            }
        }
        for (int i = 0; i < this.segments.length; i++) {
            Segment segment3 = this.segments[i];
            if (t <= segment3.endT) {
                if (segment3.linear) {
                    out[0] = (float) segment3.evalX(t);
                    out[1] = (float) this.segments[i].evalY(t);
                } else {
                    segment3.updateTrig(t);
                    out[0] = (float) this.segments[i].getX();
                    out[1] = (float) this.segments[i].getY();
                }
                return;
            }
        }
    }

    /**
     * Writes the x and y rates of change per unit t into out. Unlike getPosition, this always
     * clamps t, so slopes outside the range equal those at the nearest end.
     */
    @Override // Spline
    public void getSlope(double t, double[] out) {
        Segment[] segmentArr = this.segments;
        double startT = segmentArr[0].startT;
        if (t < startT) {
            t = startT;
        } else if (t > segmentArr[segmentArr.length - 1].endT) {
            t = segmentArr[segmentArr.length - 1].endT;
        }
        for (int i = 0; i < this.segments.length; i++) {
            Segment segment = this.segments[i];
            if (t <= segment.endT) {
                // Straight segments have a constant slope; arc slopes come from the tangent at the
                // stored angle.
                if (segment.linear) {
                    out[0] = segment.getDerivX(t);
                    out[1] = this.segments[i].getDerivY(t);
                } else {
                    segment.updateTrig(t);
                    out[0] = this.segments[i].getTangentX();
                    out[1] = this.segments[i].getTangentY();
                }
                return;
            }
        }
    }

    /**
     * Linear segments use x0, x1, y0 and y1, and keep their per-t slopes in baseX and baseY. Arc
     * segments reuse baseX and baseY as the ellipse centre, with dxScale and dyScale as signed
     * semi-axes.
     */
    private static class Segment {
        /**
         * Static scratch holding 91 cumulative arc lengths, one per degree from 0 to 90. Every
         * segment's buildTable overwrites it, so its contents only hold during one build.
         */
        private static double[] arcTable = new double[91];
        double baseX;
        double baseY;
        double cosT;
        double dxScale;
        double dyScale;
        double endT;
        double invSpan;
        boolean linear = false;
        /**
         * Has 101 entries that map an arc-length fraction, in steps of 0.01, to a fraction of the
         * quarter turn.
         */
        double[] table;
        /**
         * Arc length divided by the time span: the speed of the point, and the length each tangent
         * is scaled to.
         */
        double tangentLen;
        double arcLength;
        double sinT;
        double startT;
        double x0;
        double x1;
        double y0;
        double y1;
        /**
         * When set, the angle is measured back from the end time, and the arc is drawn about the
         * opposite centre, so it bends the other way.
         */
        boolean reversed;

        /**
         * Type 1 always reverses, types 4 and 5 reverse depending on whether y rises or falls, and
         * other types do not reverse. Type 3, or a change under 0.001 in x or y, makes the segment
         * a straight line, since one semi-axis would be near zero.
         */
        Segment(int type, double startT, double endT, double startX, double startY, double endX, double endY) {
            double dx = endX - startX;
            double dy = endY - startY;
            switch (type) {
                case 1:
                    this.reversed = true;
                    break;
                case 4:
                    this.reversed = dy > 0.0d;
                    break;
                case 5:
                    this.reversed = dy < 0.0d;
                    break;
                default:
                    this.reversed = false;
                    break;
            }
            this.startT = startT;
            this.endT = endT;
            // Knot times must differ, because equal times give an infinite inverse span.
            this.invSpan = 1.0 / (endT - startT);
            if (3 == type) {
                this.linear = true;
            }
            if (this.linear || Math.abs(dx) < 0.001d || Math.abs(dy) < 0.001d) {
                this.linear = true;
                this.x0 = startX;
                this.x1 = endX;
                this.y0 = startY;
                this.y1 = endY;
                this.arcLength = Math.hypot(dy, dx);
                double d = this.invSpan;
                double d2 = this.arcLength;
                this.tangentLen = d2 * d;
                // For lines, baseX and baseY hold dx and dy per unit t; for example, dx = 3 over a
                // span of 0.5 gives 6.
                this.baseX = dx / (this.endT - this.startT);
                this.baseY = dy / (this.endT - this.startT);
                return;
            }
            this.table = new double[101];
            boolean reversed = this.reversed;
            // Signs and centre are chosen so the arc passes through both end points. Unreversed,
            // angle 0 gives (startX, startY) and a quarter turn gives (endX, endY). Reversed,
            // angle 0 gives the end point, which updateTrig matches by measuring time from endT.
            this.dxScale = dx * (reversed ? -1 : 1);
            this.dyScale = dy * (reversed ? 1 : -1);
            this.baseX = reversed ? endX : startX;
            this.baseY = reversed ? startY : endY;
            // buildTable also sets arcLength, which the tangent length on the next line needs, so
            // this order matters.
            buildTable(startX, startY, endX, endY);
            this.tangentLen = this.arcLength * this.invSpan;
        }

        /**
         * Samples the quarter ellipse at 91 angles, sums chord lengths into arcTable and scales
         * them to 0–1. It then inverts that table to find, for each arc-length fraction, the angle
         * fraction that reaches it. This lets updateTrig move at uniform speed along the arc
         * rather than at uniform angle.
         */
        private void buildTable(double p1x, double p1y, double p2x, double p2y) {
            double midX = p2x - p1x;
            double midY = p1y - p2y;
            double len = 0.0d;
            double prevX = 0.0d;
            double prevY = 0.0d;
            for (int i = 0; i < arcTable.length; i++) {
                double angle = Math.toRadians((((double) i) * 90.0d) / ((double) (arcTable.length - 1)));
                double sinT2 = Math.sin(angle);
                double cosT2 = Math.cos(angle);
                double x = sinT2 * midX;
                double y = cosT2 * midY;
                if (i > 0) {
                    len += Math.hypot(x - prevX, y - prevY);
                    // arcTable[0] is never written and keeps its starting 0, because normalizing
                    // leaves 0 unchanged.
                    arcTable[i] = len;
                }
                prevY = y;
                prevX = x;
            }
            double sum = len;
            this.arcLength = sum;
            // After this step the last entry is exactly 1, so u = 1 finds an exact match below.
            for (int i2 = 0; i2 < arcTable.length; i2++) {
                arcTable[i2] = arcTable[i2] / sum;
            }
            for (int i3 = 0; i3 < this.table.length; i3++) {
                double u = ((double) i3) / ((double) (this.table.length - 1));
                // For example, if u = 0.5 falls between entry 44 (0.49) and entry 45 (0.51),
                // binarySearch returns −46. That gives (0.01/0.02 + 44)/90 ≈ 0.494.
                int index = Arrays.binarySearch(arcTable, u);
                if (index >= 0) {
                    this.table[i3] = ((double) index) / ((double) (arcTable.length - 1));
                } else if (index == -1) {
                    this.table[i3] = 0.0d;
                } else {
                    int tableLen = arcTable.length - 1;
                    int insertionPoint = -index;
                    int insertionPoint2 = insertionPoint - 2;
                    double lowWeight = arcTable[insertionPoint2];
                    this.table[i3] = (((u - lowWeight) / (arcTable[insertionPoint - 1] - lowWeight)) + ((double) insertionPoint2)) / ((double) tableLen);
                }
            }
        }

        /**
         * The ellipse's direction at the stored angle is (dxScale·cos, −dyScale·sin). It is
         * rescaled to tangentLen and flipped when reversed, because time then runs against the
         * angle.
         */
        double getTangentX() {
            double dx = this.dxScale * this.cosT;
            double dy = (-this.dyScale) * this.sinT;
            double hyp = Math.hypot(dx, dy);
            double ratio = this.tangentLen / hyp;
            return (this.reversed ? -dx : dx) * ratio;
        }

        /**
         * Same vector as getTangentX; this returns its y part.
         */
        double getTangentY() {
            double dx = this.dxScale * this.cosT;
            double dy = (-this.dyScale) * this.sinT;
            double hyp = Math.hypot(dx, dy);
            double ratio = this.tangentLen / hyp;
            return ratio * (this.reversed ? -dy : dy);
        }

        /**
         * Only meaningful for straight segments, where baseX is the constant slope; t is ignored.
         */
        public double getDerivX(double t) {
            return this.baseX;
        }

        public double getDerivY(double t) {
            return this.baseY;
        }

        /**
         * Blends linearly from x0 to x1 by the fraction of the span elapsed; halfway gives their
         * mean.
         */
        public double evalX(double t) {
            double p = (t - this.startT) * this.invSpan;
            double d = this.x0;
            return d + (p * (this.x1 - d));
        }

        public double evalY(double t) {
            double p = (t - this.startT) * this.invSpan;
            double d = this.y0;
            return d + (p * (this.y1 - d));
        }

        /**
         * Point on the ellipse for the sine and cosine stored by the last updateTrig call.
         */
        double getX() {
            return this.baseX + (this.dxScale * this.sinT);
        }

        double getY() {
            return this.baseY + (this.dyScale * this.cosT);
        }

        /**
         * Reads the table with linear interpolation between neighbouring entries, after clamping u
         * to 0–1. For example, u = 0.255 gives pos 25.5 and the midpoint of entries 25 and 26.
         * Inputs below 1 keep ix at most 99, so ix + 1 stays in range.
         */
        double lookupArc(double u) {
            if (u <= 0.0d) {
                return 0.0d;
            }
            if (u >= 1.0d) {
                return 1.0d;
            }
            double pos = u * ((double) (this.table.length - 1));
            int ix = (int) pos;
            double low = this.table[ix];
            double[] dArr = this.table;
            return low + ((dArr[ix + 1] - low) * (pos - ((double) ix)));
        }

        /**
         * Turns elapsed time (from startT, or back from endT when reversed) into an arc fraction,
         * then into an angle of up to π/2 radians. It caches that angle's sine and cosine in the
         * segment.
         */
        void updateTrig(double t) {
            double angle = lookupArc((this.reversed ? this.endT - t : t - this.startT) * this.invSpan) * 1.5707963267948966d;
            this.sinT = Math.sin(angle);
            this.cosT = Math.cos(angle);
        }
    }
}

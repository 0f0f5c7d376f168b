/*
 * Growable array of ConstraintWidget references kept inside a widget, where a count marks the live
 * prefix. add() skips null and the widget itself. n copies another WidgetArray's members through a
 * widget map. resolveWidgets and findAnchor walk only the first widgetCount slots.
 */
package constraint.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.h_2;
import androidx.constraintlayout.core.widgets.analyzer.n_2;
import androidx.constraintlayout.core.widgets.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetArray extends ConstraintWidget implements WidgetList {
    public int widgetCount = 0;
    /**
     * Starts with 4 slots and doubles when full.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];

    @Override
    public void add(ConstraintWidget widget) {
        if (widget != this) {
            if (widget != null) {
                this.widgetCount++;
                ConstraintWidget[] current = this.widgets;
                // widgetCount has already been bumped, so growth happens on the add that
                // overflows: the fifth add makes 5 > 4 and copies to 8 slots.
                if (this.widgetCount > current.length) {
                    this.widgets = Arrays.copyOf(current, current.length * 2);
                }

                this.widgets[this.widgetCount - 1] = widget;
            }

        }
    }

    @Override
    public void clear() {
        this.widgetCount = 0;
        // Nulls every slot but keeps the grown capacity.
        Arrays.fill(this.widgets, (Object)null);
    }

    @Override
    public void measure(d_2 container) {
    }

    @Override
    public void n(ConstraintWidget widget, HashMap hashMap) {
        super.n(widget, hashMap);
        WidgetArray widgetArray = (WidgetArray)widget;
        this.widgetCount = 0;

        for(int i = 0; i < widgetArray.widgetCount; ++i) {
            // An unmapped widget gives null and add() skips it, so the copy may be shorter than
            // the source.
            this.add((ConstraintWidget)hashMap.get(widgetArray.widgets[i]));
        }
    }

    public void resolveWidgets(ArrayList list, int i, n_2 group) {
        int index;
        for(index = 0; index < this.widgetCount; ++index) {
            group.a(this.widgets[index]);
        }

        for(index = 0; index < this.widgetCount; ++index) {
            h_2.a(this.widgets[index], i, list, group);
        }

    }

    public int findAnchor(int anchor) {
        int group;
        found: {
            // Example: anchor 0 with S0 values -1 then 3 returns 3. Anchor 1 reads T0 instead, and
            // any other anchor returns -1.
            for(int i = 0; i < this.widgetCount; ++i) {
                ConstraintWidget widget = this.widgets[i];
                if (anchor == 0) {
                    group = widget.S0;
                    if (group != -1) {
                        break found;
                    }
                }

                if (anchor == 1) {
                    group = widget.T0;
                    if (group != -1) {
                        return group;
                    }
                }
            }

            return -1;
        }

        return group;
    }

}

/*
 * Keeps a list of child widgets, empties it in v0 and passes z0 caches down to every child.
 * addChild first calls removeChild on the WidgetGroup that the child's M() returns.
 */
package constraint.widgets;

import androidx.constraintlayout.core.c_2;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public abstract class WidgetGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList();


    public void addChild(ConstraintWidget widget) {
        this.children.add(widget);
        if (widget.M() != null) {
            ((WidgetGroup) widget.M()).removeChild(widget);
        }
        widget.h1(this);
    }

    @Override
    public void v0() {
        this.children.clear();
        super.v0();
    }


    public ArrayList<ConstraintWidget> getChildren() {
        return this.children;
    }

    public abstract void layoutChildren();

    public void removeChild(ConstraintWidget widget) {
        this.children.remove(widget);
        widget.v0();
    }

    @Override
    public void z0(c_2 cache) {
        super.z0(cache);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).z0(cache);
        }
    }

    public void clearChildren() {
        // Unlike removeChild, this does not call v0 on the children.
        this.children.clear();
    }

}

/*
 * Base for widget builders: holds the shared build metadata and a text helper that turns off
 * all-caps.
 */
package inapp.widget

import android.widget.TextView
import component.Component
import model.WidgetBuilderMeta

/**
 * Base class for widget builders
 */
internal abstract class WidgetBuilder(val widgetBuilderMeta: WidgetBuilderMeta) {

    fun applyText(view: TextView, component: Component) {
        view.text = component.text
        view.isAllCaps = false
    }
}

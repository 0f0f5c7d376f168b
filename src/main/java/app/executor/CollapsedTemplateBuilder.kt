/*
 * Picks and runs the builder for a push template's collapsed state, chosen by the state's type
 * string, and reports whether a layout was built. Each branch creates a fresh builder from the
 * same context, template, metadata and SDK instance and returns that builder's own result. Timer
 * types also pass the progress properties and need the template to be a TimerTemplate. A missing
 * collapsed state or an unmatched type gives false, the latter after a log entry.
 */
package app.executor

import payload.MetaData
import templates.ProgressProperties
import templates.Template
import templates.TimerTemplate
import app.state.SdkInstance
import android.content.Context

class CollapsedTemplateBuilder(
    private val context: Context,
    private val template: Template,
    private val metaData: MetaData,
    private val sdkInstance: SdkInstance,
    private val progressProperties: ProgressProperties,
) {
    private val logTag = "RichPush_6.3.0_CollapsedTemplateBuilder"

    fun build(): Boolean {
        // With no collapsed state there is nothing to match, so this returns false before any
        // logging.
        val collapsedState = template.collapsedState ?: return false
        when (collapsedState.type) {
            "stylizedBasic" -> return StylizedBasicBuilder(
                context = context,
                template = template, metaData = metaData, sdkInstance = sdkInstance
            ).buildCollapsedStylizedBasic()

            "timer" -> {
                // The smart cast lets DatabaseAdapter take the template as a TimerTemplate; if the
                // type says "timer" but the template is another subclass, false is returned with
                // no log entry.
                if (template is TimerTemplate) {
                    return DatabaseAdapter(
                        context = context, template = template, metaData = metaData,
                        sdkInstance = sdkInstance, progressProperties = progressProperties
                    ).buildCollapsedTimerTemplate()
                }
                return false
            }

            "timerWithProgressbar" -> {
                // Same guard as the plain timer, only the progress-bar build method differs.
                if (template is TimerTemplate) {
                    return DatabaseAdapter(
                        context = context, template = template, metaData = metaData,
                        sdkInstance = sdkInstance, progressProperties = progressProperties
                    ).buildCollapsedProgressTemplate()
                }
                return false
            }

            "imageBanner" -> return ConfirmViewModel(
                context = context,
                template = template, metaData = metaData, sdkInstance = sdkInstance
            ).buildCollapsedImageBanner()
        }
        // Unknown collapsed type: log it and report that nothing was built.
        sdkInstance.logger.log(message = {
            "$logTag build() : Given collapsed type not supported. Type: ${collapsedState.type}"
        })
        // Reached only when no branch matched, since every branch returns.
        return false
    }
}

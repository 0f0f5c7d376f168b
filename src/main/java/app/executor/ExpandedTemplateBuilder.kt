/*
 * Sends a push template's expanded state to the builder that matches its type string and returns
 * that builder's success flag. The dispatch follows the same pattern as the collapsed builder and
 * adds carousel and banner-with-text types. Both banner types share ConfirmViewModel and differ
 * only in the method called. Timer types need a TimerTemplate and also receive the progress
 * properties. A null expanded state or an unknown type returns false.
 */
package app.executor

import payload.MetaData
import templates.ProgressProperties
import templates.Template
import templates.TimerTemplate
import app.state.SdkInstance
import android.content.Context

class ExpandedTemplateBuilder(
    private val context: Context,
    private val template: Template,
    private val metaData: MetaData,
    private val sdkInstance: SdkInstance,
    private val progressProperties: ProgressProperties,
) {
    private val logTag = "RichPush_6.3.0_ExpandedTemplateBuilder"

    fun build(): Boolean {
        // A null expanded state returns false without logging, unlike an unknown type below.
        val expandedState = template.expandedState ?: return false
        // Matching is an exact, case-sensitive string comparison, so "ImageBanner" matches no
        // branch and ends at the log and false.
        when (expandedState.type) {
            "stylizedBasic" -> return StylizedBasicBuilder(
                context = context,
                template = template, metaData = metaData, sdkInstance = sdkInstance
            ).buildExpandedStylizedBasic()

            "imageCarousel" -> return ChallengeState(
                context = context,
                template = template, metaData = metaData, sdkInstance = sdkInstance
            ).buildImageCarousel()

            "imageBanner" -> return ConfirmViewModel(
                context = context,
                template = template,
                metaData = metaData,
                sdkInstance = sdkInstance
            ).buildExpandedImageBanner()

            "imageBannerText" -> return ConfirmViewModel(
                context = context, template = template,
                metaData = metaData, sdkInstance = sdkInstance
            ).buildExpandedImageBannerText()

            "timer" -> {
                // The check both guards and smart-casts the template for DatabaseAdapter; a
                // non-timer template labelled "timer" falls through to false silently.
                if (template is TimerTemplate) {
                    return DatabaseAdapter(
                        context = context,
                        template = template,
                        metaData = metaData,
                        sdkInstance = sdkInstance,
                        progressProperties = progressProperties
                    ).buildExpandedTimerTemplate()
                }
                return false
            }

            "timerWithProgressbar" -> {
                // Same guard as the timer branch; only the progress-bar build method is called
                // here.
                if (template is TimerTemplate) {
                    return DatabaseAdapter(
                        context = context, template = template,
                        metaData = metaData, sdkInstance = sdkInstance,
                        progressProperties = progressProperties
                    ).buildExpandedProgressTemplate()
                }
                return false
            }
        }
        // Unknown expanded mode: log it and report that nothing was built.
        sdkInstance.logger.log(message = {
            "$logTag build() : Given expanded state not supported. Mode: ${expandedState.type}"
        })
        // Reached only when no branch matched, because every branch returns its own result.
        return false
    }
}

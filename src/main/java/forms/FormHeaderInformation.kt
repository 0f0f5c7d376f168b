/*
 * Plain value holder for a form header: name, icon resource or themed icon URLs, tint flag and
 * optional badge.
 */
package forms

import com.stripe.android.core.strings.ResolvableString

internal data class FormHeaderInformation(
    val displayName: ResolvableString,
    val shouldShowIcon: Boolean,
    val iconResource: Int,
    val lightThemeIconUrl: String?,
    val darkThemeIconUrl: String?,
    val iconRequiresTinting: Boolean,
    val promoBadge: String?
)

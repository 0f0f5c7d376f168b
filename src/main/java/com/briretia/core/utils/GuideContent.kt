/*
 * Holds two StyledTextConfig values, one for the title and one for the subtitle.
 */
package com.briretia.core.utils

data class GuideContent(
    val title: StyledTextConfig,
    val subTitle: StyledTextConfig,
)

/*
 * Outcomes that the liveness landing page posts to its host in a fragment result bundle; they are
 * Serializable so they can be stored in that Bundle.
 */
package com.briretia.paylater.moudle.kyc.landingpage

import java.io.Serializable

sealed class LivenessLandingPageResult : Serializable {
    data class GotoNextPage(
        val license: String? = null
    ) : LivenessLandingPageResult()

    object GotoAlternativePage : LivenessLandingPageResult() {
        /**
         * Returns the single instance after deserialization, so identity comparisons and when
         * branches still match.
         */
        private fun readResolve(): Any = GotoAlternativePage
    }

    data class UpdateIvsToken(val token: String?) : LivenessLandingPageResult()
    object BackPressClicked : LivenessLandingPageResult() {
        private fun readResolve(): Any = BackPressClicked
    }
}

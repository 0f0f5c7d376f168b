/*
 * Lists the three pages that the liveness flow can switch between.
 */
package com.briretia.liveness.vm

enum class FragmentName{LANDING_PAGE, GUIDE_PAGE, LIVENESS_PAGE}

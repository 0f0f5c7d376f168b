/*
 * Lists the pages of the liveness flow; the view model chooses among them for navigation.
 */
package com.briretia.liveness

enum class FragmentName {
    LANDING_PAGE,
    GUIDE_PAGE,
    LIVENESS_PAGE
}

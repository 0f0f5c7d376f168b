/*
 * Lists the six countries a liveness market value can name.
 */
package com.teldezo.library_base_liveness

enum class LivenessMarket {
    Indonesia, Philippines, Malaysia, Thailand, Singapore, Vietnam
}

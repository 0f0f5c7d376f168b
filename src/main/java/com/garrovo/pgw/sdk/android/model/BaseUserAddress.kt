/*
 * Holds seven nullable address strings shared by the sealed subclasses, each starting as an empty
 * string; the class is marked serializable and parcelable, and its setters all apply the same
 * null-skipping rule.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class BaseUserAddress: Parcelable {
    // Setters ignore null and keep the previous value.
    var address1: String? = ""
        set(value) {
            // For example, after address1 is "Main St", assigning null leaves "Main St", while
            // assigning "" clears it, since only null is skipped.
            value?.let {
                field = value
            }
        }

    var address2: String? = ""
        set(value) {
            value?.let {
                field = value
            }
        }

    var address3: String? = ""
        set(value) {
            value?.let {
                field = value
            }
        }

    var city: String? = ""
        set(value) {
            value?.let {
                field = value
            }
        }

    var state: String? = ""
        set(value) {
            value?.let {
                field = value
            }
        }

    var postalCode: String? = ""
        set(value) {
            value?.let {
                field = value
            }
        }

    var countryCode: String? = ""
        set(value) {
            value?.let {
                field = value
            }
        }
}

/*
 * Carries an A/B test's name and branch, and is parcelled as those two strings in that order.
 */
package com.briretia.core.bridge.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GuideABTestConfig(
    val abtestName: String,
    val abtestBranch: String
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(abtestName)
        dest.writeString(abtestBranch)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuideABTestConfig> = object : Parcelable.Creator<GuideABTestConfig> {
            // Reads the two strings back in the order writeToParcel wrote them; a null string
            // throws here because both fields are non-null.
            override fun createFromParcel(source: Parcel): GuideABTestConfig {
                return GuideABTestConfig(
                    abtestName = source.readString()!!,
                    abtestBranch = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GuideABTestConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}

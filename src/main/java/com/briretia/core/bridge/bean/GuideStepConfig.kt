/*
 * Describes one guide step: the component it targets, its texts, an optional A/B test config and a
 * flag for steps from Flutter. It is parcelled field by field, so createFromParcel must read in
 * exactly the order writeToParcel writes.
 */
package com.briretia.core.bridge.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GuideStepConfig(
    val componentType: GuideComponentType,
    val title: String?,
    val content: String,
    val nextButtonText: String,
    val finishButtonText: String,
    val abtest: GuideABTestConfig? = null,
    val fromFlutter: Boolean = false
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by name so the reader can restore it with valueOf; an unknown name there throws.
        dest.writeString(componentType.name)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(nextButtonText)
        dest.writeString(finishButtonText)
        // A 0/1 marker comes before the nested config so the reader knows whether its two strings
        // follow; a null abtest writes only 0.
        val abtestValue = abtest
        if (abtestValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            abtestValue.writeToParcel(dest, flags)
        }
        // Any nonzero int reads back as true.
        dest.writeInt(if (fromFlutter) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuideStepConfig> = object : Parcelable.Creator<GuideStepConfig> {
            // Only title is read as nullable; the !! on the other strings throws if a null was
            // parcelled.
            override fun createFromParcel(source: Parcel): GuideStepConfig {
                return GuideStepConfig(
                    componentType = GuideComponentType.valueOf(source.readString()!!),
                    title = source.readString(),
                    content = source.readString()!!,
                    nextButtonText = source.readString()!!,
                    finishButtonText = source.readString()!!,
                    abtest = if (source.readInt() == 0) null else GuideABTestConfig.CREATOR.createFromParcel(source),
                    fromFlutter = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<GuideStepConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Parcelable launch request holding a path, a router type and an optional Bundle, so it can travel
 * as an Intent extra. writeToParcel and StartIntentCreator must keep the same field order: path,
 * router type name, bundle. equals and hashCode use all three fields.
 */
package com.briretia.commonbiz.utils.flows

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.briretia.core.bridge.bean.RouterType

class StartIntent(
    val path: String,
    val routerType: RouterType,
    val intentData: Bundle? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartIntent) return false

        if (path != other.path) return false
        if (routerType != other.routerType) return false
        if (intentData != other.intentData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + routerType.hashCode()
        // A null bundle adds 0, which matches equals treating two null bundles as equal.
        result = 31 * result + (intentData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StartIntent(path=$path, routerType=$routerType, intentData=$intentData)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        // Stored by enum name, so renaming a RouterType constant makes older parcels fail in
        // valueOf.
        dest.writeString(routerType.name)
        dest.writeBundle(intentData)
    }

     class StartIntentCreator : Parcelable.Creator<StartIntent> {
        override fun createFromParcel(parcel: Parcel): StartIntent {
            // Both !! reads throw if the string is null, and readBundle is given this class's
            // loader to unparcel the bundle.
            return StartIntent(parcel.readString()!!, RouterType.valueOf(parcel.readString()!!), parcel.readBundle(StartIntent::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<StartIntent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StartIntent> = StartIntentCreator()
    }
}

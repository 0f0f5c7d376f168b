/*
 * Named lists of KYC address field keys. Each call builds a new read-only list with Kotlin's
 * listOf.
 */
package com.briretia.paylater.moudle.kyc;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AddressFields {

    /**
     * Seven keys, from province down through RT and RW to the street detail.
     */
    public static final List fullAddressFields() {
        return CollectionsKt.listOf(new String[]{
                "provinceAddress",
                "cityAddress",
                "districtAddress",
                "villageAddress",
                "rtAddress",
                "rwAddress",
                "addressDetail"
        });
    }

    /**
     * Only the first two address levels.
     */
    public static final List provinceCityFields() {
        return CollectionsKt.listOf(new String[]{
            "provinceAddress",
            "cityAddress"
        });
    }

    /**
     * Delegates to the compact set, so changing compactAddressFields also changes the default.
     */
    public static final List defaultAddressFields() {
        return compactAddressFields();
    }

    /**
     * Five keys: the full set without rtAddress and rwAddress.
     */
    public static final List compactAddressFields() {
        return CollectionsKt.listOf(new String[]{
            "provinceAddress",
            "cityAddress",
            "districtAddress",
            "villageAddress",
            "addressDetail"
        });
    }
}

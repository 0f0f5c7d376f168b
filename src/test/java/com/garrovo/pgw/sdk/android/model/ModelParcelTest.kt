/*
 * Checks that two SDK model classes keep the fields parsed from JSON when written to a Parcel and
 * read back. roundTrip writes the value, rewinds the parcel and rebuilds it through the class's
 * CREATOR, so each test compares a copy against the JSON it started from.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModelParcelTest {
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so without this rewind the creator
        // would read nothing.
        parcel.setDataPosition(0)
        // The parcel is recycled only after the copy has been built from it.
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun validationRulesCrossTheParcel() {
        val json = """{"cardNo":{"prefixes":["4"],"regex":"^4","luhn":true},"amount":{"min":1.0,"max":9.0}}"""
        val copy = roundTrip(JSONHelper.fromJson(json, PaymentValidationAdditional::class.java), PaymentValidationAdditional.CREATOR)
        // The values are turned into strings so that strings, a Boolean and a Double fit one list;
        // max 9.0 compares as "9.0".
        assertEquals(listOf("4", "^4", "true", "9.0"), listOf(copy.cardNo.prefixes[0], copy.cardNo.regex, "${copy.cardNo.luhn}", "${copy.amount.max}"))
    }

    @Test
    fun statusDetailsCrossTheParcel() {
        val json = """{"transactionDetails":{"invoiceNo":"INV1"},"paymentResultDetails":{"code":"2000"}}"""
        val copy = roundTrip(JSONHelper.fromJson(json, TransactionStatusAdditionalInfo::class.java), TransactionStatusAdditionalInfo.CREATOR)
        // The JSON keys differ from the property names read here (transactionDetails becomes
        // transactionInfo, and code becomes responseCode), so the test also checks that mapping.
        assertEquals(listOf("INV1", "2000"), listOf(copy.transactionInfo.invoiceNo, copy.resultInfo.responseCode))
    }
}

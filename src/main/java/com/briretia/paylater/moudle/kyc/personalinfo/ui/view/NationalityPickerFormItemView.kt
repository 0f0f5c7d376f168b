/*
 * Picker form item that lists nationalities and uploads the chosen one's code. The list comes from
 * the field's pickerList or, on first use, from the iso-3166-1.json asset. It passes through the
 * filterList hook and is cached back into pickerList. getList turns that cache into display names,
 * and a picked index is mapped back to the same list to get the code.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.app.Activity
import android.content.Context
import com.briretia.commonbiz.network.Nationality
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.Locale

open class NationalityPickerFormItemView(context: Context) : PickerFormItemView2(context) {

    var nationList: List<Nationality>? = null
    /**
     * Without an Activity context nothing is read or cached, and an empty list is returned.
     */
    private fun getNationalityList(): List<Nationality> {
        data?.moduleField?.pickerList?.let {
            return it as List<Nationality>
        }
        val list = emptyList<Nationality>()
        if (context is Activity) {
            val `is` = (context as Activity).assets.open("iso-3166-1.json")
            val reader = BufferedReader(
                InputStreamReader(`is`)
            )
            val stringBuilder = StringBuilder()
            var line: String?
            reader.use {
                // Lines are appended with no separators before Gson parses the whole text.
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
            val dataType: Type = object : TypeToken<List<Nationality?>>() {}.type
            return filterList(
                GsonUtils
                    .fromJsonType(stringBuilder.toString(), dataType) as List<Nationality>
            ).also { data?.moduleField?.pickerList = it }
        }
        return filterList(list)
    }

    open fun filterList(list: List<Nationality>) = list

    /**
     * Returns an empty list until getNationalityList has filled pickerList, for example through
     * selectByCode.
     */
    override fun getList(): MutableList<String> {
        val strList: MutableList<String> = ArrayList()
        data?.moduleField?.pickerList?.forEach {
            if (it is Nationality) {
                strList.add(getDisplayName(it))
            }
        }
        return strList
    }

    /**
     * Relies on getList and getNationalityList following the same pickerList order, so index N
     * gives the name and code of the same entry.
     */
    override fun onPickerValueChanged(index: Int, pickerData: String) {
        val nationality = getNationalityList()[index]
        val code = nationality.code
        data?.moduleField?.uploadValue = code
    }

    /**
     * Uses nativeName when getIsIndoDataKindlyConfig is true and the locale's language is not
     * English, and enName otherwise.
     */
    protected open fun getDisplayName(nationality: Nationality): String {
        val curLocale = BridgeConfig.getInstance().commonConfig.getLocale()
        return if (BridgeConfig.getInstance().country.getIsIndoDataKindlyConfig() && curLocale.language != Locale("en").language) {
            nationality.nativeName
        } else {
            nationality.enName
        }
    }

    /**
     * Only the first entry with a matching code is shown; if nothing matches, the text stays as it
     * was.
     */
    fun selectByCode(code: String?) {
        nationList = getNationalityList()

        val findResult: List<Nationality> =
            nationList?.filter { nationality: Nationality -> nationality.code == code }
                ?: return
        if (findResult.isNotEmpty()) {
            val displayName = getDisplayName(findResult[0])
            data?.moduleField?.checkRule?.text = displayName
            inputField.setText(displayName)
        }
    }
}

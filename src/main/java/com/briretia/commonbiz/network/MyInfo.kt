package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Get data using myInfo
 */
 data class MyInfo(
    @SerializedName("uinfin")
    val uinfin: MyInfoAttribute?,
    @SerializedName("name")
    val name: MyInfoAttribute?,
    @SerializedName("sex")
    val sex: MyInfoAttribute?,
    @SerializedName("dob")
    val dob: MyInfoAttribute?,
    @SerializedName("nationality")
    val nationality: MyInfoAttribute?,
    @SerializedName("passtype")
    val passtype: MyInfoAttribute?,
    @SerializedName("passstatus")
    val passstatus: MyInfoAttribute?,
    @SerializedName("passexpirydate")
    val passexpirydate: MyInfoAttribute?,
    @SerializedName("email")
    val email: MyInfoAttribute?,
    @SerializedName("mobileno")
    val mobileno: MobileNo?,
    @SerializedName("regadd")
    val regadd: MyInfoAddress?,
    @SerializedName("cpfcontributions")
    val cpfcontributions: CpfContributions?,
    @SerializedName("employmentsector")
    val employmentsector: EmploymentSector?,
    @SerializedName("noahistoryBasic")
    val noahistoryBasic: NoaHistoryBasic?,
    @SerializedName("aliasname")
    val aliasname: MyInfoAttribute?,
    @SerializedName("hanyupinyinname")
    val hanyupinyinname: MyInfoAttribute?,
    @SerializedName("hanyupinyinaliasname")
    val hanyupinyinaliasname: MyInfoAttribute?,
    @SerializedName("marriedname")
    val marriedname: MyInfoAttribute?,
    @SerializedName("residentialstatus")
    val residentialstatus: MyInfoAttribute?,
    @SerializedName("birthcountry")
    val birthcountry: MyInfoAttribute?
) : Serializable

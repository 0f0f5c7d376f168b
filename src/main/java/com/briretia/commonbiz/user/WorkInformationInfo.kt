/*
 * Serializable holder of a user's job and income details. Every field is nullable, so any of them
 * may be absent. The Chinese comments label the monthly salary, payday, second payday and company
 * name.
 */
package com.briretia.commonbiz.user

import java.io.Serializable

data class WorkInformationInfo(
    val jobIndustry: String?,
    val position: String?,
    val occupation: String?,
    val workSince: String?,
    val monthlyIncome: String?,
    val monthlySalary: String?,    //月薪
    val payday: String?,    //发薪日
    val secondPayday: String?,    //第二个发薪日
    val employerName: String?,    //公司名称
    val companyPhone: String?,
    val companyAddress: AddressInfo?
) : Serializable

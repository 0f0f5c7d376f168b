/*
 * Gson type token that describes a list of the activity's Nationality entries.
 */
package com.briretia.moudle.credit.ui

import com.google.gson.reflect.TypeToken

class NationalityListType : TypeToken<List<PersonalInformationEditActivity.Nationality>>()

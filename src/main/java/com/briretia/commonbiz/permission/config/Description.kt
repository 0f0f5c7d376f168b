/*
 * Serializable contract for blocks that render part of a permission dialog's body as a view from
 * the permissions and a style.
 */
package com.briretia.commonbiz.permission.config

import android.content.Context
import android.view.View
import com.briretia.commonbiz.permission.BasePermission
import java.io.Serializable

interface Description : Serializable {
    fun drawDescription(context: Context, listPerm: List<BasePermission>, uiStyle: DescriptionUIStyle): View?
}

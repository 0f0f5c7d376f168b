/*
 * On reset, shows the title's right-hand text only when the first related field's formVisible is
 * exactly false; an empty list or a null value keeps it hidden.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context
import com.briretia.commonbiz.network.RelatedModuleField
import com.briretia.core.utils.setVisible

class RelatedFieldView(context: Context,
                       clickType: String) :
    ClickTypeFormItemView(context, clickType) {

    override fun reset() {
        super.reset()
        val relatedFieldsFields: RelatedModuleField? =
            data?.moduleField?.relatedFieldsFields?.getOrNull(0)
        println("handleCallback = ${relatedFieldsFields?.field?.formVisible}")
        // 默认隐藏
        inputField.getTitleRightTv().setVisible(relatedFieldsFields?.field?.formVisible == false)
    }
}

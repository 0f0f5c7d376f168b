/*
 * MVI view model for the important notice screen, seeded with a default ImportantNoticeSideEffect;
 * handleAction ignores every event.
 */
package com.briretia.paylater.moudle.common

import com.briretia.commonbiz.mvi.base.AbstractMviViewModel

class ImportantNoticeViewModel :
    AbstractMviViewModel<ImportantNoticeSideEffect, ImportantNoticeEvent, ImportantNoticeState>(ImportantNoticeSideEffect()) {

    override fun handleAction(action: ImportantNoticeEvent) {

    }
}

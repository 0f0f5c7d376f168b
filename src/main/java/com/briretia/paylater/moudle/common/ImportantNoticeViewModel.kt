package com.briretia.paylater.moudle.common

import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel

class ImportantNoticeViewModel :
    AbstractMviViewModel<ImportantNoticeEvent, ImportantNoticeState, ImportantNoticeSideEffect>(ImportantNoticeSideEffect()) {

    /**
     * Every intent is cast to ImportantNoticeEvent; any other MviIntent type throws
     * ClassCastException.
     */
    override fun onIntent(intent: MviIntent) {
        handleAction(intent as ImportantNoticeEvent)
    }

    protected open fun handleAction(action: ImportantNoticeEvent) {

    }
}

/*
 * Replaces the target field's address with a copy of the source's, keeping the target's own
 * showList.
 */
package com.briretia.paylater.moudle.kyc.datahandler

import com.briretia.commonbiz.network.ModuleField

class UseAddressDataHandler : IUseAddressDataHandler {
    override fun handleData(target: ModuleField?, source: ModuleField?) {
        val originShowList = target?.phAddress?.showList
        // A null source address leaves the target with none, so the saved showList is dropped.
        target?.phAddress = source?.phAddress?.copy()
        target?.phAddress?.showList = originShowList
    }
}

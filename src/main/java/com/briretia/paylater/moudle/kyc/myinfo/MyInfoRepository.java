package com.briretia.paylater.moudle.kyc.myinfo;

import kotlinx.coroutines.flow.Flow;

public interface MyInfoRepository {

    /**
     * Neither loader takes a Continuation, so both can be called from plain Java outside a
     * coroutine.
     */
    public Flow loadMyInfoData(String str);

    public Flow loadMyInfoStatus(String str);
}

package com.briretia.paylater.moudle.kyc.myinfo;

import kotlinx.coroutines.flow.d_2;

public interface MyInfoRepository {

    /**
     * Neither loader takes a Continuation, so both can be called from plain Java outside a
     * coroutine.
     */
    public d_2 loadMyInfoData(String str);

    public d_2 loadMyInfoStatus(String str);
}

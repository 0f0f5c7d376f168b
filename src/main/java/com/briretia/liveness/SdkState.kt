package com.briretia.liveness

/**
 * SDK 当前的状态
 */
enum class SdkState {

    //初始状态
    START,

    //检测成功
    SUCCESS,

    //检测失败
    FAILED,
}

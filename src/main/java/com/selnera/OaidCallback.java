package com.selnera;

/**
 * OAID异步获取的回调接口
 */
public interface OaidCallback {
    // 获取到oaid后的实现
    void onOaidReceived(String oaid);
}

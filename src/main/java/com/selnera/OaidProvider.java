package com.selnera;

/**
 * 获取OAID-第三方厂商SDK的统一接口
 */
public interface OaidProvider {

    /**
     * 判断是否存在当前厂商的oaid获取服务
     */
    boolean isSupported();

    /**
     * 获取oaid
     */
    void fetchOaid(OaidCallback callback);

}

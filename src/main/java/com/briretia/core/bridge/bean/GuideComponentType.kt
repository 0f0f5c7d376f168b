/*
 * Kinds of component a GuideStepConfig targets; parcelled by their name.
 */
package com.briretia.core.bridge.bean

enum class GuideComponentType {
    SHOP_TAB,
    QR_TAB,
    CUSTOM_AREA,
    BUY_LOADS_TAB
}

/*
 * Names each page style by the string key carried in intents.
 */
package com.briretia.paylater.moudle.stylewebview

enum class StyleType(val styleName: String) {
    ExternalStyle("external"),
    VoucherStyle("voucher"),
    PpobStyle("ppob"),
    GiftCardStyle("giftCard")
}

/*
 * Holds one voucher detail row: a title and optional content text.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher

data class VoucherDetail2(val title: String, val content: String?) {
    override fun toString(): String = "VoucherDetail(title=$title, content=$content)"
}

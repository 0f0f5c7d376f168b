/*
 * Lists the twelve ME_TYPE constants, from Message through ReferAFriend.
 */
package com.briretia.paylater.moudle.main.data.data

enum class ME_TYPE {
    Message,
    Vouchers,
    Favorites,
    Address,
    Payment,
    Faq,
    ContactUs,
    Settings,
    Debug,
    Balance,
    Orders,
    ReferAFriend
}

/*
 * Builds the Me screen's menu entries once and keeps them in a field, so every later call returns
 * that same list. Favorites and Address depend on the showMerchants flag of the cached global
 * config, and Debug is added only outside release builds; entries keep the order they are added
 * in.
 */
package com.briretia.paylater.moudle.main.data

import app.order.MeItemEntity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.core.utils.AppConfig
import com.briretia.paylater.moudle.main.data.data.HINT_TYPE
import com.briretia.paylater.moudle.main.data.data.ME_TYPE

class MeMenuProvider(
    private val globalConfigUtil: GlobalConfigUtil
) {

    /**
     * Filled on the first getMenuItems call and never cleared.
     */
    private val _menuList: ArrayList<MeItemEntity> = ArrayList<MeItemEntity>()
    fun getMenuItems(): List<MeItemEntity> {
        // Payment, FAQ, Contact Us and Refer a Friend are always added, so the list is never empty
        // after the first call and the config is read only then; a showMerchants value that
        // changes later has no effect.
        if (_menuList.isEmpty()) {
            // A missing cached config counts as false. Example: with showMerchants true, a release
            // build gives six entries; with it false, four.
            if (globalConfigUtil.getCachedConfig()?.showMerchants == true) {
                MeItemEntity(
                    R.drawable.ic_me_favorites, R.string.me_favorites,
                    showCountAble = true,
                    0,
                    showHintType = HINT_TYPE.PER_TEXT,
                    meType = ME_TYPE.Favorites
                )
                    .let { _menuList.add(it) }
            }
            if (globalConfigUtil.getCachedConfig()?.showMerchants == true) {
                MeItemEntity(
                    R.drawable.ic_me_location,
                    R.string.me_address,
                    showCountAble = false,
                    0,
                    showHintType = HINT_TYPE.RED_POINT,
                    meType = ME_TYPE.Address
                )
                    .let { _menuList.add(it) }
            }
            MeItemEntity(
                R.drawable.ic_me_payment,
                R.string.payment_method,
                showCountAble = true,
                0,
                showHintType = HINT_TYPE.RED_POINT_ONLY,
                meType = ME_TYPE.Payment
            )
                .let { _menuList.add(it) }
            MeItemEntity(
                R.drawable.ic_me_faq,
                R.string.me_faq,
                showCountAble = false,
                0,
                showHintType = HINT_TYPE.RED_POINT,
                meType = ME_TYPE.Faq
            )
                .let { _menuList.add(it) }
            MeItemEntity(
                R.drawable.ic_me_contact,
                R.string.contact_us,
                showCountAble = false,
                0,
                showHintType = HINT_TYPE.RED_POINT,
                meType = ME_TYPE.ContactUs
            )
                .let { _menuList.add(it) }
            MeItemEntity(
                R.drawable.ic_me_qrcode,
                R.string.refer_a_friend,
                showCountAble = false,
                0,
                showHintType = HINT_TYPE.RED_POINT,
                meType = ME_TYPE.ReferAFriend
            )
                .let { _menuList.add(it) }

            // When isRelease is false, Debug is appended last, giving seven entries when merchants
            // are shown.
            if (!AppConfig.isRelease) {
                MeItemEntity(
                    R.drawable.ic_me_debug, R.string.debug,
                    showCountAble = false,
                    0,
                    showHintType = HINT_TYPE.RED_POINT,
                    meType = ME_TYPE.Debug
                )
                    .let {
                        _menuList.add(it)
                    }
            }
        }
        // Returns the cached list itself rather than a copy.
        return _menuList
    }
}

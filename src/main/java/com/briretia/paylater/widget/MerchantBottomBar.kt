/*
 * Shows a merchant bottom bar in one of three layouts: shop button only, shop button with a
 * voucher icon, or voucher text only. The layout is inflated in init. The views are looked up in
 * onFinishInflate, which the framework calls for XML inflation, so bindViewType needs that to have
 * run. Each bindViewType call sets the visibility of all three views, wires throttled clicks to
 * the caller's optional listeners and, for the icon case, attaches a count badge.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briretia.commonbiz.R
import com.briretia.core.utils.dp
import com.briretia.core.utils.getString2
import com.briretia.core.utils.hideView
import com.briretia.core.utils.showView
import com.briretia.core.utils.throttleClick
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

class MerchantBottomBar : FrameLayout {

    private val rootView: View
    var viewType: ViewType? = null

    private lateinit var btnShop: Button
    private lateinit var tvVoucher: TextView
    private lateinit var ivVoucher: ImageView
    /**
     * Kept so that a later bind can detach the old badge before attaching a new one, which stops
     * badges from stacking on the icon.
     */
    private var voucherBadge: BadgeDrawable? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the inflated root is returned and then added as this layout's
        // only child.
        rootView = inflater.inflate(R.layout.layout_merchant_home_page_bottom_view, this, false)
        addView(rootView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        btnShop = rootView.findViewById(R.id.btn_shop_online)
        tvVoucher = rootView.findViewById(R.id.tvVoucher)
        ivVoucher = rootView.findViewById(R.id.ivVoucher)
    }

    /**
     * Every listener may be null; a click then does nothing.
     */
    fun bindViewType(
        viewType: ViewType,
        voucherAmount: Int,
        shopListener: ((View) -> Unit)? = null,
        voucherImageListener: ((View) -> Unit)? = null,
        voucherTextListener: ((View) -> Unit)? = null
    ) {
        this.viewType = viewType

        when (viewType) {
            ViewType.SHOP_ONLINE -> {
                btnShop.showView()
                tvVoucher.hideView()
                ivVoucher.hideView()

                btnShop.throttleClick { dispatchShopClick(shopListener, it) }
            }

            ViewType.SHOP_ONLINE_AND_VOUCHER -> {
                btnShop.showView()
                tvVoucher.hideView()
                ivVoucher.showView()

                btnShop.throttleClick { dispatchShopOnlineClick(shopListener, it) }
                ivVoucher.throttleClick { dispatchVoucherImageClick(voucherImageListener, it) }

                val badge = BadgeDrawable.create(context)
                badge.setBadgeGravity(Gravity.TOP or Gravity.START)
                badge.setNumber(voucherAmount)
                // Three characters at most: an amount of 150 is shown abbreviated, as 99+, instead
                // of in full.
                badge.setMaxCharacterCount(3)
                badge.setHorizontalOffset(48.dp)
                badge.setVerticalOffset(5.dp)
                badge.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_black))
                badge.setVisible(true)
                voucherBadge?.let { BadgeUtils.detachBadgeDrawable(it, ivVoucher) }
                BadgeUtils.attachBadgeDrawable(badge, ivVoucher)
                voucherBadge = badge
            }

            ViewType.VOUCHER_ONLY -> {
                btnShop.hideView()
                tvVoucher.showView()
                ivVoucher.hideView()

                tvVoucher.text = getString2(R.string.merchant_home_you_have_x_voucher, voucherAmount)
                tvVoucher.throttleClick { dispatchVoucherTextClick(voucherTextListener, it) }
            }
        }
    }

    /**
     * These four helpers all just forward the clicked view to the given listener.
     */
    private fun dispatchShopClick(listener: ((View) -> Unit)?, view: View) {
        listener?.invoke(view)
    }

    private fun dispatchShopOnlineClick(listener: ((View) -> Unit)?, view: View) {
        listener?.invoke(view)
    }

    private fun dispatchVoucherImageClick(listener: ((View) -> Unit)?, view: View) {
        listener?.invoke(view)
    }

    private fun dispatchVoucherTextClick(listener: ((View) -> Unit)?, view: View) {
        listener?.invoke(view)
    }

    /**
     * Selects which of the shop button, voucher icon and voucher text bindViewType shows.
     */
    enum class ViewType {
        SHOP_ONLINE,
        SHOP_ONLINE_AND_VOUCHER,
        VOUCHER_ONLY
    }
}

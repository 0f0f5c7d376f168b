package adapter

import com.briretia.paylater.moudle.promotion.ui.VoucherVO
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import voucher.VoucherItemProvider2

/**
 * The voucher list of My Vouchers, the voucher history and the available-vouchers dialog: every row is a
 * VoucherVO drawn by VoucherItemProvider2, whose clicks go to the listener.
 */
class VoucherAdapter(listener: VoucherItemProvider2.OnVoucherActionListener) : BaseProviderMultiAdapter<VoucherVO>() {

    init {
        addItemProvider(VoucherItemProvider2(listener))
    }

    override fun getItemType(data: List<VoucherVO>, position: Int): Int = 0x01
}

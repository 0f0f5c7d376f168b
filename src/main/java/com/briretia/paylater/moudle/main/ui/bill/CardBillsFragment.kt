/*
 * Bills tab with a fixed title and a static layout. It loads no data and binds nothing, and
 * callers create it through newInstance.
 */
package com.briretia.paylater.moudle.main.ui.bill

import com.briretia.commonbiz.R
import app.databinding.PlainBindingBase

class CardBillsFragment : BillsBaseFragment<PlainBindingBase>() {
    override val title: String
        get() = "Sample Card"

    override fun initData() {
    }

    override fun initViewBinding(binding: PlainBindingBase) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_bills_atome_card

    companion object {
        fun newInstance(): CardBillsFragment {
            return CardBillsFragment()
        }
    }
}

/*
 * Declares WeChat Pay for the b_2 contract with fixed answers: d and c return false for any input,
 * a returns only UnsupportedForSetup even when setup is false, and b supplies WeChatPayUiSpec.
 */
package payment.method

import com.stripe.android.lpmfoundations.paymentmethod.AddPaymentMethodRequirement
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.lpmfoundations.paymentmethod.b_2
import com.stripe.android.lpmfoundations.paymentmethod.h_2
import com.stripe.android.model.PaymentMethod

internal object WeChatPayDefinition : b_2 {
    override val type = PaymentMethod.Type.WeChatPay
    override fun d(): Boolean = false
    override fun c(metadata: PaymentMethodMetadata) = false
    override fun a(setup: Boolean) = setOf(AddPaymentMethodRequirement.UnsupportedForSetup)
    override fun b(): h_2 = WeChatPayUiSpec
}

/*
 * Declares Cash App Pay for the b_2 contract: d returns false, c defers entirely to metadata.C(),
 * a returns no add requirements whatever the setup flag, and b supplies CashAppPayUiSpec.
 */
package payment.method

import com.stripe.android.lpmfoundations.paymentmethod.AddPaymentMethodRequirement
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.lpmfoundations.paymentmethod.b_2
import com.stripe.android.lpmfoundations.paymentmethod.h_2
import com.stripe.android.model.PaymentMethod

internal object CashAppPayDefinition : b_2 {
    override val type = PaymentMethod.Type.CashAppPay
    override fun d(): Boolean = false
    override fun c(metadata: PaymentMethodMetadata) = metadata.C()
    override fun a(setup: Boolean): Set<AddPaymentMethodRequirement> = emptySet()
    override fun b(): h_2 = CashAppPayUiSpec
}

package payment

import com.briretia.commonbiz.network.FlowParams
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.core.exception.AtomeException
import com.briretia.paylater.moudle.kyc.KycState
import com.briretia.paylater.moudle.payment.PaymentSource

/**
 * Holds the deep link that opened a payment and runs the steps it asks for; PaymentIntentImpl implements it.
 */
interface PaymentIntentHelper {
    val deepLinkId: String?

    suspend fun evaluateBnplKyc(
        paymentId: String?,
        source: PaymentSource?,
        paymentMethodType: String?,
        paymentMethodScenario: String,
        params: FlowParams
    ): KycState

    suspend fun start(deepLinkInfo: DeepLinkInfo, params: FlowParams): Pair<Boolean, AtomeException?>

    fun reset()

    fun setDeepLinkInfo(deepLinkInfo: DeepLinkInfo)

    fun applyDeepLink(startScan: Boolean)

    fun hasDeepLink(): Boolean

    /** Called as the Me page attaches; by default there is nothing to set up. */
    fun initialize() {}
}

package toast

import com.briretia.core.bridge.GuideBridge
import com.briretia.core.bridge.ValidatorFactory
import credit.validation.CreditValidatorProvider

/**
 * The form bridge BridgeConfig hands out as formConfig: its validators (formExtras) are the credit
 * form's; the guide views keep the interface's defaults.
 */
class ToastProviderImpl : GuideBridge {
    override fun getGuideManager(): ValidatorFactory = CreditValidatorProvider()
}

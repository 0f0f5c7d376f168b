package com.briretia.paylater.moudle.kyc.landingpage

import androidx.databinding.ViewDataBinding

/**
 * Base of the landing screen shown when a returning user is asked for more KYC: the same flow
 * handling as [BaseKycLandingActivity].
 */
abstract class BaseReturnKycLandingActivity<B : ViewDataBinding> : BaseKycLandingActivity<B>()

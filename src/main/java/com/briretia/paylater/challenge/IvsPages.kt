package com.briretia.paylater.challenge

import com.briretia.core.bridge.bean.NodeType
import com.briretia.core.bridge.bean.Page

/**
 * The challenge steps IVSManager can queue (the country config hands them on as localeConfig), keyed as Page.find looks them up (name + StepNode), each
 * on the route of its screen in the ARouter tables. Written from IVSManager, IvsType and the routes.
 */
object IvsPages {
    val pages: Map<String, Page> = mutableMapOf<String, Page>().apply {
        listOf(
            "IVS_SECURE_PASSCODE" to "/path/ChallengePasscodeActivity",
            "IVS_PAYMENT_PASSWORD_BOTTOM_SHEET" to "/path/ChallengePasscodeActivity",
            "IVS_DEVICE_BIOMETRICS" to "/path/ChallengeBiometricActivity",
            "IVS_DEVICE_BIOMETRICS_BOTTOM_SHEET" to "/path/ChallengeBiometricBottomSheetActivity",
            "IVS_CAPTCHA_GOOGLE" to "/path/ChallengeReCaptchacGoogleActivity",
            "IVS_CAPTCHA_SM" to "/path/ChallengeCaptchaActivity",
            "IVS_CAPTCHA_CF" to "/path/ChallengeCaptchaCfActivity",
            "IVS_EMAIL_OTP" to "/path/ivs/ChallengeEmailOTPActivity",
            "OTP" to "/path/ChallengeOTPActivity",
            "IC_NUMBER" to "/path/ChallengeIdentityActivity",
            "IVS_DOB" to "/path/ChallengeIdentityActivity",
            "IVS_IC_DOB" to "/path/ChallengeIdentityActivity",
            "IVS_FACE_RECOGNITION" to "/liveness/FaceRecognitionActivity"
        ).forEach { (name, path) -> Page(name, NodeType.StepNode, path).addTo(this) }
    }
}

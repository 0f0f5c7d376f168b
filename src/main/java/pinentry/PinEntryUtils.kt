package pinentry

import com.briretia.paylater.widget.PasswordView

/**
 * Hooks a code entry view up to a listener that receives the code once all its digits are in.
 */
object PinEntryUtils {

    fun setOnVerifyCodeListener(pinEntry: PasswordView, onVerifyCode: (String) -> Unit) {
        pinEntry.setCompleteListener(object : PasswordView.CompleteListener {
            override fun onInputChanged(password: String, isComplete: Boolean) {
            }

            override fun onInputComplete(password: String) {
                onVerifyCode(password)
            }
        })
    }
}

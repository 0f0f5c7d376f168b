/*
 * Single-method callback interface whose onError receives the HCaptchaException for a failure.
 */
package captcha;

import com.stripe.hcaptcha.HCaptchaException;

public interface CaptchaErrorListener {

    void onError(HCaptchaException e);
}

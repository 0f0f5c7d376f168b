/*
 * Single-method callback interface whose onSuccess receives its result as an untyped Object.
 */
package captcha;

public interface CaptchaSuccessListener {

    void onSuccess(Object result);
}

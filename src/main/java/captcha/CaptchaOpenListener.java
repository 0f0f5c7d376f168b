/*
 * Single-method callback interface whose onOpen takes no arguments and returns nothing.
 */
package captcha;

public interface CaptchaOpenListener {

    void onOpen();
}

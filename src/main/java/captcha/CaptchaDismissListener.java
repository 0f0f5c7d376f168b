/*
 * Single-method callback interface whose onDismissed takes no arguments and returns nothing.
 */
package captcha;

public interface CaptchaDismissListener {

    void onDismissed();
}

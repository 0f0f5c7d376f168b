/*
 * Decides whether a view is a text field whose content should be treated as sensitive: a password,
 * card number, numeric password, postal address, phone number or email address. isSensitiveField
 * is the only public entry point; it runs the private checks in that order and stops at the first
 * match. Each check, like the entry point, returns false when CampaignShowPolicy.isDisabled
 * reports true for it. Each also turns any Throwable into a logged false, so detection never
 * throws.
 */
package app.lornebex;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import guard.CampaignShowPolicy;
import kotlin.text.CharsKt;
import kotlin.text.Regex;

public final class SensitiveInputDetector {
    public static final SensitiveInputDetector INSTANCE = new SensitiveInputDetector();

    private SensitiveInputDetector() {
    }

    private final boolean isPasswordField(TextView view) {
        if (CampaignShowPolicy.isDisabled(this)) {
            return false;
        }
        try {
            // Compares the whole input type for equality, so a value with any extra flag bits does
            // not match here. The transformation-method test can still catch such fields.
            if (view.getInputType() == 128) {
                return true;
            }
            return view.getTransformationMethod() instanceof PasswordTransformationMethod;
        } catch (Throwable e) {
            CampaignShowPolicy.logError(e, this);
            return false;
        }
    }

    private final boolean isCardNumber(TextView view) {
        if (CampaignShowPolicy.isDisabled(this)) {
            return false;
        }
        try {
            // Whitespace is removed first, so "1234 5678" counts as 8 characters. Lengths outside
            // 12 to 19 are rejected before any digit is checked.
            String cardText = new Regex("\\s").replace(CampaignConditions.getText(view), "");
            int cardLength = cardText.length();
            if (cardLength < 12 || cardLength > 19) {
                return false;
            }
            // Luhn checksum, starting from the rightmost digit
            int sum = 0;
            boolean isSecondDigit = false;
            for (int i = cardLength - 1; i >= 0; i--) {
                char ch = cardText.charAt(i);
                // Any non-digit character, such as a dash, rejects the text.
                if (!Character.isDigit(ch)) {
                    return false;
                }
                int digit = CharsKt.f(ch);
                if (isSecondDigit) {
                    digit *= 2;
                    // Doubled digits above 9 are folded to their digit sum: 7 doubles to 14, and
                    // 14 % 10 + 1 gives 5.
                    if (digit > 9) {
                        digit = (digit % 10) + 1;
                    }
                }
                sum += digit;
                isSecondDigit = !isSecondDigit;
            }
            return sum % 10 == 0;
        } catch (Throwable e) {
            CampaignShowPolicy.logError(e, this);
            return false;
        }
    }

    private final boolean isNumericPassword(TextView view) {
        if (CampaignShowPolicy.isDisabled(this)) {
            return false;
        }
        try {
            // Exact match of the full input type, like the other type checks below.
            return view.getInputType() == 18;
        } catch (Throwable e) {
            CampaignShowPolicy.logError(e, this);
            return false;
        }
    }

    private final boolean isPostalAddressField(TextView view) {
        if (CampaignShowPolicy.isDisabled(this)) {
            return false;
        }
        try {
            return view.getInputType() == 112;
        } catch (Throwable e) {
            CampaignShowPolicy.logError(e, this);
            return false;
        }
    }

    private final boolean isPhoneField(TextView view) {
        if (CampaignShowPolicy.isDisabled(this)) {
            return false;
        }
        try {
            return view.getInputType() == 3;
        } catch (Throwable e) {
            CampaignShowPolicy.logError(e, this);
            return false;
        }
    }

    private final boolean isEmailAddress(TextView view) {
        if (CampaignShowPolicy.isDisabled(this)) {
            return false;
        }
        try {
            if (view.getInputType() == 32) {
                return true;
            }
            // Falls back to matching the current text against the platform email pattern, so a
            // plain text field holding an address also counts.
            CharSequence text = CampaignConditions.getText(view);
            if (text == null || text.length() == 0) {
                return false;
            }
            return Patterns.EMAIL_ADDRESS.matcher(text).matches();
        } catch (Throwable e) {
            CampaignShowPolicy.logError(e, this);
            return false;
        }
    }

    public static final boolean isSensitiveField(View view) {
        if (CampaignShowPolicy.isDisabled(SensitiveInputDetector.class)) {
            return false;
        }
        try {
            boolean z = false;
            if (!(view instanceof TextView)) {
                return false;
            }
            SensitiveInputDetector sensitiveInputDetector = INSTANCE;
            // The checks run left to right and stop at the first true one, so for password fields
            // the later checks, including the regex and pattern work, are skipped.
            if (sensitiveInputDetector.isPasswordField((TextView) view) || sensitiveInputDetector.isCardNumber((TextView) view) || sensitiveInputDetector.isNumericPassword((TextView) view) || sensitiveInputDetector.isPostalAddressField((TextView) view) || sensitiveInputDetector.isPhoneField((TextView) view) || sensitiveInputDetector.isEmailAddress((TextView) view)) {
                z = true;
            }
            return z;
        } catch (Throwable e) {
            CampaignShowPolicy.logError(e, SensitiveInputDetector.class);
            return false;
        }
    }
}

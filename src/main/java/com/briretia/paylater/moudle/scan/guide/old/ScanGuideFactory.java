/*
 * Builds the help dialog shown for paying by QR scan, from one icon-and-text section, a heading,
 * an acknowledge-button label and an FAQ link chosen by the current country.
 */
package com.briretia.paylater.moudle.scan.guide.old;

import androidx.fragment.app.DialogFragment;

import com.briretia.commonbiz.R;
import com.briretia.core.bridge.BridgeConfig;

public abstract class ScanGuideFactory {
    public static final DialogFragment create() {
        SectionConfig sectionConfig = new SectionConfig(R.drawable.ic_qr_scan, R.string.qr_scan_to_pay_title, R.string.qr_scan_to_pay_desc);
        // The link comes from the active country's config, called with false.
        String url = BridgeConfig.Companion.getInstance().getCountry().faqBnplQrUrl(false);
        // Three config slots are passed null and left unset.
        CardQrGuideConfig cardQrGuideConfig = new CardQrGuideConfig(null, R.string.qr_how_to_pay_with_atome, sectionConfig, null, null, R.string.got_it, url);
        return CardQrGuideDialogFragment.Companion.newInstance(cardQrGuideConfig);
    }
}

/*
 * Chooses the OAID provider to use for the device and caches it in static fields. getProvider
 * walks RomDetector checks in a fixed order and takes the first matching vendor provider. It uses
 * FallbackOaidProvider when nothing matches, the match reports unsupported, or selection throws.
 * getSecondaryProvider prefers GoogleAdIdProvider when it reports support. Each choice is made on
 * the first call and reused afterwards, so later context arguments are ignored.
 */
package com.selnera;

import android.content.Context;

public abstract class OaidProviderFactory {

    private static OaidProvider primaryProvider;
    private static OaidProvider secondaryProvider;

    /**
     * A fallback chosen on the first call is cached as well, so selection is not tried again
     * later.
     */
    public static OaidProvider getProvider(Context context) {
        if (primaryProvider != null) {
            return primaryProvider;
        }
        primaryProvider = createProvider(context);
        return primaryProvider;
    }

    public static OaidProvider getSecondaryProvider(Context context) {
        if (secondaryProvider != null) {
            return secondaryProvider;
        }
        secondaryProvider = OaidProviderFactory.createSecondaryProvider(context);
        return secondaryProvider;
    }

    private static OaidProvider createSecondaryProvider(Context context) {
        try {
            OaidProvider googleAdIdProvider = new GoogleAdIdProvider(context);
            if (googleAdIdProvider.isSupported()) {
                return googleAdIdProvider;
            } else {
                return new FallbackOaidProvider();
            }
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            return new FallbackOaidProvider();
        }
    }

    private static OaidProvider createProvider(Context context) {
        try {
            OaidProvider oaidProvider = null;

            // Order decides when checks overlap: a device that passes several of them gets the
            // provider of the earliest check.
            if (RomDetector.isSpecialDeviceA() || RomDetector.isSpecialDeviceB()) {
                oaidProvider = new SpecialDeviceProvider(context);
            } else if (RomDetector.isHuaweiA() || RomDetector.isHuaweiB()) {
                oaidProvider = new HuaweiOaidProvider(context);
            } else if (RomDetector.isSamsung()) {
                oaidProvider = new SamsungOaidProvider(context);
            } else if (RomDetector.isRomM()) {
                oaidProvider = new RomSpecificProviderM(context);
            } else if (RomDetector.isRomNA() || RomDetector.isRomNB() || RomDetector.isRomNC()) {
                oaidProvider = new RomSpecificProviderN(context);
            } else if (RomDetector.isMeizu()) {
                oaidProvider = new MeizuOaidProvider(context);
            } else if (RomDetector.isNubia()) {
                oaidProvider = new NubiaOaidProvider(context);
            } else if (RomDetector.isZuiA() || RomDetector.isZuiB()) {
                oaidProvider = new ZuiOaidProvider(context);
            } else if (RomDetector.isAndroidSpecific()) {
                oaidProvider = new AndroidSpecificProviderA(context);
            }

            // A vendor provider is used only if its isSupported passes; NubiaOaidProvider below
            // API 29, for example, leads to the fallback.
            if (oaidProvider != null && oaidProvider.isSupported()) {
                return oaidProvider;
            } else {
                return new FallbackOaidProvider();
            }
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            return new FallbackOaidProvider();
        }
    }
}

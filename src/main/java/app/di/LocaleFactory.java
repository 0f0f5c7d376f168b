/*
 * Stateless singleton factory for Locale. Unlike its sibling factories it has no null check, so
 * whatever StripeModule returns passes straight through.
 */
package app.di;

import dagger.internal.Factory;

import java.util.Locale;

public final class LocaleFactory implements Factory<Locale> {

    private static abstract class Holder {
        static final LocaleFactory INSTANCE = new LocaleFactory();
    }

    public static LocaleFactory create() {
        return Holder.INSTANCE;
    }

    public static Locale provideLocale() {
        return StripeModule.Companion.provideLocale();
    }

    @Override
    public Locale get() {
        return provideLocale();
    }
}

/*
 * Dagger factory with no inputs for SelmeNixModule's String. Its only consumer in
 * SelmeNixComponentFactory is h_2.a, which builds intentConfigFactory.
 */
package selmenix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory {
	public static StringProvider create() {
		return Holder.INSTANCE;
	}

	@Override
	public String get() {
		String str = provideString();
		return str;
	}

	public static String provideString() {
		String str = SelmeNixModule.Companion.provideString();
		return Preconditions.e(str);
	}



	private static final class Holder {
		private static final StringProvider INSTANCE = new StringProvider();
	}
}

/*
 * Immutable value that pairs two tracking switches, Android ID and advertising ID. Its equals,
 * hashCode and toString all work from both switches, so two instances compare by content.
 */
package app.state;

public final class DeviceIdentifierPreference {

	private final boolean adIdTrackingEnabled;
	private final boolean androidIdTrackingEnabled;

	/**
	 * Arguments come Android ID first and advertising ID second, the reverse of the order in which
	 * the fields are declared.
	 */
	public DeviceIdentifierPreference(boolean androidIdTrackingEnabled, boolean adIdTrackingEnabled) {
		this.androidIdTrackingEnabled = androidIdTrackingEnabled;
		this.adIdTrackingEnabled = adIdTrackingEnabled;
	}

	public final boolean getAdIdTrackingEnabled() {
		return adIdTrackingEnabled;
	}

	public final boolean getAndroidIdTrackingEnabled() {
		return androidIdTrackingEnabled;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof DeviceIdentifierPreference)) {
			return false;
		}

		// instanceof is false for null, so equals(null) has already returned false above.
		final DeviceIdentifierPreference other = (DeviceIdentifierPreference) obj;
		if (this.androidIdTrackingEnabled != other.androidIdTrackingEnabled) {
			return false;
		}

		return (this.adIdTrackingEnabled == other.adIdTrackingEnabled);
	}

	@Override
	public int hashCode() {
		// Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 1231
		// * 31 + 1237 = 39398.
		return (Boolean.hashCode(androidIdTrackingEnabled)) * 31 + (Boolean.hashCode(adIdTrackingEnabled));
	}

	@Override
	public String toString() {
		return "DeviceIdentifierPreference(isAndroidIdTrackingEnabled=" + androidIdTrackingEnabled + ", isAdIdTrackingEnabled=" + adIdTrackingEnabled + ")";
	}
}

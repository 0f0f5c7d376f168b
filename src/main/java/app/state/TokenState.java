/*
 * Immutable record of whether the FCM token and a secondary token have been sent, compared and
 * hashed by both flags together.
 */
package app.state;

public final class TokenState {
	private final boolean hasSentFcmToken;
	private final boolean hasSentSecondaryToken;

	public TokenState(boolean hasSentFcmToken, boolean hasSentSecondaryToken) {
		this.hasSentFcmToken = hasSentFcmToken;
		this.hasSentSecondaryToken = hasSentSecondaryToken;
	}

	public final boolean getHasSentFcmToken() {
		return this.hasSentFcmToken;
	}

	public final boolean getHasSentSecondaryToken() {
		return this.hasSentSecondaryToken;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof TokenState)) {
			return false;
		}

		TokenState other = (TokenState) obj;
		// Both flags must match, so (true, false) and (false, true) are unequal even though each
		// holds one true.
		if (this.hasSentFcmToken != other.hasSentFcmToken) {
			return false;
		}

		return this.hasSentSecondaryToken == other.hasSentSecondaryToken;
	}

	@Override
	public int hashCode() {
		// Boolean.hashCode gives 1231 for true, so (true, true) hashes to 1231 * 31 + 1231 =
		// 39392.
		return (Boolean.hashCode(hasSentFcmToken)) * 31 + (Boolean.hashCode(hasSentSecondaryToken));
	}

	@Override
	public String toString() {
		return "TokenState(hasSentFcmToken=" + this.hasSentFcmToken + ", hasSentSecondaryToken=" + this.hasSentSecondaryToken + ")";
	}


}

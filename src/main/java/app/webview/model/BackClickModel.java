/*
 * Immutable pair of back and forward navigation flags with value equality: equals compares both
 * flags, while only canGoBack has a getter.
 */
package app.webview.model;

public final class BackClickModel {
    private final boolean canGoBack;
    private final boolean canGoForward;

    public BackClickModel(boolean canGoBack, boolean canGoForward) {
        this.canGoBack = canGoBack;
        this.canGoForward = canGoForward;
    }

    public final boolean getCanGoBack() {
        return this.canGoBack;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BackClickModel)) {
            return false;
        } else {
            BackClickModel other = (BackClickModel) obj;
            if (this.canGoBack != other.canGoBack) {
                return false;
            } else {
                return this.canGoForward == other.canGoForward;
            }
        }
    }

    public int hashCode() {
        // Mixes the two flags with the usual multiplier of 31; for canGoBack true and canGoForward
        // false the hash is 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.canGoBack) * 31 + Boolean.hashCode(this.canGoForward);
    }

    public String toString() {
        return "BackClickModel(canGoBack=" + this.canGoBack + ", canGoForward=" + this.canGoForward + ")";
    }
}

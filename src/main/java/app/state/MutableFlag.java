/*
 * Holds one boolean that callers can change; it starts false until setFlag runs.
 */
package app.state;

public final class MutableFlag {
	private boolean flag;

	public final boolean getFlag() {
		return flag;
	}

	public final void setFlag(boolean flag) {
		this.flag = flag;
	}

}

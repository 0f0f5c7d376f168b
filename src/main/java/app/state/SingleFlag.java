/*
 * Holds one boolean fixed at construction; unlike MutableFlag it has no setter.
 */
package app.state;

public final class SingleFlag {

	private final boolean flag;

	public SingleFlag(boolean flag) {
		this.flag = flag;
	}

	public final boolean getFlag() {
		return flag;
	}
}

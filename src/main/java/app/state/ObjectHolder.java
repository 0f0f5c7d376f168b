/*
 * Wraps a single Object, which may be null, as an SdkConfigResult fixed at construction.
 */
package app.state;

public final class ObjectHolder implements SdkConfigResult {
	private final Object value;

	public ObjectHolder(Object obj) {
		this.value = obj;
	}

	public final Object getValue() {
		return this.value;
	}
}

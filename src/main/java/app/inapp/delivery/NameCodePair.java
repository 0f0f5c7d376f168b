/*
 * Pairs a name with an integer code; both are set in the constructor and cannot be changed
 * afterward.
 */
package app.inapp.delivery;

public final class NameCodePair {
    private final String name;
    private final int code;

    public NameCodePair(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public final String getName() {
        return name;
    }

    public final int getCode() {
        return code;
    }
}

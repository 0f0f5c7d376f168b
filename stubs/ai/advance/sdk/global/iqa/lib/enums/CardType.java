// Stand-in for the IQA vendor SDK's CardType (the vendor library is not served); cardCheck is the flag sent to native code.
package ai.advance.sdk.global.iqa.lib.enums;

public enum CardType {
    ID_CARD(true);

    public final boolean cardCheck;

    CardType(boolean cardCheck) {
        this.cardCheck = cardCheck;
    }
}

// Stand-in for the IQA vendor SDK's CardSide (the vendor library is not served).
package ai.advance.sdk.global.iqa.lib.enums;

public enum CardSide {
    FRONT, BACK
}

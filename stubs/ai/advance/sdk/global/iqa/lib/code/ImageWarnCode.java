// Stand-in for the IQA vendor SDK's ImageWarnCode (the vendor library is not served): what is wrong with a card frame.
package ai.advance.sdk.global.iqa.lib.code;

public enum ImageWarnCode {
    GOOD, NO_CARD, TOO_SMALL_CARD, EDGE_CROSS, CARD_GLOSSY, CARD_POOR_QUALITY, CARD_OCCLUDED
}

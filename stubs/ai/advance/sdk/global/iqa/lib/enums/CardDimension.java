// Stand-in for the IQA vendor SDK's CardDimension (the vendor library is not served): the quality dimensions of a card frame.
package ai.advance.sdk.global.iqa.lib.enums;

public enum CardDimension {
    NO_CARD, AREA, EDGE_CROSS, BLUR, GLOSSY, OCCLUDED, DIM, EXPOSURE, QUALITY
}

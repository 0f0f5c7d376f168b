/*
 * Serializable holder of the drawable resource ids a tip view shows for each card state (no card,
 * too small, incomplete, poor quality, hold steady, occluded), plus the view's width as a share of
 * the camera view and an aspect ratio. Every field is boxed, so null means the value was never
 * set, and callers of the getters must handle null. The seven-argument constructor fills every
 * field except aspectRatio, which can only be given through setAspectRatio; the no-argument
 * constructor leaves all fields null.
 */
package ai.advance.sdk.global.iqa.lib;

import java.io.Serializable;

public class TipViewUIElements
implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -4231907706511642842L;
    private Integer cardIncompleteDrawableResId;
    private Integer cardOccludedDrawableResId;
    private Integer cardPoorQualityDrawableResId;
    private Integer cardTooSmallDrawableResId;
    private Integer holdSteadilyDrawableResId;
    private Integer noCardDrawableResId;
    /**
     * A share of the camera view's width; the class does not check its range.
     */
    private Float viewWidthPercentRelativeToCameraView;
    private Float aspectRatio;

    public TipViewUIElements() {
    }

    /**
     * The constructor's argument order differs from the field order, starting with the no-card
     * resource and ending with the width share, so positional calls must follow this order.
     */
    public TipViewUIElements(Integer noCardDrawableResId, Integer cardTooSmallDrawableResId, Integer cardIncompleteDrawableResId, Integer cardPoorQualityDrawableResId, Integer holdSteadilyDrawableResId, Integer cardOccludedDrawableResId, Float viewWidthPercentRelativeToCameraView) {
        this.noCardDrawableResId = noCardDrawableResId;
        this.cardTooSmallDrawableResId = cardTooSmallDrawableResId;
        this.cardIncompleteDrawableResId = cardIncompleteDrawableResId;
        this.cardPoorQualityDrawableResId = cardPoorQualityDrawableResId;
        this.holdSteadilyDrawableResId = holdSteadilyDrawableResId;
        this.cardOccludedDrawableResId = cardOccludedDrawableResId;
        this.viewWidthPercentRelativeToCameraView = viewWidthPercentRelativeToCameraView;
    }

    public Float getAspectRatio() {
        return this.aspectRatio;
    }

    public Integer getCardIncompleteDrawableResId() {
        return this.cardIncompleteDrawableResId;
    }

    public Integer getCardOccludedDrawableResId() {
        return this.cardOccludedDrawableResId;
    }

    public Integer getCardPoorQualityDrawableResId() {
        return this.cardPoorQualityDrawableResId;
    }

    public Integer getCardTooSmallDrawableResId() {
        return this.cardTooSmallDrawableResId;
    }

    public Integer getHoldSteadilyDrawableResId() {
        return this.holdSteadilyDrawableResId;
    }

    public Integer getNoCardDrawableResId() {
        return this.noCardDrawableResId;
    }

    public Float getViewWidthPercentRelativeToCameraView() {
        return this.viewWidthPercentRelativeToCameraView;
    }

    public void setAspectRatio(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setCardIncompleteDrawableResId(Integer resId) {
        this.cardIncompleteDrawableResId = resId;
    }

    public void setCardOccludedDrawableResId(Integer resId) {
        this.cardOccludedDrawableResId = resId;
    }

    public void setCardPoorQualityDrawableResId(Integer resId) {
        this.cardPoorQualityDrawableResId = resId;
    }

    public void setCardTooSmallDrawableResId(Integer resId) {
        this.cardTooSmallDrawableResId = resId;
    }

    public void setHoldSteadilyDrawableResId(Integer resId) {
        this.holdSteadilyDrawableResId = resId;
    }

    public void setNoCardDrawableResId(Integer resId) {
        this.noCardDrawableResId = resId;
    }

    public void setViewWidthPercentRelativeToCameraView(Float percent) {
        this.viewWidthPercentRelativeToCameraView = percent;
    }
}

/*
 * Serializable bundle of UI options for the capture page: colors, background resources, camera
 * size shares for each orientation, tip view backgrounds for portrait and landscape, optional
 * styled texts and visibility switches. Most getters return the stored value as is, with null
 * meaning unset; the scan limit and the take-photo tip dialog time are the two exceptions and
 * return defaults instead. Of the fields, only the scan limit and the three styled text fields can
 * be assigned through this class's methods, and those three text setters are deprecated.
 */
package ai.advance.sdk.global.iqa.lib;

import java.io.Serializable;

public class UIExtras
implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 3950789972725506771L;
    private Integer continueBtnTextColor;
    private Float cameraHeightPercentInLandscapeState;
    private Float cameraWidthPercentInPortraitState;
    private Integer frameRectColor;
    private Integer frameRectCornerRadius;
    /**
     * Tip view backgrounds are held separately for landscape and portrait, so the screen can swap
     * them when orientation changes.
     */
    private TipViewUIElements landscapeTipViewBackgrounds;
    private Integer pageColor;
    private Integer pageLandscapeBackgroundResource;
    private Integer pageLandscapeTitleBgResource;
    private Integer pagePortraitBackgroundResource;
    private Integer pagePortraitTitleBgResource;
    private TipViewUIElements portraitTipViewBackgrounds;
    private Integer primaryTextColor;
    private Integer retakeBtnTextColor;
    private Integer scanLimitSeconds;
    private Integer screenOrientation;
    private CharSequence spannablePreviewTipOfTakePhoto;
    private CharSequence spannableTextAboveCamera;
    private CharSequence spannableTipTextOfTakePhoto;
    private Integer takePhotoTipDialogShowSeconds;
    private Integer takePhotoTipViewBackgroundColor;
    private boolean takePhotoTipViewLeftIconVisible;
    private Integer takePhotoViewIcon;
    private Integer titleBgColor;
    private Integer titleTextColor;
    /**
     * These four visibility switches start true, so the light, flip camera, tip icon and countdown
     * elements show unless changed; takePhotoTipViewLeftIconVisible starts false.
     */
    private boolean lightBtnVisible = true;
    private boolean flipCameraBtnVisible = true;
    private boolean tipIconVisible = true;
    private boolean countdownTimerVisible = true;

    /**
     * Protected, so only this class, its subclasses and same-package code can set the limit; null
     * restores the default below.
     */
    protected void setScanLimitSeconds(Integer seconds) {
        this.scanLimitSeconds = seconds;
    }

    public Float getCameraHeightPercentInLandscapeState() {
        return this.cameraHeightPercentInLandscapeState;
    }

    public Float getCameraWidthPercentInPortraitState() {
        return this.cameraWidthPercentInPortraitState;
    }

    public Integer getContinueBtnTextColor() {
        return this.continueBtnTextColor;
    }

    public Integer getFrameRectColor() {
        return this.frameRectColor;
    }

    public Integer getFrameRectCornerRadius() {
        return this.frameRectCornerRadius;
    }

    public TipViewUIElements getLandscapeTipViewBackgrounds() {
        return this.landscapeTipViewBackgrounds;
    }

    public Integer getPageColor() {
        return this.pageColor;
    }

    public Integer getPageLandscapeBackgroundResource() {
        return this.pageLandscapeBackgroundResource;
    }

    public Integer getPageLandscapeTitleBgResource() {
        return this.pageLandscapeTitleBgResource;
    }

    public Integer getPagePortraitBackgroundResource() {
        return this.pagePortraitBackgroundResource;
    }

    public Integer getPagePortraitTitleBgResource() {
        return this.pagePortraitTitleBgResource;
    }

    public TipViewUIElements getPortraitTipViewBackgrounds() {
        return this.portraitTipViewBackgrounds;
    }

    public Integer getPrimaryTextColor() {
        return this.primaryTextColor;
    }

    public Integer getRetakeBtnTextColor() {
        return this.retakeBtnTextColor;
    }

    public Integer getScanLimitSeconds() {
        Integer seconds = this.scanLimitSeconds;
        // An unset limit yields 20 seconds; a stored value, including 0, is returned as is.
        return seconds == null ? 20 : seconds;
    }

    public Integer getScreenOrientation() {
        return this.screenOrientation;
    }

    public CharSequence getSpannablePreviewTipOfTakePhoto() {
        return this.spannablePreviewTipOfTakePhoto;
    }

    public CharSequence getSpannableTextAboveCamera() {
        return this.spannableTextAboveCamera;
    }

    public CharSequence getSpannableTipTextOfTakePhoto() {
        return this.spannableTipTextOfTakePhoto;
    }

    public Integer getTakePhotoTipDialogShowSeconds() {
        Integer seconds = this.takePhotoTipDialogShowSeconds;
        // An unset dialog time yields 0 rather than null, so callers can unbox it without a null
        // check.
        return seconds == null ? 0 : seconds;
    }

    public Integer getTakePhotoTipViewBackgroundColor() {
        return this.takePhotoTipViewBackgroundColor;
    }

    public Integer getTakePhotoViewIcon() {
        return this.takePhotoViewIcon;
    }

    public Integer getTitleBgColor() {
        return this.titleBgColor;
    }

    public Integer getTitleTextColor() {
        return this.titleTextColor;
    }

    public boolean isCountdownTimerVisible() {
        return this.countdownTimerVisible;
    }

    public boolean isFlipCameraBtnVisible() {
        return this.flipCameraBtnVisible;
    }

    public boolean isLightBtnVisible() {
        return this.lightBtnVisible;
    }

    public boolean isTakePhotoTipViewLeftIconVisible() {
        return this.takePhotoTipViewLeftIconVisible;
    }

    public boolean isTipIconVisible() {
        return this.tipIconVisible;
    }

    @Deprecated
    public void setSpannablePreviewTipOfTakePhoto(CharSequence text) {
        this.spannablePreviewTipOfTakePhoto = text;
    }

    @Deprecated
    public void setSpannableTextAboveCamera(CharSequence text) {
        this.spannableTextAboveCamera = text;
    }

    @Deprecated
    public void setSpannableTipTextOfTakePhoto(CharSequence text) {
        this.spannableTipTextOfTakePhoto = text;
    }
}

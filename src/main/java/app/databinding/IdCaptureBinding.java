/*
 * Abstract holder for the views of a capture layout: a camera preview with mask and overlay views,
 * paired front and back card, image, label, progress-bar and retake-button views, a capture button
 * and a confirm area. It also exposes two nested bindings for included layouts. Every field is set
 * once by the constructor, in the order in which IdCaptureBindingImpl passes them by
 * bindings-array index.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.DashedRoundedRectView;
import com.briretia.core.widget.VisibleObserveableImageButton;
import com.briretia.paylater.moudle.credit.ui.camera.CameraViewNewMask;

import io.fotoapparat.view.CameraView;

public abstract class IdCaptureBinding extends ViewDataBinding {
  public final Barrier barrier;

  /**
   * Taken from slot 40, the last view mapped by id.
   */
  public final Button btnConfirm;

  /**
   * The back and front retake buttons share a type, so swapping their constructor arguments would
   * still compile but bind the wrong view; the Impl passes slot 22 for back and slot 13 for front.
   */
  public final ImageButton btnRetakeForBack;

  public final ImageButton btnRetakeForFront;

  /**
   * Camera preview view from the fotoapparat library, taken from slot 26.
   */
  public final CameraView cameraView;

  public final ConstraintLayout clCameraPreview;

  public final ConstraintLayout clCameraTake;

  public final ConstraintLayout clConfirm;

  public final ConstraintLayout clIdentityCardPhotos;

  /**
   * Declared as a ScrollView and filled from slot 4.
   */
  public final ScrollView clNormalRoot;

  public final View confirmStateMask;

  public final CardView cvBack;

  public final CardView cvFront;

  public final View dashLine;

  public final DashedRoundedRectView dashedRect;

  public final FrameLayout flBack;

  public final FrameLayout flFront;

  public final View grayLine;

  public final View grayLine1;

  public final Guideline guideline1;

  /**
   * Taken from slot 36, the view with id ib_camera_take.
   */
  public final VisibleObserveableImageButton ibCameraTake;

  public final ImageView ivBack;

  public final ImageView ivBackCover;

  public final ImageView ivBackSuccess;

  public final ImageView ivCameraStatus;

  public final ImageView ivFront;

  public final ImageView ivFrontCover;

  public final ImageView ivFrontSuccess;

  /**
   * Nested binding for the included layout_ocr_id_type_column layout in slot 2; the Impl handles
   * it as local field 0.
   */
  public final ErrorBinding idTypeColumn;

  /**
   * Nested binding for the included layout_kyc_tip layout in slot 3, handled as local field 1.
   */
  public final IconLabelBinding kycTip;

  public final CameraViewNewMask newMask;

  /**
   * prsbBack comes from slot 23 and prsbFront from slot 14; both are ProgressBar, so their
   * argument order matters in the same way.
   */
  public final ProgressBar prsbBack;

  public final ProgressBar prsbFront;

  public final TextView tvBackLabel;

  public final AppCompatTextView tvCompliance;

  public final TextView tvFrontLabel;

  public final TextView tvTip;

  public final View viewBasePoint1;

  public final View viewBasePoint2;

  /**
   * Parameters are positional and many share a type, so their order must match the casts in
   * IdCaptureBindingImpl exactly; the compiler catches only type mismatches.
   */
  protected IdCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button btnConfirm, ImageButton btnRetakeForBack, ImageButton btnRetakeForFront,
      CameraView cameraView, ConstraintLayout clCameraPreview, ConstraintLayout clCameraTake,
      ConstraintLayout clConfirm, ConstraintLayout clIdentityCardPhotos, ScrollView clNormalRoot,
      View confirmStateMask, CardView cvBack, CardView cvFront, View dashLine,
      DashedRoundedRectView dashedRect, FrameLayout flBack, FrameLayout flFront, View grayLine,
      View grayLine1, Guideline guideline1, VisibleObserveableImageButton ibCameraTake,
      ImageView ivBack, ImageView ivBackCover, ImageView ivBackSuccess, ImageView ivCameraStatus,
      ImageView ivFront, ImageView ivFrontCover, ImageView ivFrontSuccess, ErrorBinding idTypeColumn,
      IconLabelBinding kycTip, CameraViewNewMask newMask, ProgressBar prsbBack, ProgressBar prsbFront,
      TextView tvBackLabel, AppCompatTextView tvCompliance, TextView tvFrontLabel, TextView tvTip,
      View viewBasePoint1, View viewBasePoint2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnConfirm = btnConfirm;
    this.btnRetakeForBack = btnRetakeForBack;
    this.btnRetakeForFront = btnRetakeForFront;
    this.cameraView = cameraView;
    this.clCameraPreview = clCameraPreview;
    this.clCameraTake = clCameraTake;
    this.clConfirm = clConfirm;
    this.clIdentityCardPhotos = clIdentityCardPhotos;
    this.clNormalRoot = clNormalRoot;
    this.confirmStateMask = confirmStateMask;
    this.cvBack = cvBack;
    this.cvFront = cvFront;
    this.dashLine = dashLine;
    this.dashedRect = dashedRect;
    this.flBack = flBack;
    this.flFront = flFront;
    this.grayLine = grayLine;
    this.grayLine1 = grayLine1;
    this.guideline1 = guideline1;
    this.ibCameraTake = ibCameraTake;
    this.ivBack = ivBack;
    this.ivBackCover = ivBackCover;
    this.ivBackSuccess = ivBackSuccess;
    this.ivCameraStatus = ivCameraStatus;
    this.ivFront = ivFront;
    this.ivFrontCover = ivFrontCover;
    this.ivFrontSuccess = ivFrontSuccess;
    this.idTypeColumn = idTypeColumn;
    this.kycTip = kycTip;
    this.newMask = newMask;
    this.prsbBack = prsbBack;
    this.prsbFront = prsbFront;
    this.tvBackLabel = tvBackLabel;
    this.tvCompliance = tvCompliance;
    this.tvFrontLabel = tvFrontLabel;
    this.tvTip = tvTip;
    this.viewBasePoint1 = viewBasePoint1;
    this.viewBasePoint2 = viewBasePoint2;
  }
}

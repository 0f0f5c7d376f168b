/*
 * Static helpers for card-image quality checks. parseQualityResult turns a detector's JSON string
 * into a ModelResult. cropAndScale turns an NV21 camera frame into a cropped bitmap whose shorter
 * side is a set size, then passes it through rotateAndMirror. bitmapToBase64, readFileBytes and
 * getScreenOrientation are standalone utilities. When rotateAndMirror or cropAndScale creates a
 * new bitmap, the bitmap it replaced is recycled, so callers must not reuse an input bitmap after
 * passing it in.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.data.CropParams;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.YuvImage;
import android.util.Base64;
import android.view.Display;

import camera.ImageUtil2;
import camera.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract and made only of static methods, so it is used without creating instances.
 */
abstract class ImageQualityHelper {

  /**
   * Always returns a ModelResult. The raw string is stored first, so it is kept even when
   * parsing fails. Fields read before a JSONException keep their values, and the rest stay at
   * their defaults.
   */
  static ModelResult parseQualityResult(String cardDetectResult, String cardType) {
    ModelResult qualityResult = new ModelResult();
    qualityResult.detectionResultJson = cardDetectResult;

    try {
      JSONObject cardQualityJson = new JSONObject(cardDetectResult);
      qualityResult.cardSize = (float) cardQualityJson.optDouble("area", 0.0);
      qualityResult.cardNotExists = cardQualityJson.optBoolean("card_not_exists", false);
      qualityResult.qualityScore = (float) cardQualityJson.optDouble("quality_score", 0.0);
      qualityResult.isBlur = cardQualityJson.optBoolean("is_blur", false);
      qualityResult.cardEdgeCross = cardQualityJson.optBoolean("is_edge_cross", false);
      qualityResult.cardAreaTooSmall = cardQualityJson.optBoolean("is_area_too_small", false);
      qualityResult.isPoorQuality = cardQualityJson.optBoolean("is_poor_quality", false);

      // Occlusion values are only read for TH and PH card types
      if (cardType != null && (cardType.contains("TH") || cardType.contains("PH"))) {
        qualityResult.isCardOccluded = cardQualityJson.optBoolean("is_card_occluded", false);
        qualityResult.occlusionScore = (float) cardQualityJson.optDouble("occlusion_score", 0.0);
      }

      JSONObject boundingBox = cardQualityJson.optJSONObject("bbox");
      if (boundingBox != null) {
        qualityResult.cardLeft = (float) boundingBox.optDouble("left", 0.0);
        qualityResult.cardTop = (float) boundingBox.optDouble("top", 0.0);
        qualityResult.cardRight = (float) boundingBox.optDouble("right", 0.0);
        qualityResult.cardBottom = (float) boundingBox.optDouble("bottom", 0.0);
      }

      JSONObject modelValues = cardQualityJson.optJSONObject("model_values");
      qualityResult.modelValues = modelValues;
      if (modelValues != null) {
        // These reads give no fallback, so a missing key gives NaN (cast to float) instead of the
        // 0 used for the other fields.
        qualityResult.minGapRatio = (float) modelValues.optDouble("min_gap_ratio");
        qualityResult.area = (float) modelValues.optDouble("area");
        qualityResult.exposureScore = (float) modelValues.optDouble("exposure_score");
        qualityResult.blurScore = (float) modelValues.optDouble("blur_score");
        qualityResult.dimScore = (float) modelValues.optDouble("dim_score");
      }
      qualityResult.isCardGlossy = cardQualityJson.optBoolean("is_card_glossy", false);
      if (modelValues != null) {
        // Unlike the model values above, a missing glossy_score falls back to 0.
        qualityResult.glossyScore = (float) modelValues.optDouble("glossy_score", 0.0);
      }

      // Set only when parsing gets this far, so a JSONException leaves the timestamp at its
      // default.
      qualityResult.timestamp = System.currentTimeMillis();

      JSONObject eventInfo = new JSONObject();
      // Event info carries bbox and model values only when a card was found. In org.json, putting
      // a null object removes the key, so an absent bbox or model_values is left out.
      if (!qualityResult.cardNotExists) {
        eventInfo.put("bbox", boundingBox);
        eventInfo.put("modelValues", modelValues);
      }
      qualityResult.outputEventInfo = eventInfo;
    } catch (JSONException exception) {
      Logger2.logError("JSON parse error：" + exception);
    }

    return qualityResult;
  }

  /**
   * Returns null for a null image. Without mirroring, the image is rotated by rot. With mirroring,
   * the angle becomes rot minus 180 (for example 90 gives -90), and the change flag picks how the
   * flip combines with that rotation.
   */
  static Bitmap rotateAndMirror(Bitmap image, boolean change, boolean mirror, int rot) {
    int degrees = rot;
    if (mirror) {
      degrees = rot - 180;
    }
    Matrix matrix = new Matrix();
    if (image == null) {
      return null;
    } else {
      if (degrees != 0) {
        matrix.setRotate(degrees);
      }

      if (mirror) {
        // When change is true, the horizontal flip is applied after the rotation.
        if (change) {
          matrix.postScale(-1.0F, 1.0F);
        }

        if (!change) {
          // setScale resets the matrix, so the rotation set above is discarded and only a
          // horizontal flip remains.
          matrix.setScale(-1.0F, 1.0F);
        }

        if (!change && rot == 180) {
          // Combined with the earlier (-1, 1) scale, this gives a net scale of (1, -1), which is a
          // vertical flip.
          matrix.postScale(-1.0F, -1.0F);
        }
      }

      Bitmap newbm = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, false);
      // createBitmap can hand back the same object when nothing changes. The input is recycled
      // only when a distinct bitmap was produced.
      if (newbm != image) {
        image.recycle();
      }

      return newbm;
    }
  }

  /**
   * Encodes at JPEG quality 100. NO_WRAP keeps the Base64 output on one line with no line breaks.
   */
  static String bitmapToBase64(Bitmap bm) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    byte[] bytes = baos.toByteArray();
    return Base64.encodeToString(bytes, Base64.NO_WRAP);
  }

  /**
   * Reads the whole file in 1 KB chunks. Any exception, such as a missing file, returns null, and
   * both streams are closed in finally either way.
   */
  static byte[] readFileBytes(String filePath) {
    FileInputStream fis = null;
    ByteArrayOutputStream byteStream = null;
    try {
      fis = new FileInputStream(filePath);
      byteStream = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      int readLen;

      while ((readLen = fis.read(buffer)) != -1) {
        byteStream.write(buffer, 0, readLen);
      }

      return byteStream.toByteArray();
    } catch (Exception e) {
      return null;
    } finally {
      try {
        if (fis != null) fis.close();
        if (byteStream != null) byteStream.close();
      } catch (IOException e) {
        // Closing failures are ignored
      }
    }
  }

  public static int getScreenOrientation(Context context) {
    // Stays -1 for any context that is not an Activity.
    int ori = -1;
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      ori = activity.getRequestedOrientation();
      // Only an explicit landscape or portrait request is returned as is. Any other requested
      // value falls through to measuring the display.
      if (ori == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || ori == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        return ori;
      }

      Display display = activity.getWindowManager().getDefaultDisplay();
      // Width smaller than height means portrait, so 1080x2340 gives portrait. Equal sides give
      // landscape.
      ori = display.getWidth() < display.getHeight()
        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }
    return ori;
  }

  /**
   * Returns null when bytes or cropParams is null. Otherwise it JPEG-compresses only the crop
   * rectangle, decodes it with subsampling, scales it, then rotates or mirrors it.
   */
  public static Bitmap cropAndScale(byte[] bytes, int scale, CropParams cropParams, boolean change, boolean mirror, int rot) {
    if (bytes == null) {
      return null;
    }
    if (cropParams != null) {
      // The buffer is read as NV21 at the full frame size from cropParams, while compressToJpeg
      // keeps only cropRect.
      YuvImage image = new YuvImage(bytes, ImageFormat.NV21, cropParams.width, cropParams.height, null);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      image.compressToJpeg(cropParams.cropRect, JNI.getCompressQuality(), baos);

      BitmapFactory.Options opts = new BitmapFactory.Options();
      int realWidth = Math.min(cropParams.height, cropParams.width);
      // Integer division based on the full frame's shorter side: 1080 / 256 = 4. BitmapFactory
      // treats values of 1 or less as 1, so a scale larger than the frame means no subsampling.
      opts.inSampleSize = realWidth / scale;
      opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
      Bitmap resBitmap = ImageUtil2.decodeStream(baos, opts);

      Matrix matrix = new Matrix();
      float targetWidth = scale;
      // One factor is used for both axes, based on the decoded bitmap's shorter side, so the
      // aspect ratio is kept. For example, 200x300 with scale 256 gives a factor of 1.28, which
      // yields 256x384.
      int resWidth = Math.min(resBitmap.getWidth(), resBitmap.getHeight());
      float sw = targetWidth / (float) resWidth;
      float sh = targetWidth / (float) resWidth;
      matrix.setScale(sw, sh);

      // Filtering is on here for smoother scaling. The intermediate bitmap is recycled once it is
      // replaced.
      Bitmap newbm = Bitmap.createBitmap(resBitmap, 0, 0, resBitmap.getWidth(), resBitmap.getHeight(), matrix, true);
      if (newbm != resBitmap) {
        resBitmap.recycle();
      }

      resBitmap = newbm;
      // rotateAndMirror may recycle this scaled bitmap and return a new one.
      return rotateAndMirror(resBitmap, change, mirror, rot);
    } else {
      return null;
    }
  }
}

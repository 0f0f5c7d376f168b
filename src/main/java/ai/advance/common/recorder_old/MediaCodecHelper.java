/*
 * Finds a device encoder for a MIME type and picks a YUV 4:2:0 input color format that the encoder
 * accepts. A miss comes back as null or 0.
 */
package ai.advance.common.recorder_old;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

abstract class MediaCodecHelper {
    /**
     * Walks the codec list in order and returns the first encoder that lists mime, ignoring case.
     * Decoders are skipped, and null means no encoder matched.
     */
    static MediaCodecInfo findEncoder(String mime) {
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo ci = MediaCodecList.getCodecInfoAt(i);
            if (!ci.isEncoder()) continue;
            for (final String type : ci.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) {
                    return ci;
                }
            }
        }
        return null;
    }

    /**
     * The codec's own list order decides the choice: the first of the three accepted formats found
     * wins. 0 means none matched.
     */
    static int selectColorFormat(MediaCodecInfo codecInfo, String mime) {
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mime);
        for (int i = 0; i < capabilities.colorFormats.length; ++i) {
            int format = capabilities.colorFormats[i];
            if (isSupportedColorFormat(format)) {
                return format;
            }
        }
        return 0;
    }

    private static boolean isSupportedColorFormat(int colorFormat) {
        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar: // = 19
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar: // = 20
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar: // = 21
                return true;
            default:
                return false;
        }
    }

}

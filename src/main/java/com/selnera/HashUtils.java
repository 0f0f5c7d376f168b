/*
 * Computes SHA-1 digests as raw bytes or as lowercase hex strings. The three methods differ in
 * input type and in what they return for empty input or failure, so callers must check for null as
 * well as for an empty string.
 */
package com.selnera;

import java.security.MessageDigest;

public abstract class HashUtils {


    public static byte[] sha1(byte[] value) {
        // Null or zero-length input returns null, as does any failure to get or run the digest.
        // Otherwise the result is the 20-byte digest.
        if (value == null || value.length == 0) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(value);
            return md.digest();
        } catch (Exception e) {
            return null;
        }

    }

    public static String sha1Hex(String text) {
        try {

            // The text is encoded as UTF-8 before hashing. Empty input returns null, and a failure
            // is logged and also returns null.
            if (StringUtils.isEmpty(text)) {
                return null;
            }

            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            mDigest.update(text.getBytes("UTF-8"));
            byte[] result = mDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < result.length; i++) {
                // %02x pads each byte to two lowercase digits, so the result is 40 characters. For
                // example, byte 0x0a becomes "0a" and byte -1 becomes "ff".
                sb.append(String.format("%02x", result[i]));
            }

            return sb.toString();
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }

        return null;
    }

    public static String toSha1Hex(byte[] data) {

        // Unlike sha1Hex, null or empty input returns an empty string here, while a digest failure
        // returns null.
        if (data == null || data.length == 0) {
            return "";
        }

        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA1");
            mDigest.update(data);
            byte[] result = mDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < result.length; i++) {
                sb.append(String.format("%02x", result[i]));
            }
            return sb.toString();

        } catch (Exception e) {
            Logger2.logThrowable(e);
            return null;
        }


    }
}

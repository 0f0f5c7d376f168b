package com.selnera;

import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;

public abstract class DeflateUtil {

    /**
     * Compresses the given byte array using the Deflate algorithm.
     *
     * @param data The byte array to compress.
     * @return The compressed byte array, or null if compression fails.
     */
    public static byte[] compress(byte[] data) {
        if (data == null) {
            return null;
        }

        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream);
            deflaterOutputStream.write(data);
            deflaterOutputStream.close();  // Ensure all data is flushed
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable t) {
            Logger2.logThrowable(t);
            return null;
        }
    }
}

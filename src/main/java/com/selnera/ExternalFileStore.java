/*
 * Stores text files under the app's external files directory on API 29 and later, or under the
 * shared external storage root below that, with an encrypted variant built on crypto.encryptL and
 * crypto.decryptL plus Base64. The encrypted pair layers on the plain pair: writeEncryptedFile
 * encrypts and hands the Base64 text to writeFile, and readDecryptedFile reads through readFile
 * before decrypting. Every method is static synchronized, so all calls share one class lock. Each
 * resolves the base directory afresh and returns quietly, with null where a value is expected,
 * when that directory is unavailable or an error is caught and logged.
 */
package com.selnera;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import com.galbenia.vangogh.bridge.crypto;

import java.io.File;

public abstract class ExternalFileStore {

    /**
     * Needs a non-null context and non-empty name and content. The file and its parent directories
     * are created before encryption, and the file's absolute path and its parent's path go to
     * encryptL; readDecryptedFile passes the same two paths for the same name. A name like
     * "data/id.txt" gets its data directory created here.
     */
    public synchronized static void writeEncryptedFile(Context context, String name, String content) {
        try {
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(content) || context == null) {
                return;
            }
            File path = null;
            if (Build.VERSION.SDK_INT >= 29) {
                path = context.getExternalFilesDir(null);
            }else{
                path = Environment.getExternalStorageDirectory();
            }
            if (path == null) {
                return;
            }
            File dest = new File(path, name);
            if (!dest.exists()) {
                File dir = dest.getParentFile();
                if (dir != null) {
                    try {
                        dir.mkdirs();
                    } catch (Throwable e) {
                    }
                }
                // An IOException from this call skips both encryption and writing and is logged by
                // the outer catch.
                dest.createNewFile();
            }

            byte[] encryptedData = crypto.encryptL(
                    content.getBytes(),
                    dest.getAbsolutePath(),
                    dest.getParentFile().getAbsolutePath()
            );
            // NO_WRAP keeps the encoded text on one line, and readDecryptedFile decodes it with
            // the same flag.
            String encryptedString = Base64.encodeToString(encryptedData, Base64.NO_WRAP);


            // writeFile resolves the same directory again; calling it here under the class lock
            // works because Java monitors are reentrant.
            writeFile(context,name, encryptedString);
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
    }
    /**
     * Returns the content written, or null for null content or context, a missing base directory
     * or a caught error; unlike writeEncryptedFile it only creates parent directories and does not
     * create the file itself before calling FileUtils.writeFileText.
     */
    public synchronized static String writeFile(Context context, String name, String content) {
        try {
            if (content == null || context == null){
                return null;
            }
            File path = null;
            if (Build.VERSION.SDK_INT >= 29) {
                path = context.getExternalFilesDir(null);
            }else{
                path = Environment.getExternalStorageDirectory();
            }

            if (path == null) {
                return null;
            }
            File dest = new File(path, name);
            if (!dest.exists()) {
                File dir = dest.getParentFile();
                if (dir != null) {
                    try {
                        dir.mkdirs();
                    } catch (Throwable e) {
                    }
                }
            }
            FileUtils.writeFileText(dest.getAbsolutePath(), content);

            return content;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            return null;
        }
    }

    /**
     * Returns null for a null context, an unavailable directory, an absent file or a caught error;
     * FileUtils.readFileText receives the parent directory and the file name separately.
     */
    public synchronized static String readFile(Context context, String name) {

        if (context == null) {
            return null;
        }
        try {
        File path = null;
            if (Build.VERSION.SDK_INT >= 29) {
                path = context.getExternalFilesDir(null);
            }else{
                path = Environment.getExternalStorageDirectory();
            }

            if (path == null) {
                return null;
            }
            File dest = new File(path, name);
            if (dest.exists()) {
                return FileUtils.readFileText(dest.getParentFile().getAbsolutePath(), dest.getName());
            }
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return null;
    }

    /**
     * Reverses writeEncryptedFile: an empty or absent file gives null, otherwise the Base64 text
     * is decoded and decrypted with the file's absolute and parent paths, and the bytes become a
     * String in the platform default charset, matching the getBytes call used when writing.
     */
    public synchronized static String readDecryptedFile(Context context, String name) {
        if (context == null) {
            return null;
        }
        try {

            String encryptedString = readFile(context,name);

            if(StringUtils.isNotEmpty(encryptedString)){
                File path = null;
                if (Build.VERSION.SDK_INT >= 29) {
                    path = context.getExternalFilesDir(null);
                }else{
                    path = Environment.getExternalStorageDirectory();
                }

                if (path == null) {
                    return null;
                }
                File dest = new File(path, name);

                byte[] data = crypto.decryptL(
                        Base64.decode(encryptedString, Base64.NO_WRAP),
                        dest.getAbsolutePath(),
                        dest.getParentFile().getAbsolutePath()
                );

                if (data != null) {
                    return new String(data);
                }
            }

        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return null;
    }
}

/*
 * Keeps values in one private SharedPreferences file, opened under the same name by every method,
 * with typed put, get and remove helpers and an encrypted string pair. writeEncryptedToFilesDir
 * encrypts with crypto.encryptL using paths derived from the app files directory, Base64-encodes
 * the result and stores it through putString; readDecryptedString fetches it with getString3 and
 * reverses both steps with the same paths. Each helper checks context and name first and swallows
 * errors, returning a fixed fallback instead of throwing, so a failure and a missing value often
 * look the same to the caller.
 */
package com.selnera;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.galbenia.vangogh.bridge.crypto;

public abstract  class PrefsStore {
    /**
     * Not synchronized itself, but the store goes through the synchronized putString. The second
     * path is the files directory's parent path with crypto.convert output appended, and
     * readDecryptedString builds the identical pair for the round trip.
     */
    public static void writeEncryptedToFilesDir(Context context, String name, String content){
        if (context == null || TextUtil.isEmpty(name) || TextUtil.isEmpty(content)) {
            return;
        }
        try {

            byte[] encryptedData = crypto.encryptL(
                    content.getBytes(),
                    context.getFilesDir().getAbsolutePath(),
                    context.getFilesDir().getParentFile().getAbsolutePath() + crypto.convert("")
            );

            String encryptedString = Base64.encodeToString(encryptedData, Base64.NO_WRAP);
            // A failure inside putString comes back as null, which is ignored here, so a failed
            // store goes unreported.
            putString(context,name, encryptedString);
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
    }

    /**
     * Returns the stored content, or null when the guards reject the input or an exception is
     * caught. apply updates the in-memory preferences at once and writes to disk in the
     * background, so disk-write errors are not reported here.
     */
    public synchronized static String putString(Context context, String name, String content){
        if (context == null || TextUtil.isEmpty(name) || TextUtil.isEmpty(content)) {
            return null;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(name, content);
            editor.apply();
        } catch (Throwable e) {
            return null;
        }
        return content;
    }
    /**
     * Errors are swallowed without logging; putBoolean, putLong and remove follow the same guard,
     * apply and swallow pattern.
     */
    public synchronized static void putInt(Context context, String name, int content){
        if (context == null || TextUtil.isEmpty(name)) {
            return;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(name, content);
            editor.apply();
        } catch (Throwable e) {
            return;
        }
    }

    public synchronized static void putBoolean(Context context, String name, boolean content){
        if (context == null || TextUtil.isEmpty(name)) {
            return;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(name, content);
            editor.apply();
        } catch (Throwable e) {
            return;
        }
    }
    public synchronized static void putLong(Context context, String name, long content){
        if (context == null || TextUtil.isEmpty(name)) {
            return;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(name, content);
            editor.apply();
        } catch (Throwable e) {
            return;
        }
    }

    public synchronized static void remove(Context context, String name){
        if (context == null || TextUtil.isEmpty(name)) {
            return;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(name);
            editor.apply();
        } catch (Throwable e) {
            return;
        }
    }

    /**
     * Returns defaultValue for a null context, empty name, missing key or any exception, including
     * the ClassCastException that SharedPreferences throws when the key holds a non-boolean value.
     */
    public synchronized static boolean getBoolean2(Context context, String name, boolean defaultValue){
        if (context == null || TextUtil.isEmpty(name)) {
            return defaultValue;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
            return prefs.getBoolean(name, defaultValue);

        } catch (Throwable e) {
            return defaultValue;
        }
    }
    /**
     * Lets callers tell a stored -1 from an absent key, which getInt2 and getLong2 cannot do.
     */
    public synchronized static boolean contains2(Context context, String name ){
        if (context == null || TextUtil.isEmpty(name)) {
            return false;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
            return prefs.contains(name);

        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * -1 comes back for a null context, empty name, missing key or a value of another type; after
     * putInt(context, "n", -1) a read also gives -1, exactly as for an absent key.
     */
    public synchronized static int getInt2(Context context, String name){
        if (context == null || TextUtil.isEmpty(name)) {
            return -1;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
            return prefs.getInt(name,-1);

        } catch (Throwable e) {
            return -1;
        }
    }

    /**
     * Same -1 fallback as getInt2, so a stored -1L reads the same as an absent key.
     */
    public synchronized static long getLong2(Context context, String name){
        if (context == null || TextUtil.isEmpty(name)) {
            return -1;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
            return prefs.getLong(name, -1);

        } catch (Throwable e) {
            return -1;
        }
    }
    /**
     * Returns null for a null context or empty name, but an empty string for a missing key or a
     * caught exception.
     */
    public synchronized static String getString3(Context context, String name){
        if (context == null || TextUtil.isEmpty(name)) {
            return null;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
            return prefs.getString(name, "");

        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Decrypts only a value that TextUtil.isNotEmpty accepts, decoding Base64 with NO_WRAP and
     * passing the files-directory paths that writeEncryptedToFilesDir used; returns null when
     * decryption yields nothing or an exception, such as IllegalArgumentException from malformed
     * Base64, is caught.
     */
    public static String readDecryptedString(Context context, String name) {
        try {
            String encryptedString = getString3(context,name);
            if(TextUtil.isNotEmpty(encryptedString)){
                byte[] data = crypto.decryptL(
                        Base64.decode(encryptedString, Base64.NO_WRAP),
                        context.getFilesDir().getAbsolutePath(),
                        context.getFilesDir().getParentFile().getAbsolutePath() + crypto.convert("")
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

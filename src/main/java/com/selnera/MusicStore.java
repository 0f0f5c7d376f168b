package com.selnera;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.galbenia.vangogh.bridge.crypto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class MusicStore {


    public static boolean saveMp3(Context context, String name, String content) {
        try {
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(content)) {
                return false;
            }
            String mp3Name = name + ".mp3";
            byte[] encoded = crypto.d2a(content.getBytes());
            if (encoded == null) {
                return false;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, mp3Name);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.DATA,
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath(), mp3Name).getAbsolutePath());
            }
            Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    outputStream.write(encoded);
                    outputStream.flush();
                    outputStream.close();
                    return true;
                }
                return false;
            }
            return false;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            return false;
        }
    }

    public static String loadMp3(Context context, String name) {
        String result = null;
        Cursor cursor = null;
        InputStream inputStream = null;
        try {
            if (!StringUtils.isEmpty(name)) {
                String mp3Name = name + ".mp3";
                cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_display_name = ?", new String[]{mp3Name}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    while (true) {
                        int i = cursor.getInt(cursor.getColumnIndex("_id"));
                        Uri itemUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + i);
                        if (itemUri != null) {
                            inputStream = context.getContentResolver().openInputStream(itemUri);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[512];
                            while (true) {
                                int read = inputStream.read(buffer, 0, 512);
                                if (read == -1) {
                                    break;
                                }
                                byteArrayOutputStream.write(buffer, 0, read);
                            }
                            byte[] decoded = crypto.a2d(byteArrayOutputStream.toByteArray());
                            if (decoded != null) {
                                result = new String(decoded);
                            }
                            // only the first readable entry is used
                            break;
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    Logger2.logThrowable(closeError);
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    Logger2.logThrowable(closeError);
                }
            }
        }
        return result;
    }


}

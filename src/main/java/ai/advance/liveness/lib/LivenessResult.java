/*
 * Public result class that inherits every static getter of LivenessBitmapCache. It adds a lookup
 * that finds the recorded video by name in the app's private files directory.
 */
package ai.advance.liveness.lib;

import android.content.Context;

import java.io.File;

public class LivenessResult extends LivenessBitmapCache {

    private static EKYCPlusResult ekycResult;

    static void setEkycResult(EKYCPlusResult ekycResult) {
    }

    /**
     * 获取录像文件
     *
     * @return 录像文件, 不存在时返回null
     */
    public static File getVideoFile(Context context) {
        if (videoFileName == null || context == null) {
            return null;
        }
        // Returns the file only if it still exists, so a deleted recording gives null, not a
        // dangling File.
        File file = new File(context.getFilesDir() + File.separator + videoFileName);
        if (file.exists()) {
            return file;
        }
        return null;
    }
}

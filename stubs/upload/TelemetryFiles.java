// Stand-in for the liveness vendor SDK's telemetry file uploader (the vendor library and its telemetry server can't be
// had): the files of a monitor type are those in its folder under the app's files dir; with no server to take them,
// an upload sends nothing and the files stay where they are.
package upload;

import aai.telemetry.enums.MonitorType;

import android.content.Context;

import java.io.File;
import java.util.Map;

public final class TelemetryFiles {
    private TelemetryFiles() {
    }

    /** The files saved for this type, or null when its folder can't be listed. */
    public static File[] listFiles(MonitorType type, Context context) {
        if (context == null) {
            return null;
        }
        return new File(context.getFilesDir(), type.fileDir).listFiles();
    }

    /** No telemetry server here: nothing is sent and the file is kept. */
    public static boolean uploadFile(File file, MonitorType type, Map headers, boolean ignoreCertificate, String pinnedKey) {
        return false;
    }

    /** No telemetry server here: nothing is sent and the files are kept. */
    public static void uploadAll(MonitorType type, Map headers, boolean ignoreCertificate, String pinnedKey, Context context) {
    }
}

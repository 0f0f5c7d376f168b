/*
 * Lists the stored telemetry kinds; each kind sets a file extension, an empty log tag, a directory
 * under aai, an EventLogType and two batch limits.
 */
package aai.telemetry.enums;

import verify.EventLogType;

import java.io.File;

public enum MonitorType {

    LOG(".aailg", "", "aai" + File.separator + "logs", EventLogType.LOG, 5, 100),
    EVENT(".aailt", "", "aai" + File.separator + "events", EventLogType.SHENCE, 5, 100),
    CRASH(".aaicrash", "", "aai" + File.separator + "crashes", EventLogType.CRASH, 5, 100),
    MIXED_EVENT(".aaimixed", "", "aai" + File.separator + "mixed", EventLogType.MIXED_EVENT, 10, 100),
    ;

    public final String fileExtension;

    public final String logTag;

    public final String fileDir;

    public final EventLogType urlType;

    /**
     * The fewest stored files that trigger an upload: 10 for MIXED_EVENT and 5 for the others.
     */
    public final int minFilesForUploadTrigger;

    /**
     * It is 100 for every constant.
     */
    public final int maxBatchFileCount;

    MonitorType(String extension, String tag, String fileDir, EventLogType urlType, int minFilesForUploadTrigger, int maxBatchFileCount) {
        fileExtension = extension;
        logTag = tag;
        this.fileDir = fileDir;
        this.urlType = urlType;
        this.minFilesForUploadTrigger = minFilesForUploadTrigger;
        this.maxBatchFileCount = maxBatchFileCount;
    }
}

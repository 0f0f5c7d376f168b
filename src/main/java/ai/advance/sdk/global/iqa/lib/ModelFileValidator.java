/*
 * Makes sure each model file in a fixed name-to-URL map sits in the app's private files with an
 * MD5 equal to the text after the last '!' in its URL, then loads the models natively.
 * startValidation submits one ModelFileTask per entry to a cached thread pool. Each task tries the
 * stored file, then a copy from bundled assets, then a download, checking the MD5 after each step.
 * Tasks share atomic success and done counters, and whichever finishes last sends one report
 * through ValidationCallback: the native load result from reportSuccess, or an incomplete-models
 * failure.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.code.ErrorCode;

import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;
import aai.telemetry.ThrowableFormatter;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

class ModelFileValidator extends BaseComponent {

    /**
     * Telemetry span passed to every NetworkHelper.timedGet download.
     */
    private final TelemetrySpan callback;
    private final String licenseKey;
    private final ValidationCallback resultListener;
    private final String modelSubDir;
    private final String modelDir;
    private final Map modelUrls;
    private boolean validating;
    private long startTime;
    /**
     * compareAndSet on this flag lets only the first task that sees all files done send the final
     * report.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Counts files whose MD5 matched; compared with the map size once all tasks are done.
     */
    AtomicInteger successCount = new AtomicInteger(0);
    AtomicInteger doneCount = new AtomicInteger(0);
    ExecutorService executor;

    /**
     * Five entries, keyed by the file name stored on disk. URL values carry the expected MD5 after
     * a '!' at the end of their last path segment.
     */
    private Map buildModelUrlMap() {
        Map hashMap = new HashMap();
        hashMap.put(
                "card_occlusion_mobilecardocc_classification-ph-v0.0.5.half.dat",
                "https://cdn.example/production/iqa/sdk/1.0.0/card_occlusion_mobilecardocc_classification-ph-v0.0.5.half.dat!7e174affeb7dbddd2d6c2933414bef66"
        );
        hashMap.put(
                "card_occlusion_mobilecardocc_classification-th-v0.1.2.half.dat",
                "https://cdn.example/production/iqa/sdk/1.0.0/card_occlusion_mobilecardocc_classification-th-v0.1.2.half.dat!522a7cf0e89175c2af622942ad77400a"
        );
        hashMap.put(
                "global_iqa-card_detection-v0.2.dat",
                ""
        );
        hashMap.put(
                "global_iqa-quality-v1.2.dat",
                "https://cdn.example/production/iqa/sdk/1.0.0/global_iqa-quality-v1.2.dat!a53c9f23d6f5655d474c2938f7f89438"
        );
        hashMap.put(
                "glossy_classification_mobilenet_v3_smaller_global-v1.0.half.dat",
                "https://cdn.example/production/iqa/sdk/1.0.0/glossy_classification_mobilenet_v3_smaller_global-v1.0.half.dat!1b1279f6d23a30c07a0b63c9ae7c506c"
        );
        return hashMap;

    }

    public ModelFileValidator(Context context, String licenseKey, TelemetrySpan callback, ValidationCallback resultCallback) {
        super(context);
        this.callback = callback;
        this.licenseKey = licenseKey;
        this.resultListener = resultCallback;
        this.modelUrls = buildModelUrlMap();
        // Model files are stored under the app's private files directory; tasks append
        // modelSubDir, a separator and the file name.
        this.modelDir = context.getFilesDir().getAbsolutePath() + File.separator + "" + File.separator;
        this.modelSubDir = "";
    }

    private String fileNameFromUrl(String str) {
        String filename = null;
        try {
            // Takes the last '/' segment, then its last '!' part, so a hypothetical
            // 'base/m.dat!ab12' gives 'ab12'. Any exception, such as a null URL, is reported and
            // null returned.
            String[] urlArr = str.split("/");
            String[] nameArr = urlArr[urlArr.length - 1].split("!");
            // The part after the last '!' is used as the expected MD5
            filename = nameArr[nameArr.length - 1];
        } catch (Exception e) {
            reportError(e);
        }
        return filename;
    }

    /**
     * Runs on the pool thread of the last task once all files pass, and is also public. Result
     * codes are 0 when native loading reports the models loaded, -1 when context is null and -11
     * when loading fails. onFinished gets success only for code 0, with the time spent loading
     * alone.
     */
    public void reportSuccess() {
        validating = true;
        long beginTime = System.currentTimeMillis();
        long resultCode;
        String error = "";
        String message = "";
        String reason = "";
        if (context == null) {
            // ApplicationContext 异常
            resultCode = -1;
            message = "ApplicationContext is null";
            error = "APPLICATION_CONTEXT_NULL";
            reason = "applicationContext_null";
        } else {
            JNI.loadModels(this.context, this.licenseKey);
            if (JNI.isModelLoaded()) {
                resultCode = 0;
            } else {
                // Native library missing or a model file unreadable
                resultCode = -11;
                message = "Model load failed.";
                error = ErrorCode.MODEL_ERROR.name();
                reason = "model_load_failed";
            }
        }

        validating = false;
        resultListener.onFinished(resultCode, (System.currentTimeMillis() - beginTime), resultCode == 0, error, message, reason);
    }

    /**
     * Failure report used when fewer files than map entries validated; its time is measured from
     * startValidation.
     */
    private void reportIncompleteModels() {
        long resultCode = -11;
        String error = ErrorCode.MODEL_ERROR.name();
        String message = "Model file is incomplete.";
        String reason = "model_file_incomplete";
        resultListener.onFinished(resultCode, (System.currentTimeMillis() - startTime), false, error, message, reason);
    }

    /**
     * Records startTime for the failure report, calls onStart on the caller's thread, then submits
     * one task per map entry in the map's iteration order. Results arrive later on pool threads.
     */
    public void startValidation() {
        IqaTelemetry.getInstance().track("model_file_validation_started");
        resultListener.onStart();
        startTime = System.currentTimeMillis();
        executor = Executors.newCachedThreadPool();
        long beginTime = System.currentTimeMillis();
        for (Iterator iterator = modelUrls.keySet().iterator(); iterator.hasNext(); ) {
            String keyStr = (String) iterator.next();
            String urlStr = (String) modelUrls.get(keyStr);
            // All tasks share this beginTime, which becomes each task's startTime and sets the
            // cost in the all-succeeded event.
            executor.submit(new ModelFileTask(keyStr, urlStr, beginTime));
        }
    }

    private class ModelFileTask implements Runnable {

        private final String fileName;
        private final long startTime;
        private final String url;

        public ModelFileTask(String str, String str2, long j) {
            this.fileName = str;
            this.startTime = j;
            this.url = str2;
        }

        private TelemetryEvent buildAssetNotFoundEvent() {
            return new TelemetryEvent.Builder("copy_file_from_assets_failed")
                    .putLabel(fileName)
                    .setCode("file_not_found").build();
        }

        private TelemetryEvent buildValidationFinishedEvent(long cost, boolean success, String fileSource) {
            return new TelemetryEvent.Builder
                    ("one_model_file_validation_finished")
                    .putCostMs((int) cost)
                    .setCode(success ? "SUCCESS" : "FAILED")
                    .put("fileSource", fileSource)
                    .put("name", fileName)
                    .put("url", url)
                    .build();
        }

        private TelemetryEvent buildCopyExceptionEvent(Exception e) {
            return new TelemetryEvent.Builder("copy_file_from_assets_failed")
                    .putLabel(fileName)
                    .setCode("exception")
                    .putMessage(ThrowableFormatter.getStackTrace(e))
                    .build();
        }

        private TelemetryEvent buildMd5MismatchEvent(String fileMD5, String urlMD5, String url) {
            return new TelemetryEvent.Builder("model_file_md5_not_equal")
                    .put("name", fileName)
                    .put("fileMD5", fileMD5)
                    .put("urlMD5", urlMD5)
                    .put("url", url).build();
        }

        /**
         * Splits oldPath at its last '/' into an asset folder and a name, e.g. 'models/x.dat' into
         * 'models' and 'x.dat'. It copies only when the folder listing contains that name,
         * creating parent folders and overwriting any existing file in 1 KB chunks. A missing
         * asset is tracked as an event and the method returns normally, while listing or stream
         * failures throw IOException to run.
         */
        private void copyFromAssets(Context context, String oldPath, String newPath) throws IOException {
            String path = "";
            AssetManager assets = context.getAssets();
            if (oldPath.contains("/")) {
                path = oldPath.substring(0, oldPath.lastIndexOf('/'));
            }
            String substring = oldPath.contains("/") ? oldPath.substring(oldPath.lastIndexOf('/') + 1) : oldPath;
            String[] list = assets.list(path);
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    if (list[i].equals(substring)) {
                        File file = new File(newPath);
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        try (InputStream open = assets.open(oldPath);
                             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            byte[] bArr = new byte[1024];
                            while (true) {
                                int read = open.read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(bArr, 0, read);
                            }
                        }
                        return;
                    }
                }
            }
            IqaTelemetry.getInstance().track(() -> buildAssetNotFoundEvent());
        }

        private void onFileReady(String fileSource, long cost) {
            successCount.incrementAndGet();
            reportFileValidation(fileSource, true, cost);
            onTaskDone();
        }

        private void reportFileValidation(String fileSource, boolean success, long cost) {
            IqaTelemetry.getInstance().track(() -> buildValidationFinishedEvent(cost, success, fileSource));
        }

        private boolean downloadFromServer(String path) {
            // Makes at most two download attempts; the second runs only when the first did not
            // save the file.
            if (NetworkHelper.timedGet(url, path, callback).first.isSaved()) {
                return true;
            } else {
                // Two attempts
                return NetworkHelper.timedGet(url, path, callback).first.isSaved();
            }
        }

        private boolean checkMd5(String url, File file) {
            boolean equal;
            // The file's computed MD5 must equal the suffix parsed from the URL, and
            // TextUtils.equals also handles null on either side. A mismatch is tracked with both
            // values.
            String md5 = NetworkHelper.computeMd5(file);
            String fileName = fileNameFromUrl(url);
            equal = TextUtils.equals(md5, fileName);
            if (!equal) {
                IqaTelemetry.getInstance().track(() -> buildMd5MismatchEvent(md5, fileName, url));
            }
            return equal;
        }

        private boolean isFileValid(String str) {
            File file = new File(str);
            if (file.exists()) {
                return checkMd5(url, file);
            }
            return false;
        }

        private void onTaskDone() {
            // Each task calls this once on its normal paths, so doneCount reaches the map size
            // only when the last one finishes. With five entries and four valid files, the last
            // call sees successCount 4 and reports incomplete models. With all five valid, it
            // tracks the all-succeeded event and loads the models.
            if (doneCount.incrementAndGet() == modelUrls.size()) {

                if (finished.compareAndSet(false, true)) {
                    if (successCount.get() == modelUrls.size()) {
                        IqaTelemetry.getInstance().track(() -> buildAllSucceedEvent());
                        reportSuccess();
                    } else {
                        reportIncompleteModels();
                    }
                }
            }
        }

        private TelemetryEvent buildAllSucceedEvent() {
            return new TelemetryEvent.Builder("all_model_file_validation_succeed")
                    .putCostMs((int) (System.currentTimeMillis() - startTime)).build();
        }

        @Override
        public void run() {

            // Sources are tried cheapest first: a file already in private storage, then a copy
            // from assets, then a download. A stored file that fails the MD5 check may be
            // overwritten by the asset copy or the download and is checked again.
            long beginTime = System.currentTimeMillis();
            String filePath = modelDir + modelSubDir + File.separator + fileName;
            if (isFileValid(filePath)) {
                onFileReady("private_storage", System.currentTimeMillis() - beginTime);
                return;
            }
            // A copy failure is tracked and reported but does not stop the task; the download step
            // still runs.
            try {
                copyFromAssets(context, modelSubDir + "/" + fileName, modelDir + modelSubDir + File.separator + fileName);
            } catch (Exception e) {
                IqaTelemetry.getInstance().track(() -> buildCopyExceptionEvent(e));
                reportError(e);
            }
            if (isFileValid(filePath)) {
                onFileReady("copy_from_assets", System.currentTimeMillis() - beginTime);
                return;
            }
            if (downloadFromServer(filePath)) {
                if (isFileValid(filePath)) {
                    onFileReady("download_from_server", System.currentTimeMillis() - beginTime);
                    return;
                }
            }
            // All sources failed, so the failure is tracked and the task counts as done without
            // adding to successCount.
            reportFileValidation("", false, System.currentTimeMillis() - beginTime);
            onTaskDone();
        }
    }
}

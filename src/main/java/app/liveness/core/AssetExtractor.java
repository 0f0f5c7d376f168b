/*
 * Copies a fixed set of bundled assets into the app's files directory on worker threads, checks
 * each copy, and reports the outcome to a LivenessCallback2 listener and to telemetry.
 * startCopying submits one CopyTask per entry of the map from buildAssetMap. Each task skips a
 * file that is already present and passes the hash check; otherwise it copies the file from
 * AssetManager and checks it again. Every task then updates shared atomic counters, and the last
 * one to finish calls listener.onStart if all succeeded, or reportModelError otherwise.
 * finishExtraction is a separate step: it runs LivenessJni.Oo0O0ooooOOo0oo on the cache directory
 * and turns the returned code into a result callback.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;

import aai.telemetry.ThrowableFormatter;

import network.RequestResult;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps per-batch progress in instance fields that startCopying never resets, so each instance
 * reports completion for at most one batch of copies.
 */
public class AssetExtractor extends TokenFetcherBase {
    /**
     * Receives onStart after a fully successful batch, onResult for failures and for
     * finishExtraction, and onStop when finishExtraction begins.
     */
    private final LivenessCallback2 listener;
    /**
     * Built in the constructor as filesDir plus separator, segment and trailing separator, so it
     * can be joined directly with assetDir.
     */
    private final String cacheDir;
    private final String assetDir;
    /**
     * Maps each asset file name (key) to the expected value that CopyTask uses for its hash
     * checks; its size is the target that doneCount and successCount are compared against.
     */
    private final Map<String, String> assetMap;
    ExecutorService executor;

    /**
     * Incremented once per task whose file passed a check, read by the task that completes the
     * batch.
     */
    AtomicInteger successCount = new AtomicInteger(0);

    /**
     * Incremented exactly once in each branch of CopyTask.run through finishTask; when it reaches
     * assetMap.size(), the batch is complete.
     */
    AtomicInteger doneCount = new AtomicInteger(0);
    /**
     * Flips to true once, so the completion branch in finishTask runs at most once per instance.
     */
    private final AtomicBoolean finishedFlag = new AtomicBoolean(false);
    /**
     * Set by startCopying and read by reportModelError, so the reported elapsed time covers the
     * whole batch.
     */
    private long startTime;
    private boolean running;

    /**
     * Passed unchanged to TelemetryClient.sendRequest in the retry path of CopyTask.
     */
    private final TelemetrySpan options;

    /**
     * Reports a failed batch with code -11 and the MODEL_ERROR name; called only from finishTask
     * when fewer tasks succeeded than there are map entries.
     */
    private void reportModelError() {
        this.listener.onResult(-11L, System.currentTimeMillis() - this.startTime, false, FailureCode.MODEL_ERROR.name(), LivenessJni.OOOOoooOOOOOO00("==gLlRXZsBXbvNmbpBycpBSZslmZgwWZk9WTxxgLlRXZsBXcvNmcpBycpBSZslmZgwWZk9WT"), LivenessJni.OOOOoooOOOOOO00("lRXZsBXbvNmbp9VZslmZfxWZk9WblRXZsBXcvNmcp9VZslmZfxWZk9Wc"));
    }

    /**
     * Builds ten put calls of fixed key/value pairs; a repeated key would overwrite an earlier
     * entry and shrink the batch size that completion is measured against.
     */
    private Map<String, String> buildAssetMap() {
        Map<String, String> assetMapTmp = new HashMap<>();
        assetMapTmp.put(LivenessJni.OOOOoooOOOOOO00("l5ibpJmL2EzXllXZl5icpJmL2EzXllXZ"), LivenessJni.OOOOoooOOOOOO00("==wYxADOiRGZiNGNihjY5IGZxAzN4AjY2Y2YmVzY1M2YlFSZu4Wai5iNx8VZ5V2Lw4CMuQzLrR2cvM3cl5WZ2lGbv42bpR3Y1R2byB3LpFmLlNmbhZHZh5iMy9yL6MHc0RHaxxwYxADOiRGZiNGNihjY5IGZxAzN4AjY2Y2YmVzY1M2YlFSZu4Wci5iNx8VZ5V2Lw4CMuQzLrR2cvM3cl5WZ2lGcv42cpR3Y1R2cyB3LpFmLlNmchZHZh5iMy9yL6MHc0RHc"));
        assetMapTmp.put(LivenessJni.OOOOoooOOOOOO00("tFmchBnL2EzXllXZtFmchBnL2EzXllXZ"), LivenessJni.OOOOoooOOOOOO00("==AOyMzN1EGM4cjY5UWOmZDZjdDZ5kDNwUTZzgDN0czNhFSbhJXYw5iNx8VZ5V2Lw4CMuQzLrR2cvM3cl5WZ2lGbv42bpR3Y1R2byB3LpFmLlNmbhZHZh5iMy9yL6MHc0RHaxxAOyMzN1EGM4cjY5UWOmZDZjdDZ5kDNwUTZzgDN0czNhFSchJXYw5iNx8VZ5V2Lw4CMuQzLrR2cvM3cl5WZ2lGcv42cpR3Y1R2cyB3LpFmLlNmchZHZh5iMy9yL6MHc0RHc"));
        assetMapTmp.put(LivenessJni.OOOOoooOOOOOO00("==QZu0WZt5ibpJmLmxWYo5COuEjdtsGZz91ayFWbk5WYs9VZjFmZxxQZu0WZt5icpJmLmxWYo5COuEjdtsGZz91cyFWck5WYs9VZjFmZ"), LivenessJni.OOOOoooOOOOOO00("=ETZzQjNhBTNyU2MmNGO1cjNllDMzEmMlJ2NhR2N3UTMhUmLtVWbu4Wai5iZsFGaugjLxYXLrR2cftmch1GZuFGbfV2YhZ2Lw4CMuQzLrR2cvM3cl5WZ2lGbv42bpR3Y1R2byB3LpFmLlNmbhZHZh5iMy9yL6MHc0RHaxETZzQjNhBTNyU2MmNGO1cjNllDMzEmMlJ2NhR2N3UTMhUmLtVWcu4Wci5iZsFGcugjLxYXLrR2cftmch1GZuFGcfV2YhZ2Lw4CMuQzLrR2cvM3cl5WZ2lGcv42cpR3Y1R2cyB3LpFmLlNmchZHZh5iMy9yL6MHc0RHc"));
        assetMapTmp.put(LivenessJni.OOOOoooOOOOOO00("l5Sbl1mLtFmchBnLmxWYo5COuEjdtsGZz91ayFWbk5WYs9VZjFmZl5Scl1mLtFmchBnLmxWYo5COuEjdtsGZz91cyFWck5WYs9VZjFmZ"), LivenessJni.OOOOoooOOOOOO00("==gN0EmM3MDZkdjMhFWO3UjN5kDMxEmMwImZzEWZyQGZ5ESZu0WZt5SbhJXYw5iZsFGaugjLxYXLrR2cftmch1GZuFGbfV2YhZ2Lw4CMuQzLrR2cvM3cl5WZ2lGbv42bpR3Y1R2byB3LpFmLlNmbhZHZh5iMy9yL6MHc0RHaxxgN0EmM3MDZkdjMhFWO3UjN5kDMxEmMwImZzEWZyQGZ5ESZu0WZt5SchJXYw5iZsFGcugjLxYXLrR2cftmch1GZuFGcfV2YhZ2Lw4CMuQzLrR2cvM3cl5WZ2lGcv42cpR3Y1R2cyB3LpFmLlNmchZHZh5iMy9yL6MHc0RHc"));
        assetMapTmp.put(LivenessJni.OOOOoooOOOOOO00("=UmLulmYuYTMfhGd19WbxUmLulmYuYTMfhGd19Wc"), LivenessJni.OOOOoooOOOOOO00("2ATMwYjZiBDNxMGZyUTZ1kjZjVjMwUjN4IWYjRzN0ITIl5ibpJmL2EzXoRXdv12Lw4CMuQzLrR2cvM3cl5WZ2lGbv42bpR3Y1R2byB3LpFmLlNmbhZHZh5iMy9yL6MHc0RHa2ATMwYjZiBDNxMGZyUTZ1kjZjVjMwUjN4IWYjRzN0ITIl5icpJmL2EzXoRXdv12Lw4CMuQzLrR2cvM3cl5WZ2lGcv42cpR3Y1R2cyB3LpFmLlNmchZHZh5iMy9yL6MHc0RHc"));
        assetMapTmp.put(LivenessJni.OOOOoooOOOOOO00("=0WYyFGcuYTMfhGd19Wbx0WYyFGcuYTMfhGd19Wc"), LivenessJni.OOOOoooOOOOOO00("4IzM3UTYwgzNilTZ5YmNkN2NklTO0ATNlNDO0QzN3EWItFmchBnL2EzXoRXdv12Lw4CMuQzLrR2cvM3cl5WZ2lGbv42bpR3Y1R2byB3LpFmLlNmbhZHZh5iMy9yL6MHc0RHa4IzM3UTYwgzNilTZ5YmNkN2NklTO0ATNlNDO0QzN3EWItFmchBnL2EzXoRXdv12Lw4CMuQzLrR2cvM3cl5WZ2lGcv42cpR3Y1R2cyB3LpFmLlNmchZHZh5iMy9yL6MHc0RHc"));
        assetMapTmp.put(LivenessJni.OOOOoooOOOOOO00("l5ibpJmLjN2bl5icpJmLjN2c"), LivenessJni.OOOOoooOOOOOO00("==gZwM2MyMTN5MjM5QTZhhzN1YGOmV2NyADM1UTYlNDZjFSZu4Wai5yYj92Lw4CMuQzLrR2cvM3cl5WZ2lGbv42bpR3Y1R2byB3LpFmLlNmbhZHZh5iMy9yL6MHc0RHaxxgZwM2MyMTN5MjM5QTZhhzN1YGOmV2NyADM1UTYlNDZjFSZu4Wci5yYj92Lw4CMuQzLrR2cvM3cl5WZ2lGcv42cpR3Y1R2cyB3LpFmLlNmchZHZh5iMy9yL6MHc0RHc"));
        assetMapTmp.put(LivenessJni.OOOOoooOOOOOO00("==Qbl1mLtFmchBnLjN2bxxQcl1mLtFmchBnLjN2c"), LivenessJni.OOOOoooOOOOOO00("=EWO1cjZ1QWNxUTOjRDN4UGM0QDZjZmN0ImZwcTOzYDMh0WZt5SbhJXYw5yYj92Lw4CMuQzLrR2cvM3cl5WZ2lGbv42bpR3Y1R2byB3LpFmLlNmbhZHZh5iMy9yL6MHc0RHaxEWO1cjZ1QWNxUTOjRDN4UGM0QDZjZmN0ImZwcTOzYDMh0WZt5SchJXYw5yYj92Lw4CMuQzLrR2cvM3cl5WZ2lGcv42cpR3Y1R2cyB3LpFmLlNmchZHZh5iMy9yL6MHc0RHc"));
        assetMapTmp.put(LivenessJni.OOOOoooOOOOOO00("==QZu0WZt5ibpJmLxM2X0EjLxYXLu9Wa0NWZ0VGZfV2YhZ2XrR2cxxQZu0WZt5icpJmLxM2X0EjLxYXLu9Wc0NWZ0VGZfV2YhZ2XrR2c"), LivenessJni.OOOOoooOOOOOO00("=MjYlFDMilDN4cjMzkzM5QjYiRGMkZWM4czNlJzM5cjNhUmLtVWbu4Wai5SMj9FNx4SM21ibvlGdjVGdlR2XlNWYm91akN3Lw4CMuQzLrR2cvM3cl5WZ2lGbv42bpR3Y1R2byB3LpFmLlNmbhZHZh5iMy9yL6MHc0RHaxMjYlFDMilDN4cjMzkzM5QjYiRGMkZWM4czNlJzM5cjNhUmLtVWcu4Wci5SMj9FNx4SM21icvlGdjVGdlR2XlNWYm91ckN3Lw4CMuQzLrR2cvM3cl5WZ2lGcv42cpR3Y1R2cyB3LpFmLlNmchZHZh5iMy9yL6MHc0RHc"));
        assetMapTmp.put(LivenessJni.OOOOoooOOOOOO00("l5Sbl1mLtFmchBnLxM2X0EjLxYXLu9Wa0NWZ0VGZfV2YhZ2XrR2cl5Scl1mLtFmchBnLxM2X0EjLxYXLu9Wc0NWZ0VGZfV2YhZ2XrR2c"), LivenessJni.OOOOoooOOOOOO00("==wNkRmYzITY2EDM1gjN2AzY1MDO3QTMyIjN2ATOjRGNlFSZu0WZt5SbhJXYw5SMj9FNx4SM21ibvlGdjVGdlR2XlNWYm91akN3Lw4CMuQzLrR2cvM3cl5WZ2lGbv42bpR3Y1R2byB3LpFmLlNmbhZHZh5iMy9yL6MHc0RHaxxwNkRmYzITY2EDM1gjN2AzY1MDO3QTMyIjN2ATOjRGNlFSZu0WZt5SchJXYw5SMj9FNx4SM21icvlGdjVGdlR2XlNWYm91ckN3Lw4CMuQzLrR2cvM3cl5WZ2lGcv42cpR3Y1R2cyB3LpFmLlNmchZHZh5iMy9yL6MHc0RHc"));
        return assetMapTmp;
    }

    /**
     * Sets running to true only for the duration of this call and times only the
     * LivenessJni.Oo0O0ooooOOo0oo call and its error mapping, not the copy batch.
     */
    public void finishExtraction() {
        this.listener.onStop();
        this.running = true;
        long beginTime = System.currentTimeMillis();
        String errorCode = "";
        String errorMsg = "";
        String detail = "";
        long code = 0L;
        // A null inherited context gives code -100 without calling LivenessJni, so the cache
        // directory is never touched.
        if (this.context == null) {
            code = -100L;
            errorMsg = LivenessJni.OOOOoooOOOOOO00("=wGb15GIzlGI0hXZ052bD52bpRXYjlGbwBXQxwGc15GIzlGI0hXZ052cD52cpRXYjlGcwBXQ");
            errorCode = LivenessJni.OOOOoooOOOOOO00("MxUVO9FVYVEVO90Qf50TJRVQDlETQBVQMxUVO9FVYVEVO90Qf50TJRVQDlETQBVQ");
            detail = LivenessJni.OOOOoooOOOOOO00("=wGb152X0hXZ052bD52bpRXYjlGbwBXYxwGc152X0hXZ052cD52cpRXYjlGcwBXY");
        } else {
            // Only -1 and -10 get their own error strings; any other nonzero code still fails, but
            // with empty errorCode, errorMsg and detail.
            code = LivenessJni.Oo0O0ooooOOo0oo(this.cacheDir);
            if (code == -1L) {
                errorMsg = LivenessJni.OOOOoooOOOOOO00("=4icvJnclBCblR2btBCZh9GTx4icvJnclBCclR2ctBCZh9GT");
                errorCode = LivenessJni.OOOOoooOOOOOO00("==gUPJlUF9FTFR0TN9FRB9ETxxgUPJlUF9FTFR0TN9FRB9ET");
                detail = LivenessJni.OOOOoooOOOOOO00("==gcvJncl9FblR2bt9FZh9GbxxgcvJncl9FclR2ct9FZh9Gc");
            }

            if (code == -10L) {
                errorMsg = LivenessJni.OOOOoooOOOOOO00("uQmb19mZgQ3buBSZwlHdgM3cl5WZ2lGTuQmc19mZgQ3cuBSZwlHdgM3cl5WZ2lGT");
                errorCode = LivenessJni.OOOOoooOOOOOO00("=QkTV9kRfR1TO9VRQlFVfN1UF5URWlETxQkTV9kRfR1TO9VRQlFVfN1UF5URWlET");
                detail = LivenessJni.OOOOoooOOOOOO00("=Qmb19mZfR3bu9VZwlHdfN3cl5WZ2lGbxQmc19mZfR3cu9VZwlHdfN3cl5WZ2lGc");
            }
        }

        // For example, code -10 makes result false, stores that code's strings in DetectResults,
        // then passes -10 and false to onResult; code 0 skips DetectResults entirely.
        boolean result = code == 0L;
        if (!result) {
            DetectResults.setErrorCode(errorCode);
            DetectResults.setErrorMsg(errorMsg);
        }

        // Cleared before the callback, so a listener that calls isRunning from onResult sees
        // false.
        this.running = false;
        this.listener.onResult(code, System.currentTimeMillis() - beginTime, result, errorCode, errorMsg, detail);
    }

    /**
     * All tasks receive the same time stamp, which buildTimingEvent later uses to measure the
     * whole batch. The cached pool starts a thread for each task that has no idle thread
     * available, so the tasks can run in parallel.
     */
    public void startCopying() {
        this.startTime = System.currentTimeMillis();
        this.executor = Executors.newCachedThreadPool();
        long time = System.currentTimeMillis();

        for (String zipName : this.assetMap.keySet()) {
            String md5 = this.assetMap.get(zipName);
            this.executor.submit(new CopyTask(zipName, md5, time));
        }

    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * Splits the input on the separator string and keeps the last piece, then splits that piece on
     * a second separator and keeps its last piece. Both arguments to split are regular
     * expressions. On any exception it reports the error and returns null.
     */
    private String fileNameOf(String url) {
        try {
            String[] paths = url.split(LivenessJni.OOOOoooOOOOOO00("==wLxxwL"));
            String[] fileNames = paths[paths.length - 1].split(LivenessJni.OOOOoooOOOOOO00("==QIxxQI"));
            return fileNames[fileNames.length - 1];
        } catch (Exception e) {
            this.reportError(e);
            return null;
        }
    }

    /**
     * Derives every path from context.getFilesDir(), so the context must be non-null here even
     * though finishExtraction checks the inherited field for null.
     */
    public AssetExtractor(Context context, TelemetrySpan defaultOptions, LivenessCallback2 listener) {
        super(context);
        this.options = defaultOptions;
        this.listener = listener;
        this.cacheDir = context.getFilesDir().getAbsolutePath() + File.separator + LivenessJni.OOOOoooOOOOOO00("pFWYpFWY") + File.separator;
        this.assetDir = LivenessJni.OOOOoooOOOOOO00("sVGZv1WLzNXZuVmdpxWLpFWYsVGZv1WLzNXZuVmdpxWLpFWY");
        this.assetMap = this.buildAssetMap();
    }

    /**
     * One copy job per map entry; startTime is the shared batch time stamp, not the task's own
     * start.
     */
    private class CopyTask implements Runnable {
        private final String fileName;
        private final long startTime;
        private final String expectedHash;

        public CopyTask(String fileUrl, String md5, long time) {
            this.fileName = fileUrl;
            this.startTime = time;
            this.expectedHash = md5;
        }

        @Override
        public void run() {
            long timeStart = System.currentTimeMillis();
            // For example, with cacheDir "F/S/" the destination is "F/S/" + assetDir + separator +
            // fileName, while the source in assets uses assetDir, a separator string, and
            // fileName.
            String dstPath = AssetExtractor.this.cacheDir + AssetExtractor.this.assetDir + File.separator + this.fileName;
            // A file that is already present and passes the hash check counts as a success without
            // any copying.
            if (this.isCopied(dstPath)) {
                this.recordSuccess(LivenessJni.OOOOoooOOOOOO00("ldWYy9Gdz9VZ0FmdpJHcldWYy9Gdz9VZ0FmdpJHc"), System.currentTimeMillis() - timeStart);
            } else {
                try {
                    this.copyAsset(AssetExtractor.this.context, AssetExtractor.this.assetDir + LivenessJni.OOOOoooOOOOOO00("==wLxxwL") + this.fileName, AssetExtractor.this.cacheDir + AssetExtractor.this.assetDir + File.separator + this.fileName);
                } catch (Exception e) {
                    TelemetryTracker.getInstance().track(() -> this.buildErrorEvent(e));
                    AssetExtractor.this.reportError(e);
                }

                if (this.isCopied(dstPath)) {
                    this.recordSuccess(LivenessJni.OOOOoooOOOOOO00("==wc0V2czF2Xt9mcm9Vew92Yxxwc0V2czF2Xt9mcm9Vew92Y"), System.currentTimeMillis() - timeStart);
                } else if (this.hashMatches(dstPath) && this.isCopied(dstPath)) {
                    this.recordSuccess(LivenessJni.OOOOoooOOOOOO00("=IXZ2JXZz9VbvJnZfRWYvxmb39GZxIXZ2JXZz9VcvJnZfRWYvxmc39GZ"), System.currentTimeMillis() - timeStart);
                } else {
                    this.trackResult("", false, System.currentTimeMillis() - timeStart);
                    this.finishTask();
                }
            }
        }

        /**
         * Increments successCount before finishTask, so the task that completes the batch sees its
         * own success in the comparison.
         */
        private void recordSuccess(String msg, long spend) {
            AssetExtractor.this.successCount.incrementAndGet();
            this.trackResult(msg, true, spend);
            this.finishTask();
        }

        /**
         * Completes the batch from whichever worker thread increments doneCount to the map size.
         */
        private void finishTask() {
            if (AssetExtractor.this.doneCount.incrementAndGet() == AssetExtractor.this.assetMap.size() && AssetExtractor.this.finishedFlag.compareAndSet(false, true)) {
                // For example, with 10 entries where 9 succeed, the tenth finishTask raises
                // doneCount to 10 and wins the flag. Because successCount is 9, not 10, it calls
                // reportModelError instead of onStart.
                if (AssetExtractor.this.successCount.get() == AssetExtractor.this.assetMap.size()) {
                    TelemetryTracker.getInstance().track(this::buildTimingEvent);
                    AssetExtractor.this.listener.onStart();
                } else {
                    AssetExtractor.this.reportModelError();
                }
            }
        }

        // Tried a second time if the first attempt fails
        private boolean hashMatches(String filePath) {
            // Takes the first element of the returned pair as a RequestResult and uses only its
            // isSuccess flag.
            if (((RequestResult) TelemetryClient.sendRequest(this.expectedHash, filePath, AssetExtractor.this.options).first).isSuccess()) {
                return true;
            } else {
                return ((RequestResult) TelemetryClient.sendRequest(this.expectedHash, filePath, AssetExtractor.this.options).first).isSuccess();
            }
        }

        /**
         * Hands TelemetryTracker a lambda that builds the event, instead of a ready-made event.
         */
        private void trackResult(String msg, boolean result, long spend) {
            TelemetryTracker.getInstance().track(() -> CopyTask.this.buildResultEvent(spend, result, msg));
        }

        /**
         * Compares the file's MD5 with the last segment that fileNameOf takes from the given
         * string; TextUtils.equals also treats two nulls as equal.
         */
        private boolean fileHashMatches(String filePath, File file) {
            String hash = TelemetryClient.computeFileMd5(file);
            return TextUtils.equals(hash, AssetExtractor.this.fileNameOf(filePath));
        }

        /**
         * Duration is cast to int. Status is "SUCCESS" or another fixed value, and the message,
         * file name and expected value are added as parameters.
         */
        private TelemetryEvent buildResultEvent(long time, boolean success, String msg) {
            return (new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZlh2cp5Wam9lbvlGdhRWasFmdfVGbpZ2XsVGZv12Xl52bxxAZlh2cp5Wcm9lcvlGdhRWcsFmdfVGcpZ2XsVGZv12Xl52c")).duration((int)time).status(success ? "SUCCESS" : LivenessJni.OOOOoooOOOOOO00("EVETJFkREVETJFkR")).param(LivenessJni.OOOOoooOOOOOO00("==QZjJXdvNVZslmZxxQZjJXdvNVZslmZ"), msg).param(LivenessJni.OOOOoooOOOOOO00("==QZtFmbxxQZtFmc"), this.fileName).param(LivenessJni.OOOOoooOOOOOO00("sJXdsJXd"), this.expectedHash)).build();
        }

        /**
         * Uses the same event name argument as buildCopyEvent but a different status, and adds the
         * exception's formatted stack trace.
         */
        private TelemetryEvent buildErrorEvent(Exception e) {
            return (new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZlxWahZ2XzRXZzNXYf12byZ2XlxWam9Vew92YxxAZlxWchZ2XzRXZzNXYf12cyZ2XlxWcm9Vew92Y"))).target(this.fileName).status(LivenessJni.OOOOoooOOOOOO00("u9Wa0BXZjhXZu9Wc0BXZjhXZ")).errorDetail(ThrowableFormatter.getStackTrace(e)).build();
        }

        /**
         * Measured from the shared batch time stamp to the moment the completing task runs, so it
         * covers the whole batch rather than one file.
         */
        private TelemetryEvent buildTimingEvent() {
            return (new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("kVWZjNWdz9lbvlGdhRWasFmdfVGbpZ2XsVGZv12XsxWYkVWZjNWdz9lcvlGdhRWcsFmdfVGcpZ2XsVGZv12XsxWY"))).duration((int)(System.currentTimeMillis() - this.startTime)).build();
        }

        /**
         * Logged when the asset is not listed in its parent directory, a case in which copyAsset
         * returns without throwing.
         */
        private TelemetryEvent buildCopyEvent() {
            return (new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZlxWahZ2XzRXZzNXYf12byZ2XlxWam9Vew92YxxAZlxWchZ2XzRXZzNXYf12cyZ2XlxWcm9Vew92Y"))).target(this.fileName).status(LivenessJni.OOOOoooOOOOOO00("=Qmb19mZfR3bu9VZslmZxQmc19mZfR3cu9VZslmZ")).build();
        }

        private void copyAsset(Context context, String assetFullPath, String targetPath) throws IOException {
            AssetManager assetManager = context.getAssets();
            // lastIndexOf(47) finds the last '/'. For example, "a/b/c.bin" gives parentDir "a/b"
            // and file name "c.bin"; a path with no separator is listed from the asset root.
            String parentDir = assetFullPath.contains(LivenessJni.OOOOoooOOOOOO00("==wLxxwL")) ? assetFullPath.substring(0, assetFullPath.lastIndexOf(47)) : "";
            String fileNameWithSuffix = assetFullPath.contains(LivenessJni.OOOOoooOOOOOO00("==wLxxwL")) ? assetFullPath.substring(assetFullPath.lastIndexOf(47) + 1) : assetFullPath;
            // Lists the parent directory first, so a missing asset leads to a telemetry event
            // rather than to an exception from open.
            String[] fileList = assetManager.list(parentDir);
            if (fileList != null) {
                for (String item : fileList) {
                    if (item.equals(fileNameWithSuffix)) {
                        try (InputStream inputStream = assetManager.open(assetFullPath)) {
                            File dstFile = new File(targetPath);
                            // Creates missing parent directories before opening the output, since
                            // FileOutputStream does not create them.
                            if (!dstFile.getParentFile().exists()) {
                                dstFile.getParentFile().mkdirs();
                            }

                            // Both streams are closed by try-with-resources even if a read or
                            // write throws; the IOException still reaches the catch in run.
                            try (FileOutputStream out = SentryFileOutputStream.Factory.create(new FileOutputStream(dstFile), dstFile)) {
                                byte[] buffer = new byte[1024];

                                int read;
                                while((read = inputStream.read(buffer)) != -1) {
                                    out.write(buffer, 0, read);
                                }
                            }
                        }
                        // Returns right after the first matching entry, so the not-found event
                        // below is tracked only when no entry matched or the list is null.
                        return;
                    }
                }
            }

            TelemetryTracker.getInstance().track(this::buildCopyEvent);
        }

        /**
         * A missing file returns false without computing a hash; an existing file goes through
         * fileHashMatches with expectedHash as the string that fileNameOf splits.
         */
        private boolean isCopied(String destFullPath) {
            File dstFile = new File(destFullPath);
            return !dstFile.exists() ? false : this.fileHashMatches(this.expectedHash, dstFile);
        }
    }
}

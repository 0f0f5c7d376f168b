/*
 * Base class for a telemetry monitor that starts sessions, reports session and device details
 * through a native call, and repeatedly uploads stored mixed-event files. sessionStart checks the
 * config, runs reportEvent on the single-thread scheduler, waits up to five seconds for it, and
 * then triggers uploadIfNeeded(true) every three seconds. Each upload runs uploadBatch on a cached
 * pool; uploadBatch lists the stored files and uploads them only once their count reaches the
 * subclass's threshold, and it sets the shared uploading flag while it works. sessionFinish queues
 * one last upload and shuts the scheduler down, and the next sessionStart creates a new one.
 * Subclasses supply the headers, the certificate settings and the file threshold, and can disable
 * the whole monitor through shouldCloseMonitor.
 */
package aai.telemetry;

import aai.telemetry.enums.MonitorType;

import ai.advance.event.EventTracker2;

import android.content.Context;

import upload.TelemetryFiles;

import app.core.AppConfig;

import app.telemetry.TelemetrySpan;

import camera.JsonUtil;

import device.DeviceInfo2;

import java.io.File;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

abstract class TelemetryMonitor {

    ExecutorService uploadExecutor = Executors.newCachedThreadPool();
    /**
     * Runs reportEvent and the repeating upload trigger one after another; sessionFinish shuts it
     * down, so sessionStart replaces it when needed.
     */
    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Reset to zero by each sessionStart that gets past validation.
     */
    AtomicInteger sessionCount = new AtomicInteger(0);
    private TelemetrySpan currentSession;

    /**
     * 是否关闭监听
     *
     * @return {@code true} 关闭, {@code false} 暂不关闭
     */
    public boolean shouldCloseMonitor() {
        return false;
    }

    //文件上传触发规则
    void uploadIfNeeded(boolean forceNow) {
        if (shouldCloseMonitor()) {
            return;
        }
        if (forceNow) {
            scheduleUpload();
            return;
        }
        // Non-forced calls are skipped while a batch is running; forced calls, such as the
        // three-second timer's, queue a batch either way.
        if (uploading.get()) return;
        scheduleUpload();
    }

    void uploadFile(File file) {
        if (shouldCloseMonitor()) {
            return;
        }
        TelemetryFiles.uploadFile(file, MonitorType.MIXED_EVENT, getHttpHeaders(), isIgnoreCertificateVerify(), getCertPinningPublicKey());
    }

    /**
     * Stays null when the constructor receives a null context; reportEvent then throws inside its
     * try, and only the latch release still happens.
     */
    private Context appContext;

    public TelemetryMonitor(Context context) {
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
        this.uploading = new AtomicBoolean(false);
    }


    final AtomicBoolean uploading;

    /**
     * With a threshold of 10 and 7 listed files nothing is sent, while 10 or more files are all
     * uploaded; a null listing counts as too few.
     */
    private void uploadBatch() {
        uploading.set(true);
        File[] batches = TelemetryFiles.listFiles(MonitorType.MIXED_EVENT, appContext);
        if (batches != null && batches.length >= getMinFilesForUploadTrigger()) {
            TelemetryFiles.uploadAll(MonitorType.MIXED_EVENT, getHttpHeaders(), isIgnoreCertificateVerify(), getCertPinningPublicKey(), appContext);
        }
        uploading.set(false);
    }

    private void scheduleUpload() {
        if (shouldCloseMonitor()) {
            return;
        }
        uploadExecutor.submit(this::uploadBatch);
    }

    protected void onSessionStart() {
    }

    protected void onSessionPrepare() {
    }

    /**
     * telemetry监听的宿主application context，可能为空，需要谨慎操作
     *
     * @return app context
     */
    public Context getApplicationContext() {
        return appContext;
    }

    public abstract String getCertPinningPublicKey();

    public TelemetrySpan getCurrentSession() {
        return currentSession;
    }

    public TelemetrySpan getCurrentSessionCopy() {
        return TelemetrySpan.copyOf(currentSession);
    }

    public abstract Map getHttpHeaders();

    public abstract int getMinFilesForUploadTrigger();

    public abstract boolean isIgnoreCertificateVerify();

    /**
     * The last upload goes to uploadExecutor rather than the scheduler, so shutting the scheduler
     * down doesn't stop it, but it does cancel the periodic three-second trigger.
     */
    public void sessionFinish() {
        if (shouldCloseMonitor()) {
            return;
        }
        scheduleUpload();
        try {
            scheduler.shutdown();
        } catch (Exception ignore) {
        }
    }

    // 通过 native 层上报会话及设备信息，完成后释放 latch
    private void reportEvent(PluginConfig bevent, CountDownLatch latch) {
        try {
            DeviceInfo2 deviceInfo = new DeviceInfo2(appContext);
            // Arguments must follow the native method's parameter order; String.valueOf turns null
            // object values into the text "null".
            AAITelemetryJNI.ooooooooo(String.valueOf(bevent.getAppId()),
                    bevent.getPlatform().name(),
                    String.valueOf(bevent.getBizType()),
                    String.valueOf(appContext.getPackageName()),
                    String.valueOf(bevent.getToken()),
                    String.valueOf(bevent.getVersion()),
                    String.valueOf(bevent.getDeviceId()),
                    deviceInfo.getBrand(),
                    deviceInfo.getModel(),
                    deviceInfo.getOsVersion(),
                    bevent.isEnabled(),
                    String.valueOf(bevent.getSessionId()),
                    String.valueOf(bevent.getTag()),
                    String.valueOf(bevent.getExtra()),
                    String.valueOf(bevent.getRemark()),
                    JsonUtil.toJson(bevent.getHeaders()),
                    JsonUtil.toJson(bevent.getParams()),
                    deviceInfo.getLanguage(),
                    String.valueOf(deviceInfo.getSdkInt()),
                    EventTracker2.getInstance().toString(),
                    AppConfig.getVersion(),
                    "1.4.5"
            );
        } catch (Exception ignore) {
        } finally {
            // Runs in finally so that sessionStart's wait ends even when the device lookup or the
            // native call throws.
            latch.countDown();
        }
    }

    public TelemetrySpan sessionStart(PluginConfig bevent) {
        if (bevent == null) {
            return null;
        }
        if (!bevent.isValid()) {
            return null;
        }
        onSessionPrepare();
        // A closed monitor still returns a new session but reports and schedules nothing.
        if (shouldCloseMonitor()) {
            this.currentSession = new TelemetrySpan(bevent.getSign());
            return currentSession;
        }
        try {
            // Needed after sessionFinish, because submitting to a shut-down executor is rejected.
            if (scheduler.isShutdown()) {
                scheduler = Executors.newScheduledThreadPool(1);
            }
            CountDownLatch latch = new CountDownLatch(1);
            scheduler.submit(() -> reportEvent(bevent, latch));
            try {
                // Waits at most five seconds; on a timeout the session goes on anyway, and an
                // interrupt sets the thread's flag again instead of aborting.
                latch.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Starts with no delay and waits three seconds after each run ends; each run only
            // queues work on uploadExecutor.
            scheduler.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    uploadIfNeeded(true);
                }
            }, 0, 3, TimeUnit.SECONDS);
        } catch (Exception ignore) {
        }

        this.currentSession = new TelemetrySpan(bevent.getSign());
        sessionCount.set(0);
        return currentSession;
    }
}

// Stand-in for the liveness vendor SDK's crash monitor (the vendor library is not served): while started, an uncaught
// exception hands its stack text to onCrash, then goes on to the handler that was there before.
package ai.advance.event;

import aai.telemetry.ThrowableFormatter;

public abstract class CrashMonitor {
    private Thread.UncaughtExceptionHandler previous;

    public abstract void onCrash(String stackStr);

    public void start() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        final Thread.UncaughtExceptionHandler before = previous;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            onCrash(ThrowableFormatter.getStackTrace(throwable));
            if (before != null) {
                before.uncaughtException(thread, throwable);
            }
        });
    }

    public void stop() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
        previous = null;
    }
}

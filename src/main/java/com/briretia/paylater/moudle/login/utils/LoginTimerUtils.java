/*
 * Keeps one process-wide OTP countdown. Its state is a static MutableStateFlow starting at 60 plus
 * a static Job. start() cancels any active job through cancelVerifyJob() and launches a
 * replacement in GlobalScope, so a new start replaces the earlier countdown.
 */
package com.briretia.paylater.moudle.login.utils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoginTimerUtils {
    /**
     * Static, so every observer of getCountdownFlow() shares the same value across activity
     * changes.
     */
    private static final MutableStateFlow countdownFlow;

    public static final LoginTimerUtils INSTANCE = new LoginTimerUtils();
    private static Job verifyJob;

    static {
        final int initialValue = 60;
        countdownFlow = StateFlowKt.MutableStateFlow(initialValue);
    }

    private LoginTimerUtils() {
    }

    public static final MutableStateFlow getCountdownFlow() {
        return countdownFlow;
    }

    /**
     * Starts the OTP countdown (startOTPCountDownTimer: 60 down to 0, one a second) as the held job,
     * cancelling the one before.
     */
    public static final void start() {
        INSTANCE.cancelVerifyJob();
        // GlobalScope ties the job to no lifecycle; it ends only on completion or through
        // cancelVerifyJob().
        verifyJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoginOTPCountDownTimerKt.startOTPCountDownTimer(scope, continuation));
    }

    public final void cancelVerifyJob() {
        Job job = verifyJob;
        // A finished or never-started job is left alone; only an active one is cancelled.
        if (job != null && job.isActive()) {
            Job job1 = verifyJob;
            if (job1 != null) {
                job1.cancel((java.util.concurrent.CancellationException) null);
            }
        }
    }
}

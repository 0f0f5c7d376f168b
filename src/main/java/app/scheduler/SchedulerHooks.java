package app.scheduler;

import core.SessionHandler;

import functions.AnalyticsTracker;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.Callable;

/**
 * Optional hook functions applied to a scheduler when it is created and when it is handed out.
 */

public abstract class SchedulerHooks {

    /**
     * Hooks are volatile, and each caller reads one into a local once so a concurrent change
     * cannot come between the null check and the call.
     */
    private static volatile AnalyticsTracker<Callable<SessionHandler>, SessionHandler> initHook;


    private static volatile AnalyticsTracker<SessionHandler, SessionHandler> onScheduleHook;


    /**
     * Applies a hook function, rethrowing anything it throws as an unchecked exception.
     *
     * @param c the hook function
     * @param t the value passed to the hook
     * @return the value returned by the hook
     */
    static <T, R> R applyHook(AnalyticsTracker<T, R> c, T t) {
        // Exceptions.propagate rethrows runtime exceptions and errors unchanged and wraps checked
        // ones in a RuntimeException.
        try {
            return c.apply(t);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * Same as applyHook, but a hook that yields null fails at once with a NullPointerException.
     */
    static SessionHandler applyHookToCallable(AnalyticsTracker<Callable<SessionHandler>, SessionHandler> c, Callable<SessionHandler> t) {
        SessionHandler o = applyHook(c, t);
        if (o == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return o;
    }

    static SessionHandler callCallable(Callable<SessionHandler> c) {
        // The NullPointerException thrown below is also caught here and rethrown unchanged, since
        // it is unchecked.
        try {
            SessionHandler o = c.call();
            if (o == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return o;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * Creates the scheduler, passing it through the init hook if one is set.
     *
     * @param scheduler supplies the default scheduler
     * @return the scheduler to use
     */
    public static SessionHandler initScheduler(Callable<SessionHandler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        AnalyticsTracker<Callable<SessionHandler>, SessionHandler> c = initHook;
        // With no init hook, the supplied callable alone decides the scheduler.
        if (c == null) {
            return callCallable(scheduler);
        }
        return applyHookToCallable(c, scheduler);
    }

    /**
     * Passes the scheduler through the schedule hook if one is set.
     *
     * @param sessionHandler the default scheduler
     * @return the scheduler to use
     */
    public static SessionHandler onSchedule(SessionHandler sessionHandler) {
        if (sessionHandler == null) {
            throw new NullPointerException("scheduler == null");
        }
        AnalyticsTracker<SessionHandler, SessionHandler> c = onScheduleHook;
        // Without a hook the given scheduler is returned as is; a hook's result is returned
        // without a null check.
        if (c == null) {
            return sessionHandler;
        }
        return applyHook(c, sessionHandler);
    }

}

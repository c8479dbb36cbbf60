/*
 * Routes scheduler creation and wrapping through two optional hooks. initScheduler runs the given
 * Callable directly when no init hook is set, and otherwise passes the Callable to the hook; both
 * paths reject a null result with NullPointerException. decorateScheduler returns its argument
 * unchanged unless a decorate hook is set. Failures are passed through Exceptions.propagate, which
 * rethrows runtime exceptions and errors and wraps checked ones.
 */
package app.scheduling;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class SchedulerPlugins {
    // Optional hooks; when unset, schedulers are created and returned unchanged.
    private static volatile Function<Callable<Scheduler>, Scheduler> initHook;
    /**
     * Volatile, so a hook set on one thread is visible to the next call on another thread.
     */
    private static volatile Function<Scheduler, Scheduler> decorateHook;

    /**
     * Any Throwable from the hook, checked ones included, goes through Exceptions.propagate, so
     * callers need no throws clause.
     */
    static <T, R> R applyUnchecked(Function<T, R> f, T v) {
        try {
            return f.apply(v);
        } catch (Throwable t) {
            throw Exceptions.propagate(t);
        }
    }

    static Scheduler applyInitHook(Function<Callable<Scheduler>, Scheduler> f1, Callable<Scheduler> f2) {
        Scheduler sch = applyUnchecked(f1, f2);
        if (sch != null) {
            return sch;
        } else {
            // This check sits outside any try, so the NullPointerException reaches the caller
            // directly.
            throw new NullPointerException("Scheduler Callable returned null");
        }
    }

    static Scheduler callInitHook(Callable<Scheduler> f) {
        try {
            Scheduler sch = f.call();
            if (sch != null) {
                return sch;
            } else {
                // Thrown inside the try and caught below; propagate rethrows it unchanged because
                // it is already a RuntimeException.
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable t) {
            throw Exceptions.propagate(t);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> c) {
        if (c == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // The volatile hook is read once into a local, so the null test and the call both use
            // the same hook.
            Function<Callable<Scheduler>, Scheduler> f = initHook;
            return f == null ? callInitHook(c) : applyInitHook(f, c);
        }
    }

    public static Scheduler decorateScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            Function<Scheduler, Scheduler> d = decorateHook;
            return d == null ? scheduler : applyUnchecked(d, scheduler);
        }
    }
}

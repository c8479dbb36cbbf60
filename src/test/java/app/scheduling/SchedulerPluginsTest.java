/*
 * Checks the scheduler hooks. SchedulerPlugins.initScheduler answers the scheduler its Callable
 * gives, and decorateScheduler hands a scheduler back unchanged. A null result or a thrown checked
 * exception comes out as an unchecked exception.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.junit.Test;

public class SchedulerPluginsTest {

    @Test
    public void initReturnsTheCallablesSchedulerAndReportsNullOrFailure() {
        Scheduler scheduler = Schedulers.trampoline();
        assertSame(scheduler, SchedulerPlugins.initScheduler(() -> scheduler));
        assertSame(scheduler, SchedulerPlugins.decorateScheduler(scheduler));
        try {
            // A Callable that answers null must raise a NullPointerException with exactly this
            // message.
            SchedulerPlugins.initScheduler(() -> null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Scheduler Callable returned null", e.getMessage());
        }
        // The same IOException instance must come back as the cause of the RuntimeException, so
        // the wrapping keeps the original failure.
        IOException failure = new IOException("no looper");
        try {
            SchedulerPlugins.initScheduler(() -> { throw failure; });
            fail();
        } catch (RuntimeException e) {
            assertSame(failure, e.getCause());
        }
    }
}

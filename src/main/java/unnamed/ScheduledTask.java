/*
 * Holds the arguments for a repeating schedule and, once given a TaskCompletion, submits a wrapped
 * command to the wrapper's ScheduledExecutorService. Mode 0 uses a fixed rate, so the period is
 * measured between start times. Any other mode uses a fixed delay between the end of one run and
 * the start of the next.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements FutureScheduler {
    public final int mode;
    public final ScheduledExecutorWrapper scheduler;
    public final Runnable command;
    public final long initialDelay;
    public final long period;
    /**
     * The unit applies to both initialDelay and period; for example, 5 and 60 with SECONDS run
     * first after 5 s and then every 60 s.
     */
    public final TimeUnit unit;

    public ScheduledTask(ScheduledExecutorWrapper scheduler, Runnable command, long initialDelay, long period,
            TimeUnit unit, int mode) {
        this.mode = mode;
        this.scheduler = scheduler;
        this.command = command;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(TaskCompletion opCode) {
        switch (this.mode) {
            case 0: {
                ScheduledExecutorWrapper scheduler = this.scheduler;
                Runnable original = this.command;
                // The command is wrapped with the scheduler and the completion, using code 0 here
                // and code 2 in the fixed-delay branch.
                ScheduledCommand wrapped = new ScheduledCommand(scheduler, original, opCode, 0);
                return scheduler.executorService.scheduleAtFixedRate(wrapped, this.initialDelay, this.period, this.unit);
            }
            default: {
                ScheduledExecutorWrapper scheduler = this.scheduler;
                Runnable original = this.command;
                ScheduledCommand wrapped = new ScheduledCommand(scheduler, original, opCode, 2);
                return scheduler.executorService.scheduleWithFixedDelay(wrapped, this.initialDelay, this.period, this.unit);
            }
        }
    }
}

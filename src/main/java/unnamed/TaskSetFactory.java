/*
 * Supplies task lists to its ActionCodeSettingsBuilder base. With an executor, the list holds a
 * ThreadTask and then an ExecutorTask; by default it holds one ModeTask built with 1.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskSetFactory extends ActionCodeSettingsBuilder {
    public TaskSetFactory(int i) {
        super(i);
    }

    @Override
    public final List createTasks(Executor executor) {
        // Arrays.asList returns a fixed-size list, so callers may replace elements but cannot add
        // or remove them.
        return Arrays.asList(new BaseTask[]{new ThreadTask(), new ExecutorTask(executor)});
    }

    @Override
    public final List createDefaultTasks() {
        return Collections.singletonList(new ModeTask(1));
    }
}

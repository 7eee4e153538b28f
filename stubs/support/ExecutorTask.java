// Stand-in for the Google Mobile Ads SDK's internal completed task (SDK internals, not served): a value whose
// listeners run on the given executor.
package support;

import java.util.concurrent.Executor;

public class ExecutorTask {
    public final Object value;
    private final Executor executor;

    public ExecutorTask(Object value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }

    public void addListener(Runnable listener) {
        executor.execute(listener);
    }
}

/*
 * Adapts a session-scoped unit of work to the Workflow.Task interface: execute stores the engine's
 * listener before running the work, a cancel notification becomes a failure on any pending
 * completion callback, and retry delays double from a two-second floor to a one-hour cap. The
 * class is marked deprecated.
 */
package com.bellenor.controller.business;

import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.engine.Workflow;

@Deprecated
public abstract class WorkflowTask extends SessionWork<Void> implements Workflow.Task {

    public WorkflowTask(SessionController controller) {
        super(controller);
    }

    @Override
    public void execute(CompletionListener completionListener) {
        setCompletionListener(completionListener);
        execute();
    }

    @Override
    public long getNextRetryBackoffMillis(long previousBackoffMillis) {
        // With the default limits, 0 gives 2000, then 4000, 8000 and so on until 2048000 doubles
        // to 4096000 and is clamped to 3600000; any value already at or above the cap comes back
        // unchanged.
        if (previousBackoffMillis < 1) {
            // minimum
            return getMinRetryBackoffMillis();
        }
        long maxBackoffMillis = getMaxRetryBackoffMillis();
        if (previousBackoffMillis < maxBackoffMillis) {
            // make it bigger
            previousBackoffMillis *= 2;
            if (previousBackoffMillis > maxBackoffMillis) {
                // maximum
                previousBackoffMillis = maxBackoffMillis;
            }
        }
        return previousBackoffMillis;
    }

    @Override
    protected void onNotifyCancelled() {
        super.onNotifyCancelled();

        CompletionCallback<Void> completionCallback = getCompletionCallback();
        if (completionCallback != null) {
            logd("onFailure from onNotifyCancelled: " + this);
            // A cancelled task therefore reaches its callback as a failure with error code 15.
            completionCallback.onFailure(new BellenorError(15, "cancelled"));
        }
    }

    @Override
    public boolean reset() {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    /**
     * Gets the maximum backoff milliseconds.
     *
     * @return the maximum backoff milliseconds
     */
    protected long getMaxRetryBackoffMillis() {
        // one hour
        return 60 * 60 * 1000;
    }

    /**
     * Gets the minimum backoff milliseconds.
     *
     * @return the minimum backoff milliseconds.
     */
    protected long getMinRetryBackoffMillis() {
        return 2 * 1000;
    }
}

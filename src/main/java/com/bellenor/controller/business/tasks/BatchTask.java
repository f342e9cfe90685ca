/*
 * Ends a batch task by reporting failure code 8 with a generic message when the subclass reports a
 * positive retry-failed timestamp, and success otherwise.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.business.CompatAsyncTask;

public abstract class BatchTask extends CompatAsyncTask {

    protected long getMinRetryBackoffMillis() {
        return 30000L;
    }

    protected abstract long getRetryFailedTimestamp();

    protected void finish() {
        if (getRetryFailedTimestamp() > 0) {
            notifyFailure(8, "unknown error");
        } else {
            notifySuccess();
        }
    }

}

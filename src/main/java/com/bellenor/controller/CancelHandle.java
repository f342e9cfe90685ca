/*
 * A cancellation handle with static helpers that accept null; Reference forwards cancel() to an
 * inner handle that can be replaced.
 */
package com.bellenor.controller;

public interface CancelHandle {

    static void cancel(CancelHandle cancelHandle) {
        if (cancelHandle != null) {
            cancelHandle.cancel();
        }
    }

    /**
     * A null handle counts as not cancelled.
     */
    static boolean isCancelled(CancelHandle cancelHandle) {
        return cancelHandle != null && cancelHandle.isCancelled();
    }

    /**
     * cancel() reaches only the referent held at that moment, and isCancelled() reports this
     * reference's own flag rather than the referent's.
     */
    class Reference implements CancelHandle {

        private volatile CancelHandle referent;

        private volatile boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
            CancelHandle referent = this.referent;
            if (referent != null) {
                referent.cancel();
            }
        }

        public CancelHandle get() {
            return referent;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        public void set(CancelHandle referent) {
            this.referent = referent;
        }

    }
    void cancel();

    boolean isCancelled();

}

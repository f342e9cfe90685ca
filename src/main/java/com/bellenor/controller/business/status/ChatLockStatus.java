/*
 * Counts invalidation locks for an instance obtained from an InstanceHolder through getInstance,
 * with sInstanceFactory building it when asked. lockInvalidation and unlockInvalidation return the
 * new count, and canInvalidate is true while the count is zero or below. All three methods are
 * synchronized on the instance.
 */
package com.bellenor.controller.business.status;

import com.bellenor.controller.business.InstanceHolder;

public class ChatLockStatus {

    private static InstanceHolder.InstanceFactory<ChatLockStatus> sInstanceFactory = new InstanceHolder.InstanceFactory<ChatLockStatus>() {
        @Override
        public ChatLockStatus createInstance() {
            return new ChatLockStatus();
        }
    };

    private int invalidationLockCount;

    private ChatLockStatus() {
        super();
    }

    public static ChatLockStatus getInstance(InstanceHolder instanceHolder) {
        return instanceHolder.getInstance(ChatLockStatus.class, sInstanceFactory);
    }

    public synchronized boolean canInvalidate() {
        // More unlocks than locks drive the count negative, and this check still returns true.
        return invalidationLockCount <= 0;
    }

    public synchronized int lockInvalidation() {
        return ++invalidationLockCount;
    }

    public synchronized int unlockInvalidation() {
        return --invalidationLockCount;
    }
}

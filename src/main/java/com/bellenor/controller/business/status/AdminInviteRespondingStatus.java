/*
 * Tracks, per group id, whether a response to an admin invite is in progress and which way it
 * goes. A key present in the map means responding, and its value means accepting (true) or
 * declining (false). Every read and write locks the map itself, so threads see consistent answers.
 */
package com.bellenor.controller.business.status;

import com.bellenor.controller.business.InstanceHolder;

import java.util.HashMap;

public class AdminInviteRespondingStatus {

    /**
     * Builds a fresh object for the InstanceHolder; with the constructor private, this factory is
     * the only outside route to an instance.
     */
    private static InstanceHolder.InstanceFactory<AdminInviteRespondingStatus> sInstanceFactory = new InstanceHolder.InstanceFactory<AdminInviteRespondingStatus>() {
        @Override
        public AdminInviteRespondingStatus createInstance() {
            return new AdminInviteRespondingStatus();
        }
    };

    public static AdminInviteRespondingStatus getInstance(InstanceHolder instanceHolder) {
        return instanceHolder.getInstance(AdminInviteRespondingStatus.class, sInstanceFactory);
    }

    private HashMap<String, Boolean> respondingGroupMap;

    private AdminInviteRespondingStatus() {
        respondingGroupMap = new HashMap<String, Boolean>();
    }

    public boolean isAcceptingGroup(String gid) {
        synchronized (respondingGroupMap) {
            Boolean accepting = respondingGroupMap.get(gid);
            // A missing gid gives null, and unboxing it without this check would throw.
            if (accepting != null && accepting) {
                return true;
            }
        }
        return false;
    }

    public boolean isDecliningGroup(String gid) {
        synchronized (respondingGroupMap) {
            Boolean accepting = respondingGroupMap.get(gid);
            return accepting != null && !accepting;
        }
    }

    public boolean isRespondingGroup(String gid) {
        synchronized (respondingGroupMap) {
            return respondingGroupMap.containsKey(gid);
        }
    }

    public void startResponding(String gid, boolean accepting) {
        synchronized (respondingGroupMap) {
            respondingGroupMap.put(gid, accepting);
        }
    }

    public void stopResponding(String gid) {
        synchronized (respondingGroupMap) {
            respondingGroupMap.remove(gid);
        }
    }
}

/*
 * Keeps pending accept or decline answers for tasks, indexed first by task gid and then by
 * responder gid, and replays them onto a BellenorTask through apply. Callers record answers with
 * putResponding, drop them with removeResponding or clearResponding, and query them with the
 * getters and isRespondingTask overloads. Each outer method is synchronized on the instance, so
 * the nested maps are only read or changed under that one lock. apply looks up the task's own gid,
 * runs every stored Responding against that task, and reports whether any of them found a matching
 * response.
 */
package com.bellenor.model.memory;

import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.model.entities.BellenorTask;
import com.bellenor.model.entities.BellenorTaskResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BellenorTaskResponseChanges implements MemoryChanges<BellenorTask> {
    /**
     * The outer map is a HashMap, but each inner map is a LinkedHashMap, so apply and
     * getRespondingList visit responders in the order they were first stored; replacing a
     * responder's entry keeps its original position.
     */
    private final Map<String /* task gid */, Map<String /* responder gid */, Responding>> respondingMap;

    /**
     * Package-private, so instances can only be created from inside com.bellenor.model.memory.
     */
    BellenorTaskResponseChanges() {
        respondingMap = new HashMap<>();
    }

    public synchronized void clear() {
        respondingMap.clear();
    }

    public synchronized void clearResponding(String taskGid) {
        respondingMap.remove(taskGid);
    }

    /**
     * Returns null both when the task has no entries and when this responder has none.
     */
    public synchronized Responding getResponding(String taskGid, String responderGid) {
        Map<String, Responding> stringRespondingMap = respondingMap.get(taskGid);
        if (stringRespondingMap != null) {
            return stringRespondingMap.get(responderGid);
        }

        return null;
    }

    /**
     * Returns null, not an empty list, when the task has no entries, so callers must check for
     * null.
     */
    public synchronized ArrayList<Responding> getRespondingList(String taskGid) {
        Map<String, Responding> stringRespondingMap = respondingMap.get(taskGid);
        if (stringRespondingMap != null) {
            // The copy is taken while the lock is held, so the caller can iterate it after the
            // lock is released.
            return new ArrayList<>(stringRespondingMap.values());
        }
        return null;
    }

    /**
     * removeResponding drops inner maps once they are empty, so this is true only while at least
     * one answer is stored for the task.
     */
    public synchronized boolean isRespondingTask(String taskGid) {
        return respondingMap.containsKey(taskGid);
    }

    public synchronized void putResponding(String taskGid, Responding responding) {
        // A null responding is ignored, and no inner map is created for the task.
        if (responding != null) {
            Map<String, Responding> stringRespondingMap = respondingMap.get(taskGid);
            if (stringRespondingMap == null) {
                stringRespondingMap = new LinkedHashMap<>();
                respondingMap.put(taskGid, stringRespondingMap);
            }

            // A second answer from the same responder replaces the first one.
            stringRespondingMap.put(responding.getResponderGid(), responding);
        }
    }

    public synchronized void removeResponding(String taskGid, String responderGid) {
        Map<String, Responding> stringRespondingMap = respondingMap.get(taskGid);
        if (stringRespondingMap != null) {
            stringRespondingMap.remove(responderGid);
            // The emptied inner map is removed so that isRespondingTask(taskGid) turns false.
            if (stringRespondingMap.isEmpty()) {
                respondingMap.remove(taskGid);
            }
        }
    }

    @Override
    public synchronized boolean apply(BellenorTask bellenor) {
        boolean result = false;
        String taskGid = bellenor.getGid();

        Map<String, Responding> stringRespondingMap = respondingMap.get(taskGid);
        if (stringRespondingMap != null && !stringRespondingMap.isEmpty()) {
            Collection<Responding> respondingCollection = stringRespondingMap.values();
            // The loop does not stop at the first success, so every stored answer is applied even
            // after result is already true.
            for (Responding responding : respondingCollection) {
                if (responding.apply(bellenor)) {
                    result = true;
                }
            }
        }
        return result;
    }

    public synchronized boolean isRespondingTask(String taskGid, String responderGid) {
        Map<String, Responding> stringRespondingMap = respondingMap.get(taskGid);
        return stringRespondingMap != null && stringRespondingMap.containsKey(responderGid);
    }

    /**
     * Holds one responder's answer: accepted or declined, plus an optional message. All three
     * fields are final.
     */
    public static class Responding implements MemoryChanges<BellenorTask> {
        private final String responderGid;
        private final boolean accepted;
        private final String message;

        public Responding(String responderGid, boolean accepted, String message) {
            this.responderGid = responderGid;
            this.accepted = accepted;
            this.message = message;
        }

        /**
         * The order index passed on is one past the highest index the task already has for the
         * target type. For example, a maximum of 2 gives responseType.order(3).
         */
        private void changeResponseType(BellenorTask bellenor, BellenorTaskResponse response, BellenorTaskResponseType responseType) {
            int maxOrderIndex = bellenor.getMaxResponseOrderIndex(responseType);
            response.setOrderIndex(responseType.order(maxOrderIndex + 1));
            response.setType(responseType);
        }

        public String getMessage() {
            return message;
        }

        public String getResponderGid() {
            return responderGid;
        }

        public boolean isAccepted() {
            return accepted;
        }

        @Override
        public boolean apply(BellenorTask bellenor) {
            // Returns false when the task has no response for this responder. The bellenor is then
            // left unchanged.
            BellenorTaskResponse response = bellenor.getResponse(responderGid);
            if (response != null) {
                BellenorTaskResponseType responseType = response.getType();
                // A null message keeps the response's current message, while any non-null value
                // overwrites it.
                if (message != null) {
                    response.setMessage(message);
                }
                // The type and order index change only when the stored type actually differs, so
                // applying the same answer twice does not move the response again.
                if (accepted) {
                    // Accept task
                    if (responseType != BellenorTaskResponseType.ACCEPTED) {
                        changeResponseType(bellenor, response, BellenorTaskResponseType.ACCEPTED);
                    }
                } else {
                    // Decline task
                    if (responseType != BellenorTaskResponseType.DECLINED) {
                        changeResponseType(bellenor, response, BellenorTaskResponseType.DECLINED);
                    }
                }
                // Returns true whenever a response exists, even when nothing on it changed.
                return true;
            }
            return false;
        }
    }
}

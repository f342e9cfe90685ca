/*
 * Holds host answers (accept or decline) that are known locally but not yet present in loaded
 * Bellenor entities, and writes them onto the entity's hosts when apply is called. Answers are
 * kept per bellenor gid in a map of profile gid to Answering. putAnswering adds or replaces an
 * answer, removeAnswering and clearAnswering drop answers, and the query methods read the accept
 * flags. apply walks a bellenor's pending answers in insertion order, and each Answering sets the
 * matching host's answer type. An answer stays until it is removed or cleared, so it is applied
 * again to every later copy of the entity passed to apply.
 */
package com.bellenor.model.memory;

import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorHost;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Pending host answers by bellenor gid, then by profile gid. Every method synchronizes on this
 * instance.
 */
public class BellenorHostAnswerChanges implements MemoryChanges<Bellenor> {
    /**
     * The outer HashMap is keyed by bellenor gid. Each inner map is a LinkedHashMap, so answers
     * apply in the order they were first put; replacing an existing profile's answer keeps its
     * original position.
     */
    private final Map<String, Map<String, Answering>> bellenorMap = new HashMap<String, Map<String, Answering>>();

    /**
     * Package-private, so instances are made inside this package, as BellenorMemoryChanges does.
     */
    BellenorHostAnswerChanges() {
        super();
    }

    public synchronized void clear() {
        bellenorMap.clear();
    }

    /**
     * Drops every pending answer for the bellenor at once; afterwards
     * isAnsweringBellenor(bellenorGid) returns false.
     */
    public synchronized void clearAnswering(String bellenorGid) {
        bellenorMap.remove(bellenorGid);
    }

    /**
     * Returns a copy of the accept flags, or null when nothing is pending for the bellenor.
     */
    public synchronized Map<String, Boolean> getAnsweringMap(String bellenorGid) {
        Map<String, Answering> answeringMap = bellenorMap.get(bellenorGid);
        if (answeringMap != null) {
            // The copy is a plain HashMap, so it has no defined order, and changing it does not
            // touch the pending state.
            Map<String, Boolean> result = new HashMap<String, Boolean>(answeringMap.size());
            for (Map.Entry<String, Answering> entry : answeringMap.entrySet()) {
                result.put(entry.getKey(), entry.getValue().isAccepted());
            }

            return result;
        }
        return null;
    }

    /**
     * Three states: null when nothing is pending for this bellenor or profile, otherwise the
     * pending accept flag.
     */
    public synchronized Boolean isAnsweringAsAccepted(String bellenorGid, String profileGid) {
        Map<String, Answering> answeringMap = bellenorMap.get(bellenorGid);
        if (answeringMap != null) {
            Answering answering = answeringMap.get(profileGid);
            if (answering != null) {
                return answering.isAccepted();
            }
        }
        return null;
    }

    public synchronized boolean isAnsweringBellenor(String bellenorGid) {
        return bellenorMap.containsKey(bellenorGid);
    }

    /**
     * A later call for the same profile replaces the earlier answer. For example,
     * putAnswering("b1", "p1", true) followed by putAnswering("b1", "p1", false) leaves one
     * Answering with accepted false.
     */
    public synchronized void putAnswering(String bellenorGid, String profileGid, boolean accepted) {
        Map<String, Answering> answeringMap = bellenorMap.get(bellenorGid);
        if (answeringMap == null) {
            answeringMap = new LinkedHashMap<String, Answering>();
            bellenorMap.put(bellenorGid, answeringMap);
        }
        answeringMap.put(profileGid, new Answering(profileGid, accepted));
    }

    public synchronized void removeAnswering(String bellenorGid, String profileGid) {
        Map<String, Answering> answeringMap = bellenorMap.get(bellenorGid);
        if (answeringMap != null) {
            answeringMap.remove(profileGid);
            // The empty map is removed, so isAnsweringBellenor(bellenorGid) turns false once the last
            // answer goes.
            if (answeringMap.isEmpty()) {
                bellenorMap.remove(bellenorGid);
            }
        }
    }

    @Override
    public synchronized boolean apply(Bellenor entity) {
        boolean changed = false;
        // Looked up by the entity's own gid; a bellenor with nothing pending returns false and the
        // entity is not touched.
        Map<String, Answering> answeringMap = bellenorMap.get(entity.getGid());
        if (answeringMap != null && !answeringMap.isEmpty()) {
            for (Answering answering : answeringMap.values()) {
                // The loop does not stop at the first match, so every pending answer is applied;
                // the result is true if any answer matched a host.
                if (answering.apply(entity)) {
                    changed = true;
                }
            }
        }

        return changed;
    }

    /**
     * Checks a single profile, and is true for a pending decline as well as a pending accept.
     */
    public synchronized boolean isAnsweringBellenor(String bellenorGid, String profileGid) {
        Map<String, Answering> answeringMap = bellenorMap.get(bellenorGid);
        return (answeringMap != null && answeringMap.containsKey(profileGid));
    }

    /**
     * One pending answer for one profile; its fields are final, so the answer cannot change after
     * construction.
     */
    private static class Answering implements MemoryChanges<Bellenor> {
        private final String profileGid;
        private final boolean accepted;

        public Answering(String profileGid, boolean accepted) {
            this.profileGid = profileGid;
            this.accepted = accepted;
        }

        public String getProfileGid() {
            return profileGid;
        }

        public boolean isAccepted() {
            return accepted;
        }

        @Override
        public boolean apply(Bellenor entity) {
            // A profile that is not a host of this bellenor leaves the entity untouched.
            BellenorHost host = entity.getHost(profileGid);
            if (host != null) {
                HostAnswerType type = host.getAnswerType();
                // The set is skipped when the host already has the wanted type, so a host that is
                // already ACCEPTED is not written again.
                if (accepted) {
                    if (type != HostAnswerType.ACCEPTED) {
                        host.setAnswerType(HostAnswerType.ACCEPTED);
                    }
                } else {
                    if (type != HostAnswerType.DECLINED) {
                        host.setAnswerType(HostAnswerType.DECLINED);
                    }
                }
                // True whenever the host exists, even when its answer type already matched and
                // nothing was set.
                return true;
            }
            return false;
        }
    }
}

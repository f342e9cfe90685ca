/*
 * Keeps pending accept or decline responses per bellenor and responder, and rewrites the matching
 * BellenorResponse on a loaded Bellenor when apply runs. putResponding stores a Responding under
 * its own responder gid; removeResponding and clearResponding drop entries; the getters return a
 * single entry or a copied list. On apply, each Responding may update its response's message, then
 * moves the response between the confirmed, unconfirmed, waiting and declined types. A move takes
 * a new order index derived from the highest index already used by the target type. A decline can
 * also move one waiting response to unconfirmed. Entries persist until removed, so later copies of
 * the entity get the same changes.
 */
package com.bellenor.model.memory;

import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Pending responses by bellenor gid, then by responder gid. Every method synchronizes on this
 * instance.
 */
public class BellenorResponseChanges implements MemoryChanges<Bellenor> {
    /**
     * The outer map is keyed by bellenor gid and each inner LinkedHashMap by responder gid, which
     * keeps responses in insertion order for apply.
     */
    private final Map<String, Map<String, Responding>> bellenorMap = new HashMap<String, Map<String, Responding>>();

    BellenorResponseChanges() {
        super();
    }

    public synchronized void clear() {
        bellenorMap.clear();
    }

    public synchronized void clearResponding(String bellenorGid) {
        bellenorMap.remove(bellenorGid);
    }

    /**
     * Null when either the bellenor or the responder has no pending entry.
     */
    public synchronized Responding getResponding(String bellenorGid, String profileGid) {
        Map<String, Responding> respondingMap = bellenorMap.get(bellenorGid);
        return (respondingMap != null ? respondingMap.get(profileGid) : null);
    }

    public synchronized ArrayList<Responding> getRespondingList(String bellenorGid) {
        Map<String, Responding> respondingMap = bellenorMap.get(bellenorGid);
        // Returns a new list, so the caller can iterate it without holding this lock; the
        // Responding objects themselves are shared but immutable.
        return (respondingMap != null ? new ArrayList<Responding>(respondingMap.values()) : null);
    }

    public synchronized boolean isRespondingBellenor(String bellenorGid) {
        return bellenorMap.containsKey(bellenorGid);
    }

    /**
     * A null responding is ignored. The inner key comes from responding.getResponderGid(), so a
     * second Responding from the same responder replaces the first.
     */
    public synchronized void putResponding(String bellenorGid, Responding responding) {
        if (responding != null) {
            Map<String, Responding> respondingMap = bellenorMap.get(bellenorGid);
            if (respondingMap == null) {
                respondingMap = new LinkedHashMap<String, Responding>();
                bellenorMap.put(bellenorGid, respondingMap);
            }
            respondingMap.put(responding.getResponderGid(), responding);
        }
    }

    public synchronized void removeResponding(String bellenorGid, String responderGid) {
        Map<String, Responding> respondingMap = bellenorMap.get(bellenorGid);
        if (respondingMap != null) {
            respondingMap.remove(responderGid);
            // The empty map is removed, so isRespondingBellenor(bellenorGid) turns false once the last
            // response goes.
            if (respondingMap.isEmpty()) {
                bellenorMap.remove(bellenorGid);
            }
        }
    }

    @Override
    public synchronized boolean apply(Bellenor entity) {
        boolean changed = false;
        // Looked up by the entity's own gid; with nothing pending the entity is left untouched and
        // false is returned.
        Map<String, Responding> respondingMap = bellenorMap.get(entity.getGid());
        if (respondingMap != null && !respondingMap.isEmpty()) {
            for (Responding responding : respondingMap.values()) {
                if (responding.apply(entity)) {
                    changed = true;
                }
            }
        }

        return changed;
    }

    /**
     * True for any pending response from that profile, whether it accepts or declines.
     */
    public synchronized boolean isRespondingBellenor(String bellenorGid, String profileGid) {
        Map<String, Responding> respondingMap = bellenorMap.get(bellenorGid);
        return (respondingMap != null && respondingMap.containsKey(profileGid));
    }

    /**
     * An immutable pending response; a null message means the response's existing message is kept.
     */
    public static class Responding implements MemoryChanges<Bellenor> {
        private final String responderGid;
        private final boolean accepted;
        private final String message;

        public Responding(String responderGid, boolean accepted, String message) {
            this.responderGid = responderGid;
            this.accepted = accepted;
            this.message = message;
        }

        public String getResponderGid() {
            return responderGid;
        }

        public boolean isAccepted() {
            return accepted;
        }

        public String getMessage() {
            return message;
        }

        private void changeResponseType(Bellenor bellenor, BellenorResponse response, BellenorResponseType type) {
            // The new index is type.order applied to one past the highest order index already used
            // for that type. For example, if DECLINED responses reach index 4, the response gets
            // type.order(5).
            response.setOrderIndex(type.order(bellenor.getMaxResponseOrderIndex(type) + 1));
            response.setType(type);
        }

        @Override
        public boolean apply(Bellenor entity) {
            // A responder with no response on this bellenor leaves the entity untouched and gives
            // false.
            BellenorResponse response = entity.getResponse(responderGid);
            if (response != null) {
                BellenorResponseType type = response.getType();
                if (message != null) {
                    response.setMessage(message);
                }
                if (accepted) {
                    // An unconfirmed accept only changes its type, so it keeps its current order
                    // index.
                    if (type == BellenorResponseType.ACCEPTED_UNCONFIRMED) {
                        response.setType(BellenorResponseType.ACCEPTED_CONFIRMED);
                    } else if (type != BellenorResponseType.ACCEPTED_CONFIRMED
                            && type != BellenorResponseType.ACCEPTED_WAITING) {
                        changeResponseType(entity, response, entity.isEventFull() ? BellenorResponseType.ACCEPTED_WAITING
                            : BellenorResponseType.ACCEPTED_CONFIRMED);
                    }
                } else {
                    if (type != BellenorResponseType.DECLINED) {
                        // The lookup runs while the response still has its old type; the response
                        // found, if any, becomes ACCEPTED_UNCONFIRMED before the decliner is moved
                        // to DECLINED.
                        BellenorResponse unconfirmed = entity.getFirstImpactedWaitingResponse(response);
                        if (unconfirmed != null) {
                            changeResponseType(entity, unconfirmed, BellenorResponseType.ACCEPTED_UNCONFIRMED);
                        }
                        changeResponseType(entity, response, BellenorResponseType.DECLINED);
                    }
                }
                // True whenever the response exists, even if no field actually changed.
                return true;
            }

            return false;
        }
    }
}

/*
 * Keeps pending mute flags by entity gid and applies them to entities, leaving subclasses to say
 * how the flag is set on their entity type. mute stores a flag or, when given null, drops it;
 * apply looks up the entity's gid and calls setEntityMuted when a flag is pending; clear drops
 * every flag. Every access to the map synchronizes on the map itself.
 */
package com.bellenor.model.memory;

import com.bellenor.model.entities.Entity;

import java.util.HashMap;
import java.util.Map;

public abstract class MuteMemoryChanges <T extends Entity> implements MemoryChanges<T> {
    private final Map<String, Boolean> mutingMap = new HashMap<String, Boolean>();

    @Override
    public boolean apply(T entity) {
        if (null == entity) {
            return false;
        }

        synchronized (mutingMap) {
            Boolean muted = mutingMap.get(getGid(entity));
            if (muted != null) {
                // setEntityMuted runs while the map lock is held; a pending unmute also counts as
                // a change.
                setEntityMuted(entity, muted);
                return true;
            }
        }

        return false;
    }

    public void clear() {
        synchronized (mutingMap) {
            mutingMap.clear();
        }
    }

    protected String getGid(T entity) {
        // The cast throws ClassCastException for an entity that is not Entity.Remotable.
        return ((Entity.Remotable) entity).getGid();
    }

    public Boolean getMuting(String gid) {
        synchronized (mutingMap) {
            return mutingMap.get(gid);
        }
    }

    public boolean isMuting(String gid) {
        // True for a pending mute and for a pending unmute, since either stores a non-null
        // Boolean.
        return getMuting(gid) != null;
    }

    public void mute(String gid, Boolean muted) {
        synchronized (mutingMap) {
            // Passing null cancels the pending flag instead of storing it.
            if (null == muted) {
                mutingMap.remove(gid);
            } else {
                mutingMap.put(gid, muted);
            }
        }
    }

    protected abstract void setEntityMuted(T entity, boolean muted);
}

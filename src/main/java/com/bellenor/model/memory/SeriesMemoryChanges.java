/*
 * Single shared store of pending mute flags for Series entities, relying on MuteMemoryChanges for
 * storage and lookup, and setting the flag through Series.setMuted.
 */
package com.bellenor.model.memory;

import com.bellenor.model.entities.Series;

public class SeriesMemoryChanges extends MuteMemoryChanges<Series> {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SeriesMemoryChanges instance = null;

    public static SeriesMemoryChanges getInstance() {
        if (null == instance) {
            synchronized (SeriesMemoryChanges.class) {
                if (null == instance) {
                    instance = new SeriesMemoryChanges();
                }
            }
        }

        return instance;
    }

    private SeriesMemoryChanges() {
        super();
    }

    @Override
    protected void setEntityMuted(Series entity, boolean muted) {
        entity.setMuted(muted);
    }
}

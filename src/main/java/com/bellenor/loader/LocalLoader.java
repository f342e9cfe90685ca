/*
 * Wraps a Loader built from a fetcher factory so callers can load data by key and hear about
 * results through one Listener. load finds or creates one data target per key in a map, then
 * starts a load that forbids remote access and delivers into that target. The target passes each
 * update on to the listener together with its key.
 */
package com.bellenor.loader;

import androidx.annotation.MainThread;

import java.util.HashMap;
import java.util.Map;

public abstract class LocalLoader<KeyType, DataType> {

    /**
     * Supplies a null fetch timestamp and a no-op cancel, so subclasses implement only the
     * remaining fetcher methods.
     */
    public abstract static class AbstractDataFetcher<DataType> implements LocalDataFetcher<DataType> {
        @Override
        public Long getDataFetchTimestamp(DataType dataType) {
            return null;
        }

        @Override
        public void cancel() {
        }
    }


    public interface Listener<KeyType, DataType> {
        void onDataLoaded(KeyType key, DataType data);
    }

    private final Loader<KeyType, DataType> loader;
    private final Listener<KeyType, DataType> listener;
    private final Map<KeyType, MyDataTarget> targetMap = new HashMap<>();

    private class MyDataTarget extends SimpleDataTarget<DataType> {
        private final KeyType key;

        public MyDataTarget(KeyType key) {
            super(false);
            this.key = key;
        }

        @Override
        public void onDataUpdated(DataType data) {
            if (listener != null) {
                listener.onDataLoaded(key, data);
            }
        }
    }

    public LocalLoader(Class<KeyType> keyType, Class<DataType> dataType, String name, int version, LocalDataFetcher.Factory<KeyType, DataType> fetcherFactory, Listener<KeyType, DataType> listener) {
        this.listener = listener;
        this.loader = Loader.create(keyType, dataType, name, version, fetcherFactory, null);
    }

    /**
     * targetMap is a plain HashMap with no locking, so load is limited to the main thread.
     */
    @MainThread
    public void load(KeyType key) {
        MyDataTarget target = targetMap.get(key);
        if (target == null) {
            target = new MyDataTarget(key);
            targetMap.put(key, target);
        }
        loader.load(key).forbidRemoteAccess().into(target);
    }

}

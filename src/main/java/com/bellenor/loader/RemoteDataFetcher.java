package com.bellenor.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fetches data from a remote source and reports the result through a {@link Callback}.
 */
@Deprecated
public interface RemoteDataFetcher<T> {
    /**
     * Builds one fetcher for a single key. loadData still takes its key as a plain Object, so that
     * key's type is not checked against KeyType.
     */
    interface Factory<KeyType, DataType> {
        RemoteDataFetcher<DataType> create(KeyType key);
    }

    /*
     * callback on load data.
     */
    interface Callback<T> {
        /*
         * called by the fetcher before the loaded data is saved.
         */
        void onBeforeSave();
        /*
         * called by the fetcher with the loaded data and its timestamp.
         */
        void onDataLoaded(@Nullable T data, @Nullable Long timeStamp);
        /*
         * called by the fetcher when failed to load data
         */
        void onLoadFailed(Exception e);
    }
    /*
     * load the remote data for the given key
     */
    void loadData(Object key, @NonNull Callback<T> callback);
    /*
     * a hint for the fetcher of which the result is not needed.
     */
    void cancel();
}

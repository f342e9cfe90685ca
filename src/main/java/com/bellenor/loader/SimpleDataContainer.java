/*
 * Funnels the container's load callbacks into one onDataUpdated hook: outdated and ready data are
 * both passed on unchanged, while load start and failure report null only when resetBeforeLoading
 * is set and no data came with the callback; otherwise nothing is reported.
 */
package com.bellenor.loader;

import androidx.annotation.NonNull;

import com.bellenor.loader.target.TargetContainer;

public abstract class SimpleDataContainer<KeyType, DataType> extends TargetContainer<KeyType, DataType> {
    private final boolean resetBeforeLoading;

    public SimpleDataContainer(boolean resetBeforeLoading) {
        this.resetBeforeLoading = resetBeforeLoading;
    }

    /**
     * Defaults to false, so load start and failure never report an update.
     */
    public SimpleDataContainer() {
        this(/* resetBeforeLoading = */ false);
    }

    @Override
    public void onDataOutdated(@NonNull KeyType key, @NonNull DataType data) {
        onDataUpdated(key, data);
    }

    @Override
    public void onDataReady(@NonNull KeyType key, @NonNull DataType data) {
        onDataUpdated(key, data);
    }

    @Override
    public void onLoadFailed(KeyType key, Throwable e, DataType data) {
        if (resetBeforeLoading && data == null) {
            onDataUpdated(key, null);
        }
    }

    @Override
    public void onLoadStarted(@NonNull KeyType key, DataType data) {
        if (resetBeforeLoading && data == null) {
            onDataUpdated(key, null);
        }
    }

    public abstract void onDataUpdated(KeyType key, DataType updated);
}

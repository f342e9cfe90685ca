/*
 * Drives a paged list from the main thread through three states: IDLE, REFRESHING and
 * LOADING_MORE. refresh replaces the whole list and loadMore appends a page. Subclasses start the
 * work in startRefreshingAsync or startLoadingMoreAsync and return a CancelHandle, then report
 * back from any thread through the onRefreshing or onLoadingMore succeeded/failed methods. Each
 * result is moved to the main looper and applied only if its handle still matches the stored one.
 * Items live in a DataSet that can keep an ordered, gid-deduplicated view, and changes go to a
 * DataSetObserver for single items and a BrowserObserver for whole-list and progress events.
 * loadMore is refused until a refresh has succeeded.
 */
package com.bellenor.controller.browsers;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.engine.HandlerThreadDispatcher;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.engine.ThreadDispatcher;
import com.bellenor.utils.Logger;
import com.bellenor.utils.Predicate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public abstract class DataSetBrowser<T> {

    /**
     * Marker interface. An observer that implements it is held only through a weak reference, so
     * the browser does not keep it alive, and callbacks are dropped once it has been collected.
     */
    public interface WeakReferencable {
    }

    /**
     * Each index is the item's position in the list right after the change.
     */
    public interface DataSetObserver<T> {

        void onDataAdded(int index, @NotNull T data);

        void onDataRemoved(int index, T data);

        void onDataUpdated(int index, @NotNull T data);
    }

    /**
     * Each operation gets a started and a finished callback. The error passed to finished is null
     * on success.
     */
    public interface BrowserObserver {

        void onDataSetChanged();

        void onLoadingMoreFinished(BellenorError error);

        void onLoadingMoreStarted();

        void onRefreshingFinished(BellenorError error);

        void onRefreshingStarted();
    }

    /**
     * Can be returned before the underlying operation exists and bound to it later. cancel
     * forwards only to the delegate present at that moment, while isCancelled stays true for any
     * work that checks it afterwards.
     */
    public static class AsyncHandle implements CancelHandle {

        /**
         * Both fields are volatile so a cancel on one thread and a bind or isCancelled on another
         * see each other's writes.
         */
        private volatile boolean cancelled;

        private volatile CancelHandle delegate;

        public AsyncHandle() {
        }

        public AsyncHandle(CancelHandle delegate) {
            this.delegate = delegate;
        }

        public void bind(CancelHandle handle) {
            delegate = handle;
        }

        @Override
        public void cancel() {
            this.cancelled = true;
            // Reading into a local makes the null check and the call use the same reference even
            // if bind runs at the same time.
            CancelHandle delegate = this.delegate;
            if (delegate != null) {
                delegate.cancel();
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }

    /**
     * Holds the item list and its per-item observer. Sorted is an inner view that edits the same
     * mItems list directly rather than a copy.
     */
    public static class DataSet<T> {

        public class Sorted {

            /**
             * appendDataSet turns this off during a bulk insert and then sends a single
             * onDataSetChanged in its place.
             */
            private boolean mNotifyOnChange = true;
            private final SortedCallback mSortedCallback;

            public Sorted(SortedCallback sortedCallback) {
                mSortedCallback = sortedCallback;
            }

            private void notifyDataAdded(int index, T data) {
                if (getObserver(DataSet.this) != null && mNotifyOnChange) {
                    getObserver(DataSet.this).onDataAdded(index, data);
                }
            }

            private void notifyDataRemoved(int index, T data) {
                if (getObserver(DataSet.this) != null && mNotifyOnChange) {
                    getObserver(DataSet.this).onDataRemoved(index, data);
                }
            }

            private void notifyDataUpdated(int index, T data) {
                if (getObserver(DataSet.this) != null && mNotifyOnChange) {
                    getObserver(DataSet.this).onDataUpdated(index, data);
                }
            }

            /**
             * Keeps the list ordered by compareData with at most one entry per gid, assuming the
             * list was already ordered. First the first item with the same gid is removed, then
             * the new item goes in before the first element that compares greater or equal.
             * Example: keys A=1, B=3, C=5; adding B with key 6 removes B, scans [A, C], inserts at
             * index 2 and reports onDataUpdated(2, B), which is the new position, not the old one.
             */
            public void add(T data) {
                ArrayList itemList = getItemList(DataSet.this);
                boolean overridden = false;
                for (Iterator iterator = itemList.iterator(); iterator.hasNext(); ) {
                    // TextUtils.equals treats two null gids as equal, so items without a gid also
                    // replace each other.
                    if (TextUtils.equals(mSortedCallback.getDataGid(data), mSortedCallback.getDataGid(iterator.next()))) {
                        iterator.remove();
                        overridden = true;
                        break;
                    }
                }
                int i = 0;
                int size = itemList.size();
                while (i < size) {
                    // Stopping at "<= 0" places a new item ahead of existing items that compare
                    // equal. For keys [1,3,5], adding another 3 lands at index 1.
                    if (mSortedCallback.compareData(data, itemList.get(i)) <= 0) {
                        break;
                    }
                    i++;
                }
                itemList.add(i, data);
                if (overridden) {
                    notifyDataUpdated(i, data);
                } else {
                    notifyDataAdded(i, data);
                }
            }

            /**
             * Sends no observer callback.
             */
            public void clear() {
                getItemList(DataSet.this).clear();
            }

            public int getCount() {
                return getItemList(DataSet.this).size();
            }

            public T getData(int index) {
                return (T) getItemList(DataSet.this).get(index);
            }

            /**
             * Linear scan that returns the first index whose gid matches, or -1.
             */
            public int getDataPosition(String gid) {
                ArrayList itemList = getItemList(DataSet.this);
                int size = itemList.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(gid, mSortedCallback.getDataGid(itemList.get(i)))) {
                        return i;
                    }
                }
                return -1;
            }

            /**
             * Does nothing and sends nothing when no item has this gid.
             */
            public void remove(String gid) {
                int position = getDataPosition(gid);
                if (position >= 0) {
                    T data = (T) getItemList(DataSet.this).remove(position);
                    notifyDataRemoved(position, data);
                }
            }

            public void setNotifyOnChange(boolean notifyOnChange) {
                mNotifyOnChange = notifyOnChange;
            }

            /**
             * ArrayList.set throws IndexOutOfBoundsException for an index outside the list, and
             * the item stays at that index even if its sort key changed. add, by contrast,
             * repositions by gid.
             */
            public void update(int index, T data) {
                getItemList(DataSet.this).set(index, data);
                notifyDataUpdated(index, data);
            }
        }

        private final ArrayList<T> mItems;
        private final DataSetObserver<T> mObserver;
        /**
         * Stays null until supportSorted gets a non-null callback. While it is null, appendDataSet
         * falls back to a plain append.
         */
        private DataSet<T>.Sorted mSorted;

        public DataSet(DataSetObserver<T> observer) {
            mItems = new ArrayList<>();
            mObserver = observer;
        }

        /**
         * Raw-typed accessors that Sorted uses to reach the enclosing set's list and observer.
         */
        static ArrayList getItemList(DataSet dataSet) {
            return dataSet.mItems;
        }

        static DataSetObserver getObserver(DataSet dataSet) {
            return dataSet.mObserver;
        }

        public DataSet<T>.Sorted asSorted() {
            return mSorted;
        }

        /**
         * Returns the index of the first item the predicate accepts, or -1.
         */
        public int find(Predicate<T> predicate) {
            int i = 0;
            int size = mItems.size();
            while (i < size) {
                if (predicate.apply(mItems.get(i))) {
                    return i;
                }
                i++;
            }
            return -1;
        }

        public int getCount() {
            return mItems.size();
        }

        public T getItem(int index) {
            return mItems.get(index);
        }

        /**
         * Returns the live list itself. updateDataSet and appendDataSet change it directly, which
         * sends no per-item callbacks.
         */
        public ArrayList<T> getItems() {
            return mItems;
        }

        /**
         * Returns the removed item, or null when nothing matched. Only the first match is removed.
         */
        public T remove(Predicate<T> predicate) {
            int position = find(predicate);
            if (position >= 0) {
                T t = mItems.remove(position);
                if (mObserver != null) {
                    mObserver.onDataRemoved(position, t);
                }
                return t;
            }
            return null;
        }

        /**
         * Passing null turns the sorted view off again.
         */
        public void supportSorted(SortedCallback<T> sortedCallback) {
            if (sortedCallback != null) {
                mSorted = new Sorted(sortedCallback);
            } else {
                mSorted = null;
            }
        }

        /**
         * An index out of range returns null with no callback; otherwise the previous item is
         * returned.
         */
        public T update(int index, T data) {
            if (index >= 0 && index < mItems.size()) {
                T t = mItems.set(index, data);
                if (mObserver != null) {
                    mObserver.onDataUpdated(index, data);
                }
                return t;
            }
            return null;
        }
    }

    /**
     * Each callback dereferences the weak reference and becomes a no-op once the wrapped observer
     * is gone.
     */
    public static class WeakReferencedBrowserObserver implements BrowserObserver {

        private final WeakReference<BrowserObserver> observerReference;

        public WeakReferencedBrowserObserver(BrowserObserver observer) {
            observerReference = new WeakReference<>(observer);
        }

        @Override
        public void onDataSetChanged() {
            BrowserObserver observer = observerReference.get();
            if (observer != null) {
                observer.onDataSetChanged();
            }
        }

        @Override
        public void onLoadingMoreFinished(BellenorError error) {
            BrowserObserver observer = observerReference.get();
            if (observer != null) {
                observer.onLoadingMoreFinished(error);
            }
        }

        @Override
        public void onLoadingMoreStarted() {
            BrowserObserver observer = observerReference.get();
            if (observer != null) {
                observer.onLoadingMoreStarted();
            }
        }

        @Override
        public void onRefreshingFinished(BellenorError error) {
            BrowserObserver observer = observerReference.get();
            if (observer != null) {
                observer.onRefreshingFinished(error);
            }
        }

        @Override
        public void onRefreshingStarted() {
            BrowserObserver observer = observerReference.get();
            if (observer != null) {
                observer.onRefreshingStarted();
            }
        }
    }

    /**
     * Same weak forwarding as WeakReferencedBrowserObserver, for per-item callbacks.
     */
    public static class WeakReferencedDataSetObserver<T> implements DataSetObserver<T> {

        private final WeakReference<DataSetObserver<T>> observerReference;

        public WeakReferencedDataSetObserver(DataSetObserver<T> observer) {
            observerReference = new WeakReference<>(observer);
        }

        @Override
        public void onDataAdded(int index, T data) {
            DataSetObserver<T> observer = observerReference.get();
            if (observer != null) {
                observer.onDataAdded(index, data);
            }
        }

        @Override
        public void onDataRemoved(int index, T data) {
            DataSetObserver<T> observer = observerReference.get();
            if (observer != null) {
                observer.onDataRemoved(index, data);
            }
        }

        @Override
        public void onDataUpdated(int index, T data) {
            DataSetObserver<T> observer = observerReference.get();
            if (observer != null) {
                observer.onDataUpdated(index, data);
            }
        }
    }

    /**
     * A browser runs at most one operation at a time; loadMore starts only from IDLE.
     */
    private enum Status {
        IDLE, REFRESHING, LOADING_MORE
    }

    /**
     * compareData defines the order used by Sorted.add, and getDataGid defines identity for
     * replacing and finding items.
     */
    public interface SortedCallback<T> {
        int compareData(T t1, T t2);

        String getDataGid(T data);
    }

    private final BrowserObserver mObserver;
    private final DataSet<T> mDataSet;
    /**
     * Identifies the page load that is currently in flight. A completion that carries any other
     * handle is ignored as aborted.
     */
    private CancelHandle mLoadingMoreHandle;
    private final ThreadDispatcher mMainThreadDispatcher;
    private final int mMaxCountForEachPage;
    /**
     * Same role as mLoadingMoreHandle, for the refresh in flight.
     */
    private CancelHandle mRefreshingHandle;
    private Status mStatus = Status.IDLE;
    /**
     * Set only when a refresh succeeds and cleared when a new refresh starts. loadMore requires it
     * to be true.
     */
    private boolean mSuccessfulRefreshed;

    /**
     * BrowserObserver and DataSetObserver instances marked WeakReferencable are wrapped so they
     * are held weakly. The main-thread dispatcher is bound to the main looper so results from
     * worker threads can be posted back.
     */
    @MainThread
    public DataSetBrowser(int maxCountForEachPage, BrowserObserver observer, DataSetObserver<T> dataSetObserver) {
        if (observer != null && observer instanceof WeakReferencable) {
            observer = new WeakReferencedBrowserObserver(observer);
        }
        if (dataSetObserver == null) {
            // With no per-item observer given, every item change is turned into one
            // onDataSetChanged on the BrowserObserver.
            dataSetObserver = new DataSetObserver<T>() {

                @Override
                public void onDataAdded(int index, @NotNull T data) {
                    DataSetBrowser.this.notifyDataSetChanged();
                }

                @Override
                public void onDataRemoved(int index, T data) {
                    DataSetBrowser.this.notifyDataSetChanged();
                }

                @Override
                public void onDataUpdated(int index, @NotNull T data) {
                    DataSetBrowser.this.notifyDataSetChanged();
                }
            };
        } else if (dataSetObserver instanceof WeakReferencable) {
            dataSetObserver = new WeakReferencedDataSetObserver<>(dataSetObserver);
        }
        mMaxCountForEachPage = maxCountForEachPage;
        mObserver = observer;
        mDataSet = new DataSet<>(dataSetObserver);
        mMainThreadDispatcher = new HandlerThreadDispatcher(Looper.getMainLooper());
    }

    /**
     * A mismatched handle means this load was cancelled or replaced, so nothing changes. On
     * success the cursor is updated before the page is appended, so hasNextPage already reflects
     * the new cursor. On error the list and cursor stay untouched.
     */
    @MainThread
    private void onLoadingMoreFinished(CancelHandle handle, HttpResponse pdu, ArrayList<T> dataSet, BellenorError error) {
        if (mLoadingMoreHandle == handle) {
            mLoadingMoreHandle = null;
            if (mStatus == Status.LOADING_MORE) {
                if (error == null) {
                    logd("loading more finished.");
                    updateNextPageCursor(pdu, dataSet);
                    appendDataSet(dataSet);
                    if (Logger.isEnabled() && !hasNextPage()) {
                        logd("all data has been browsed");
                    }
                } else {
                    logd("loading more failed, error: " + error);
                }
                mStatus = Status.IDLE;
                notifyLoadingMoreFinished(error);
            }
            return;
        }
        logw("loading more aborted");
    }

    /**
     * Unlike loading more, the list is replaced even on failure, using whatever dataSet the
     * failure passed; null leaves the list empty. The cursor and mSuccessfulRefreshed change only
     * on success. The status is IDLE before updateDataSet, so observers see an idle browser in
     * onDataSetChanged.
     */
    @MainThread
    private void onRefreshingFinished(CancelHandle handle, HttpResponse pdu, ArrayList<T> dataSet, BellenorError error) {
        if (mRefreshingHandle == handle) {
            mRefreshingHandle = null;
            if (mStatus == Status.REFRESHING) {
                if (error == null) {
                    logd("refreshing finished.");
                    mSuccessfulRefreshed = true;
                    updateNextPageCursor(pdu, dataSet);
                } else {
                    logd("refreshing failed, error: " + error);
                }
                mStatus = Status.IDLE;
                updateDataSet(dataSet);
                notifyRefreshingFinished(error);
            }
            return;
        }
        logw("refreshing aborted");
    }

    /**
     * Null or empty input sends no notification. With a sorted view, each item goes through
     * Sorted.add, so duplicate gids replace older entries and order is kept; without one, items
     * are appended as given, duplicates included. Either way the DataSetObserver gets no calls
     * here, only one onDataSetChanged.
     */
    @MainThread
    protected void appendDataSet(Collection<T> items) {
        if (items != null && !items.isEmpty()) {
            T object;
            DataSet<T>.Sorted sorted = mDataSet.asSorted();
            if (sorted != null) {
                sorted.setNotifyOnChange(false);
                Iterator ii = items.iterator();
                while (ii.hasNext()) {
                    object = (T) ii.next();
                    sorted.add(object);
                }
                sorted.setNotifyOnChange(true);
            } else {
                mDataSet.getItems().addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clearing the handle makes any late result count as aborted. No finished callback is sent for
     * a cancelled load.
     */
    @MainThread
    public void cancelLoadingMore() {
        if (mLoadingMoreHandle != null) {
            logw("cancel loading more...");
            mLoadingMoreHandle.cancel();
            mLoadingMoreHandle = null;
        }
        if (mStatus == Status.LOADING_MORE) {
            mStatus = Status.IDLE;
        }
    }

    /**
     * As with cancelLoadingMore, no finished callback is sent and a later result is treated as
     * aborted.
     */
    @MainThread
    public void cancelRefreshing() {
        if (mRefreshingHandle != null) {
            logw("cancel refreshing...");
            mRefreshingHandle.cancel();
            mRefreshingHandle = null;
        }
        if (mStatus == Status.REFRESHING) {
            mStatus = Status.IDLE;
        }
    }

    @MainThread
    public final DataSet<T> getDataSet() {
        return mDataSet;
    }

    public final ThreadDispatcher getMainThreadDispatcher() {
        return mMainThreadDispatcher;
    }

    public final int getMaxCountForEachPage() {
        return mMaxCountForEachPage;
    }

    /**
     * loadMore checks this before starting, and it is checked again after each appended page for
     * logging.
     */
    @MainThread
    public abstract boolean hasNextPage();

    @MainThread
    public final boolean isIdle() {
        return mStatus == Status.IDLE;
    }

    @MainThread
    public final boolean isLoadingMore() {
        return mStatus == Status.LOADING_MORE;
    }

    @MainThread
    public final boolean isRefreshing() {
        return mStatus == Status.REFRESHING;
    }

    @MainThread
    public final boolean isSuccessfulRefreshed() {
        return mSuccessfulRefreshed;
    }

    /**
     * The call is ignored unless the browser is idle, a refresh has succeeded, and the subclass
     * reports another page.
     */
    @MainThread
    public void loadMore() {
        if (mStatus != Status.IDLE || !mSuccessfulRefreshed || !hasNextPage()) {
            logw("ignore to load more.");
            return;
        }
        logd("start loading more...");
        mStatus = Status.LOADING_MORE;
        notifyLoadingMoreStarted();
        // The status is set before the start call. If it returns null, the observer gets a
        // finished callback with a BellenorError of code 8 right after the started callback.
        mLoadingMoreHandle = startLoadingMoreAsync();
        if (mLoadingMoreHandle == null) {
            logw("failed to start loading more");
            mStatus = Status.IDLE;
            notifyLoadingMoreFinished(new BellenorError(8, "unknown error"));
        }
    }

    protected void logd(String msg) {
        Logger.logd(getClass().getSimpleName(), msg);
    }

    protected void loge(String msg, Throwable t) {
        Logger.loge(getClass().getSimpleName(), msg, t);
    }

    protected void logw(String msg) {
        Logger.logw(getClass().getSimpleName(), msg);
    }

    @MainThread
    protected void notifyDataSetChanged() {
        if (mObserver != null) {
            mObserver.onDataSetChanged();
        }
    }

    @MainThread
    protected void notifyLoadingMoreFinished(BellenorError error) {
        if (mObserver != null) {
            mObserver.onLoadingMoreFinished(error);
        }
    }

    @MainThread
    protected void notifyLoadingMoreStarted() {
        if (mObserver != null) {
            mObserver.onLoadingMoreStarted();
        }
    }

    @MainThread
    protected void notifyRefreshingFinished(BellenorError error) {
        if (mObserver != null) {
            mObserver.onRefreshingFinished(error);
        }
    }

    @MainThread
    protected void notifyRefreshingStarted() {
        if (mObserver != null) {
            mObserver.onRefreshingStarted();
        }
    }

    /**
     * This and the three methods below may be called from any thread. On the main looper they run
     * at once, so a result delivered from inside startLoadingMoreAsync, before the returned handle
     * is stored, is compared with the old handle.
     */
    protected final void onLoadingMoreFailed(final CancelHandle handle, final BellenorError error) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onLoadingMoreFinished(handle, null, null, error);
        } else {
            mMainThreadDispatcher.post(() -> {
                onLoadingMoreFinished(handle, null, null, error);
            });
        }
    }

    protected final void onLoadingMoreSucceeded(final CancelHandle handle, final HttpResponse pdu, final ArrayList<T> dataSet) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onLoadingMoreFinished(handle, pdu, dataSet, null);
        } else {
            mMainThreadDispatcher.post(() -> onLoadingMoreFinished(handle, pdu, dataSet, null));
        }
    }

    /**
     * The dataSet passed here still replaces the list when the refresh fails.
     */
    protected final void onRefreshingFailed(final CancelHandle handle, final BellenorError error, final ArrayList<T> dataSet) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onRefreshingFinished(handle, null, dataSet, error);
        } else {
            mMainThreadDispatcher.post(() -> onRefreshingFinished(handle, null, dataSet, error));
        }
    }

    protected final void onRefreshingSucceeded(final CancelHandle handle, final HttpResponse pdu, final ArrayList<T> dataSet) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onRefreshingFinished(handle, pdu, dataSet, null);
        } else {
            mMainThreadDispatcher.post(() -> onRefreshingFinished(handle, pdu, dataSet, null));
        }
    }

    /**
     * Only a refresh already in progress blocks a new one. A running loadMore is cancelled, the
     * cursor is reset and loadMore stays blocked until this refresh succeeds. The current items
     * remain until the result arrives, and a null handle ends with error code 8, as in loadMore.
     */
    @MainThread
    public void refresh() {
        if (mStatus == Status.REFRESHING) {
            logw("ignore to refresh.");
            return;
        }
        logd("start refreshing...");
        cancelLoadingMore();
        resetNextPageCursor();
        mSuccessfulRefreshed = false;
        mStatus = Status.REFRESHING;
        notifyRefreshingStarted();
        mRefreshingHandle = startRefreshingAsync();
        if (mRefreshingHandle == null) {
            logw("failed to start refreshing");
            mStatus = Status.IDLE;
            notifyRefreshingFinished(new BellenorError(8, "unknown error"));
        }
    }

    /**
     * With cancel true, a running refresh is dropped and a new one starts. With false, this
     * behaves like refresh() and is ignored while refreshing.
     */
    public void refresh(boolean cancel) {
        if (cancel && isRefreshing()) {
            cancelRefreshing();
        }
        refresh();
    }

    /**
     * Replaces the list directly, bypassing the sorted view, so no gid deduplication or ordering
     * is applied. Null input leaves the list empty.
     */
    @MainThread
    protected void updateDataSet(Collection<T> items) {
        getDataSet().getItems().clear();
        if (items != null) {
            getDataSet().getItems().addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Called by refresh before startRefreshingAsync.
     */
    @MainThread
    protected abstract void resetNextPageCursor();

    /**
     * Returning null reports a failure to start, which ends the load with error code 8.
     */
    @MainThread
    protected abstract CancelHandle startLoadingMoreAsync();

    @MainThread
    protected abstract CancelHandle startRefreshingAsync();

    /**
     * Called only on success, with the response and its items, before those items are applied to
     * the list.
     */
    @MainThread
    protected abstract void updateNextPageCursor(HttpResponse pdu, ArrayList<T> arrayList);
}

package com.bellenor.controller.browsers;

import androidx.annotation.MainThread;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.events.comments.BaseBellenorCommentEvent;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.events.sponds.BellenorCreatedEvent;
import com.bellenor.controller.events.sponds.BellenorDeletedEvent;
import com.bellenor.controller.loaders.LocalBellenorLoader;
import com.bellenor.loader.DataLoader;
import com.bellenor.loader.SimpleDataContainer;
import com.bellenor.loader.target.TargetContainer;
import com.bellenor.model.SortOrder;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.sdk.domain.eventbus.Event;

/**
 * Keeps a sorted list of sponds in step with bellenor events. Each bellenor is reloaded from local
 * storage and then kept or dropped according to isValidBellenor.
 */
public abstract class SpondsBrowser extends DataSetBrowser<BellenorBasic> implements EventListener {
    private final SessionController mController;
    private final int mBellenorRefMask;
    private final SortOrder mSortOrder;
    private final DataLoader<String, Bellenor> mBellenorLoader;
    /**
     * Receives the results of loadBellenorAsync and forwards each one to onBellenorLoaded.
     */
    private final TargetContainer<String, Bellenor> bellenorObserver = new SimpleDataContainer<String, Bellenor>() {
        @Override
        protected void onDataUpdated(String bellenorGid, Bellenor bellenor) {
            onBellenorLoaded(bellenorGid, bellenor);
        }
    };

    public SpondsBrowser(SessionController controller, int pageSize, int bellenorRefMask, SortOrder sortOrder, BrowserObserver browserObserver, DataSetObserver<BellenorBasic> dataSetObserver) {
        super(pageSize, browserObserver, dataSetObserver);
        mController = controller;
        mBellenorRefMask = bellenorRefMask;
        mSortOrder = sortOrder;
        mBellenorLoader = LocalBellenorLoader.create(bellenorRefMask, 0);
        // The data set is sorted by compareBellenor and identified by gid, so add and remove work by
        // bellenor gid.
        getDataSet().supportSorted(new SortedCallback<BellenorBasic>() {

            @Override
            public int compareData(BellenorBasic lhs, BellenorBasic rhs) {
                return compareBellenor(lhs, rhs);
            }

            @Override
            public String getDataGid(BellenorBasic item) {
                return item.getGid();
            }
        });
    }

    private void onBellenorLoaded(String bellenorGid, Bellenor data) {
        // A bellenor that is missing or no longer valid is removed. This way an edit that takes a
        // bellenor out of this list's criteria also takes it off screen.
        if(data != null && isValidBellenor(data)) {
            getDataSet().asSorted().add(new BellenorBasic(data));
        } else {
            getDataSet().asSorted().remove(bellenorGid);
        }
    }

    /**
     * Orders by begin timestamp, with the operands swapped for DESC. For times 100 and 200, ASC
     * returns -1 and DESC returns 1, and equal times return 0. Comparing instead of subtracting
     * keeps large longs from overflowing.
     */
    protected int compareBellenor(BellenorBasic o1, BellenorBasic o2) {
        long o1Time = mSortOrder == SortOrder.DESC ? o2.getBeginTimestamp() : o1.getBeginTimestamp();
        long o2Time = mSortOrder == SortOrder.DESC ? o1.getBeginTimestamp() : o2.getBeginTimestamp();
        if (o1Time < o2Time) {
            return -1;
        } else if (o1Time == o2Time) {
            return 0;
        } else {
            return 1;
        }
    }

    public SessionController getController() {
        return mController;
    }

    public int getBellenorRefMask() {
        return mBellenorRefMask;
    }

    protected void loadBellenorAsync(String bellenorGid) {
        mBellenorLoader.load(bellenorGid).into(bellenorObserver);
    }


    @MainThread
    @Override
    public void onEvent(Event event) {
        switch(event.type()) {
            case BELLENOR_CREATED: {
                // Events raised by this browser are ignored so it does not reload a change it made
                // itself.
                if(event.getSource() == this) {
                    return;
                }
                BellenorCreatedEvent e = (BellenorCreatedEvent) event;
                loadBellenorAsync(e.bellenorGid);
                break;
            }
            case BELLENOR_CHANGED: {
                if(event.getSource() == this) {
                    return;
                }
                BellenorChangedEvent e = (BellenorChangedEvent) event;
                loadBellenorAsync(e.bellenorGid);
                break;
            }

            case BELLENOR_DELETED: {
                if(event.getSource() == this) {
                    return;
                }
                BellenorDeletedEvent e = (BellenorDeletedEvent) event;
                // A deletion is removed directly, with no reload needed.
                getDataSet().asSorted().remove(e.bellenorGid);
                break;
            }
            case BELLENOR_COMMENT_CHANGED:
            case BELLENOR_COMMENTS_CHANGED:
                if(event.getSource() == this) {
                    return;
                }
                if((mBellenorRefMask & 2) == 0) {
                    // no comments loaded.
                    return;
                }
                BaseBellenorCommentEvent e = (BaseBellenorCommentEvent) event;
                // Only sponds already in the list are reloaded, so a comment change never adds a
                // bellenor.
                int position = getDataSet().asSorted().getDataPosition(e.getBellenorGid());
                if(position >= 0) {
                    loadBellenorAsync(e.getBellenorGid());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Test whether is a valid Bellenor.
     * @param item The Bellenor to test.
     * @return Return true if is a valid Bellenor, otherwise return false.
     */
    public abstract boolean isValidBellenor(Bellenor item);

    /**
     * Test whether the sponds have been synced.
     */
    public abstract boolean isSyncedSponds();

    /**
     * Try pull sponds from server side.
     */
    public abstract void pull();
}

/*
 * Flattens sections supplied by a SectionSource into the single position space of an Android list
 * adapter. Each section contributes an optional header row, then either its item rows or, when it
 * has no items, an optional empty-view row. Every position query walks the sections from the
 * first, subtracting each section's row count until the position falls inside one, so getCount,
 * getItem, getItemViewType and the SectionIndexer methods must agree on that layout. getView calls
 * getItemViewType and then getItem, whose walk leaves the current section's details in cached
 * fields that getView passes to the subclass's view factories.
 */
package com.bellenor.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;

public abstract class SectionAdapter<T> extends BaseAdapter implements SectionIndexer {

    /**
     * View type ids returned by getItemViewType; they must stay within 0 to 2 because
     * getViewTypeCount reports three types.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_EMPTY = 2;

    /**
     * Shared zero-length array that getSections returns when no section is visible, so no new
     * array is built in that case.
     */
    private static final String[] EMPTY_SECTIONS = new String[0];

    private final Context mContext;

    private SectionSource<T> mSectionSource;

    /* temp cached values */
    private int mCurrentPositionInSection;
    /**
     * Written only by getItem as it walks the sections, these hold the section of the last
     * looked-up position, and mCurrentPositionInSection stays -1 unless that position was an item
     * row; getView must read them right after its own getItem call.
     */
    private String mCurrentSectionId;
    private int mCurrentSectionSize;
    private int mCurrentSectionIndex;

    public abstract View getSectionHeaderView(final String sectionId, final int sectionIndex,
            final View reusableView, final ViewGroup parent);

    public abstract View getSectionItemView(final String sectionId, final int sectionIndex,
            final int positionInSection, final int sectionSize, final T item,
            final View reusableView, final ViewGroup parent);

    /**
     * Decides whether a section gets a header row; it is given the section's item count and the
     * total section count so the decision can depend on them.
     */
    public abstract boolean isSectionHeaderVisible(final String sectionId, final int sectionIndex,
            final int sectionItemsCount, final int sectionsCount);

    public SectionAdapter(final Context context) {
        // Delegates with a null source, so setSectionSource must be called before any count or
        // position query, all of which dereference the source.
        this(context, null);
    }

    public SectionAdapter(final Context context, final SectionSource<T> sectionSource) {
        mContext = context;
        mSectionSource = sectionSource;
    }

    public Context getContext() {
        return mContext;
    }

    public void setSectionSource(final SectionSource<T> sectionSource) {
        mSectionSource = sectionSource;
    }

    @Override
    public int getCount() {
        // Sums the rows of every section; a section with a visible header and 2 items plus an
        // empty section with no header and no empty view give 3 + 0 = 3.
        int count = 0;
        final int sectionsCount = mSectionSource.getSectionsCount();
        for (int idx = 0; idx < sectionsCount; idx++) {
            count += getSectionHeight(idx);
        }
        return count;
    }

    /**
     * A visible header adds one row, then the items add their count or, when there are none,
     * hasEmptySectionView may add one row. With a visible header and 0 items and an empty view
     * this gives 1 + 1 = 2; with a hidden header and 4 items it gives 4.
     */
    private int getSectionHeight(final int sectionIndex) {
        final String sectionId = mSectionSource.getSectionId(sectionIndex);
        final int sectionItemsCount = mSectionSource.getSectionItemsCount(sectionIndex);

        int sectionViewsCount = isSectionHeaderVisible(sectionId, sectionIndex, sectionItemsCount,
                mSectionSource.getSectionsCount()) ? 1 : 0;
        if (sectionItemsCount > 0) {
            sectionViewsCount += sectionItemsCount;
        } else {
            if (hasEmptySectionView(sectionId, sectionIndex)) {
                sectionViewsCount++;
            }
        }
        return sectionViewsCount;
    }

    public int getFrontVisibleSectionCount(final int sectionIndex) {
        // Counts visible sections before sectionIndex, or returns 0 when the index is at or past
        // the section count; for sections visible, hidden, visible and index 2 it returns 1.
        int count = 0;
        final int sectionsCount = mSectionSource.getSectionsCount();
        if (sectionIndex < sectionsCount) {
            for (int idx = 0; idx < sectionIndex; idx++) {
                final String sectionId = mSectionSource.getSectionId(idx);
                final int sectionItemsCount = mSectionSource.getSectionItemsCount(idx);
                if (isSectionVisible(sectionId, idx, sectionItemsCount, sectionsCount)) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public Object getItem(final int position) {
        // Consumes header, item and empty-view rows in that order until the position lands on one.
        // It returns the section id for header and empty rows, the source item for item rows, and
        // null past the end. With headers shown and sections of 2 and 3 items, position 4 goes 4
        // to 3 after header 0, 3 to 1 after its 2 items, 1 to 0 after header 1, then it returns
        // item 0 of section 1.
        int remainingPosition = position;
        final int sectionsCount = mSectionSource.getSectionsCount();
        for (int idx = 0; idx < sectionsCount; idx++) {
            final String sectionId = mSectionSource.getSectionId(idx);
            final int sectionItemsCount = mSectionSource.getSectionItemsCount(idx);

            // Cached before any return so that header and empty-view rows also leave this
            // section's id and index for getView.
            mCurrentSectionId = sectionId;
            mCurrentSectionSize = sectionItemsCount;
            mCurrentSectionIndex = idx;
            mCurrentPositionInSection = -1;

            if (isSectionHeaderVisible(sectionId, idx, sectionItemsCount,
                    mSectionSource.getSectionsCount())) {
                if (remainingPosition == 0) {
                    return sectionId;
                }
                remainingPosition--;
            }
            if (sectionItemsCount > 0) {
                if (remainingPosition < sectionItemsCount) {
                    mCurrentPositionInSection = remainingPosition;
                    return mSectionSource.getSectionItem(idx, remainingPosition);
                } else {
                    remainingPosition -= sectionItemsCount;
                }
            } else {
                if (hasEmptySectionView(sectionId, idx)) {
                    if (remainingPosition == 0) {
                        return sectionId;
                    }
                    remainingPosition--;
                }
            }
        }
        return null;
    }

    @Override
    public long getItemId(final int position) {
        // The id is the flat position, so a row's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Mirrors getItem's walk step for step; a position past the last row falls through to
        // VIEW_TYPE_ITEM.
        int remainingPosition = position;
        final int sectionsCount = mSectionSource.getSectionsCount();
        for (int idx = 0; idx < sectionsCount; idx++) {
            final String sectionId = mSectionSource.getSectionId(idx);
            final int sectionItemsCount = mSectionSource.getSectionItemsCount(idx);

            if (isSectionHeaderVisible(sectionId, idx, sectionItemsCount,
                    mSectionSource.getSectionsCount())) {
                if (remainingPosition == 0) {
                    return VIEW_TYPE_HEADER;
                }
                remainingPosition--;
            }
            if (sectionItemsCount > 0) {
                if (remainingPosition < sectionItemsCount) {
                    return VIEW_TYPE_ITEM;
                } else {
                    remainingPosition -= sectionItemsCount;
                }
            } else {
                if (hasEmptySectionView(sectionId, idx)) {
                    if (remainingPosition == 0) {
                        return VIEW_TYPE_EMPTY;
                    }
                    remainingPosition--;
                }
            }
        }

        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getPositionForSection(final int sectionIndex) {
        // A section's first row is the sum of the heights of all sections before it; with heights
        // 3 and 2, index 1 gives 3. An out-of-range index or a section that produces no rows gives
        // -1.
        int count = 0;
        final int sectionsCount = mSectionSource.getSectionsCount();
        if (sectionIndex >= 0 && sectionIndex < sectionsCount) {
            final String sectionId = mSectionSource.getSectionId(sectionIndex);
            final int sectionItemsCount = mSectionSource.getSectionItemsCount(sectionIndex);
            if (isSectionVisible(sectionId, sectionIndex, sectionItemsCount, sectionsCount)) {
                for (int idx = 0; idx < sectionIndex; idx++) {
                    count += getSectionHeight(idx);
                }
            } else {
                count = -1;
            }
        } else {
            count = -1;
        }
        return count;
    }

    @Override
    public int getSectionForPosition(final int position) {
        // Subtracts section heights until the remainder turns negative; with heights 3 and 2,
        // position 3 becomes 0 and then -2, giving section 1. A position past every row gives -1.
        int remainingPosition = position;
        final int sectionsCount = mSectionSource.getSectionsCount();
        for (int idx = 0; idx < sectionsCount; idx++) {
            remainingPosition -= getSectionHeight(idx);
            if (remainingPosition < 0) {
                return idx;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // Only visible sections get a label, so the returned array can be shorter than the section
        // count.
        final int sectionsCount = mSectionSource.getSectionsCount();
        if (sectionsCount > 0) {
            final ArrayList<Object> result = new ArrayList<Object>(sectionsCount);
            for (int idx = 0; idx < sectionsCount; idx++) {
                final String sectionId = mSectionSource.getSectionId(idx);
                final int sectionItemsCount = mSectionSource.getSectionItemsCount(idx);

                if (isSectionVisible(sectionId, idx, sectionItemsCount, sectionsCount)) {
                    result.add(getSectionLabel(sectionId));
                }
            }
            if (!result.isEmpty()) {
                return result.toArray(new Object[result.size()]);
            }
        }
        return EMPTY_SECTIONS;
    }

    /**
     * By default the label is the section id itself.
     */
    public CharSequence getSectionLabel(final String sectionId) {
        return sectionId;
    }

    /**
     * Returns true if the adapter should show the empty section view for the target section.
     */
    public boolean hasEmptySectionView(final String sectionId, final int sectionIndex) {
        return false;
    }

    /**
     * Create a view with this special section view, need to consider that the sectionItemsCount is
     * zero but the sectionHeader maybe visible or not.
     */
    public View getSectionEmptyView(final String sectionId, final int sectionIndex,
            final View reusableView, final ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isEnabled(final int position) {
        // Only item rows are enabled; header and empty rows are not clickable.
        return getItemViewType(position) == VIEW_TYPE_ITEM;
    }

    public boolean isSectionVisible(final String sectionId, final int sectionIndex,
            final int sectionItemsCount, final int sectionsCount) {
        // visible if not empty section or always show header or if visible,
        // show empty view for this section
        return mSectionSource.getSectionItemsCount(sectionIndex) > 0
                || isSectionHeaderVisible(sectionId, sectionIndex, sectionItemsCount, sectionsCount)
                || hasEmptySectionView(sectionId, sectionIndex);
    }

    @Override
    public View getView(final int position, final View reusableView, final ViewGroup parent) {
        // The type is computed first, then getItem runs the walk that sets the cached fields read
        // below. The item is cast to T for item rows and to String for header and empty rows,
        // because getItem returns the section id for those.
        final int viewType = getItemViewType(position);
        final Object item = getItem(position);
        switch (viewType) {
        case VIEW_TYPE_ITEM:
            return getSectionItemView(mCurrentSectionId, mCurrentSectionIndex,
                    mCurrentPositionInSection, mCurrentSectionSize, (T) item, reusableView, parent);
        case VIEW_TYPE_HEADER:
            return getSectionHeaderView((String) item, mCurrentSectionIndex, reusableView, parent);

        case VIEW_TYPE_EMPTY:
            return getSectionEmptyView((String) item, mCurrentSectionIndex, reusableView, parent);

        default:
            return null;
        }
    }
}

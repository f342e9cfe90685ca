/*
 * Maps flat list positions, as an adapter uses them, onto the sections of a SectionList and back.
 * Each non-empty section takes a header row and then its items. An empty section takes no rows, a
 * header only, or a header plus an empty-item row, as the subclass hooks isEmptySectionVisible and
 * supportSectionEmptyItemView decide. With exactly one section whose header
 * isSingleSectionHeaderVisible hides, there are no headers and a position equals the item index.
 * Every lookup walks the sections in order, taking each section's row count off the position until
 * the position falls inside one.
 */
package com.bellenor.view.adapters;

import com.bellenor.model.pojo.SectionList;

public abstract class SectionListAdapterHelper<T> {

    /**
     * The three view type values run from 0 to 2, which is why getViewTypeCount returns 3.
     */
    public static final int VIEW_TYPE_SECTION_ITEM = 0;
    public static final int VIEW_TYPE_SECTION_HEADER = 1;
    public static final int VIEW_TYPE_SECTION_EMPTY_ITEM = 2;

    /**
     * Final and changed only in place by clear and update, so a reference taken from
     * getSectionList keeps showing the current contents.
     */
    private final SectionList<T> mSectionList;

    /**
     * Mutable holder that getItem fills, so a caller can reuse one instance across lookups;
     * positionInSection is -1 for header, empty-item and out-of-range rows.
     */
    public static class ItemInfo {
        private int viewType;
        private String sectionId;
        private int sectionSize;
        private int positionInSection;

        public int getViewType() {
            return viewType;
        }

        public String getSectionId() {
            return sectionId;
        }

        public int getSectionSize() {
            return sectionSize;
        }

        public int getPositionInSection() {
            return positionInSection;
        }

        public void set(int pViewType, String pSectionId, int pSectionSize, int pPositionInSection) {
            viewType = pViewType;
            sectionId = pSectionId;
            sectionSize = pSectionSize;
            positionInSection = pPositionInSection;
        }

        /**
         * Skips a null info, so getItem can pass its optional itemInfo straight through without
         * checking it at each return.
         */
        public static void set(ItemInfo info, int pViewType, String pSectionId, int pSectionSize, int pPositionInSection) {
            if (info != null) {
                info.set(pViewType, pSectionId, pSectionSize, pPositionInSection);
            }
        }
    }

    public SectionListAdapterHelper(SectionList<T> sectionList) {
        mSectionList = sectionList;
    }

    /**
     * The hooks are called again on every count and lookup, so their answers for a section must
     * stay the same between getItemCount and the other methods, or the positions will not agree.
     */
    public abstract boolean isSingleSectionHeaderVisible(String sectionId);

    public abstract boolean isEmptySectionVisible(String sectionId);

    public abstract boolean supportSectionEmptyItemView(String sectionId);

    public int getViewTypeCount() {
        return 3;
    }

    public int getItemViewType(int position) {
        final SectionList<T> sectionList = mSectionList;
        final int sectionTotal = sectionList.getSectionsCount();

        // A lone section with a hidden header has only item rows, so every position is an item.
        if ((sectionTotal == 1) && !isSingleSectionHeaderVisible(sectionList.getSectionId(0))) {
            return VIEW_TYPE_SECTION_ITEM;
        }

        // Example with section sizes [2, 0, 3], where the empty middle one is visible and has an
        // empty item: rows are header 0, items 1-2, header 3, empty 4, header 5, items 6-8. For
        // position 5, the first section takes off 3 to give 2, the empty one takes off 1 and 1 to
        // give 0, and the third section returns header.
        for (int sectionPosition = 0; sectionPosition < sectionTotal; sectionPosition++) {
            final int sectionSize = sectionList.getSectionItemsCount(sectionPosition);
            if (sectionSize > 0) {
                if (position == 0) {
                    return VIEW_TYPE_SECTION_HEADER;
                } else if (position <= sectionSize) {
                    return VIEW_TYPE_SECTION_ITEM;
                } else {
                    position -= sectionSize + 1;
                }
            } else {
                final String sectionId = sectionList.getSectionId(sectionPosition);
                if (isEmptySectionVisible(sectionId)) {
                    if (position == 0) {
                        return VIEW_TYPE_SECTION_HEADER;
                    }
                    position -= 1;
                    if (supportSectionEmptyItemView(sectionId)) {
                        if (position == 0) {
                            return VIEW_TYPE_SECTION_EMPTY_ITEM;
                        }
                        position -= 1;
                    }
                }
            }
        }
        // Positions past the last row fall back to the item type.
        return VIEW_TYPE_SECTION_ITEM;
    }

    public SectionList<T> getSectionList() {
        return mSectionList;
    }

    /**
     * Sums the rows the lookups walk: size+1 for a non-empty section, 2 or 1 for a visible empty
     * section, 0 for a hidden one; in the sizes [2, 0, 3] example this gives 3+2+4 = 9.
     */
    public int getItemCount() {
        final SectionList<T> sectionList = mSectionList;
        final int sectionTotal = sectionList.getSectionsCount();

        if ((sectionTotal == 1) && !isSingleSectionHeaderVisible(sectionList.getSectionId(0))) {
            return sectionList.getSectionItemsCount(0);
        }

        int count = 0;
        for (int sectionPosition = 0; sectionPosition < sectionTotal; sectionPosition++) {
            final int sectionSize = sectionList.getSectionItemsCount(sectionPosition);
            if (sectionSize > 0) {
                count += sectionSize + 1;
            } else {
                final String sectionId = sectionList.getSectionId(sectionPosition);
                if (isEmptySectionVisible(sectionId)) {
                    if (supportSectionEmptyItemView(sectionId)) {
                        count += 2;
                    } else {
                        count += 1;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Returns the section id for a header row, the section element for an item row, and null for
     * an empty-item row or a position past the end; itemInfo may be null.
     */
    public Object getItem(int position, ItemInfo itemInfo) {
        final SectionList<T> sectionList = mSectionList;
        final int sectionTotal = sectionList.getSectionsCount();

        if (sectionTotal == 1) {
            final String sectionId = sectionList.getSectionId(0);
            if (!isSingleSectionHeaderVisible(sectionId)) {
                if (itemInfo != null) {
                    final int sectionSize = sectionList.getSectionItemsCount(0);
                    itemInfo.set(VIEW_TYPE_SECTION_ITEM, sectionId, sectionSize, position);
                }
                // The position is used unchanged as the item index here, since no header row comes
                // before the items.
                return sectionList.getSectionItem(0, position);
            }
        }

        for (int sectionPosition = 0; sectionPosition < sectionTotal; sectionPosition++) {
            final String sectionId = sectionList.getSectionId(sectionPosition);
            final int sectionSize = sectionList.getSectionItemsCount(sectionPosition);
            if (sectionSize > 0) {
                if (position == 0) {
                    ItemInfo.set(itemInfo, VIEW_TYPE_SECTION_HEADER, sectionId, sectionSize, -1);
                    return sectionId;
                } else if (position <= sectionSize) {
                    // Row 0 of a section is its header, so the item index is one less; position 2
                    // in a section of size 2 gives its item 1.
                    ItemInfo.set(itemInfo, VIEW_TYPE_SECTION_ITEM, sectionId, sectionSize, position - 1);
                    return sectionList.getSectionItem(sectionPosition, position - 1);
                } else {
                    position -= sectionSize + 1;
                }
            } else if (isEmptySectionVisible(sectionId)) {
                if (position == 0) {
                    ItemInfo.set(itemInfo, VIEW_TYPE_SECTION_HEADER, sectionId, sectionSize, -1);
                    return sectionId;
                }
                position -= 1;
                if (supportSectionEmptyItemView(sectionId)) {
                    if (position == 0) {
                        ItemInfo.set(itemInfo, VIEW_TYPE_SECTION_EMPTY_ITEM, sectionId, sectionSize, -1);
                        return null;
                    }
                    position -= 1;
                }
            }
        }

        // Past the end: itemInfo gets the item type with no section id, size 0 and index -1.
        ItemInfo.set(itemInfo, VIEW_TYPE_SECTION_ITEM, null, 0, -1);
        return null;
    }

    /**
     * Header, item and empty-item rows all map to their own section index; -1 means the position
     * lies beyond every section.
     */
    public int getSectionForPosition(int position) {
        final SectionList<T> sectionList = mSectionList;
        final int sectionTotal = sectionList.getSectionsCount();

        if ((sectionTotal == 1) && !isSingleSectionHeaderVisible(sectionList.getSectionId(0))) {
            return 0;
        }

        if (sectionTotal > 0) {
            for (int sectionPosition = 0; sectionPosition < sectionTotal; sectionPosition++) {
                final String sectionId = sectionList.getSectionId(sectionPosition);
                final int sectionSize = sectionList.getSectionItemsCount(sectionPosition);
                if (sectionSize > 0) {
                    // Covers both the header (0) and the items (1..size) of this section.
                    if (position <= sectionSize) {
                        return sectionPosition;
                    } else {
                        position -= sectionSize + 1;
                    }
                } else if (isEmptySectionVisible(sectionId)) {
                    if (position == 0) {
                        return sectionPosition;
                    }
                    position -= 1;
                    if (supportSectionEmptyItemView(sectionId)) {
                        if (position == 0) {
                            return sectionPosition;
                        }
                        position -= 1;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Gives -1 when the single section's header is hidden, when sectionPosition is out of range,
     * or when the target section is empty and hidden; for sizes [2, 0, 3] with an empty item,
     * section 2 starts at 3+2 = 5.
     */
    public int getPositionForSectionHeader(int sectionPosition) {
        final SectionList<T> sectionList = mSectionList;
        final int sectionTotal = sectionList.getSectionsCount();

        if ((sectionTotal == 1) && (sectionPosition == 0) && !isSingleSectionHeaderVisible(sectionList.getSectionId(0))) {
            return -1;
        }

        if (sectionTotal > 0 && sectionPosition < sectionTotal) {
            int position = 0;
            for (int i = 0; i < sectionPosition; i++) {
                final int sectionSize = sectionList.getSectionItemsCount(i);
                if (sectionSize > 0) {
                    position += sectionSize + 1;
                } else {
                    final String sectionId = mSectionList.getSectionId(i);
                    if (isEmptySectionVisible(sectionId)) {
                        if (supportSectionEmptyItemView(sectionId)) {
                            position += 2;
                        } else {
                            position += 1;
                        }
                    }
                }
            }
            final int sectionSize = sectionList.getSectionItemsCount(sectionPosition);
            if ((sectionSize > 0) || isEmptySectionVisible(mSectionList.getSectionId(sectionPosition))) {
                return position;
            }
        }
        return -1;
    }

    /**
     * The same row sum as getPositionForSectionHeader, but it does not check the target section's
     * visibility or the lone-section case, and it returns 0 when sectionPosition is not below the
     * section count.
     */
    public int getPositionForSection(int sectionPosition) {
        final SectionList<T> sectionList = mSectionList;
        final int sectionTotal = sectionList.getSectionsCount();

        if (sectionTotal > 0 && sectionPosition < sectionTotal) {
            int position = 0;
            for (int i = 0; i < sectionPosition; i++) {
                final int sectionSize = sectionList.getSectionItemsCount(i);
                if (sectionSize > 0) {
                    position += sectionSize + 1;
                } else {
                    final String sectionId = sectionList.getSectionId(i);
                    if (isEmptySectionVisible(sectionId)) {
                        if (supportSectionEmptyItemView(sectionId)) {
                            position += 2;
                        } else {
                            position += 1;
                        }
                    }
                }
            }
            return position;
        }
        return 0;
    }

    /**
     * Section start, plus 1 for the header, plus the item index; in the [2, 0, 3] example, item 1
     * of section 2 is 5+1+1 = 7.
     */
    public int getPositionForSectionItem(int sectionPosition, int sectionItemPosition) {
        final SectionList<T> sectionList = mSectionList;
        final int sectionTotal = sectionList.getSectionsCount();

        // Without a header the item index already is the flat position.
        if ((sectionTotal == 1) && (sectionPosition == 0) && !isSingleSectionHeaderVisible(sectionList.getSectionId(0))) {
            return sectionItemPosition;
        }

        final int position = getPositionForSection(sectionPosition);
        if (position >= 0) {
            return sectionItemPosition + position + 1;
        }
        return position;
    }

    /**
     * Empties the shared list in place, so getItemCount falls to 0 and every lookup takes its
     * past-the-end branch.
     */
    public void clear() {
        mSectionList.clear();
    }

    /**
     * The identity check keeps an update from itself from clearing the list and then copying an
     * empty list back into it.
     */
    public void update(SectionList<T> sourceSectionList) {
        if (sourceSectionList != mSectionList) {
            mSectionList.clear();
            mSectionList.addAll(sourceSectionList);
        }
    }

}

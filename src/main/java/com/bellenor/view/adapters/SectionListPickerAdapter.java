/*
 * Tracks which items of a sectioned list are selected, and which are disabled, on top of a base
 * section list adapter. Three maps hold the shared state: disabled item ids with a flag saying
 * whether each disabled item counts as selected, each section's selectable (non-disabled) ids, and
 * each section's selected ids. Every method that adds, updates or removes sections first rebuilds
 * the selectable set and then prunes the selected set to match. Selection can only hold ids that
 * are in a selectable set. Changes are reported to an optional listener and, when notify-on-change
 * is set, through notifyDataSetChanged.
 */
package com.bellenor.view.adapters;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;


public abstract class SectionListPickerAdapter<T> extends SectionListAdapter<T> {

    // Visitor callback bodies: collect items whose disabled-selected state matches the flag
    public static void addItemIfFlagMatches(boolean flag, ArrayList collection, String key, Object value, boolean helper) {
        if (helper != flag) {
            return;
        }
        collection.add(value);
    }

    /**
     * Same test as addItemIfFlagMatches, but collects the item id instead of the item. Used by
     * getSectionDisabledItemIds.
     */
    public static void addItemIdIfFlagMatches(boolean flag, HashSet collection, String key, Object value, boolean helper) {
        if (helper != flag) {
            return;
        }
        collection.add(key);
    }

    public interface Visitor<T> {
        /**
         * disabled carries the stored Boolean from the disabled map, meaning whether the disabled
         * item counts as selected. It does not say whether the item is disabled, because only
         * disabled items are visited.
         */
        void visit(String itemId, T item, boolean disabled);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();

        void onItemSelectionChanged(String sectionId, String itemId, boolean selected);

        void onSectionSelectionChanged(String sectionId, boolean selected);

        void onToggleAllSelect(String sectionId, boolean selected);
    }

    /**
     * Presence of a key marks the item disabled. The value is TRUE for ids given as
     * disabled-selected and FALSE otherwise. clear and removeSection leave this map alone, so
     * disabled state outlives the list contents.
     */
    private final HashMap<String, Boolean> mDisabledMap = new HashMap<String, Boolean>();
    private final HashMap<String, HashSet<String>> mSectionSelectedMap = new HashMap<String, HashSet<String>>();
    /**
     * Holds, per section, the ids that are not disabled. setItemSelected, setSectionAllSelected
     * and updateSelectedItems only ever select ids found here.
     */
    private final HashMap<String, HashSet<String>> mSectionSelectableMap = new HashMap<String, HashSet<String>>();
    private OnSelectionChangedListener selectionChangedListener;

    public SectionListPickerAdapter(Context context) {
        super(context);
    }

    /**
     * Creates and stores an empty set on first use, so callers can add to the result directly.
     */
    private HashSet<String> fetchSectionSelectableMap(String sectionId) {
        HashSet<String> list = mSectionSelectableMap.get(sectionId);
        if (list == null) {
            list = new HashSet<String>();
            mSectionSelectableMap.put(sectionId, list);
        }

        return list;
    }

    private HashSet<String> fetchSectionSelectedMap(String sectionId) {
        HashSet<String> list = mSectionSelectedMap.get(sectionId);
        if (list == null) {
            list = new HashSet<String>();
            mSectionSelectedMap.put(sectionId, list);
        }

        return list;
    }

    /**
     * enabled null counts every disabled item in the section. Otherwise it counts only items whose
     * stored flag equals enabled. Returns 0 when nothing is disabled or the section id is unknown.
     */
    private int getSectionDisabledCountInternal(String sectionId, Boolean enabled) {
        if (mDisabledMap.isEmpty()) {
            return 0;
        }

        int sectionIndex = getSectionIndex(sectionId);
        if (sectionIndex < 0) {
            return 0;
        }

        int itemCount = getSectionItemsCount(sectionIndex);
        int disabledCount = 0;

        for (int i = 0; i < itemCount; ++i) {
            T item = this.getSectionItem(sectionIndex, i);
            String itemId = getItemId(item);
            Boolean state = this.mDisabledMap.get(itemId);
            if (state != null && (enabled == null || state.equals(enabled))) {
                ++disabledCount;
            }
        }

        return disabledCount;
    }

    @Override
    public void addSection(String sectionId, Collection<T> itemList) {
        // Extends the existing selectable set rather than replacing it. A null itemList still
        // leaves an empty set registered for the section.
        HashSet<String> map = fetchSectionSelectableMap(sectionId);
        if (itemList != null) {
            for (T item : itemList) {
                String itemId = getItemId(item);
                if (!isItemDisabled(itemId)) {
                    map.add(itemId);
                }

                updateItemCache(item);
            }
        }

        super.addSection(sectionId, itemList);
    }

    @Override
    public void addSectionItem(String sectionId, T item) {
        HashSet<String> selectableMap = fetchSectionSelectableMap(sectionId);
        String itemId = getItemId(item);
        // A null item is not made selectable, but it is still passed to updateItemCache and to the
        // base adapter.
        if (item != null && !isItemDisabled(itemId)) {
            selectableMap.add(itemId);
        }

        updateItemCache(item);
        super.addSectionItem(sectionId, item);
    }

    /**
     * True as soon as any item in any section is not disabled. An adapter with no sections returns
     * false.
     */
    public boolean canSelectAll() {
        int sectionCnt = getSectionsCount();

        for (int i = 0; i < sectionCnt; ++i) {
            int itemCnt = getSectionItemsCount(i);

            for (int j = 0; j < itemCnt; ++j) {
                if (!isItemDisabled(getItemId(getSectionItem(i, j)))) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void clear() {
        // Selection and selectable sets are dropped before the base list is cleared, while the
        // disabled map is kept.
        clearItemsCache();
        mSectionSelectableMap.clear();
        mSectionSelectedMap.clear();
        super.clear();
    }

    /**
     * Empty hook that subclasses can override. clear calls it first.
     */
    public void clearItemsCache() {
    }

    /**
     * Same counting rule as getSectionDisabledCountInternal, applied across all sections. An item
     * id that appears in two sections is counted twice.
     */
    public int getAllSectionDisabledCount(Boolean enabled) {
        if (this.mDisabledMap.isEmpty()) {
            return 0;
        }

        int cnt = 0;
        int sectionCnt = this.getSectionsCount();

        for (int i = 0; i < sectionCnt; ++i) {
            int itemCnt = this.getSectionItemsCount(i);

            for (int j = 0; j < itemCnt; ++j) {
                T item = this.getSectionItem(i, j);
                String itemId = getItemId(item);
                Boolean disabled = mDisabledMap.get(itemId);
                if (disabled != null && (enabled == null || disabled.equals(enabled))) {
                    ++cnt;
                }
            }
        }

        return cnt;
    }

    /**
     * Sums the set sizes, so an id selected in two sections counts twice. For example, {a,b} plus
     * {b} gives 3, while getAllSelectedItemIds returns {a,b}.
     */
    public int getAllSelectedCount() {
        int selectionCnt = 0;
        Set<String> selectedItemIds = mSectionSelectedMap.keySet();

        HashSet<String> list;
        for (Iterator<String> sectionId = selectedItemIds.iterator(); sectionId.hasNext(); selectionCnt += list.size()) {
            list = mSectionSelectedMap.get(sectionId.next());
        }

        return selectionCnt;
    }

    /**
     * Returns a new set, so changing it does not touch adapter state.
     */
    public HashSet<String> getAllSelectedItemIds() {
        HashSet<String> allSelectedIds = new HashSet<String>();
        Iterator<String> sectionIds = mSectionSelectedMap.keySet().iterator();

        while (sectionIds.hasNext()) {
            HashSet<String> sectionSelectedIds = mSectionSelectedMap.get(sectionIds.next());
            allSelectedIds.addAll(sectionSelectedIds);
        }

        return allSelectedIds;
    }

    /**
     * Walks the adapter in display order, so the result follows list order rather than set order.
     * An item whose id is selected is added at every position where it appears.
     */
    public ArrayList<T> getAllSelectedItems() {
        Set<String> selectedItemIds = getAllSelectedItemIds();
        ArrayList<T> result = new ArrayList<T>(selectedItemIds.size());
        if (!selectedItemIds.isEmpty()) {
            int sectionCnt = getSectionsCount();

            for (int i = 0; i < sectionCnt; ++i) {
                int itemCnt = getSectionItemsCount(i);

                for (int j = 0; j < itemCnt; ++j) {
                    T item = getSectionItem(i, j);
                    if (selectedItemIds.contains(getItemId(item))) {
                        result.add(item);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Looks only in the first section whose id matches, and stops after it. Returns null when
     * either the section or the item is not found.
     */
    public T getItem(String sectionId, String itemId) {
        int sectionCnt = getSectionsCount();

        for (int i = 0; i < sectionCnt; ++i) {
            if (!TextUtils.equals(getSectionId(i), sectionId)) {
                continue;
            }

            int itemCnt = getSectionItemsCount(i);

            for (int j = 0; j < itemCnt; ++j) {
                T item = getSectionItem(i, j);
                if (TextUtils.equals(getItemId(item), itemId)) {
                    return item;
                }
            }

            break;
        }

        return null;
    }

    public abstract String getItemId(T item);

    @Override
    public abstract String getItemName(T item);

    /**
     * Counts disabled items whose stored flag equals enabled. With true, that is the
     * disabled-selected items.
     */
    public int getSectionDisabledCount(String sectionId, boolean enabled) {
        return getSectionDisabledCountInternal(sectionId, enabled);
    }

    public HashSet<String> getSectionDisabledItemIds(String sectionId, boolean enabled) {
        HashSet<String> itemIds = new HashSet<String>();
        visitSectionDisabledItems(sectionId, (key, value, disabled) -> addItemIdIfFlagMatches(enabled, itemIds, key, value, disabled));
        return itemIds;
    }

    public ArrayList<T> getSectionDisabledItems(String sectionId, boolean enabled) {
        ArrayList<T> items = new ArrayList<T>();
        visitSectionDisabledItems(sectionId, (key, value, disabled) -> addItemIfFlagMatches(enabled, items, key, value, disabled));
        return items;
    }

    /**
     * Counts every disabled item in the section, whatever its flag.
     */
    public int getSectionDisabledCount(String sectionId) {
        return getSectionDisabledCountInternal(sectionId, null);
    }

    /**
     * Returns 0 for a section with no selectable set.
     */
    public int getSectionSelectableCount(String sectionId) {
        HashSet<String> selectableMap = mSectionSelectableMap.get(sectionId);
        return selectableMap != null ? selectableMap.size() : 0;
    }

    public int getSectionSelectedCount(String sectionId) {
        HashSet<String> selectedMap = mSectionSelectedMap.get(sectionId);
        return selectedMap != null ? selectedMap.size() : 0;
    }

    /**
     * Returns a copy. An unknown section gives an empty set.
     */
    public HashSet<String> getSectionSelectedItemIds(String sectionId) {
        HashSet<String> result = new HashSet<String>();
        HashSet<String> selectedMap = mSectionSelectedMap.get(sectionId);
        if (selectedMap != null) {
            result.addAll(selectedMap);
        }

        return result;
    }

    /**
     * Returns items in the section's list order, taken from the first section whose id matches.
     */
    public ArrayList<T> getSectionSelectedItems(String sectionId) {
        Set<String> selectedItemIds = getSectionSelectedItemIds(sectionId);
        ArrayList<T> result = new ArrayList<T>(selectedItemIds.size());
        if (!selectedItemIds.isEmpty()) {
            int sectionCnt = this.getSectionsCount();

            for (int i = 0; i < sectionCnt; ++i) {
                if (TextUtils.equals(sectionId, this.getSectionId(i))) {
                    int itemCnt = this.getSectionItemsCount(i);

                    for (int j = 0; j < itemCnt; ++j) {
                        T item = this.getSectionItem(i, j);
                        if (selectedItemIds.contains(this.getItemId(item))) {
                            result.add(item);
                        }
                    }

                    break;
                }
            }
        }

        return result;
    }

    /**
     * Adds the disabled items flagged as selected to the real selection. For example, 2 selected
     * plus 1 disabled-selected gives 3.
     */
    public int getSectionTotalSelectedCount(String sectionId) {
        int totalCount = getSectionSelectedCount(sectionId);
        totalCount += this.getSectionDisabledCount(sectionId, true);
        return totalCount;
    }

    /**
     * Fails on any section that is not fully selected, including one with no selectable items,
     * whose selection is always empty. With no sections it returns false.
     */
    public boolean isAllSelected() {
        int sectionCnt = this.getSectionsCount();

        for (int i = 0; i < sectionCnt; ++i) {
            String sectionId = this.getSectionId(i);
            if (!this.isSectionAllSelected(sectionId)) {
                return false;
            }
        }

        return sectionCnt > 0;
    }

    /**
     * Hook that subclasses can override. When it returns true, isEnabled lets a disabled item's
     * row take clicks.
     */
    public boolean isDisabledItemClickable(T item) {
        return false;
    }

    @Override
    public boolean isEnabled(int itemIdx) {
        // Only view type 0 is treated as an item row. Rows of every other view type are never
        // enabled.
        if (this.getItemViewType(itemIdx) != 0) {
            return false;
        }

        T item = (T) this.getItem(itemIdx);
        String itemId = this.getItemId(item);
        return !this.isItemDisabled(itemId) || this.isDisabledItemClickable(item);
    }

    public boolean isItemDisabled(String itemId) {
        return mDisabledMap.containsKey(itemId);
    }

    /**
     * Returns null for an item that is not disabled. Otherwise it returns the disabled-selected
     * flag.
     */
    public Boolean isItemDisabledSelected(String itemId) {
        return mDisabledMap.get(itemId);
    }

    public boolean isItemSelected(String itemId) {
        boolean selected = false;
        Set<String> keys = mSectionSelectedMap.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            HashSet<String> map = mSectionSelectedMap.get(iterator.next());
            if (map.contains(itemId)) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    /**
     * An empty selection is never "all selected", so a section with no selectable items returns
     * false. Otherwise it compares sizes: for example, 3 selected out of 3 selectable returns
     * true.
     */
    public boolean isSectionAllSelected(String sectionId) {
        HashSet<String> selectedMap = this.mSectionSelectedMap.get(sectionId);
        if (selectedMap != null && !selectedMap.isEmpty()) {
            HashSet<String> selectableMap = this.mSectionSelectableMap.get(sectionId);
            return selectableMap != null && selectedMap.size() >= selectableMap.size();
        }
        return false;
    }

    @Override
    public void removeSection(String sectionId) {
        // Drops the section's selection state before the base adapter removes the section itself.
        mSectionSelectableMap.remove(sectionId);
        mSectionSelectedMap.remove(sectionId);
        super.removeSection(sectionId);
    }

    /**
     * Calls setSectionAllSelected once per section. The listener and notifyDataSetChanged may
     * therefore fire once for each section.
     */
    public void setAllSelected() {
        int sectionCnt = getSectionsCount();
        for (int index = 0; index < sectionCnt; ++index) {
            setSectionAllSelected(getSectionId(index), true);
        }
    }

    public void setItemSelected(String itemId, boolean selected) {
        HashSet<String> selectableMap = null;
        HashSet<String> selectedItemIds = null;
        String sectionId = null;
        int itemUpdateCnt = 0;
        // Checks every section, because the same id can be selectable in more than one. Each
        // matching section is updated and reported to the listener separately. Disabled or unknown
        // ids match nothing, so no notification is sent.
        for (Map.Entry<String, HashSet<String>> entry : this.mSectionSelectableMap.entrySet()) {
            selectableMap = entry.getValue();
            if (selectableMap.contains(itemId)) {
                sectionId = entry.getKey();
                selectedItemIds = fetchSectionSelectedMap(sectionId);
                if (selected) {
                    selectedItemIds.add(itemId);
                } else {
                    selectedItemIds.remove(itemId);
                }

                if (this.selectionChangedListener != null) {
                    this.selectionChangedListener.onItemSelectionChanged(sectionId, itemId, selected);
                }

                ++itemUpdateCnt;
            }
        }

        // Refreshes the views once at the end, rather than once for each matching section.
        if (itemUpdateCnt > 0 && this.isNotifyOnChange()) {
            this.notifyDataSetChanged();
        }
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
        this.selectionChangedListener = onSelectionChangedListener;
    }

    /**
     * Replaces the section's selection with the full selectable set, or with nothing. Returns
     * false and leaves everything unchanged for a section with no selectable set.
     * updateDisabledItems creates no such set for a section with no items.
     */
    public boolean setSectionAllSelected(String sectionId, boolean selected) {
        HashSet<String> selectableMap = mSectionSelectableMap.get(sectionId);
        if (selectableMap != null) {
            HashSet<String> selectedMap = fetchSectionSelectedMap(sectionId);
            selectedMap.clear();
            if (selected) {
                selectedMap.addAll(selectableMap);
            }

            if (this.selectionChangedListener != null) {
                this.selectionChangedListener.onSectionSelectionChanged(sectionId, selected);
            }

            if (isNotifyOnChange()) {
                notifyDataSetChanged();
            }

            return true;
        } else {
            return false;
        }
    }

    public void toggleSectionSelection(String sectionId) {
        // The result is true only when nothing was selected before. For example, with 3 selectable
        // items, 1 selected clears the section and 0 selected selects all 3. The listener gets
        // onSectionSelectionChanged from setSectionAllSelected first, then onToggleAllSelect.
        Boolean isAllSelectedBefore = isSectionAllSelected(sectionId);
        int selectedCount = getSectionSelectedCount(sectionId);
        boolean isSelectedAfterToggle = !isAllSelectedBefore && selectedCount < 1;

        setSectionAllSelected(sectionId, isSelectedAfterToggle);
        if (this.selectionChangedListener != null) {
            this.selectionChangedListener.onToggleAllSelect(sectionId, isSelectedAfterToggle);
        }
    }

    @Override
    public void update(List<T> items) {
        // Single-list mode: every section's state except the simple-list section is discarded.
        String sectionId = this.getSimpleListSectionId();
        HashSet<String> selectableIds = new HashSet<String>();
        this.mSectionSelectableMap.clear();
        this.mSectionSelectableMap.put(sectionId, selectableIds);
        if (items != null) {
            for (T item : items) {
                String itemId = this.getItemId(item);
                if (!this.isItemDisabled(itemId)) {
                    selectableIds.add(itemId);
                }
            }
        }

        // Keeps the earlier selection of the simple-list section, then removes any id that is no
        // longer selectable.
        HashSet<String> selectedIds = this.mSectionSelectedMap.get(sectionId);
        if (selectedIds == null) {
            selectedIds = new HashSet<String>();
        }

        this.mSectionSelectedMap.clear();
        this.mSectionSelectedMap.put(sectionId, selectedIds);
        int removedCnt = 0;
        Iterator<String> iterator = selectedIds.iterator();

        while (iterator.hasNext()) {
            String itemId = iterator.next();
            if (!selectableIds.contains(itemId)) {
                iterator.remove();
                ++removedCnt;
            }
        }

        // The cache hook runs before the base adapter takes the new items. The listener is told
        // only when some selection was dropped.
        this.updateItemsCache(items);
        super.update(items);
        if (removedCnt > 0 && this.selectionChangedListener != null) {
            this.selectionChangedListener.onSelectionChanged();
        }

    }

    /**
     * Disabled-selected ids are written after plain disabled ids. An id in both lists therefore
     * ends up flagged TRUE.
     */
    public void updateDisabledItems(Collection<String> disabledItemIds, Collection<String> disabledSelectedItemIds, boolean removeFromSelection) {
        this.mDisabledMap.clear();
        if (disabledItemIds != null) {
            for (String itemId : disabledItemIds) {
                this.mDisabledMap.put(itemId, Boolean.FALSE);
            }
        }

        if (disabledSelectedItemIds != null) {
            for (String itemId : disabledSelectedItemIds) {
                this.mDisabledMap.put(itemId, Boolean.TRUE);
            }
        }

        // Removes each disabled id from every section's selection and reports each removal. When
        // removeFromSelection is false, disabled items that were already selected stay selected.
        if (removeFromSelection) {
            for (String itemId : this.mDisabledMap.keySet()) {
                for (Map.Entry<String, HashSet<String>> entry : this.mSectionSelectedMap.entrySet()) {
                    if (entry.getValue().remove(itemId) && this.selectionChangedListener != null) {
                        this.selectionChangedListener.onItemSelectionChanged(entry.getKey(), itemId, false);
                    }
                }
            }
        }

        // Rebuilds the selectable sets from the adapter's current sections. Sections with no items
        // get no set.
        this.mSectionSelectableMap.clear();
        int sectionCnt = this.getSectionsCount();

        for (int i = 0; i < sectionCnt; ++i) {
            int itemCnt = this.getSectionItemsCount(i);
            if (itemCnt > 0) {
                String sectionId = this.getSectionId(i);
                HashSet<String> selectableMap = this.fetchSectionSelectableMap(sectionId);

                for (int j = 0; j < itemCnt; ++j) {
                    T item = this.getSectionItem(i, j);
                    String itemId = this.getItemId(item);
                    if (!this.isItemDisabled(itemId)) {
                        selectableMap.add(itemId);
                    }
                }
            }
        }

        if (this.isNotifyOnChange()) {
            this.notifyDataSetChanged();
        }

    }

    /**
     * Defaults to removing newly disabled items from the selection.
     */
    public void updateDisabledItems(Collection<String> collection, Collection<String> collection2) {
        updateDisabledItems(collection, collection2, true);
    }

    /**
     * Empty hook called for each item added through addSection, addSectionItem and updateSection.
     */
    public void updateItemCache(T item) {
    }

    /**
     * Empty hook called by update with the whole new list.
     */
    public void updateItemsCache(Collection<T> items) {
    }

    @Override
    public void updateSection(String sectionId, Collection<T> itemList) {
        // Unlike addSection, this clears the selectable set before rebuilding it. Selected ids
        // that are no longer selectable are then pruned.
        HashSet<String> selectableMap = fetchSectionSelectableMap(sectionId);
        selectableMap.clear();
        String itemId = null;
        if (itemList != null) {
            for (T item : itemList) {
                itemId = getItemId(item);
                if (!isItemDisabled(itemId)) {
                    selectableMap.add(itemId);
                }

                updateItemCache(item);
            }
        }

        HashSet<String> selectedMap = fetchSectionSelectedMap(sectionId);
        int removedCnt = 0;
        Iterator<String> iterator = selectedMap.iterator();

        while (iterator.hasNext()) {
            itemId = iterator.next();
            if (!selectableMap.contains(itemId)) {
                iterator.remove();
                ++removedCnt;
            }
        }

        // The listener is told only after the base adapter has been updated, and only if some
        // selection was removed.
        super.updateSection(sectionId, itemList);
        if (removedCnt > 0 && this.selectionChangedListener != null) {
            this.selectionChangedListener.onSelectionChanged();
        }

    }

    /**
     * Each section with a selectable set gets a new selection: the given ids that are selectable
     * there. A null set clears them all. Sections with no selectable set keep their selection.
     * onSelectionChanged fires every time, even when nothing changed.
     */
    public void updateSelectedItems(Set<String> selectedItemIds) {
        Set<Map.Entry<String, HashSet<String>>> entries = mSectionSelectableMap.entrySet();
        for (Map.Entry<String, HashSet<String>> entry : entries) {
            String section = entry.getKey();
            HashSet<String> list = entry.getValue();
            HashSet<String> selectedList = fetchSectionSelectedMap(section);
            selectedList.clear();
            if (selectedItemIds != null) {
                for (String itemId : selectedItemIds) {
                    if (list.contains(itemId)) {
                        selectedList.add(itemId);
                    }
                }
            }
        }

        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged();
        }

        if (this.isNotifyOnChange()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Visits disabled items in the section's list order. Nothing is visited when no item is
     * disabled or the section id is unknown.
     */
    public void visitSectionDisabledItems(String sectionId, Visitor<T> visitor) {
        if (mDisabledMap.isEmpty()) {
            return;
        }

        int sectionIdx = getSectionIndex(sectionId);
        if (sectionIdx < 0) {
            return;
        }

        int sectionCount = this.getSectionItemsCount(sectionIdx);
        for (int i = 0; i < sectionCount; ++i) {
            T item = this.getSectionItem(sectionIdx, i);
            String itemId = this.getItemId(item);
            Boolean disabled = this.mDisabledMap.get(itemId);
            if (disabled != null) {
                visitor.visit(itemId, item, disabled);
            }

        }

    }
}

/*
 * Keeps list items grouped into ordered, id-tagged sections for a sectioned adapter, and shows
 * either every section or a filtered copy through the FilterableSectionSource given to the base
 * class. Mutators change mAllSections under mLock and, unless notification is suspended, call
 * notifyDataSetChanged, which re-runs the current filter so the filtered view follows the data.
 * The filter snapshots the sections under the lock, matches item names against a word-start
 * pattern built from the lowercased query, and publishes either per-section results or one flat
 * section. A sorted editor adds, moves and removes items by id, keeping sections and items in
 * callback-defined order. Highlighting colours the first case-insensitive occurrence of the
 * current constraint.
 */
package com.bellenor.view.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Filter;
import android.widget.Filterable;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.FilterHighlight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * The SectionSource methods declared here always read mAllSections; only the inner
 * FilterableSectionSource switches to the filtered list.
 */
public abstract class SectionListAdapter<T> extends SectionAdapter<T> implements SectionSource<T>, Filterable,
        FilterHighlight {
    /**
     * Created on first getFilter call and reused afterwards.
     */
    private Filter mFilter;
    /**
     * Unfiltered sections in display order; every mutator here and in the sorted editor changes it
     * while holding mLock.
     */
    private ArrayList<Section<T>> mAllSections;
    /**
     * Null while no non-empty constraint is published; FilterableSectionSource then falls back to
     * mAllSections.
     */
    private ArrayList<Section<T>> mFilteredSections;
    /**
     * When false, mutators skip notification; notifyDataSetChanged and publishResults set it back
     * to true, so a suspension lasts only until the next notification.
     */
    private boolean mNotifyOnChange = true;
    /**
     * Volatile because performFiltering reads it on the filter's worker thread while setters run
     * on the caller's thread.
     */
    private volatile boolean mFilterSectionsEnabled;
    private ForegroundColorSpan mHighlightSpan;
    /**
     * Last published constraint; when non-empty, notifyDataSetChanged and setFilterSectionsEnabled
     * re-run the filter with it.
     */
    private CharSequence mFilterConstraint;
    private final Object mLock = new Object();

    public interface Visitor<T> {
        void visit(T obj);
    }

    /**
     * Inserts, moves or removes a single item while keeping sections and their items ordered by
     * the callback.
     */
    public interface SortedEditor<ItemType, ItemIdType> {

        /**
         * The item comparator may be null, in which case items keep insertion order within their
         * section.
         */
        interface Callback<ItemType, ItemIdType> {

            ItemIdType getItemId(ItemType item);

            String getItemSectionId(ItemType item);

            Comparator<String> getSectionComparator();

            Comparator<ItemType> getItemComparator(String sectionId);
        }

        void addItem(ItemType item);

        void removeItem(ItemIdType id);
    }

    /**
     * Reads the filtered sections when a filter result is published, otherwise the full sections,
     * so indexes refer to whichever list is currently shown.
     */
    public class FilterableSectionSource implements SectionSource<T> {
        @Override
        public String getSectionId(int sectionIndex) {
            return mFilteredSections != null ? mFilteredSections.get(sectionIndex).id : mAllSections.get(sectionIndex).id;
        }

        @Override
        public int getSectionsCount() {
            return mFilteredSections != null ? mFilteredSections.size() : mAllSections.size();
        }

        @Override
        public int getSectionItemsCount(int sectionIndex) {
            return mFilteredSections != null ? mFilteredSections.get(sectionIndex).items.size() : mAllSections.get(sectionIndex).items.size();
        }

        @Override
        public T getSectionItem(int sectionIndex, int itemIndex) {
            return mFilteredSections != null ? mFilteredSections.get(sectionIndex).items.get(itemIndex) : mAllSections.get(sectionIndex).items.get(itemIndex);
        }
    }

    /**
     * An id may repeat across sections; addSection and addSectionItem do not merge sections with
     * equal ids.
     */
    public static class Section<T> {
        String id;
        ArrayList<T> items = new ArrayList<>();
    }

    public SectionListAdapter(Context context) {
        super(context);
        mAllSections = new ArrayList<>();
        setSectionSource(new FilterableSectionSource());
        mHighlightSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.md_theme_extended_brand));
    }

    /**
     * Switching the mode only re-filters when a constraint is active; setting the same value does
     * nothing.
     */
    public void setFilterSectionsEnabled(boolean value) {
        if (mFilterSectionsEnabled != value) {
            mFilterSectionsEnabled = value;
            if (!TextUtils.isEmpty(mFilterConstraint)) {
                getFilter().filter(mFilterConstraint);
            }
        }
    }

    /**
     * With notification suspended, the filtered copy keeps the old items until the next
     * notifyDataSetChanged refilters.
     */
    public void clear() {
        synchronized (mLock) {
            mAllSections.clear();
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public boolean containsSection(String id) {
        return getSectionIndex(id) >= 0;
    }

    /**
     * Always notifies once, and notifyDataSetChanged turns notification back on afterwards. Null
     * or empty data leaves no sections; otherwise one section with the simple-list id holds
     * everything, and its empty default id keeps the header hidden.
     */
    public void update(List<T> data) {
        setNotifyOnChange(false);
        synchronized (mLock) {
            mAllSections.clear();
            if (data != null && !data.isEmpty()) {
                Section<T> section = new Section<>();
                section.id = getSimpleListSectionId();
                section.items.addAll(data);
                mAllSections.add(section);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends even when a section with this id exists; null data yields an empty section.
     */
    public void addSection(String id, Collection<T> data) {
        synchronized (mLock) {
            Section<T> section = new Section<>();
            section.id = id;
            mAllSections.add(section);
            if (data != null) {
                section.items.addAll(data);
            }
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Only the last section is reused, and only if its id matches: adding to A, B, then A again
     * gives three sections. A null item still creates the section.
     */
    public void addSectionItem(String id, T item) {
        synchronized (mLock) {
            Section<T> section = !mAllSections.isEmpty() ? mAllSections.get(mAllSections.size() - 1) : null;
            if (section == null || !TextUtils.equals(section.id, id)) {
                section = new Section<>();
                section.id = id;
                mAllSections.add(section);
            }
            if (item != null) {
                section.items.add(item);
            }
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents of the first section with this id, or appends a new one at the end
     * when none matches.
     */
    public void updateSection(String id, Collection<T> data) {
        synchronized (mLock) {
            Section<T> current = null;
            for (Section<T> section: mAllSections) {
                if (TextUtils.equals(id, section.id)) {
                    current = section;
                    break;
                }
            }
            if (current == null) {
                current = new Section<>();
                current.id = id;
                mAllSections.add(current);
            }
            current.items.clear();
            if (data != null) {
                current.items.addAll(data);
            }
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public String getSimpleListSectionId() {
        return "";
    }

    /**
     * Counts unfiltered items without taking the lock.
     */
    public int getAllSectionItemsCount() {
        int total = 0;
        final int sectionCount = mAllSections.size();
        for (int i = 0; i < sectionCount; i++) {
            int sectionItemsCount = mAllSections.get(i).items.size();
            total += sectionItemsCount;
        }
        return total;
    }

    public ArrayList<T> getAllSectionItems() {
        ArrayList<T> result = new ArrayList<>(getAllSectionItemsCount());
        final int sectionCount = mAllSections.size();
        for (int i = 0; i < sectionCount; i++) {
            result.addAll(mAllSections.get(i).items);
        }
        return result;
    }

    /**
     * Removes every section with this id, not just the first.
     */
    public void removeSection(String id) {
        synchronized (mLock) {
            Iterator<Section<T>> it = mAllSections.iterator();
            while (it.hasNext()) {
                Section<T> section = it.next();
                if (TextUtils.equals(id, section.id)) {
                    it.remove();
                }
            }
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getSectionsCount() {
        return mAllSections.size();
    }

    @Override
    public String getSectionId(int sectionIndex) {
        return mAllSections.get(sectionIndex).id;
    }

    @Override
    public int getSectionItemsCount(int sectionIndex) {
        return mAllSections.get(sectionIndex).items.size();
    }

    @Override
    public T getSectionItem(int sectionIndex, int itemIndex) {
        return mAllSections.get(sectionIndex).items.get(itemIndex);
    }

    public boolean isNotifyOnChange() {
        return mNotifyOnChange;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    /**
     * The base notification runs first with current data; a non-empty constraint then starts an
     * asynchronous refilter whose publishResults notifies again.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mNotifyOnChange = true;
        if (!TextUtils.isEmpty(mFilterConstraint)) {
            getFilter().filter(mFilterConstraint);
        }
    }

    /**
     * A header shows only for a non-empty id with items when there are at least two sections, so a
     * single section never shows one.
     */
    @Override
    public boolean isSectionHeaderVisible(String sectionId, int sectionIndex, int sectionItemsCount, int sectionsCount) {
        return !TextUtils.isEmpty(sectionId) && sectionItemsCount > 0 && sectionsCount > 1;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new MyFilter();
        }
        return mFilter;
    }

    public class MyFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            final ArrayList<Section<T>> copy;
            synchronized (mLock) {
                copy = new ArrayList<>(mAllSections.size());
                for (Section<T> section : mAllSections) {
                    Section<T> copySection = new Section<>();
                    copySection.id = section.id;
                    copySection.items.addAll(section.items);
                    copy.add(copySection);
                }
            }
            // An empty query returns the full copy, but publishResults ignores it and clears the
            // filtered list for an empty constraint.
            if (prefix == null || prefix.length() == 0) {
                results.values = copy;
                results.count = copy.size();
            } else {
                final boolean filterSectionsEnabled = mFilterSectionsEnabled;
                // Lowercased with a fixed locale so it compares equal to names that matchesPattern
                // lowercases the same way.
                final String filterPrefix = prefix.toString().toLowerCase(Locale.ENGLISH);
                final Pattern filterPattern = createFilterPattern(filterPrefix);
                final ArrayList<Section<T>> sections = copy;
                final int count = sections.size();
                final ArrayList<Section<T>> filteredSections = new ArrayList<>();
                Section<T> filteredCurrentSection = null;
                int matched = 0;
                // Flat mode collects all matches into one section with an empty id, which hides
                // its header.
                if (!filterSectionsEnabled) {
                    filteredCurrentSection = new Section<>();
                    filteredCurrentSection.id = "";
                    filteredSections.add(filteredCurrentSection);
                }
                for (int i = 0; i < count; i++) {
                    final Section<T> section = sections.get(i);

                    final ArrayList<T> items = section.items;
                    final int countItem = items.size();
                    for (int j = 0; j < countItem; j++) {
                        final T value = items.get(j);
                        if (filterItem(value, filterPrefix, filterPattern)) {
                            // In sectioned mode a result section starts whenever the matching
                            // item's source id differs from the last result section's; sections
                            // with no matches are left out, and adjacent source sections with
                            // equal ids merge.
                            if (filterSectionsEnabled && (filteredCurrentSection == null || !TextUtils.equals(filteredCurrentSection.id, section.id))) {
                                filteredCurrentSection = new Section<>();
                                filteredCurrentSection.id = section.id;
                                filteredSections.add(filteredCurrentSection);
                            }
                            filteredCurrentSection.items.add(value);
                            matched++;
                        }
                    }
                }
                // The sorting hook only runs in flat mode, where section order no longer groups
                // items.
                if (!filterSectionsEnabled) {
                    sortFilteredItems(filteredCurrentSection.items);
                }

                results.values = filteredSections;
                // This counts the matched items, not the sections, so that nothing matched gives 0.
                results.count = matched;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the thread that started filtering; the constraint is stored so later
            // notifications can refilter with it.
            mFilterConstraint = constraint;
            if (TextUtils.isEmpty(constraint)) {
                mFilteredSections = null;
            }
            else {
                mFilteredSections = (ArrayList<Section<T>>) results.values;
            }
            // Calls the base notification directly, because this class's override would start the
            // filter again and loop endlessly.
            SectionListAdapter.super.notifyDataSetChanged();
            mNotifyOnChange = true;
        }
    }

    /**
     * Pattern.quote makes regex characters in the query literal. The query must start the text or
     * follow a hyphen, whitespace, dot or @: "doe" matches "jane doe" and "john.doe@mail", but not
     * "jdoe".
     */
    public Pattern createFilterPattern(CharSequence prefix) {
        final String filterPattern = Pattern.quote(prefix.toString());
        return Pattern.compile("^(" + filterPattern + ").*|.*[-\\s.@](" + filterPattern + ").*");
    }

    /**
     * The plain substring test is used only when the pattern passed is null.
     */
    public boolean filterItem(T item, CharSequence prefix, Pattern pattern) {
        if (pattern != null) {
            return matchesPattern(pattern, getItemName(item));
        }
        else {
            return getItemName(item).toLowerCase(Locale.ENGLISH).contains(prefix);
        }
    }

    /**
     * Hook for subclasses; does nothing by default, so flat results keep source order.
     */
    public void sortFilteredItems(ArrayList<T> filteredItems) {
    }

    /**
     * Used both for matching and by subclasses; defaults to toString, so a null item fails here.
     */
    public String getItemName(T item) {
        return item.toString();
    }

    /**
     * Empty or null text never matches; the whole lowercased text must match the pattern.
     */
    public static boolean matchesPattern(Pattern pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return pattern.matcher(text.toLowerCase(Locale.ENGLISH)).matches();
    }

    public CharSequence getFilterConstraint() {
        return mFilterConstraint;
    }

    /**
     * Only plain String inputs are spanned. The first case-insensitive occurrence is coloured,
     * e.g. constraint "an" in "Joan" gives index 2 and a span over 2 to 4.
     */
    @Override
    public CharSequence highlightFilterText(CharSequence original) {
        if (TextUtils.isEmpty(mFilterConstraint) || TextUtils.isEmpty(original) || !(original instanceof String) || !(
                mFilterConstraint instanceof String)) {
            return original;
        }
        final String source = (String) original;
        final String filterConstraint = (String) mFilterConstraint;
        final int index = source.toLowerCase(Locale.ENGLISH).indexOf(filterConstraint.toLowerCase(Locale.ENGLISH));
        if (index >= 0) {
            final SpannableString result = new SpannableString(original);
            result.setSpan(mHighlightSpan, index, index + filterConstraint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return result;
        }
        return original;
    }

    /**
     * Insertion order is kept, and duplicate section ids collapse to one entry.
     */
    @NotNull
    public Set<String> getSectionIds() {
        final Set<String> result = new LinkedHashSet<>(mAllSections.size());
        for (Section<T> section : mAllSections) {
            result.add(section.id);
        }
        return result;
    }

    /**
     * Returns the first unfiltered section with this id, or -1; containsSection relies on it.
     */
    public int getSectionIndex(String id) {
        final int sectionsCount = mAllSections.size();
        for (int i = 0; i < sectionsCount; i++) {
            if (TextUtils.equals(mAllSections.get(i).id, id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each call makes a new editor that shares this adapter's sections and lock.
     */
    public <ItemIdType> SortedEditor<T, ItemIdType> registerSortedEditor(SortedEditor.Callback<T, ItemIdType> callback) {
        return new SortedEditorImpl<>(callback);
    }

    /**
     * Uses the unfiltered SectionSource methods, so every item is visited whatever the filter
     * shows.
     */
    public void visit(Visitor<T> visitor) {
        final int n = getSectionsCount();
        for (int i = 0; i < n; i++) {
            int m = getSectionItemsCount(i);
            for (int j = 0; j < m; j++) {
                T item = getSectionItem(i, j);
                visitor.visit(item);
            }
        }
    }

    public class SortedEditorImpl<ItemIdType> implements SortedEditor<T, ItemIdType> {
        private static final String TAG = "SortedEditor";
        private static final boolean DEBUG = false;

        private final Callback<T, ItemIdType> callback;

        public SortedEditorImpl(Callback<T, ItemIdType> callback) {
            this.callback = callback;
        }

        /**
         * Public entry points take mLock; the list-based overloads below do not lock and expect
         * the caller to hold it.
         */
        @Override
        public void removeItem(final ItemIdType itemId) {
            synchronized (mLock) {
                removeItem(mAllSections, itemId);
            }
        }

        @Override
        public void addItem(T item) {
            synchronized (mLock) {
                addItem(mAllSections, item);
            }
        }

        /**
         * Only the first item with a matching id is removed; a section that loses its last item is
         * removed too, so no empty section remains. Notifies only when something was removed.
         */
        public void removeItem(ArrayList<Section<T>> sections, final ItemIdType itemId) {
            final int sectionCount = sections.size();
            boolean found = false;
            for (int i = 0; i < sectionCount; i++) {
                final Section<T> section = sections.get(i);
                final int itemCount = section.items.size();
                for (int j = 0; j < itemCount; j++) {
                    ItemIdType nextItemId = callback.getItemId(section.items.get(j));
                    if (areItemIdsEquals(itemId, nextItemId)) {
                        if (itemCount == 1) {
                            sections.remove(i);
                        }
                        else {
                            section.items.remove(j);
                        }
                        found = true;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
            if (mNotifyOnChange && found) {
                SectionListAdapter.this.notifyDataSetChanged();
            }
        }

        /**
         * Null-safe equality: two null ids count as equal.
         */
        public boolean areItemIdsEquals(ItemIdType a, ItemIdType b) {
            return a == null ? b == null : a.equals(b);
        }

        /**
         * First looks for an item with the same id. If it is already in the target section, it is
         * replaced in place and the section resorted. Otherwise it is removed, dropping its
         * section if that empties it, and the new item is then placed as a fresh addition.
         */
        public void addItem(ArrayList<Section<T>> sections, T newItem) {
            final Comparator<String> sectionComparator = callback.getSectionComparator();
            final String newItemSectionId = callback.getItemSectionId(newItem);
            final int sectionCount = sections.size();

            boolean keepWatching = true;
            boolean updated = false;
            // Removing a section shifts indexes and makes sectionCount stale, so keepWatching ends
            // the outer loop as soon as a match is handled.
            for (int i = 0; keepWatching && i < sectionCount; i++) {
                final Section<T> section = sections.get(i);
                final int itemCount = section.items.size();
                for (int j = 0; j < itemCount; j++) {
                    ItemIdType newItemId = callback.getItemId(newItem);
                    ItemIdType existingItemId = callback.getItemId(section.items.get(j));
                    if (areItemIdsEquals(newItemId, existingItemId)) {
                        did:
                        {
                            if (TextUtils.equals(newItemSectionId, section.id)) {
                                section.items.set(j, newItem);
                                Comparator<T> itemComparator = callback.getItemComparator(newItemSectionId);
                                if (itemComparator != null) {
                                    Collections.sort(section.items, itemComparator);
                                }
                                keepWatching = false;
                                updated = true;
                                break did;
                            }
                            // remove existing item; it is re-added to its new section below
                            if (itemCount == 1) {
                                sections.remove(i);
                            }
                            else {
                                section.items.remove(j);
                            }
                            keepWatching = false;
                        }
                        // Leaves the item loop; the cleared keepWatching flag ends the section
                        // loop.
                        break;
                    }
                }
            }

            if (!updated) {
                // Counted again because the removal above may have dropped a section.
                final int newSectionCount = sections.size();
                for (int i = 0; i < newSectionCount; i++) {
                    final Section<T> section = sections.get(i);
                    if (TextUtils.equals(section.id, newItemSectionId)) {
                        section.items.add(newItem);
                        Comparator<T> itemComparator = callback.getItemComparator(newItemSectionId);
                        if (itemComparator != null) {
                            Collections.sort(section.items, itemComparator);
                        }
                        if (mNotifyOnChange) {
                            SectionListAdapter.this.notifyDataSetChanged();
                        }
                        return;
                    }
                }

                // No section has this id, so a new one is created at the place its id takes among
                // all ids sorted by the section comparator; this assumes existing sections are
                // already in that order. With ids A and C, B sorts to index 1 and is inserted
                // between them.
                Section<T> newSection = new Section<>();
                newSection.id = newItemSectionId;
                newSection.items.add(newItem);
                ArrayList<String> unsortedSectionIds = new ArrayList<>(newSectionCount + 1);
                unsortedSectionIds.add(newItemSectionId);
                for (int i = 0; i < newSectionCount; i++) {
                    unsortedSectionIds.add(sections.get(i).id);
                }
                Collections.sort(unsortedSectionIds, sectionComparator);
                final int newSectionIndex = unsortedSectionIds.indexOf(newItemSectionId);
                // An index equal to the old count means the new id sorts last, so the section is
                // appended.
                if (newSectionIndex < newSectionCount) {
                    sections.add(newSectionIndex, newSection);
                }
                else {
                    sections.add(newSection);
                }
                if (mNotifyOnChange) {
                    SectionListAdapter.this.notifyDataSetChanged();
                }
            }
            else if (mNotifyOnChange) {
                SectionListAdapter.this.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Keeps an ordered list of sections, each pairing an id with its own list of items, and reads them
 * back by section index and item index. Items arrive as whole sections (addSection, addSectionAt,
 * replaceSection) or one at a time through addSectionItem, which extends a trailing section when
 * its id matches and otherwise opens a new one. Section ids need not be unique: addSection always
 * appends, removeSection drops every match, and replaceSection changes only the first.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import unnamed.PathAndTextHelpers;

public class SectionList<T> {

    /**
     * Sections in order; every index-based getter and remover indexes straight into this list.
     */
    private final ArrayList<Section<T>> mSections = new ArrayList<Section<T>>();


    public SectionList() {
        super();
    }

    /**
     * Each copied section gets a new item list holding the same item references, so adding to or
     * removing from the copy's lists leaves the source's lists unchanged.
     */
    public SectionList(SectionList<T> list) {
        for (Section<T> section : list.mSections) {
            addSection(section.id, section.items);
        }
    }

    public void addAll(SectionList<T> list) {
        for (Section<T> section : list.mSections) {
            addSection(section.id, section.items);
        }
    }

    /**
     * Appends even when a section with this id already exists. The returned list is the section's
     * live item list, so adding to it changes this section.
     */
    public ArrayList<T> addSection(String sectionId, Collection<T> items) {
        Section<T> section = new Section<T>();
        section.id = sectionId;
        mSections.add(section);
        if (items != null) {
            section.items.addAll(items);
        }

        return section.items;
    }

    /**
     * sectionIndex follows ArrayList.add(int, E): 0 up to getSectionsCount() inclusive, otherwise
     * IndexOutOfBoundsException.
     */
    public void addSectionAt(int sectionIndex, String sectionId, Collection<T> items) {
        Section<T> section = new Section<T>();
        section.id = sectionId;
        mSections.add(sectionIndex, section);
        if (items != null) {
            section.items.addAll(items);
        }
    }

    @SuppressWarnings("unchecked")
    public void addSectionItem(String sectionId, T item) {
        Section<T> section = null;

        if (!mSections.isEmpty()) {
            section = (Section<T>) PathAndTextHelpers.getFromEnd(mSections, 1);
        }

        // The fetched section is reused only when its id equals sectionId, compared null-safely by
        // TextUtils.equals. Otherwise a new section is appended, and earlier sections with the
        // same id are never searched.
        if (section == null || !TextUtils.equals(section.id, sectionId)) {
            section = new Section<T>();
            section.id = sectionId;
            mSections.add(section);
        }

        // A null item still opens the section, so callers can create an empty section this way.
        if (item != null) {
            section.items.add(item);
        }
    }

    public void clear() {
        mSections.clear();
    }

    public ArrayList<T> getSectionAt(int sectionIndex) {
        return mSections.get(sectionIndex).items;
    }

    public String getSectionId(int sectionIndex) {
        return mSections.get(sectionIndex).id;
    }

    public T getSectionItem(int sectionIndex, int itemIndex) {
        return mSections.get(sectionIndex).items.get(itemIndex);
    }

    public int getSectionItemsCount(int sectionIndex) {
        return mSections.get(sectionIndex).items.size();
    }

    public int getSectionsCount() {
        return mSections.size();
    }

    public void removeSection(String sectionId) {
        // Removes every section with this id, not just the first; removing through the iterator
        // avoids a ConcurrentModificationException.
        for (Iterator<Section<T>> iterator = mSections.iterator(); iterator.hasNext(); ) {
            Section<T> section = iterator.next();
            if (TextUtils.equals(sectionId, section.id)) {
                iterator.remove();
            }
        }
    }

    public void removeSectionAt(int sectionIndex) {
        mSections.remove(sectionIndex);
    }

    /**
     * Clears and refills the first section with this id, or appends a new one at the end when none
     * matches. Later duplicates keep their items.
     */
    public ArrayList<T> replaceSection(String sectionId, Collection<T> items) {
        Section<T> section = null;
        for (Section<T> sec : mSections) {
            if (TextUtils.equals(sectionId, sec.id)) {
                section = sec;
                break;
            }
        }

        if (section == null) {
            section = new Section<T>();
            section.id = sectionId;
            mSections.add(section);
        }

        section.items.clear();
        if (items != null) {
            section.items.addAll(items);
        }

        return section.items;
    }


    /**
     * The private constructor means only SectionList creates sections, and it reads and writes id
     * and items directly.
     */
    public static class Section<T> {

        String id;
        ArrayList<T> items = new ArrayList<T>();

        private Section() {
        }

    }

}

/*
 * Gives indexed access to sectioned data: the section count, per-section item counts, items, and
 * optional section ids.
 */
package com.bellenor.view.adapters

interface SectionSource<T> {
    fun getSectionId(sectionIndex: Int): String?
    fun getSectionItem(sectionIndex: Int, itemIndex: Int): T
    fun getSectionItemsCount(sectionIndex: Int): Int
    val sectionsCount: Int
}

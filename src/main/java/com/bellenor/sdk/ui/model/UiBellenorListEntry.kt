package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.bellenor.BellenorOverview

/**
 * A list entry is either a bellenor item or a section header. Both carry the year and week they
 * belong to.
 */
sealed class UiBellenorListEntry {
    abstract val year: Int
    abstract val week: Int

    /** A single bellenor entry in the list. */
    data class Item(
        val overview: BellenorOverview,
        val groupName: CharSequence? = null,
        override val year: Int = 0,
        override val week: Int = 0,
    ) : UiBellenorListEntry() {
        override fun toString(): String = "Item(overview=$overview, groupName=$groupName, year=$year, week=$week)"

        // Group names are compared and hashed by their text content.
        override fun equals(other: Any?): Boolean = other is Item
                && overview == other.overview
                && groupName?.toString() == other.groupName?.toString()
                && year == other.year
                && week == other.week

        /**
         * Hashes groupName's text, as equals compares it, so equal items hash alike even when
         * their CharSequence types differ. Year and week default to 0 when not given.
         */
        override fun hashCode(): Int {
            var result = overview.hashCode()
            result = 31 * result + (groupName?.toString()?.hashCode() ?: 0)
            result = 31 * result + year
            result = 31 * result + week
            return result
        }
    }

    /**
     * Marks the start of a year and week section. It holds no bellenor.
     */
    data class SectionHeader(
        override val year: Int,
        override val week: Int,
    ) : UiBellenorListEntry()
}

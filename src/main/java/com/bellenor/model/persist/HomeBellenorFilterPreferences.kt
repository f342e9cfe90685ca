/*
 * Persists the home filter in the home_bellenor_filter preferences as the selected type plus two
 * sets of three flags, one for PAST and one for every other type. Switching types therefore keeps
 * each set's last values. load builds a BellenorFilter from the stored type and its matching set,
 * and save writes the type and only the matching set inside one bulkEdit.
 */
package com.bellenor.model.persist

import com.bellenor.model.BellenorFilter

object HomeBellenorFilterPreferences : Preferences("home_bellenor_filter") {
    /**
     * Stored as the enum name. Renaming a BellenorFilter.Type constant makes valueOf throw for values
     * saved under the old name.
     */
    private var filterType_ by autoSave(BellenorFilter.Type.UPCOMING.name)

    /**
     * Each read parses the stored name back into the enum.
     */
    var filterType: BellenorFilter.Type
        get() = BellenorFilter.Type.valueOf(filterType_)
        set(value) {
            filterType_ = value.name
        }

    /**
     * Both sets default to no exclusions and include-declined on.
     */
    var isUpcomingExcludeRepeating by autoSave(false)
    var isUpcomingExcludeAvailability by autoSave(false)
    var isUpcomingIncludeDeclined by autoSave(true)

    var isPastExcludeRepeating by autoSave(false)
    var isPastExcludeAvailability by autoSave(false)
    var isPastIncludeDeclined by autoSave(true)


    fun load(): BellenorFilter {
        val type = filterType
        // Any type other than PAST uses the upcoming flags. For example, a stored PAST with
        // isPastIncludeDeclined false loads with isIncludeDeclined false, whatever the upcoming
        // value is.
        return if (type === BellenorFilter.Type.PAST) {
            BellenorFilter(type, isPastExcludeRepeating, isPastExcludeAvailability,
                isPastIncludeDeclined)
        } else {
            BellenorFilter(type, isUpcomingExcludeRepeating, isUpcomingExcludeAvailability,
                isUpcomingIncludeDeclined)
        }
    }

    fun save(filter: BellenorFilter) {
        bulkEdit {
            filterType = filter.type
            // The other set is left as previously saved.
            if (filter.type === BellenorFilter.Type.PAST) {
                isPastExcludeRepeating = filter.isExcludeRepeating
                isPastExcludeAvailability = filter.isExcludeAvailability
                isPastIncludeDeclined = filter.isIncludeDeclined
            } else {
                isUpcomingExcludeRepeating = filter.isExcludeRepeating
                isUpcomingExcludeAvailability = filter.isExcludeAvailability
                isUpcomingIncludeDeclined = filter.isIncludeDeclined
            }
        }
    }
}

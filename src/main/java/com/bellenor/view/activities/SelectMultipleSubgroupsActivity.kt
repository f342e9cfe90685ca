/*
 * Lets the user toggle any number of subgroups and returns the chosen ones to the caller. The
 * selection lives in a set of subgroup ids. Each click updates that set, refreshes the list and
 * re-evaluates the extended FAB. A FAB click sends the selected subgroups back and finishes.
 */
package com.bellenor.view.activities

import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.ui.navigation.putLargeData

@StabilityInferred(parameters = 0)
open class SelectMultipleSubgroupsActivity : SubgroupsActivity() {
    /**
     * Ids of the chosen subgroups, read by isSubgroupSelected, canClickFloatingActionButton and
     * selectedSubgroups.
     */
    private val selectedSubgroupIds = HashSet<String>()

    override fun isSubgroupSelected(subgroup: Subgroup): Boolean {
        return selectedSubgroupIds.contains(subgroup.id)
    }

    override fun isDisabledSubgroupSelected(subgroup: Subgroup): Boolean {
        return false
    }

    override fun getSubgroupDisabledText(): CharSequence? {
        return null
    }

    override fun supportMultipleSelection(): Boolean {
        return true
    }

    override fun isValidSubgroup(group: Group, subgroup: Subgroup): Boolean {
        return true
    }

    /**
     * A selected subgroup can be deselected even if it is disabled, but a disabled subgroup cannot
     * be added.
     */
    override fun onSubgroupClick(subgroup: Subgroup) {
        val id = subgroup.id
        if (selectedSubgroupIds.contains(id)) {
            selectedSubgroupIds.remove(id)
            notifyAdapterChanged()
            invalidateExtendedFab()
            return
        }

        if (!isSubgroupDisabled(subgroup)) {
            selectedSubgroupIds.add(id)
            notifyAdapterChanged()
            invalidateExtendedFab()
        }
    }

    override fun onExtendedFabClick() {
        val result = Intent(intent)
        // Stored under result_subgroups via putLargeData, in the order of subgroups rather than
        // click order.
        result.putLargeData("result_subgroups", selectedSubgroups)
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = canClickFloatingActionButton()
    }

    /**
     * The FAB is enabled only with at least one selection and no modal progress; subclasses may
     * override this.
     */
    open fun canClickFloatingActionButton(): Boolean = !isInModalProgress && selectedSubgroupIds.isNotEmpty()

    /**
     * Selected ids with no matching entry in subgroups are left out.
     */
    val selectedSubgroups: List<Subgroup>
        get() = subgroups.filter { selectedSubgroupIds.contains(it.id) }
}

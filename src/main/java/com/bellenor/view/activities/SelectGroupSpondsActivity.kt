/*
 * Lets the user choose which missing events and repeating series a set of group members should be
 * invited to, then sends one bulk invite request per member. onCreate reads the group id, member
 * ids and two lists from the intent, and it closes at once when the group id or member list is
 * empty. Otherwise it builds a merged list with an instruction header, an optional series section
 * and an optional events section. Row clicks and section-header checks change the selection in the
 * matching adapter and then refresh that header's check. The extended FAB runs the save, and a
 * group observer closes the screen when the group is gone.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.commonsware.cwac.merge.MergeAdapter
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.model.bellenor.BulkInviteRequest
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.bellenor.BulkInviteGroupSpondsUseCase
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.MissingSeriesListAdapter
import com.bellenor.view.adapters.MissingBellenorListAdapter
import com.bellenor.view.helper.Alerts
import com.bellenor.view.widgets.ListSectionHeaderView
import unnamed.PathAndIntentHelpers

class SelectGroupSpondsActivity : AbstractBellenorListActivity() {

    /**
     * Lazy, so the intent is read on first use, after onCreate has started; a missing extra gives
     * an empty string, which onCreate treats as a reason to finish.
     */
    private val groupGid: String by lazy { readGroupGid() }
    /**
     * Empty when no list was stored under EXTRA_MEMBERSHIP_GIDS; onCreate finishes in that case,
     * so eSave always has at least one member.
     */
    private val memberGids: List<String> by lazy { readMemberGids() }

    /**
     * Stays null when its list was null or empty, so every use goes through a null check; both
     * adapters are cleared in onDestroy.
     */
    private var spondsAdapter: MissingBellenorListAdapter? = null
    private var seriesAdapter: MissingSeriesListAdapter? = null

    /**
     * Assigned together with the matching adapter, which is what lets the header update methods
     * use the not-null assertion.
     */
    private var bellenorSectionHeaderView: ListSectionHeaderView? = null
    private var seriesSectionHeaderView: ListSectionHeaderView? = null

    private fun readGroupGid(): String = intent.getStringExtra("group_gid").orEmpty()

    private fun readMemberGids(): List<String> {
        val ids: List<String>? = getStringList(EXTRA_MEMBERSHIP_GIDS)
        if (ids == null) return emptyList()
        return ids
    }

    /**
     * Blocks a second save while one runs under modal progress; onPrepareExtendedFab uses it to
     * disable the FAB.
     */
    private fun canSave(): Boolean {
        if (isInModalProgress) return false
        return true
    }

    /**
     * Builds the rows in this order: instructions, series, events. addView with false adds the
     * header as a non-enabled row of the MergeAdapter.
     */
    private fun createListAdapter(
        bellenorList: List<MissingSponds.Event>?,
        seriesList: List<MissingSponds.Series>?,
        defaultSelectAll: Boolean,
    ): BaseAdapter {
        val mergeAdapter = MergeAdapter()

        val inflater = LayoutInflater.from(this)
        val instructionsView = inflater.inflate(R.layout.header_select_group_sponds, listView, false)
        mergeAdapter.addView(instructionsView, false)

        // Only the single-member createIntent sets this; when it is empty the layout's default
        // instruction text stays.
        val memberName = intent.getStringExtra(EXTRA_SINGLE_MEMBER_NAME)
        if (!TextUtils.isEmpty(memberName)) {
            (instructionsView as TextView).text =
                getString(R.string.group_add_to_events_description, memberName)
        }

        // The series section is built first so that seriesAdapter is already set when the events
        // header checks it for a divider.
        if (!seriesList.isNullOrEmpty()) {
            val seriesSectionHeader =
                (inflater.inflate(R.layout.list_section_header_view, listView, false) as ListSectionHeaderView).apply {
                    setTitle(R.string.repeating_events)
                    setCheckVisible(true)
                    setOnCheckClickListener(object : ListSectionHeaderView.OnCheckClickListener {
                        override fun onSectionCheckClick(sectionId: String?) {
                            if (sectionId != null) eToggleSeriesSelection(sectionId)
                        }
                    })
                }
            mergeAdapter.addView(seriesSectionHeader, false)
            this.seriesSectionHeaderView = seriesSectionHeader

            // The section id given here must match the one updateSeriesHeader passes to
            // updateCheck.
            val adapter = MissingSeriesListAdapter(this).also {
                it.updateSection(SECTION_SERIES, seriesList)
            }
            mergeAdapter.addAdapter(adapter)
            seriesAdapter = adapter
            if (defaultSelectAll) {
                adapter.setAllSelected()
            }
        }

        if (!bellenorList.isNullOrEmpty()) {
            val spondsSectionHeader =
                (inflater.inflate(R.layout.list_section_header_view, listView, false) as ListSectionHeaderView).apply {
                    setTitle(R.string.group_events)
                    setCheckVisible(true)
                    setOnCheckClickListener(object : ListSectionHeaderView.OnCheckClickListener {
                        override fun onSectionCheckClick(sectionId: String?) {
                            if (sectionId != null) onSpondsSectionCheck(sectionId)
                        }
                    })
                    // Shows a divider only when a series section sits above the events section.
                    if (seriesAdapter != null) {
                        setDividerVisible(true)
                    }
                }
            mergeAdapter.addView(spondsSectionHeader, false)
            this.bellenorSectionHeaderView = spondsSectionHeader

            val adapter = MissingBellenorListAdapter(this).also {
                it.updateSection(SECTION_SPONDS, bellenorList)
            }
            mergeAdapter.addAdapter(adapter)
            spondsAdapter = adapter
            if (defaultSelectAll) {
                adapter.setAllSelected()
            }
        }

        return mergeAdapter
    }

    private fun onSpondsSectionCheck(sectionId: String) {
        eToggleSpondsSelection(sectionId)
    }

    private fun eSave() {
        if (!canSave()) return

        // Defaults to false; no createIntent variant sets it, so only callers that add it
        // themselves turn it on.
        val markProcessed = intent.getBooleanExtra(EXTRA_MARK_PROCESSED, false) == true

        val selectedBellenorIds = spondsAdapter?.allSelectedItemIds
        val selectedSeriesIds = seriesAdapter?.allSelectedItemIds

        // With nothing selected and no mark-processed flag there is nothing to send, so the screen
        // closes as a success without a request; for example, two empty sections and markProcessed
        // false end here.
        if (!markProcessed && selectedBellenorIds.isNullOrEmpty() && selectedSeriesIds.isNullOrEmpty()) {
            setResult(RESULT_OK)
            finish()
            return
        }

        // One request per member, each with the same selected ids; for three member ids, three
        // requests share one pair of id lists, and a section that was never built passes null.
        val requests = memberGids.map { memberGid ->
            BulkInviteRequest(
                memberGid,
                selectedBellenorIds,
                selectedSeriesIds,
                markProcessed,
            )
        }

        // The use case runs inside withModalProgress; success closes with RESULT_OK, while failure
        // keeps the screen open and shows an alert.
        withModalProgress {
            val useCase: ActionUseCase<Unit> = BulkInviteGroupSpondsUseCase(
                groupGid,
                requests,
            )
            useCase()
        }.onSuccess {
            onSaveSuccess()
        }.onFailure {
            onSaveFailed(it)
        }
    }

    private fun onSaveSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private fun onSaveFailed(e: Throwable) {
        Alerts.showBellenorMaxLimitError(this, e)
    }

    /**
     * Called from the series header's check; it toggles the whole section and then syncs that
     * header's check with the new selection.
     */
    private fun eToggleSeriesSelection(sectionId: String) {
        seriesAdapter?.let {
            it.toggleSectionSelection(sectionId)
            updateSeriesHeader()
        }
    }

    private fun eToggleSpondsSelection(sectionId: String) {
        spondsAdapter?.let {
            it.toggleSectionSelection(sectionId)
            updateSpondsHeader()
        }
    }

    // Closes the screen once the group is gone or no longer visible.
    private fun onGroupUpdated(group: Group?) {
        // Stays open only while the group exists and is visible.
        if (group != null && group.isVisible == true) return
        finish()
    }

    private fun updateSeriesHeader() {
        // Returns early when no series section exists; otherwise the header was set in the same
        // branch, so the assertion holds.
        val adapter = seriesAdapter ?: return
        val header = seriesSectionHeaderView!!
        header.updateCheck(adapter, SECTION_SERIES)
    }

    private fun updateSpondsHeader() {
        val adapter = spondsAdapter ?: return
        val header = bellenorSectionHeaderView!!
        header.updateCheck(adapter, SECTION_SPONDS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_group_sponds)

        // Back navigation is off unless the caller sets this extra to true.
        val canNavigateBack = intent.getBooleanExtra(EXTRA_CAN_BACK, false) != false
        initializeBaseViews(canNavigateBack, true)

        // Both lists may be null when the caller passed none; they are read before the guard
        // below.
        val bellenorList = getLargeData(EXTRA_BELLENOR_LIST) as List<MissingSponds.Event>?
        val seriesList = getLargeData(EXTRA_SERIES_LIST) as List<MissingSponds.Series>?

        if (TextUtils.isEmpty(groupGid) || memberGids.isEmpty()) {
            finish()
            return
        }

        // Defaults to true, so every item starts selected unless the caller passes false.
        val defaultSelectAll = intent.getBooleanExtra(EXTRA_DEFAULT_SELECT_ALL, true) != false
        val listAdapter = createListAdapter(bellenorList, seriesList, defaultSelectAll)
        setListAdapter(listAdapter)

        // Syncs both header checks with the starting selection; each call returns early when its
        // section is missing.
        updateSeriesHeader()
        updateSpondsHeader()

        // Observes the group tied to this activity, so onGroupUpdated can close the screen when
        // the group changes.
        GroupViewModel.get(this, groupGid).observeGroup(this, ::onGroupUpdated)

        setHasExtendedFab()
    }

    override fun onDestroy() {
        super.onDestroy()
        spondsAdapter = null
        seriesAdapter = null
    }

    override fun onExtendedFabClick() {
        eSave()
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        // Flips one item's selection by id. Rows that are neither an event nor a series, such as
        // the instruction view, are ignored.
        val item = l.getItemAtPosition(position)
        when (item) {
            is MissingSponds.Event -> {
                val adapter = spondsAdapter ?: return
                adapter.setItemSelected(item.id, !adapter.isItemSelected(item.id))
                updateSpondsHeader()
            }
            is MissingSponds.Series -> {
                val adapter = seriesAdapter ?: return
                adapter.setItemSelected(item.id, !adapter.isItemSelected(item.id))
                updateSeriesHeader()
            }
        }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Re-evaluated whenever the base class prepares the FAB, so it turns off during a save.
        fab.isEnabled = canSave()
    }

    companion object {
        const val EXTRA_MEMBERSHIP_GIDS = "membership_gids"
        const val EXTRA_MARK_PROCESSED = "mark_processed"
        const val EXTRA_SINGLE_MEMBER_NAME = "single_member_name"
        const val EXTRA_BELLENOR_LIST = "bellenor_list"
        const val EXTRA_SERIES_LIST = "series_list"
        const val EXTRA_DEFAULT_SELECT_ALL = "default_select_all"
        const val EXTRA_CAN_BACK = "can_back"

        /**
         * Section ids shared by updateSection and updateCheck for each adapter.
         */
        private const val SECTION_SERIES = "series"
        private const val SECTION_SPONDS = "sponds"

        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String,
            membershipGid: String,
            memberName: String?,
            affectedEvents: List<MissingSponds.Event>?,
            affectedSeries: List<MissingSponds.Series>?,
        ): Intent = Intent(context, SelectGroupSpondsActivity::class.java).apply {
            // Uses the literal key that readGroupGid reads.
            putExtra("group_gid", groupGid)
            // Wraps the single membership in a one-element list so both variants fill the same
            // extra.
            putStringListSmart(EXTRA_MEMBERSHIP_GIDS, listOf(membershipGid))
            putExtra(EXTRA_SINGLE_MEMBER_NAME, memberName)
            if (affectedEvents != null) {
                putLargeData(EXTRA_BELLENOR_LIST, affectedEvents)
            }
            if (affectedSeries != null) {
                putLargeData(EXTRA_SERIES_LIST, affectedSeries)
            }
        }

        @JvmStatic
        fun createIntent(
            context: Context?,
            groupGid: String?,
            membershipGids: Collection<String>?,
            affectedEvents: List<MissingSponds.Event>?,
            affectedSeries: List<MissingSponds.Series>?,
        ): Intent {
            // Sets no member name, so the default instruction text stays; a null membershipGids
            // leaves the extra out, and onCreate then finishes.
            val intent = PathAndIntentHelpers.intentWithExtra(context, SelectGroupSpondsActivity::class.java, "group_gid", groupGid)
            if (membershipGids != null) {
                intent.putStringListSmart(EXTRA_MEMBERSHIP_GIDS, ArrayList<String>(membershipGids))
            }
            if (affectedEvents != null) {
                intent.putLargeData(EXTRA_BELLENOR_LIST, affectedEvents)
            }
            if (affectedSeries != null) {
                intent.putLargeData(EXTRA_SERIES_LIST, affectedSeries)
            }
            return intent
        }
    }
}

/*
 * Shows the attendance events handed over in the launching intent as one list in which every entry
 * starts out selected, and keeps the screen title showing how many remain selected. createIntent
 * packs the event list and the group id into the intent, and onCreated reads that list back out
 * when the screen opens. When the user presses back, saveResult compares the selected ids with the
 * list that was passed in. If some events were deselected, it returns the remaining ids to the
 * caller, which reads them with getResultIds.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance
import com.bellenor.sdk.ui.navigation.getStringListSmart
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter
import com.bellenor.view.adapters.SectionRecyclerAdapter
import unnamed.PathAndIntentHelpers

class BellenorAttendanceHistorySelectedActivity : BellenorAttendanceHistoryActivity() {

    override val contentViewResourceId: Int
        get() = R.layout.activity_bellenor_attendance_history_selected

    /**
     * Does nothing if no event list was passed or there is no picker adapter. In that case the
     * title is not set and no listener is attached.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        val selected = getLargeData(EXTRA_SELECTED) as List<BellenorAttendance>?
        if (selected == null) {
            return
        }
        val adapter = pickerAdapter ?: return
        // A single section whose title ends with the event count, so five passed events give a
        // title ending in "(5)".
        val section = SectionRecyclerAdapter.Section(
            getString(R.string.general_events) + " (" + selected.size + ")",
            true,
            selected
        )
        // Items are keyed by bellenorId, and every passed event starts out selected.
        adapter
            .update { item -> item.bellenorId }
            .setStates { _, _, outState ->
                outState.selected = true
                true
            }
            .apply(listOf(section))

        updateTitle()
        // Any change in selection refreshes both the title and the extended floating action
        // button, keeping them in step with the adapter.
        adapter.onStatesChangedListener = SectionChoiceRecyclerAdapter.OnStatesChangedListener {
            updateTitle()
            invalidateExtendedFab()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result has to be set before super.onBackPressed() closes the activity, or the caller
        // would not receive it.
        saveResult()

        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    private fun updateTitle() {
        val adapter = pickerAdapter
        // Counts as zero when there is no adapter, so the title still reads "(0)".
        val selectedCount = adapter?.selectedCount ?: 0
        title = getString(R.string.general_selected) + " (" + selectedCount + ")"
    }

    private fun saveResult() {
        val selected = getLargeData(EXTRA_SELECTED) as List<BellenorAttendance>?
        if (selected == null) return

        val selectedIds = getAllSelectedItemIds()
        // Sets no result if nothing was deselected. For example, with 5 events passed and 5 still
        // selected, nothing is sent back; with 3 still selected, those 3 ids are returned.
        if (selectedIds == null || selectedIds.size >= selected.size) {
            return
        }

        val intent = Intent()
        intent.putStringListSmart(EXTRA_RESULT_IDS, ArrayList(selectedIds))
        setResult(Activity.RESULT_CANCELED, intent)
    }

    companion object {
        const val EXTRA_SELECTED = "selected"
        const val EXTRA_RESULT_IDS = "result_ids"

        @JvmStatic
        fun createIntent(context: Context, groupGid: String?, list: List<BellenorAttendance>?): Intent {
            val intent = PathAndIntentHelpers.checkedIntentWithExtra(
                context,
                context,
                BellenorAttendanceHistorySelectedActivity::class.java,
                "group_gid",
                groupGid
            )
            intent.putLargeData(EXTRA_SELECTED, list)
            return intent
        }

        @JvmStatic
        fun getResultIds(data: Intent?): Set<String>? {
            if (data == null) return null
            val list = data.getStringListSmart(EXTRA_RESULT_IDS)
            return list?.toSet()
        }
    }
}

/*
 * Base screen for choosing attendance records of a group and exporting them as a shareable file.
 * Subclasses supply the layout and can hook into creation, list setup and group updates, or swap
 * the export use case and the selection source. onCreate needs a non-empty group_gid and sets up
 * the list with the picker adapter and subclass hooks. It then observes the group and closes the
 * screen unless the group is present and the user is its admin. The FAB is enabled only while
 * something is selected, and a click runs the export inside a progress dialog and then shares the
 * file.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.group.ExportAttendanceUseCase
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.adapters.BellenorAttendancePickerAdapter
import com.bellenor.view.dialogs.FileDownloadProgressDialog
import com.bellenor.view.helper.IntentHelper
import io.ktor.client.content.ProgressListener

abstract class BellenorAttendanceHistoryActivity : AbstractBellenorActivity() {

    lateinit var recyclerView: RecyclerView
        private set
    /**
     * Set only by admin group updates, so it stays null until the first one arrives, and the
     * export then gets a null name.
     */
    private var group: Group? = null
    var pickerAdapter: BellenorAttendancePickerAdapter? = null
        private set
    val datetimeFormatter: DatetimeFormatter = DatetimeFormatter.getDefault()

    /**
     * A missing extra becomes the empty string, which onCreate takes as a reason to finish.
     */
    val groupGid: String by lazy { intent.getStringExtra("group_gid") ?: "" }

    // The view model is stored under a key that includes the group gid, so each group gets its own instance.
    private val groupViewModel: GroupViewModel by lazy {
        val store = viewModelStore
        val key = groupGid
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GroupViewModel(key) as T
        }
        // With gid "g1" the key is "com.bellenor.sdk.ui.viewmodel.group.GroupViewModel:g1", so
        // different groups never share a cached instance.
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(store, factory).get("$canonicalName:$key", GroupViewModel::class.java)
    }

    abstract val contentViewResourceId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before anything touches groupViewModel, so no view model is created with an
        // empty key.
        if (TextUtils.isEmpty(groupGid)) {
            finish()
            return
        }

        setContentView(contentViewResourceId)
        initializeBaseViews(true, false)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        pickerAdapter = BellenorAttendancePickerAdapter(layoutInflater, datetimeFormatter)
        recyclerView.adapter = pickerAdapter
        // The subclass hooks run after the adapter is attached and before the group is observed,
        // so they can rely on the list but not on a group.
        onRecyclerViewCreated(recyclerView)

        onCreated(savedInstanceState)

        // Each update replaces the stored group, and a null group or one where the user is not
        // admin ends the screen.
        groupViewModel.observeGroup(this) { group ->
            if (group != null && group.isAdmin) {
                this.group = group
                onGroupUpdated(group)
            } else {
                finish()
            }
        }
        setHasExtendedFab()
    }

    open fun onCreated(savedInstanceState: Bundle?) = Unit

    open fun onRecyclerViewCreated(recyclerView: RecyclerView) = Unit

    open fun onGroupUpdated(group: Group) = Unit

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The enabled state comes from getAllSelectedCount, so subclasses that override the count
        // also change when export is allowed.
        fab.setEnabled(canExport())
    }

    private fun canExport(): Boolean = getAllSelectedCount() > 0

    override fun onExtendedFabClick() = eExport()

    private fun eExport() {
        val allSelectedBellenorIds = getAllSelectedItemIds()
        // A null result, meaning no adapter yet, or an empty selection starts no export.
        if (allSelectedBellenorIds.isNullOrEmpty()) {
            return
        }

        val dialog = FileDownloadProgressDialog<ShareableFile>(this, lifecycleScope)
        dialog
            .setMessage(getFileProgressDialogTitle())
            .onDownloaded { shareableFile -> onExported(shareableFile) }
            .show { listener -> createDownloadUseCase(allSelectedBellenorIds, group?.name, listener).invoke() }
    }

    /**
     * By default the exported file goes to the share helper with the general share label as its
     * title.
     */
    open fun onExported(shareableFile: ShareableFile) {
        IntentHelper.shareFile(this, shareableFile, getString(R.string.general_action_share))
    }

    open fun getFileProgressDialogTitle(): String? = getString(R.string.bellenor_attendance_selector_title)

    open fun createDownloadUseCase(bellenorIds: Set<String>, groupName: String?, downloadProgressListener: ProgressListener): ActionUseCase<ShareableFile> =
        ExportAttendanceUseCase(groupGid, bellenorIds, groupName, downloadProgressListener)

    open fun getAllSelectedItemIds(): Set<String>? {
        // Returns null until onCreate has created the adapter.
        val items = pickerAdapter?.selectedItems ?: return null
        // Collecting into a hash set drops duplicate bellenor ids, and the order is not kept.
        return items.asSequence().map { it.bellenorId }.toHashSet()
    }

    /**
     * Gives 0 before the adapter exists, which keeps the FAB disabled.
     */
    open fun getAllSelectedCount(): Int = pickerAdapter?.selectedCount ?: 0
}

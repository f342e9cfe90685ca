/*
 * Shows an owner the respondents of one bellenor, sorted by name and grouped into accepted,
 * waiting list, unanswered and declined sections, and lets them record who attended before saving.
 * The activity reads the gid from its intent, loads the bellenor through a per-gid view model, and
 * fills the inner adapter once the data arrives. The adapter keeps a status map keyed by recipient
 * id. Row taps, the accepted header's check and the per-row status menu all edit that map. On save
 * the map is expanded to one status per listed respondent and sent to the register use case; the
 * screen finishes with an OK result on success.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.Runtime
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.usecase.bellenor.RegisterBellenorAttendanceUseCase
import com.bellenor.sdk.ui.viewmodel.group.GroupChildrenViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.SectionListAdapter
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PopupContextMenu
import com.bellenor.view.widgets.ListSectionHeaderView
import com.bellenor.view.widgets.RegisteredAttendanceItemViewHolder

class RegisterBellenorAttendanceActivity : AbstractBellenorListActivity() {
    
    /**
     * Section ids are the keys the adapter groups rows under and that getSectionLabel maps to
     * titles.
     */
    companion object {
        private const val SECTION_ACCEPTED: String = "accepted"
        private const val SECTION_WAITING_LIST: String = "waiting_list"
        private const val SECTION_UNANSWERED: String = "unanswered"
        private const val SECTION_DECLINED: String = "declined"
        
        /**
         * The extra key written here must match the one onCreate reads, or the activity finishes
         * at once.
         */
        @JvmStatic
        fun createIntent(context: Context, bellenorGid: String): Intent {
            return Intent(context, RegisterBellenorAttendanceActivity::class.java)
                .putExtra("bellenor_gid", bellenorGid)
        }
    }
    
    /**
     * Inner class, so its status clicks can call the activity's onPickStatus to open the status
     * menu.
     */
    inner class AttendanceAdapter(context: Context, private val imageLoader: ImageLoader) : SectionListAdapter<BellenorRespondent>(context) {
        
        /**
         * Strings and colors are resolved once per adapter instead of on every row bind.
         */
        private val textAddStatus: String = context.resources.getString(R.string.event_attendance_add_status_action)
        private val textLate: String = context.resources.getString(R.string.event_attendance_status_late)
        private val textValidAbsence: String = context.resources.getString(R.string.event_attendance_status_valid_absence)
        private val textColorWithoutStatus: Int = context.getColor(R.color.text_tertiary)
        private val textColorWithStatus: Int = context.getColor(R.color.text_on_foreground_primary)
        
        /**
         * Only ids present here carry a status; an id with no entry counts as unselected and is
         * saved as ABSENT by getStatusMap.
         */
        private val statusMap: HashMap<String, AttendanceStatus> = HashMap()
        /**
         * Replaced wholesale by updateGuardianFor; it maps a profile id to the text shown under a
         * guardian's name.
         */
        private var guardianForMap: Map<String, String> = emptyMap()
        
        /**
         * A header reporting a null section id is ignored instead of being passed on.
         */
        private val sectionCheckListener: ListSectionHeaderView.OnCheckClickListener = ListSectionHeaderView.OnCheckClickListener {
            sectionId -> if (sectionId != null) onSectionCheck(sectionId)
        }
        private val statusClickListener: View.OnClickListener = View.OnClickListener {
            view -> onStatusClick(view)
        }
        
        /**
         * The recipient id is the key used for every statusMap lookup and for the saved map.
         */
        fun getItemId(item: BellenorRespondent): String {
            return item.recipientId
        }
        
        override fun getItemName(item: BellenorRespondent): String {
            return item.displayName
        }
        
        /**
         * Counts rows whose status is attended; for 4 rows with 3 attended it returns 3, which
         * feeds the header check state.
         */
        private fun getSectionSelectedCount(sectionIndex: Int): Int {
            var selectedCount = 0
            for (i in 0 until getSectionItemsCount(sectionIndex)) {
                if (isItemSelected(getItemId(getSectionItem(sectionIndex, i)))) {
                    selectedCount += 1
                }
            }
            return selectedCount
        }
        
        /**
         * Builds the title as the section label followed by the row count in brackets, and shows
         * the select-all check only on the accepted section.
         */
        override fun getSectionHeaderView(sectionId: String?, sectionIndex: Int, convertView: View?, parent: ViewGroup?): View {
            // The check listener is attached only when a header is first inflated; recycled
            // headers already carry it.
            val headerView: ListSectionHeaderView = if (convertView != null) {
                convertView as ListSectionHeaderView
            } else {
                (LayoutInflater.from(context).inflate(R.layout.list_section_header_view,
                        parent, false) as ListSectionHeaderView)
                        .also { it.setOnCheckClickListener(sectionCheckListener) }
            }
            // A null section id falls through to the label's else branch and never matches the
            // accepted section.
            val selId = sectionId ?: ""
            val sb = StringBuilder()
                    .append(getSectionLabel(selId))
                    .append(" (")
                    .append(getSectionItemsCount(sectionIndex))
                    .append(")")
            headerView.setTitle(sb.toString())
            // updateDivider receives the adapter and section index.
            headerView.updateDivider(this, sectionIndex)
            // For an accepted section of 4 rows with 3 attended, updateCheck gets 4 and 3, so the
            // header can tell all, some or none apart.
            if (SECTION_ACCEPTED == selId) {
                headerView.setCheckVisible(true)
                headerView.updateCheck(selId, getSectionItemsCount(sectionIndex), getSectionSelectedCount(sectionIndex), 0, 0)
            } else {
                headerView.setCheckVisible(false)
            }
            return headerView
        }
        
        /**
         * Recycled rows reuse the holder stored in the view's tag; new rows create a holder and
         * attach the status click listener once.
         */
        override fun getSectionItemView(sectionId: String?, sectionIndex: Int, positionInSection: Int, sectionSize: Int, item: BellenorRespondent, convertView: View?, parent: ViewGroup?): View {
            val itemView: View
            val holder: RegisteredAttendanceItemViewHolder
            if (convertView != null) {
                itemView = convertView
                holder = itemView.tag as RegisteredAttendanceItemViewHolder
            } else {
                itemView = LayoutInflater.from(context)
                        .inflate(R.layout.registered_attendance_item, parent, false)
                holder = RegisteredAttendanceItemViewHolder(itemView)
                holder.status.setOnClickListener(statusClickListener)
            }
            val respondent: BellenorRespondent = item
            val itemId: String = getItemId(respondent)
            // A row is shown checked only when its stored status reports isAttended; a missing
            // entry shows unchecked.
            val status: AttendanceStatus? = statusMap[itemId]
            val selected: Boolean = status?.isAttended == true
            
            val avatar: ImageView = holder.avatar
            imageLoader.displayProfileImage(avatar, respondent.avatar?.url)
            holder.setContactMethod(respondent.contactMethod, respondent.isPending)
            holder.name.text = respondent.displayName
            
            // Guardian text applies only to guardian profile respondents with a non-empty profile
            // id whose map entry is also non-empty; every other case hides the line.
            var guardianForText: CharSequence? = null
            if (respondent is BellenorProfileRespondent) {
                if (respondent.isGuardian) {
                    val profileId: String? = respondent.profileId
                    if (profileId != null && profileId.isNotEmpty()) {
                        guardianForText = guardianForMap[profileId]
                        
                        if (guardianForText == null || guardianForText.isEmpty()) {
                            guardianForText = null
                        }
                    }
                }
            }
            if (guardianForText != null && guardianForText.isNotEmpty()) {
                holder.guardianFor.visibility = View.VISIBLE
                holder.guardianFor.text = context.getString(R.string.general_guardian_for, guardianForText)
            } else {
                holder.guardianFor.visibility = View.GONE
            }
            
            // The decline message appears only for DECLINED respondents who left a non-empty
            // message.
            val declineMessage: String? = respondent.declineMessage
            if (respondent.responseType == BellenorResponseType.DECLINED
                    && declineMessage != null && declineMessage.isNotEmpty()
            ) {
                holder.note.visibility = View.VISIBLE
                holder.note.text = declineMessage
            } else {
                holder.note.visibility = View.GONE
            }
            
            holder.setChecked(selected)
            
            val statusTextValue: String
            val statusTextColor: Int
            val statusIconValue: Int
            val statusAdded: Boolean
            // LATE and VALID_ABSENCE show their label, the status color and a drop-down icon.
            // Null, ATTENDED, ABSENT and any other value show the add-status prompt with its add
            // icon and the tertiary color.
            when (status) {
                AttendanceStatus.LATE -> {
                    statusTextValue = textLate
                    statusTextColor = textColorWithStatus
                    statusIconValue = R.drawable.register_attendance_late
                    statusAdded = true
                }
                AttendanceStatus.VALID_ABSENCE -> {
                    statusTextValue = textValidAbsence
                    statusTextColor = textColorWithStatus
                    statusIconValue = R.drawable.register_attendance_valid_absence
                    statusAdded = true
                }
                else -> {
                    statusTextValue = textAddStatus
                    statusTextColor = textColorWithoutStatus
                    statusIconValue = R.drawable.register_attendance_absent
                    statusAdded = false
                }
            }
            
            // The status view's tag holds the bound respondent so the shared click listener knows
            // which row was tapped.
            holder.status.tag = item
            holder.status.setBackgroundResource(statusIconValue)
            holder.setStatusText(statusTextValue)
            holder.setStatusTextColor(statusTextColor)
            holder.setStatusAddIconVisible(!statusAdded)
            holder.setStatusDropDownIconVisible(statusAdded)
            return itemView
        }
        
        /**
         * Unknown ids and null get an empty label.
         */
        override fun getSectionLabel(sectionId: String?): CharSequence {
            val resources = context.resources
            return when (sectionId) {
                SECTION_ACCEPTED -> resources.getString(R.string.event_answered_attending)
                SECTION_WAITING_LIST -> resources.getString(R.string.event_waiting_list)
                SECTION_UNANSWERED -> resources.getString(R.string.event_not_answered)
                SECTION_DECLINED -> resources.getString(R.string.event_declined)
                else -> ""
            }
        }
        
        /**
         * Only the accepted section has a visible check, and only it reacts. A click selects every
         * row unless all are already selected, in which case it clears them.
         */
        private fun onSectionCheck(sectionId: String) {
            if (SECTION_ACCEPTED == sectionId) {
                setSectionAllSelected(sectionId, !isSectionAllSelected(sectionId))
            }
        }
        
        /**
         * A status view without a respondent tag is ignored; otherwise the menu opens with that
         * row's current status, or null if none is stored.
         */
        private fun onStatusClick(view: View) {
            val respondent: BellenorRespondent = view.tag as? BellenorRespondent ?: return
            onPickStatus(respondent, statusMap[getItemId(respondent)])
        }
        
        /**
         * Walks every row of every section so the saved map lists each shown respondent exactly
         * once by id. With 5 rows and 2 map entries, the result has 5 entries and the other 3 are
         * ABSENT.
         */
        fun getStatusMap(): Map<String, AttendanceStatus> {
            val resultMap: MutableMap<String, AttendanceStatus> = HashMap()
            val sectionCount: Int = sectionsCount
            for (i in 0 until sectionCount) {
                val itemsCount: Int = getSectionItemsCount(i)
                for (j in 0 until itemsCount) {
                    val item: BellenorRespondent = getSectionItem(i, j)
                    val itemId: String = getItemId(item)
                    var status: AttendanceStatus? =  statusMap[itemId]
                    if (status == null) {
                        status = AttendanceStatus.ABSENT
                    }
                    resultMap[itemId] = status
                }
            }
            return resultMap
        }
        
        /**
         * Depends on isAttended, so an ATTENDED entry counts as selected and an ABSENT entry does
         * not.
         */
        fun isItemSelected(itemId: String): Boolean {
            val status: AttendanceStatus? =  statusMap[itemId]
            return status != null && status.isAttended
        }
        
        /**
         * An unknown section returns false. An empty existing section returns true, because the
         * loop finds nothing unselected.
         */
        fun isSectionAllSelected(sectionId: String): Boolean {
            val sectionIndex: Int = getSectionIndex(sectionId)
            if (sectionIndex < 0) {
                return false
            }
            for (i in 0 until getSectionItemsCount(sectionIndex)) {
                if (!isItemSelected(getItemId(getSectionItem(sectionIndex, i)))) {
                    return false
                }
            }
            return true
        }
        
        /**
         * Writes only plain ATTENDED or ABSENT, and only when the selection actually changes, so a
         * status that already matches the requested selection is kept.
         */
        fun setItemSelected(itemId: String, selected: Boolean) {
            val alreadySelected: Boolean = isItemSelected(itemId)
            if (selected != alreadySelected) {
                statusMap[itemId] = if (selected) AttendanceStatus.ATTENDED else AttendanceStatus.ABSENT
            }
            // Redraw is skipped while notify-on-change is off, as during the batch update in
            // onBellenorLoaded.
            if (isNotifyOnChange()) {
                notifyDataSetChanged()
            }
        }
        
        /**
         * Same rule as setItemSelected applied to a whole section, with at most one redraw; an
         * unknown section id does nothing.
         */
        fun setSectionAllSelected(sectionId: String, selected: Boolean) {
            val sectionIndex: Int = getSectionIndex(sectionId)
            if (sectionIndex >= 0) {
                val status = if (selected) AttendanceStatus.ATTENDED else AttendanceStatus.ABSENT
                for (i in 0 until getSectionItemsCount(sectionIndex)) {
                    val item: BellenorRespondent = getSectionItem(sectionIndex, i)
                    val itemId: String = getItemId(item)
                    val alreadySelected: Boolean = isItemSelected(itemId)
                    if (selected != alreadySelected) {
                        statusMap[itemId] = status
                    }
                }
                if (isNotifyOnChange()) {
                    notifyDataSetChanged()
                }
            }
        }
        
        /**
         * The map arrives from the children view model's observer and triggers a redraw so
         * guardian lines appear.
         */
        fun updateGuardianFor(guardianForMap: Map<String, String>) {
            this.guardianForMap = guardianForMap
            if (isNotifyOnChange()) {
                notifyDataSetChanged()
            }
        }
        
        /**
         * A null status removes the entry, which returns the row to unselected and ABSENT on save.
         */
        fun updateStatus(forItemId: String, forStatus: AttendanceStatus?) {
            if (forStatus == null) {
                statusMap.remove(forItemId)
            } else {
                statusMap[forItemId] = forStatus
            }
            if (isNotifyOnChange()) {
                notifyDataSetChanged()
            }
        }
        
        /**
         * Replaces the whole map; null leaves it empty, so every row starts unselected.
         */
        fun updateStatus(forStatusMap: Map<String, AttendanceStatus>?) {
            statusMap.clear()
            if (forStatusMap != null) {
                statusMap.putAll(forStatusMap)
            }
            
            if (isNotifyOnChange()) {
                notifyDataSetChanged()
            }
        }
    }
    
    /**
     * The group id it uses is set in onBellenorLoaded.
     */
    private val childrenViewModel: GroupChildrenViewModel by viewModels()
    
    /**
     * Set from the intent in onCreate and read by the lazy view model below, so it must be
     * assigned first.
     */
    private lateinit var bellenorGid: String
    /**
     * Stays null until the first valid load; it gates the save button, the early-save warning and
     * the first-load seeding.
     */
    private var bellenor: Bellenor? = null
    
    // Keyed by the bellenor gid, so each bellenor gets its own view model instance
    private val bellenorViewModel: BellenorViewModel by lazy {
        // The lazy reads bellenorGid, so bellenorViewModel must not be touched before onCreate assigns
        // it; the lateinit would throw.
        val store = viewModelStore
        val key = bellenorGid
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return BellenorViewModel(key) as T
            }
        }
        // canonicalName is null for local and anonymous classes, so a missing name throws instead
        // of building a bad key.
        val canonicalName: String = BellenorViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The provider key combines the class name with the gid, so a different gid in the same
        // store gets a separate BellenorViewModel instead of the cached one.
        ViewModelProvider(store, factory)["$canonicalName:$key", BellenorViewModel::class.java]
    }
    
    /**
     * Narrows the base adapter; returns null if no AttendanceAdapter is set.
     */
    override fun getListAdapter(): AttendanceAdapter? {
        return super.getListAdapter() as? AttendanceAdapter
    }
    
    /**
     * Setup order matters: the gid check precedes any view work, and the adapter is set before the
     * observers that call into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // A missing or empty gid closes the screen before any view or view model is created.
        bellenorGid = intent.getStringExtra("bellenor_gid") ?: ""
        if (bellenorGid.isEmpty()) {
            finish()
            return
        }
        
        setContentView(R.layout.activity_register_bellenor_attendance)
        initializeBaseViews(true)
        // The adapter must exist before observers fire, since both callbacks reach it through
        // getListAdapter.
        setListAdapter(AttendanceAdapter(this, ImageLoader.from(this)))
        
        setHasExtendedFab()
        
        // Each bellenor emission, including later reloads, goes through onBellenorLoaded.
        bellenorViewModel.bellenor.observeDataStateOnStarted(this) { loadedBellenor -> onBellenorLoaded(loadedBellenor) }
        // Children names are pushed to the adapter whenever the children view model reports them.
        childrenViewModel.observeChildrenNames(this) { guardianForMap -> getListAdapter()?.updateGuardianFor(guardianForMap) }
    }
    
    /**
     * The extended button starts the save flow, which may first ask for confirmation.
     */
    override fun onExtendedFabClick() {
        eSave()
    }
    
    /**
     * Header and footer rows do not resolve to a BellenorRespondent, so only respondent rows toggle.
     */
    override fun onListItemClick(listView: ListView, view: View, position: Int, id: Long) {
        // The click toggles between ATTENDED and ABSENT through setItemSelected, which also
        // replaces a LATE or VALID_ABSENCE entry when the selection changes.
        super.onListItemClick(listView, view, position, id)
        // Toggle item status when clicked
        val item: Any? = listView.getItemAtPosition(position)
        if (item is BellenorRespondent) {
            val itemId: String = item.recipientId
            val adapter: AttendanceAdapter = getListAdapter() ?: return
            adapter.setItemSelected(itemId, !adapter.isItemSelected(itemId))
        }
    }
    
    /**
     * Adds a footer note whose highlighted part opens a help article in the browser.
     */
    override fun onListViewCreated(listView: ListView) {
        super.onListViewCreated(listView)
        
        val footerView: View = LayoutInflater.from(this)
                .inflate(R.layout.register_bellenor_attendance_footer, listView, false)
        TextHelper.setHighlightText(footerView.findViewById<TextView>(R.id.note), R.string.event_register_attendance_note,
                object : TextHelper.OnHighlightClickListener {
                    override fun onHighlightClick(which: Int) {
                        HelpCenter.openArticleInBrowser(this@RegisterBellenorAttendanceActivity, "1y1dra7cmi")
                    }
                })
        // Footer rows return no respondent from getItemAtPosition, so clicks on them do not toggle
        // anything.
        listView.addFooterView(footerView)
    }
    
    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button stays disabled until a bellenor has loaded and while a save is in modal
        // progress.
        fab.isEnabled = bellenor != null && !isInModalProgress
    }
    
    /**
     * For an unregistered bellenor whose start time is still ahead of server time, a warning
     * dialog asks for confirmation first; otherwise the save runs at once. For example, a start
     * one hour after the current server time shows the dialog.
     */
    private fun eSave() {
        val bellenor: Bellenor? =  bellenor
        if (bellenor != null && !bellenor.isRegistered
                && bellenor.startTime.toEpochMilliseconds() > Runtime.serverTimeMillis()) {
            val titleTextRes = R.string.event_register_attendance_early_extra_warning_title
            val messageTextRes = R.string.event_register_attendance_early_extra_warning_description
            // Cancel dismisses without saving; only the positive button continues to saveDirectly.
            MaterialAlertDialogBuilder(this)
                    .setTitle(titleTextRes)
                    .setMessage(messageTextRes)
                    .setPositiveButton(R.string.event_register_attendance_action) { dialog, _ -> confirmSaveClick(dialog) }
                    .setNegativeButton(R.string.general_action_cancel, null)
                    .show()
            return
        }
        saveDirectly()
    }
    
    /**
     * The dialog is dismissed before the save so the modal progress is not shown behind it.
     */
    private fun confirmSaveClick(dialog: DialogInterface) {
        dialog.dismiss()
        saveDirectly()
    }
    
    /**
     * Menu item 1 sets VALID_ABSENCE and item 2 sets LATE. Item 3 clears, and is offered only when
     * one of those two is the current status.
     */
    private inner class AttendanceContextMenu(private val itemId: String, private val status: AttendanceStatus?) :
            PopupContextMenu(this@RegisterBellenorAttendanceActivity) {
        
        override fun onPrepareContextMenu(menu: ContextMenuDialog) {
            menu.title(R.string.event_attendance_add_status)
            menu.addItem(1, R.string.event_attendance_status_valid_absence)
            menu.addItem(2, R.string.event_attendance_status_late)
            // Identity comparison is enough here because the statuses are enum constants.
            if (status === AttendanceStatus.VALID_ABSENCE || status === AttendanceStatus.LATE) {
                menu.addItem(3, R.string.general_clear)
            }
        }
        
        /**
         * Any id other than 1 or 2, including the clear item, resolves to null and falls back
         * below.
         */
        override fun onContextMenuItemSelected(menuItemId: Int) {
            // Resolve applied status
            var newStatus: AttendanceStatus? = when (menuItemId) {
                1 -> AttendanceStatus.VALID_ABSENCE
                2 -> AttendanceStatus.LATE
                else -> null
            }
            // Clearing picks ATTENDED or ABSENT by whether the row currently counts as selected,
            // using the status stored at that moment.
            if (newStatus == null) {
                // Clear -> Fall back to standard attendance status
                val adapter: AttendanceAdapter? = this@RegisterBellenorAttendanceActivity.getListAdapter()
                newStatus = if (adapter != null && adapter.isItemSelected(itemId)) {
                    AttendanceStatus.ATTENDED
                } else {
                    AttendanceStatus.ABSENT
                }
            }
            // Apply new status (if different)
            if (newStatus !== status) {
                this@RegisterBellenorAttendanceActivity.getListAdapter()?.updateStatus(itemId, newStatus)
            }
        }
    }
    
    /**
     * The status passed in is the one stored when the row was tapped; the menu keeps it for
     * comparison.
     */
    private fun onPickStatus(respondent: BellenorRespondent, status: AttendanceStatus?) {
        val itemId: String = respondent.recipientId
        val menu = AttendanceContextMenu(itemId, status)
        menu.show()
    }
    
    private fun onBellenorLoaded(incomingBellenor: Bellenor?) {
        // Only the owner of a bellenor with at least one respondent can register attendance; any
        // other result closes the screen.
        if (incomingBellenor == null || !incomingBellenor.isOwner() || incomingBellenor.respondents.isEmpty()) {
            finish()
            return
        }
        // firstTime must be read before bellenor is assigned below. Only the first load seeds the
        // status map, so later reloads of the same bellenor keep the user's unsaved edits.
        val firstTime: Boolean = bellenor == null
        bellenor = incomingBellenor
        // The group id tells the children view model which group's names to load for the guardian
        // lines.
        childrenViewModel.groupId = incomingBellenor.groupId ?: ""
        
        // Sort the respondents and split them into the response sections
        val comparator = Person.NameComparator()
        // Sorting before splitting keeps each section in name order.
        val sortedRespondents: List<BellenorRespondent> = incomingBellenor.respondents.sortedWith(comparator)
        val acceptedList: MutableList<BellenorRespondent> = ArrayList()
        val waitingList: MutableList<BellenorRespondent> = ArrayList()
        val unansweredList: MutableList<BellenorRespondent> = ArrayList()
        val declinedList: MutableList<BellenorRespondent> = ArrayList()
        // Respondents whose response type matches no branch go into no section, so they are
        // neither shown nor saved.
        for (respondent in sortedRespondents) {
            when (respondent.responseType) {
                BellenorResponseType.ACCEPTED_CONFIRMED,
                BellenorResponseType.ACCEPTED_UNCONFIRMED -> acceptedList.add(respondent)
                BellenorResponseType.ACCEPTED_WAITING -> waitingList.add(respondent)
                BellenorResponseType.UNANSWERED,
                BellenorResponseType.NOANSWER -> unansweredList.add(respondent)
                BellenorResponseType.DECLINED -> declinedList.add(respondent)
            }
        }
        
        // Update list adapter
        val adapter: AttendanceAdapter = getListAdapter() ?: return
        // Notify-on-change is turned off so the four section updates and the status update do not
        // each redraw; a single notifyDataSetChanged runs at the end.
        adapter.isNotifyOnChange = false
        adapter.updateSection(SECTION_ACCEPTED, acceptedList)
        adapter.updateSection(SECTION_WAITING_LIST, waitingList)
        adapter.updateSection(SECTION_UNANSWERED, unansweredList)
        adapter.updateSection(SECTION_DECLINED, declinedList)
        
        // Update status map (if first load)
        if (firstTime) {
            // The progress indicator is hidden once, on the first successful load.
            findViewById<View>(R.id.progress)?.visibility = View.GONE
            
            // Registered bellenor: use the stored statuses; otherwise accepted respondents start as attended
            var statusMap: Map<String, AttendanceStatus>? = null
            if (incomingBellenor.isRegistered) {
                statusMap = incomingBellenor.respondents
                        .mapNotNull { respondent ->
                            val attendanceStatus = respondent.attendanceStatus ?: return@mapNotNull null
                            return@mapNotNull respondent.recipientId to attendanceStatus
                        }
                        .toMap()
                // A registered bellenor with no stored statuses gives an empty map. Passing null
                // clears the adapter's map the same way, so everyone starts unselected and is
                // saved as ABSENT.
                if (statusMap.isEmpty()) {
                    statusMap = null
                }
            } else if (acceptedList.isNotEmpty()) {
                // For an unregistered bellenor, accepted respondents start as attended. For example,
                // with 3 accepted and 2 declined, the map holds 3 ATTENDED entries and the 2
                // others save as ABSENT.
                statusMap = acceptedList.associateBy({ it.recipientId }, { AttendanceStatus.ATTENDED })
            }
            // Seeds the adapter's map from the stored statuses or from the accepted list, as
            // chosen above.
            adapter.updateStatus(statusMap)
        }
        // Needed because notify-on-change was turned off for the batch above.
        adapter.notifyDataSetChanged()
        // Re-evaluates onPrepareExtendedFab now that bellenor is set, enabling the save button.
        invalidateExtendedFab()
    }
    
    /**
     * Without an adapter an empty map is sent.
     */
    private fun saveDirectly() {
        val statusMap: Map<String, AttendanceStatus> = getListAdapter()?.getStatusMap() ?: emptyMap<String, AttendanceStatus>()
        
        // The use case runs under modal progress; success finishes the screen and failure shows an
        // error toast while leaving the edits in place.
        withModalProgress { RegisterBellenorAttendanceUseCase(bellenorGid, statusMap).invoke() }
                .onSuccess { finishAfterSave(it) }
                .onFailure { showSaveError(it) }
    }
    
    private fun showSaveError(e: Throwable) {
        ToastHelper.toastError(e)
    }
    
    /**
     * An OK result tells the caller the attendance was saved.
     */
    private fun finishAfterSave(unused: Unit) {
        ToastHelper.toastCheckmark()
        setResult(Activity.RESULT_OK)
        finish()
    }
}

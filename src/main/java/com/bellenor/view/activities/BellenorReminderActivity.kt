/*
 * Lets the user pick people who have not yet answered a bellenor (or its tasks, in task mode) and
 * send them a reminder. Non-initial bellenor states from BellenorViewModel go through
 * onBellenorUpdated, which sets the default text and rebuilds the adapter's sections from
 * RecipientItem wrappers made by the collect* methods. The extended FAB is enabled only while
 * something is selected, and onSendClick routes the selection either straight to an SMS dialog or
 * through SendBellenorNagUseCase, then optionally to SMS. SMS sending first fetches a link with
 * GenerateBellenorNagUseCase and then opens the SMS app. The last successful send time is kept per
 * bellenor id in SharedPreferences and shown in the list header, whose lateinit views are set in
 * onListViewCreated and must exist before setInitialInputText or setLastSendTime run.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.notification.Notifier
import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MembershipContext
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHost
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.bellenor.GenerateBellenorNagUseCase
import com.bellenor.sdk.domain.usecase.bellenor.SendBellenorNagUseCase
import com.bellenor.sdk.ui.viewmodel.group.GroupChildrenViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.SysUtils
import com.bellenor.view.adapters.SectionListPickerAdapter
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.ListSectionHeaderView
import com.bellenor.view.widgets.PersonItemView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.GeneralHelpers
import unnamed.MiscHelpers

/**
 * Hooks from AbstractBellenorListActivity are overridden here (onListViewCreated,
 * onPrepareExtendedFab, onExtendedFabClick, onListItemClick), and its withModalProgress and
 * withSimpleProgress helpers wrap the use case calls.
 */
class BellenorReminderActivity : AbstractBellenorListActivity() {

    companion object {
        /**
         * Read back by isForTasks; a missing extra means event mode.
         */
        const val EXTRA_FOR_TASKS = "for_tasks"
        /**
         * Section ids. SECTION_MAIN is used only in task mode, and getSectionLabel gives
         * SECTION_HOSTS its own title while every other id gets the generic recipients title.
         */
        private const val SECTION_RECIPIENTS = "recipients"
        private const val SECTION_HOSTS = "hosts"
        private const val SECTION_MAIN = "main"

        /**
         * @param forTasks when true, reminds unanswered task respondents instead of event recipients and hosts.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, bellenorGid: String, forTasks: Boolean = false) {
            // The gid and mode flag are then attached as extras and read lazily by bellenorGid and
            // isForTasks.
            val intent: Intent =
                GeneralHelpers.newIntentChecked(context, bellenorGid, context, BellenorReminderActivity::class.java)
            intent.putExtra("bellenor_gid", bellenorGid)
            intent.putExtra(EXTRA_FOR_TASKS, forTasks)
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra becomes an empty string, which onCreate treats as a reason to finish. NONE
     * skips synchronization; the value is read from lifecycle and UI callbacks.
     */
    private val bellenorGid: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("bellenor_gid") ?: ""
    }
    private val isForTasks: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_FOR_TASKS, false)
    }
    /**
     * Resolving this property reads bellenorGid, which is passed as the key and to the
     * BellenorViewModel constructor.
     */
    private val bellenorViewModel: BellenorViewModel by viewModelWithKey(
        keyProducer = { bellenorGid },
        vmProducer = { key: String -> BellenorViewModel(key) }
    )
    /**
     * Supplies the map of profile id to children names behind the "guardian for" labels; its
     * groupId is set in onBellenorUpdated.
     */
    private val childrenViewModel: GroupChildrenViewModel by viewModels()
    private val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.NONE) {
        ImageLoader.from(this)
    }
    /**
     * Null until the first valid update arrives, which is how onBellenorUpdated detects the first
     * load.
     */
    private var bellenor: Bellenor? = null
    /**
     * Latest seen set, reapplied to freshly built items in the collect* methods so a rebuild keeps
     * the seen labels.
     */
    private var seenByRecipientIds: Set<String> = emptySet()

    private lateinit var lastSentTimeView: TextView
    private lateinit var inputTextEditor: EditText
    private lateinit var adapter: RecipientListAdapter
    /**
     * Set by the text watcher and reset after programmatic setText, so it marks user edits only.
     */
    private var inputTextChanged = false
    /**
     * Empty when the bellenor has no group or a null group name; getSmsText picks its template on
     * this.
     */
    private var groupName: String = ""

    /**
     * Task reminders and event reminders keep separate histories. Each file maps a bellenor id to the
     * time of the last successful send, in epoch milliseconds.
     */
    private val sharedPreferences: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        val name = if (isForTasks) "task_reminder_sent_history" else "bellenor_reminder_sent_history"
        getSharedPreferences(name, MODE_PRIVATE)
    }

    /**
     * The adapter is created with pendingSelectAll true, so the first section rebuild selects
     * every item.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a bellenor id nothing can be loaded, so the activity closes before inflating its
        // layout.
        if (bellenorGid.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.activity_send_reminder)
        initializeBaseViews(true, true)
        adapter = RecipientListAdapter(this, true)
        setListAdapter(adapter)
        // Initial states are skipped so the placeholder value does not reach onBellenorUpdated,
        // which would finish the activity on a null bellenor.
        lifecycleScope.launch {
            bellenorViewModel.bellenor.collectLatest { state ->
                if (state.isNotInitial()) {
                    onBellenorUpdated(state.getOrNull())
                }
            }
        }
        lifecycleScope.launch {
            // An empty set is stored but not pushed to the adapter. Items keep earlier flags until
            // a non-empty set arrives or a rebuild reapplies the stored set.
            bellenorViewModel.seenByRecipientIds.collectLatest {
                seenByRecipientIds = it
                if (it.isNotEmpty()) {
                    adapter.updateSeenByRecipientIds(it)
                }
            }
        }
        childrenViewModel.observeChildrenNames(this) { adapter.updateGuardianFor(it) }
        setHasExtendedFab()
        bellenorViewModel.refreshBellenorSeen()
    }

    /**
     * Returns null until onCreate has created the adapter, for example when the activity finished
     * early for a missing id.
     */
    override fun getListAdapter(): RecipientListAdapter? {
        return if (::adapter.isInitialized) adapter else null
    }

    override fun onListViewCreated(listView: ListView) {
        super.onListViewCreated(listView)
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.header_reminder_list, listView, false)
        // The header is added as not selectable, so clicks on it carry no RecipientItem and are
        // ignored by onListItemClick.
        listView.addHeaderView(view, null, false)
        lastSentTimeView = view.requireViewById(R.id.last_sent_time)
        inputTextEditor = view.requireViewById(R.id.input_text)
        inputTextEditor.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                inputTextChanged = true
                invalidateExtendedFab()
            }

        })
        // A stored 0 (never sent) hides the label.
        setLastSendTime(sharedPreferences.getLong(bellenorGid, 0L))
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Re-evaluated whenever invalidateExtendedFab is called after a selection or text change.
        fab.isEnabled = canSend()
    }

    override fun onExtendedFabClick() {
        onSendClick()
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        val item = l.getItemAtPosition(position)
        if (item is RecipientItem) {
            // Same condition as the warning icon in getSectionItemView. The error dialog is shown
            // first, and the toggle happens in the lambda passed to it.
            if (item.isUnableToReach && item.contactMethod != ContactMethod.APP) {
                DialogUtils.displayError(
                    this,
                    getString(R.string.bounce_description_full)
                ) { onRecipientClick(item) }
                return
            }
            onRecipientClick(item)
        }
    }

    private val inputText: String
        get() = inputTextEditor.text?.toString()?.trim() ?: ""

    private fun canSend(): Boolean {
        // False during the modal send so a second tap cannot start another send, and false before
        // the adapter exists.
        return !isInModalProgress && ::adapter.isInitialized && adapter.getAllSelectedCount() > 0
    }

    private fun collectHostRecipients(bellenor: Bellenor): List<RecipientItem> {
        // Only unanswered hosts are offered, and the current user is excluded through Me.test on
        // the host's profile id.
        val hosts: List<BellenorHost> = bellenor.hosts
            .filter { it.answerType == BellenorHostAnswerType.UNANSWERED && !Me.test(it.profileId) }
        val collector: MutableList<RecipientItem> = ArrayList(hosts.size)
        for (host: BellenorHost in hosts) {
            val item = RecipientItem.from(host)
            item.updateSeen(seenByRecipientIds)
            collector.add(item)
        }
        return collector
    }

    private fun collectBellenorRecipients(bellenor: Bellenor): List<RecipientItem> {
        // Unanswered respondents only; unlike the task path, no deduplication is done here.
        val respondents: List<BellenorRespondent> = bellenor.respondents
            .filter { it.responseType == BellenorResponseType.UNANSWERED }
        val collector: MutableList<RecipientItem> = ArrayList(respondents.size)
        for (respondent: BellenorRespondent in respondents) {
            val item = RecipientItem.from(respondent)
            item.updateSeen(seenByRecipientIds)
            collector.add(item)
        }
        return collector
    }

    /**
     * The same person can be an unanswered respondent in several tasks; the dedup key keeps only
     * the first occurrence, in task order and then respondent order, and a null key skips the
     * respondent.
     */
    private fun collectTaskRecipients(bellenor: Bellenor): List<RecipientItem> {
        val seen: MutableSet<String> = HashSet()
        val collector: MutableList<RecipientItem> = ArrayList()
        for (task: BellenorTask in bellenor.tasks) {
            for (respondent: BellenorTaskRespondent in task.respondents) {
                if (respondent.responseType != BellenorTaskResponseType.UNANSWERED) continue
                val key: String = respondentDedupKey(respondent) ?: continue
                if (!seen.add(key)) continue
                val item = RecipientItem.from(respondent)
                item.updateSeen(seenByRecipientIds)
                collector.add(item)
            }
        }
        return collector
    }

    private fun getSmsText(linkUrl: String): String {
        // Ad hoc template takes link and sender name; group template takes group name first, then
        // link and sender name.
        return if (groupName.isEmpty()) {
            getString(R.string.reminder_limit_sms_generic_ad_hoc_event_sms, linkUrl, Me.displayName)
        } else {
            getString(R.string.reminder_limit_sms_generic_group_event_sms, groupName, linkUrl, Me.displayName)
        }
    }

    private fun onRecipientClick(recipient: RecipientItem) {
        // Deselecting is always allowed, but an on-behalf item is never selected by a click.
        if (adapter.isItemSelected(recipient.id)) {
            adapter.setItemSelected(recipient.id, false)
            invalidateExtendedFab()
        } else if (!recipient.isBehalf) {
            adapter.setItemSelected(recipient.id, true)
            invalidateExtendedFab()
        }
    }

    /**
     * Walks every section because allSelectedItemIds holds ids only. Example: A has an e-mail, B
     * is phone-only with a number and one guardian with another, C uses the app. hasApp becomes
     * true and phoneNumbers holds two numbers, so the nag is sent and then the limit SMS dialog
     * appears. With only B selected, hasApp stays false and the only-phone dialog appears without
     * any nag call.
     */
    private fun onSendClick() {
        if (!canSend()) return
        UiHelper.hideKeyboard(this)
        val phoneNumbers: MutableSet<String> = HashSet()
        var hasApp = false
        val selectedIds: Set<String> = adapter.allSelectedItemIds
        val sectionCount: Int = adapter.sectionsCount
        for (sectionIndex: Int in 0 until sectionCount) {
            val sectionSize: Int = adapter.getSectionItemsCount(sectionIndex)
            for (itemIndex: Int in 0 until sectionSize) {
                val item: RecipientItem = adapter.getSectionItem(sectionIndex, itemIndex)
                if (!selectedIds.contains(item.id)) continue
                // Recipients without e-mail and without the app can only be reached by SMS.
                val hasPhone = !item.hasEmail() && item.contactMethod != ContactMethod.APP
                if (hasPhone) {
                    // The set drops duplicate numbers, such as a guardian shared by two selected
                    // children. Empty numbers are skipped.
                    item.phoneNumber?.takeIf { it.isNotEmpty() }?.let { phoneNumbers.add(it) }
                    for (guardian: Guardian in item.guardians) {
                        guardian.phoneNumber?.takeIf { it.isNotEmpty() }?.let { phoneNumbers.add(it) }
                    }
                } else {
                    // Set for anyone reachable by e-mail or the app. A single such recipient is
                    // enough to route the whole send through SendBellenorNagUseCase.
                    hasApp = true
                }
            }
        }
        // This path calls no use case and saves no timestamp; cancelling leaves the screen open so
        // the selection can change.
        if (!hasApp && phoneNumbers.isNotEmpty()) {
            showSmsDialog(
                false,
                R.string.reminder_send_sms_dialog_title_only_phone,
                R.string.reminder_send_sms_dialog_description_only_phone,
                phoneNumbers,
                false
            )
            return
        }
        // Captured before the suspend block so the text sent is the text at tap time.
        val inputText: String = inputText
        // All selected ids are passed, including the SMS-only ones; isForTasks selects task or
        // event reminders.
        withModalProgress { SendBellenorNagUseCase(bellenorGid, inputText, selectedIds, isForTasks).invoke() }
            .onSuccess {
                // Saved on success before any SMS dialog, so cancelling the SMS step still records
                // the send.
                saveLastSendTimestamp(System.currentTimeMillis())
                if (phoneNumbers.isEmpty()) {
                    ToastHelper.toastText(R.string.toast_reminder_sent)
                    finish()
                } else {
                    showSmsDialog(
                        true,
                        R.string.reminder_send_sms_dialog_title,
                        R.string.reminder_send_sms_dialog_description_limit_sms,
                        phoneNumbers,
                        true
                    )
                }
            }
            .onFailure { error: Throwable -> ToastHelper.toastError(error) }
    }

    private fun onBellenorUpdated(bellenor: Bellenor?) {
        // A null, deleted or expired bellenor closes the screen, including when that happens after
        // the first load.
        if (bellenor == null || bellenor.isDeleted || bellenor.isExpired) {
            finish()
            return
        }
        // Must be read before this.bellenor is overwritten on the next line.
        val isFirstLoad = this.bellenor == null
        this.bellenor = bellenor
        val groupName = if (bellenor.group == null) "" else bellenor.group!!.name
        this.groupName = groupName ?: ""
        // setInitialInputText applies the default only while the user has not typed.
        if (isForTasks) {
            setInitialInputText { getString(R.string.task_send_reminder_default_text) }
        } else if (bellenor.isAvailability()) {
            setInitialInputText { getString(R.string.ar_reminder_default_text) }
        } else {
            setInitialInputText { getString(R.string.reminder_default_text) }
        }
        // Runs once per activity instance, on the first valid load.
        if (isFirstLoad && bellenorGid.isNotEmpty()) {
            Notifier.getInstance().clearBellenorReminderNotification(bellenorGid)
        }
        // Gives childrenViewModel the group whose children names feed the guardian labels; no
        // group becomes an empty id.
        childrenViewModel.groupId = bellenor.groupId ?: ""
        updateRecipients(bellenor)
    }

    /**
     * Members are keyed by recipient id and profile respondents by profile id, falling back to
     * recipient id; the distinct prefixes keep ids of different kinds apart.
     */
    private fun respondentDedupKey(respondent: BellenorTaskRespondent): String? {
        return when (respondent) {
            is BellenorTaskMemberRespondent -> MiscHelpers.concatTwoStrings("M:", respondent.recipientId)
            is BellenorTaskProfileRespondent -> {
                val profileId: String? = respondent.profile.profileId
                if (!profileId.isNullOrEmpty()) {
                    MiscHelpers.concatTwoStrings("P:", profileId)
                } else {
                    MiscHelpers.concatTwoStrings("R:", respondent.recipientId)
                }
            }
        }
    }

    /**
     * Nothing is stored for an empty bellenor id.
     */
    private fun saveLastSendTimestamp(timestamp: Long) {
        if (bellenorGid.isNotEmpty()) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putLong(bellenorGid, timestamp)
            // apply writes in the background; setLastSendTime is not called here, and the activity
            // then finishes or shows the SMS dialog.
            editor.apply()
        }
    }

    private fun sendSms(phoneNumbers: Set<String>) {
        // The link is fetched first under a simple progress; on failure an error toast is shown
        // and the screen stays open.
        withSimpleProgress { GenerateBellenorNagUseCase(bellenorGid).invoke() }
            .onSuccess { linkUrl: String -> sendSms(phoneNumbers, linkUrl) }
            .onFailure { error: Throwable -> ToastHelper.toastError(error) }
    }

    private fun sendSms(phoneNumbers: Set<String>, linkUrl: String) {
        // The activity finishes once the SMS app is handed the numbers and text.
        SysUtils.sendSms(this, phoneNumbers, getSmsText(linkUrl))
        finish()
    }

    /**
     * The default text is applied only until the user types. Later bellenor updates never overwrite
     * an edit.
     */
    private fun setInitialInputText(text: () -> String) {
        if (!inputTextChanged) {
            inputTextEditor.setText(text())
            // setText fires the text watcher, so the flag is reset to keep it for user edits only.
            inputTextChanged = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLastSendTime(timestamp: Long) {
        // 0 is the default read from preferences and means no send was recorded.
        if (timestamp > 0L) {
            lastSentTimeView.visibility = View.VISIBLE
            val indr = DatetimeFormatter.getDefault()
            // Label followed by the formatted past time of the stored epoch milliseconds.
            val text = getString(R.string.reminder_last_sent) + ": " + indr.formatPast(timestamp)
            lastSentTimeView.text = text
        } else {
            lastSentTimeView.visibility = View.GONE
        }
    }

    private fun showSmsDialog(
        isLimitType: Boolean,
        title: Int,
        description: Int,
        phoneNumbers: Set<String>,
        closeActivity: Boolean
    ) {
        // Resolves both string resources and delegates to the String overload.
        showSmsDialog(isLimitType, getString(title), getString(description), phoneNumbers, closeActivity)
    }

    private fun showSmsDialog(
        isLimitType: Boolean,
        title: String,
        description: String,
        phoneNumbers: Set<String>,
        closeActivity: Boolean
    ) {
        val options: Array<OptionDialog.Option> = arrayOf(
            OptionDialog.Option.primary(getString(R.string.reminder_open_sms_app)),
            OptionDialog.Option.secondary(getString(R.string.general_action_cancel))
        )
        val iconId: Int
        val iconColor: ColorStateList?
        if (isLimitType) {
            iconId = R.drawable.baseline_check_circle_black_56
            iconColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_theme_primary))
        } else {
            iconId = View.NO_ID
            iconColor = null
        }
        OptionDialog(this, iconId, iconColor, title, description, options) { _: DialogInterface?, which: Int ->
            if (which == 0) {
                sendSms(phoneNumbers)
            } else if (closeActivity) {
                finish()
            }
        }.show()
    }

    private fun updateRecipients(bellenor: Bellenor) {
        if (isForTasks) {
            val taskRecipients: List<RecipientItem> = collectTaskRecipients(bellenor)
            adapter.updateSingleSection(SECTION_MAIN, taskRecipients)
        } else {
            // A registered bellenor lists no respondents, but unanswered hosts are still offered.
            val recipients: List<RecipientItem> = if (bellenor.isRegistered) {
                emptyList()
            } else {
                collectBellenorRecipients(bellenor)
            }
            val hosts: List<RecipientItem> = collectHostRecipients(bellenor)
            adapter.updateTwoSections(SECTION_RECIPIENTS, recipients, SECTION_HOSTS, hosts)
        }
        // The selection can change on a rebuild, so the FAB enabled state is recomputed.
        invalidateExtendedFab()
    }

    /**
     * pendingSelectAll is consumed by the first replaceSections call.
     */
    inner class RecipientListAdapter(context: Context, private var pendingSelectAll: Boolean) :
        SectionListPickerAdapter<RecipientItem>(context) {

        private val seenLabel: String = getString(R.string.general_seen)
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Profile id to children names, filled by childrenViewModel and read in
         * getSectionItemView.
         */
        private var guardianForMap: Map<String, String> = emptyMap()
        /**
         * A header check toggles the whole section, then the FAB state is refreshed.
         */
        private val sectionCheckListener: ListSectionHeaderView.OnCheckClickListener =
            ListSectionHeaderView.OnCheckClickListener { sectionId ->
                toggleSectionSelection(sectionId)
                invalidateExtendedFab()
            }

        fun updateGuardianFor(map: Map<String, String>) {
            // Skips a redraw when the map stays empty.
            if (guardianForMap.isEmpty() && map.isEmpty()) return
            guardianForMap = map
            notifyDataSetChanged()
        }

        /**
         * Items are updated in place, then one redraw covers all sections.
         */
        fun updateSeenByRecipientIds(seenByRecipientIds: Set<String>) {
            for (sectionIndex: Int in 0 until sectionsCount) {
                for (itemIndex: Int in 0 until getSectionItemsCount(sectionIndex)) {
                    getSectionItem(sectionIndex, itemIndex).updateSeen(seenByRecipientIds)
                }
            }
            notifyDataSetChanged()
        }

        fun updateSingleSection(sectionId: String, items: List<RecipientItem>) {
            // LinkedHashMap keeps the section order given here.
            val map = LinkedHashMap<String, List<RecipientItem>>()
            map[sectionId] = items
            replaceSections(map)
        }

        fun updateTwoSections(
            firstId: String, firstItems: List<RecipientItem>,
            secondId: String, secondItems: List<RecipientItem>
        ) {
            val map = LinkedHashMap<String, List<RecipientItem>>()
            map[firstId] = firstItems
            map[secondId] = secondItems
            replaceSections(map)
        }

        override fun getSectionHeaderView(
            sectionId: String?,
            index: Int,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val headerView: ListSectionHeaderView
            // New header views get the check and the shared listener once; recycled ones keep
            // them, while title, divider and check state are refreshed on every bind.
            if (convertView == null) {
                headerView = layoutInflater.inflate(R.layout.list_section_header_view, parent, false)
                    as ListSectionHeaderView
                headerView.setCheckVisible(true)
                headerView.setOnCheckClickListener(sectionCheckListener)
            } else {
                headerView = convertView as ListSectionHeaderView
            }
            headerView.setTitle(getSectionLabel(sectionId))
            headerView.updateDivider(this, index)
            headerView.updateCheck(this, sectionId)
            return headerView
        }

        override fun getSectionItemView(
            sectionId: String?,
            sectionIndex: Int,
            itemIndex: Int,
            itemCount: Int,
            item: RecipientItem,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val view: PersonItemView
            if (convertView == null) {
                view = inflater.inflate(R.layout.person_item_view, parent, false) as PersonItemView
                view.setCheckIconVisible(true)
            } else {
                view = convertView as PersonItemView
            }
            view.setDisabled(isItemDisabled(item.id))
            view.setCheckIconChecked(isItemSelected(item.id))
            view.setWarningIconVisible(item.isUnableToReach && item.contactMethod != ContactMethod.APP)
            view.setAvatar(imageLoader, item.avatar?.url)
            view.setPrimaryName(item.displayName)
            view.setStatusText(if (item.isSeen) seenLabel else null)
            var contactType = PersonItemView.ContactType.UNKNOWN
            // A pending person shows as not accepted whatever its contact method; a null or other
            // method stays UNKNOWN.
            if (item.isPending) {
                contactType = PersonItemView.ContactType.NOT_ACCEPTED
            } else {
                when (item.contactMethod) {
                    ContactMethod.APP -> contactType = PersonItemView.ContactType.APP
                    ContactMethod.EMAIL -> contactType = PersonItemView.ContactType.EMAIL
                    ContactMethod.PHONE -> contactType = PersonItemView.ContactType.PHONE
                    else -> {}
                }
            }
            view.setContactType(contactType)
            view.setColors(item.colors?.filterNotNull())
            var guardianForContent: String? = null
            // The guardian label appears only for non-members with a profile id present in
            // guardianForMap with non-empty names.
            if (!item.isMember) {
                val profileId: String? = item.getProfileId()
                if (!profileId.isNullOrEmpty()) {
                    val names: String? = guardianForMap[profileId]
                    if (!names.isNullOrEmpty()) {
                        guardianForContent = getString(R.string.general_guardian_for, names)
                    }
                }
            }
            view.setGuardianFor(guardianForContent)
            return view
        }

        /**
         * Notifications are paused so the section changes redraw once at the end. Items that are
         * not contactable or are on behalf are disabled. Sections present before but missing from
         * the new map are removed, and existing ones are updated in place.
         */
        private fun replaceSections(sections: LinkedHashMap<String, List<RecipientItem>>) {
            setNotifyOnChange(false)
            val disabledIds: MutableSet<String> = HashSet()
            for (items: List<RecipientItem> in sections.values) {
                for (item: RecipientItem in items) {
                    if (!item.isContactable || item.isBehalf) {
                        disabledIds.add(item.id)
                    }
                }
            }
            val sectionsToRemove: MutableSet<String> = HashSet()
            for (sectionIndex: Int in 0 until sectionsCount) {
                val sectionId: String = getSectionId(sectionIndex) ?: continue
                sectionsToRemove.add(sectionId)
            }
            for ((sectionId: String, items: List<RecipientItem>) in sections.entries) {
                sectionsToRemove.remove(sectionId)
                updateSection(sectionId, items)
            }
            for (sectionId: String in sectionsToRemove) {
                removeSection(sectionId)
            }
            updateDisabledItems(disabledIds, null)
            // The select-all runs only on the first rebuild, after the disabled ids are set. Later
            // bellenor updates keep whatever the user has chosen.
            if (pendingSelectAll) {
                pendingSelectAll = false
                setAllSelected()
            }
            notifyDataSetChanged()
        }

        override fun getItemId(item: RecipientItem): String {
            return item.id
        }

        override fun getItemName(item: RecipientItem): String {
            return item.displayName
        }

        /**
         * Any id other than SECTION_HOSTS, including SECTION_MAIN, gets the generic recipients
         * title.
         */
        override fun getSectionLabel(sectionId: String?): CharSequence {
            val labelRes: Int
            if (SECTION_HOSTS == sectionId) {
                labelRes = R.string.send_reminder_hosts_section_title
            } else {
                labelRes = R.string.general_select_recipients
            }
            return getString(labelRes)
        }

    }

    /**
     * Wraps a Person together with the adapter id, profile id, guardians and flags, delegating the
     * Person fields to the wrapped object. Colors come from colorsProvider, which only the member
     * respondent factories set. isSeen is the only mutable state.
     */
    @Suppress("unused")
    class RecipientItem private constructor(
        val id: String,
        private val person: Person,
        private val profileId: String?,
        val isBehalf: Boolean,
        val guardians: List<Guardian>,
        val isContactable: Boolean,
        val isMember: Boolean,
        private val colorsProvider: Person.Colors?
    ) : Person, Person.Colors {

        var isSeen: Boolean = false
            private set

        fun updateSeen(seenByRecipientIds: Set<String>) {
            // True only when this item's id is in the given set.
            isSeen = seenByRecipientIds.contains(id)
        }

        fun getPerson(): Person {
            return person
        }

        fun getProfileId(): String? {
            return profileId
        }

        override val kind: Person.Kind get() {
            return person.kind
        }

        override val displayName: String get() {
            return person.displayName
        }

        override val firstName: String? get() {
            return person.firstName
        }

        override val lastName: String? get() {
            return person.lastName
        }

        override val email: String? get() {
            return person.email
        }

        override val phoneNumber: String? get() {
            return person.phoneNumber
        }

        override val avatar: Avatar? get() {
            return person.avatar
        }

        override val colors: List<Int?>? get() {
            return colorsProvider?.colors
        }

        override val isPending: Boolean get() {
            return person.isPending
        }

        override val isUnableToReach: Boolean get() {
            return person.isUnableToReach
        }

        override val contactMethod: ContactMethod? get() {
            return person.contactMethod
        }

        /**
         * Own e-mail first, then any guardian's. Example: no own e-mail and guardians with e-mails
         * "" and "x@y" gives true; no guardians gives false.
         */
        fun hasEmail(): Boolean {
            if (!email.isNullOrEmpty()) return true
            if (guardians.isEmpty()) return false
            for (guardian: Guardian in guardians) {
                if (!guardian.email.isNullOrEmpty()) return true
            }
            return false
        }

        companion object {
            /**
             * Members are contactable when their profile or any guardian is, get isMember true and
             * supply colors. Profile respondents have no guardians, are not members and have no
             * colors.
             */
            fun from(respondent: BellenorRespondent): RecipientItem {
                return when (respondent) {
                    is BellenorMemberRespondent -> {
                        val guardians: List<Guardian> = respondent.guardians
                        RecipientItem(
                            respondent.recipientId,
                            respondent,
                            respondent.profileId,
                            respondent.isOnBehalfOf,
                            guardians,
                            respondent.profile.isContactable || respondent.guardians.any { it.isContactable },
                            true,
                            respondent
                        )
                    }
                    is BellenorProfileRespondent -> RecipientItem(
                        respondent.recipientId,
                        respondent,
                        respondent.profileId,
                        respondent.isOnBehalfOf,
                        emptyList(),
                        respondent.profile.isContactable,
                        false,
                        null
                    )
                }
            }

            /**
             * The host's profile id serves as the item id. isMember follows whether the profile is
             * a MembershipContext, and hosts are never on behalf or given guardians.
             */
            fun from(host: BellenorHost): RecipientItem {
                return RecipientItem(
                    host.profileId,
                    host,
                    host.profileId,
                    false,
                    emptyList(),
                    host.profile.isContactable,
                    host.profile is MembershipContext,
                    null
                )
            }

            /**
             * Same mapping as the event respondent factory, except the profile id is read from the
             * respondent's profile.
             */
            fun from(respondent: BellenorTaskRespondent): RecipientItem {
                return when (respondent) {
                    is BellenorTaskMemberRespondent -> {
                        val guardians: List<Guardian> = respondent.guardians
                        RecipientItem(
                            respondent.recipientId,
                            respondent,
                            respondent.profile.profileId,
                            respondent.isOnBehalfOf,
                            guardians,
                            respondent.profile.isContactable || respondent.guardians.any { it.isContactable },
                            true,
                            respondent
                        )
                    }
                    is BellenorTaskProfileRespondent -> RecipientItem(
                        respondent.recipientId,
                        respondent,
                        respondent.profile.profileId,
                        respondent.isOnBehalfOf,
                        emptyList(),
                        respondent.profile.isContactable,
                        false,
                        null
                    )
                }
            }
        }
    }

}

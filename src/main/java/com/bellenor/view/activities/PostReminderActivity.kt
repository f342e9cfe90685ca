/*
 * Lets the user send a reminder about a poll or payment post to the members who have not yet
 * answered it. The post id comes from the launching intent and keys a PostViewModel, whose post,
 * seen-by and unanswered-poll-respondent flows feed RecipientListAdapter through onPostLoaded and
 * updatePollRecipients. A header above the list holds the editable reminder text and the time of
 * the last send, which is kept in private shared preferences under the post id. Sending runs
 * SendPostNagUseCase for the selected members. Members reachable only by SMS are collected
 * separately, and an option dialog then offers to open the SMS app with a generated link.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostRespondent
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.post.GeneratePostNagUseCase
import com.bellenor.sdk.domain.usecase.post.SendPostNagUseCase
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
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
import kotlin.LazyThreadSafetyMode

/**
 * Extras must carry the post id under the "post_gid" key that launch() writes; an empty id closes
 * the screen in onCreate.
 */
class PostReminderActivity : AbstractBellenorListActivity() {

    /**
     * Unsynchronized lazy, so it must only be read from the main thread; a missing extra becomes
     * an empty string.
     */
    private val postId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("post_gid").orEmpty()
    }

    // The view model is keyed by the post id, so each post gets its own instance
    private val postViewModel: PostViewModel by lazy {
        val store = viewModelStore
        val key = postId
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PostViewModel(key) as T
        }
        // canonicalName is null only for local or anonymous classes, which cannot serve as a key.
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key joins the class name and the post id, for example "…PostViewModel:abc", so the
        // factory builds a new PostViewModel(key) only when the store has none under that key.
        ViewModelProvider(store, factory).get("$canonicalName:$key", PostViewModel::class.java)
    }

    private val imageLoader by lazy(LazyThreadSafetyMode.NONE) { ImageLoader.from(this) }

    /**
     * Holds one Long per post id: the epoch millis of the last successful send.
     */
    private val sharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        getSharedPreferences("post_reminder_sent_history", MODE_PRIVATE)
    }

    override fun getListAdapter(): RecipientListAdapter? {
        return adapter
    }

    private lateinit var adapter: RecipientListAdapter

    /**
     * Set once by onPostLoaded to a POLL or PAYMENT post and read later to pick the SMS text; the
     * poll collector ignores emissions while it is null.
     */
    private var post: Post? = null
    /**
     * Latest seen-by ids, kept so that recipient items built later can be marked seen at creation.
     */
    private var seenByProfileIds = emptySet<String>()
    /**
     * True once the user edits the text, so a reloaded post does not overwrite the edit with the
     * default message.
     */
    private var inputTextChanged = false
    private lateinit var inputTextEditor: EditText
    private lateinit var lastSentTimeView: TextView

    private val inputText: String
        get() = inputTextEditor.text?.toString()?.trim().orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before setContentView so that a screen without a post never builds views or a
        // view model.
        if (postId.isEmpty()) {
            finish()
            return
        }

        setContentView(R.layout.activity_send_reminder)
        initializeBaseViews(true, true)

        adapter = RecipientListAdapter(this, true)
        setListAdapter(adapter)

        // Initial states are skipped; a loaded state with no post, or with an unsupported type,
        // reaches onPostLoaded as null or unknown and closes the screen.
        lifecycleScope.launch {
            postViewModel.post.collectLatest { postState ->
                if (postState.isNotInitial()) {
                    onPostLoaded(postState.getOrNull())
                }
            }
        }

        lifecycleScope.launch {
            postViewModel.seenByProfileIds.collectLatest { ids ->
                seenByProfileIds = ids
                // An empty set is stored but not pushed to the adapter, so marks from an earlier
                // non-empty set remain on existing items.
                if (ids.isNotEmpty()) {
                    adapter.updateSeenByProfileIds(ids)
                }
            }
        }

        lifecycleScope.launch {
            postViewModel.unansweredPollRespondents.collectLatest { respondents ->
                val currentPost = post
                // Respondent emissions that arrive before a poll post is loaded are dropped;
                // onPostLoaded reads the flow's current value instead.
                if (currentPost is PollPost) {
                    updatePollRecipients(respondents)
                }
            }
        }

        // The FAB's enabled state comes from onPrepareExtendedFab, which is re-run through
        // invalidateExtendedFab after every selection, text or data change.
        setHasExtendedFab()
    }

    override fun onListViewCreated(listView: ListView) {
        super.onListViewCreated(listView)

        val headerView: View = LayoutInflater.from(this).inflate(R.layout.header_reminder_list, listView, false)
        // The header is not selectable, so list positions passed to onListItemClick still resolve
        // through getItemAtPosition.
        listView.addHeaderView(headerView, null, false)
        lastSentTimeView = headerView.requireViewById(R.id.last_sent_time)

        inputTextEditor = headerView.requireViewById(R.id.input_text)
        inputTextEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nop
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nop
            }

            // Any change marks the text as edited, including the programmatic setText in
            // setInitialInputText, which resets the flag afterwards.
            override fun afterTextChanged(s: Editable?) {
                inputTextChanged = true
                invalidateExtendedFab()
            }

        })

        // A stored 0 (never sent) hides the last-sent line.
        setLastSendTime(sharedPreferences.getLong(postId, 0))
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = canSend()
    }

    override fun onExtendedFabClick() {
        onSendClick()
    }

    override fun onListItemClick(listView: ListView, view: View, position: Int, id: Long) {
        when (val item = listView.getItemAtPosition(position)) {
            is RecipientItem -> {
                // Members flagged unreachable who are not app users get an error explanation
                // first; its callback still toggles the selection afterwards.
                if (item.isUnableToReach && item.contactMethod != ContactMethod.APP) {
                    DialogUtils.displayError(this, getString(R.string.bounce_description_full)) {
                        onRecipientClick(item.respondent)
                    }
                } else {
                    onRecipientClick(item.respondent)
                }
            }
        }
    }

    private fun onPostLoaded(post: Post?) {
        // Only poll and payment posts can be reminded; anything else closes the screen.
        if (post == null || (post.type != PostType.POLL && post.type != PostType.PAYMENT)) {
            finish()
            return
        }

        this.post = post

        when {
            post.type == PostType.POLL -> {
                setInitialInputText { getString(R.string.poll_reminder_default_text) }
                // Uses the flow's current value because the collector above skipped emissions that
                // arrived while post was still null.
                updatePollRecipients(postViewModel.unansweredPollRespondents.value)
            }

            post.type == PostType.PAYMENT -> {
                if (post is PaymentPost) {
                    setInitialInputText { getString(R.string.payment_request_reminder_default_text) }
                    val recipients = mutableListOf<RecipientItem>()

                    // Only payment respondents whose response is UNANSWERED become recipients,
                    // each marked seen from the ids known so far.
                    post.payment.respondents.forEach { respondent ->
                        if (respondent.response == PaymentResponseType.UNANSWERED) {
                            recipients.add(
                                RecipientItem(respondent).apply { updateSeen(this@PostReminderActivity.seenByProfileIds) }
                            )
                        }
                    }

                    adapter.update(recipients)
                }
            }
        }

        invalidateExtendedFab()
    }

    /**
     * Deselecting is always allowed; selecting requires a contactable respondent who is not
     * answered on someone's behalf, the same rule the adapter uses to disable rows.
     */
    private fun onRecipientClick(respondent: PostRespondent) {
        if (adapter.isItemSelected(respondent.membershipId)) {
            adapter.setItemSelected(respondent.membershipId, false)
            invalidateExtendedFab()
        } else if (!respondent.isBehalf && respondent.isContactable) {
            adapter.setItemSelected(respondent.membershipId, true)
            invalidateExtendedFab()
        }
    }

    private fun canSend(): Boolean {
        // The FAB stays disabled while a modal progress is shown and while nothing is selected.
        return !isInModalProgress && adapter.allSelectedCount > 0
    }

    private fun onSendClick() {
        if (!canSend()) return
        UiHelper.hideKeyboard(this)

        // Each selected row is sorted into app/email notification or SMS. For example, with A on
        // the app and B having no email and phone "555", sendNotification becomes true and
        // phoneNumbers is {"555"}: the nag is sent and the SMS dialog follows.
        val selectedItemIds: Set<String> = adapter.allSelectedItemIds
        val phoneNumbers = HashSet<String>()
        var sendNotification = false
        val sectionsCount = adapter.sectionsCount

        for (i in 0 until sectionsCount) {
            val sectionItemsCount = adapter.getSectionItemsCount(i)

            for (j in 0 until sectionItemsCount) {
                val item = adapter.getSectionItem(i, j)
                if (selectedItemIds.contains(item.id)) {
                    // SMS is used only when neither the respondent nor any guardian has an email
                    // and the contact method is not APP.
                    val useSms = !item.hasEmail() && item.contactMethod != ContactMethod.APP
                    if (!sendNotification && !useSms) {
                        sendNotification = true
                    }
                    if (useSms) {
                        val phoneNumber1 = item.phoneNumber
                        if (!phoneNumber1.isNullOrEmpty()) {
                            phoneNumbers.add(phoneNumber1)
                        }

                        // Guardians' numbers are added too; the HashSet drops numbers shared by
                        // several members.
                        for (guardian in item.respondent.guardians) {
                            val phoneNumber2 = guardian.phoneNumber
                            if (!phoneNumber2.isNullOrEmpty()) {
                                phoneNumbers.add(phoneNumber2)
                            }
                        }
                    }
                }
            }
        }

        // When every selected member needs SMS, no nag is sent to the server; the dialog opens
        // directly and cancelling leaves the screen open.
        if (!sendNotification && phoneNumbers.isNotEmpty()) {
            showSmsDialog(
                iconVisible = false,
                titleText = R.string.reminder_send_sms_dialog_title_only_phone,
                message = R.string.reminder_send_sms_dialog_description_only_phone,
                phoneNumbers = phoneNumbers,
                finishOnCancel = false
            )
            return
        }

        // The text is trimmed by the inputText getter; an empty text is still passed on.
        val nagText = inputText

        withModalProgress {
            SendPostNagUseCase(
                postId,
                nagText,
                selectedItemIds
            ).invoke()
        }
            .onSuccess {
                onSendComplete(phoneNumbers)
            }
            .onFailure {
                onSendError(it)
            }
    }

    /**
     * The timestamp is stored before any SMS step, so a cancelled SMS dialog still counts as a
     * send.
     */
    private fun onSendComplete(phoneNumbers: HashSet<String>) {
        saveLastSendTimestamp(System.currentTimeMillis())
        if (phoneNumbers.isEmpty()) {
            ToastHelper.toastText(R.string.toast_reminder_sent)
            finish()
        } else {
            // Here the server nag has already gone out, so cancelling the dialog closes the
            // screen.
            showSmsDialog(
                iconVisible = true,
                titleText = R.string.reminder_send_sms_dialog_title,
                message = R.string.reminder_send_sms_dialog_description_limit_sms,
                phoneNumbers = phoneNumbers,
                finishOnCancel = true
            )
        }
    }

    private fun onSendError(error: Throwable) {
        ToastHelper.toastError(error)
    }

    private fun saveLastSendTimestamp(timestamp: Long) {
        sharedPreferences.edit {
            putLong(postId, timestamp)
        }
    }

    /**
     * Resolves the string resources and delegates to the String overload.
     */
    private fun showSmsDialog(
        iconVisible: Boolean,
        @StringRes titleText: Int,
        @StringRes message: Int,
        phoneNumbers: Set<String>,
        finishOnCancel: Boolean,
    ) {
        showSmsDialog(
            iconVisible,
            getString(titleText),
            getString(message),
            phoneNumbers,
            finishOnCancel
        )
    }

    private fun showSmsDialog(
        iconVisible: Boolean,
        titleText: String,
        message: String,
        phoneNumbers: Set<String>,
        finishOnCancel: Boolean,
    ) {
        val options = arrayOf(
            OptionDialog.Option.primary(getString(R.string.reminder_open_sms_app)),
            OptionDialog.Option.secondary(getString(R.string.general_action_cancel))
        )

        // The icon and its tint are supplied together only when iconVisible is true.
        val icon = if (iconVisible) R.drawable.baseline_check_circle_black_56 else -1
        val iconColorStateList = if (iconVisible) {
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_theme_primary))
        } else {
            null
        }

        // Option index 0 is "open SMS app"; any other choice only closes the screen when
        // finishOnCancel is set.
        OptionDialog(this, icon, iconColorStateList, titleText, message, options) { _, which ->
            if (which == 0) {
                sendSms(phoneNumbers)
            } else if (finishOnCancel) {
                finish()
            }
        }.show()
    }

    private fun sendSms(phoneNumbers: Set<String>) {
        // The link for the SMS body is generated by the server first; on failure an error toast is
        // shown and the screen stays.
        withSimpleProgress { GeneratePostNagUseCase(postId).invoke() }
            .onSuccess { linkUrl ->
                sendSmsWithLinkUrl(phoneNumbers, linkUrl)
            }
            .onFailure { error ->
                onSmsSendError(error)
            }
    }

    private fun onSmsSendError(error: Throwable) {
        ToastHelper.toastError(error)
    }

    private fun sendSmsWithLinkUrl(phoneNumbers: Set<String>, linkUrl: String) {
        // The screen closes right after handing the numbers and text to SysUtils.sendSms.
        SysUtils.sendSms(this, phoneNumbers, getSmsText(linkUrl))
        finish()
    }

    /**
     * Formats the group name, the link and the current user's name into a poll or payment
     * template; returns null only when post is unset or of another type.
     */
    private fun getSmsText(linkUrl: String): String? {
        when (post?.type) {
            PostType.POLL -> {
                return getString(
                    R.string.reminder_limit_sms_generic_group_poll_sms,
                    post?.group?.name.orEmpty(),
                    linkUrl,
                    Me.displayName
                )
            }

            PostType.PAYMENT -> {
                return getString(
                    R.string.reminder_limit_sms_generic_group_payment_request_sms,
                    post?.group?.name.orEmpty(),
                    linkUrl,
                    Me.displayName
                )
            }

            else -> {}
        }
        return null
    }

    private fun setInitialInputText(getTextFn: () -> String) {
        if (!inputTextChanged) {
            inputTextEditor.setText(getTextFn())
            // Resets the flag that the TextWatcher just set from setText, so the default text
            // still counts as unedited.
            inputTextChanged = false
        }
    }

    /**
     * Rebuilds the whole recipient list from the unanswered poll respondents, marking each one
     * seen from the ids currently known.
     */
    private fun updatePollRecipients(unansweredRespondents: List<PollRespondent>) {
        val recipients = mutableListOf<RecipientItem>()

        for (respondent in unansweredRespondents) {
            recipients.add(RecipientItem(respondent).apply { updateSeen(seenByProfileIds) })
        }

        adapter.update(recipients)
        invalidateExtendedFab()
    }

    @SuppressLint("SetTextI18n")
    private fun setLastSendTime(timestamp: Long) {
        if (timestamp > 0) {
            lastSentTimeView.visibility = View.VISIBLE
            // The label and the formatted relative time are joined directly, which the lint
            // suppression above allows.
            lastSentTimeView.text =
                getString(R.string.reminder_last_sent) + ": " + DatetimeFormatter.getDefault().formatPast(timestamp)
        } else {
            lastSentTimeView.visibility = View.GONE
        }
    }

    /**
     * Adapts a PostRespondent to the Person interfaces used by PersonItemView; id is the
     * membership id, which is also the selection key.
     */
    class RecipientItem(val respondent: PostRespondent) : Person,
        Person.Colors {

        val id: String
            get() = respondent.membershipId

        override val avatar: Avatar?
            get() = respondent.avatar

        override val kind: Person.Kind
            get() = respondent.kind

        override val displayName: String
            get() = respondent.displayName

        override val firstName: String?
            get() = respondent.firstName

        override val lastName: String?
            get() = respondent.lastName

        override val email: String?
            get() = respondent.email

        override val phoneNumber: String?
            get() = respondent.phoneNumber

        /**
         * Null entries in the respondent's colors are removed before display.
         */
        override val colors: List<Int>?
            get() = respondent.colors?.filterNotNull()

        override val contactMethod: ContactMethod?
            get() = respondent.contactMethod

        override val isPending: Boolean
            get() = respondent.isPending

        override val isUnableToReach: Boolean
            get() = respondent.isUnableToReach

        /**
         * Not derived live: it stays as last set by updateSeen until the next call.
         */
        var isSeen: Boolean = false

        /**
         * Counts guardian emails, so a respondent without an email but with an emailing guardian
         * is not sent to SMS.
         */
        fun hasEmail(): Boolean {
            return !respondent.email.isNullOrEmpty() ||
                    respondent.guardians.any { !it.email.isNullOrEmpty() }
        }

        fun updateSeen(seenByProfileIds: Set<String>) {
            isSeen = respondent.isSeen(seenByProfileIds)
        }

    }

    /**
     * Inner class so it can use the activity's imageLoader, strings and layoutInflater.
     * pendingSelectAll makes the first update select every item once.
     */
    inner class RecipientListAdapter(context: Context, private var pendingSelectAll: Boolean) :
        SectionListPickerAdapter<RecipientItem>(context) {

        private val seenLabel: String = getString(R.string.general_seen)
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * A tap on the section header's check toggles selection of that whole section.
         */
        private val sectionCheckListener =
            ListSectionHeaderView.OnCheckClickListener { key -> toggleSectionSelection(key) }

        override fun getItemId(item: RecipientItem): String {
            return item.id
        }

        override fun getItemName(item: RecipientItem): String {
            return item.displayName
        }

        override fun getSectionHeaderView(
            sectionId: String?,
            sectionIndex: Int,
            convertView: View?,
            parent: ViewGroup?,
        ): View {
            // Title, check visibility and listener are set only on fresh inflation; recycled
            // headers keep them and only refresh divider and check state.
            val headerView: ListSectionHeaderView = if (convertView == null) {
                (layoutInflater.inflate(
                    R.layout.list_section_header_view,
                    parent,
                    false
                ) as ListSectionHeaderView).apply {
                    setCheckVisible(true)
                    setOnCheckClickListener(sectionCheckListener)
                    setTitle(R.string.general_title_recipients)
                }
            } else {
                convertView as ListSectionHeaderView
            }

            headerView.run {
                updateDivider(this@RecipientListAdapter, sectionIndex)
                updateCheck(this@RecipientListAdapter, sectionId)
            }

            return headerView
        }

        override fun getSectionItemView(
            sectionId: String?,
            sectionIndex: Int,
            positionInSection: Int,
            sectionSize: Int,
            item: RecipientItem,
            convertView: View?,
            parent: ViewGroup?,
        ): View {
            val itemView: PersonItemView = if (convertView == null) {
                (inflater.inflate(R.layout.person_item_view, parent, false) as PersonItemView).apply {
                    setCheckIconVisible(true)
                }
            } else {
                convertView as PersonItemView
            }

            itemView.run {
                setDisabled(isItemDisabled(item.id))
                setCheckIconChecked(this@RecipientListAdapter.isItemSelected(item.id))
                setWarningIconVisible(item.isUnableToReach && item.contactMethod != ContactMethod.APP)
                setAvatar(
                    imageLoader,
                    item.avatar?.url
                )

                setPrimaryName(item.displayName)

                setStatusText(if (item.isSeen) seenLabel else null)

                // Order matters: a pending member shows NOT_ACCEPTED whatever the contact method
                // is.
                setContactType(when {
                    item.isPending -> PersonItemView.ContactType.NOT_ACCEPTED
                    item.contactMethod == ContactMethod.APP -> PersonItemView.ContactType.APP
                    item.contactMethod == ContactMethod.EMAIL -> PersonItemView.ContactType.EMAIL
                    item.contactMethod == ContactMethod.PHONE -> PersonItemView.ContactType.PHONE
                    else -> PersonItemView.ContactType.UNKNOWN
                })

                setColors(item.colors)
            }

            return itemView
        }

        override fun isSectionHeaderVisible(
            sectionId: String?,
            sectionIndex: Int,
            sectionSize: Int,
            sectionsCount: Int,
        ): Boolean {
            return true
        }

        /**
         * Disables rows that are not contactable or answered on behalf, replaces the single "main"
         * section, applies the one-time select-all, then issues a single change notification.
         */
        override fun update(recipients: List<RecipientItem>) {
            setNotifyOnChange(false)

            val disabledIds = HashSet<String>()

            for (item in recipients) {
                if (!item.respondent.isContactable || item.respondent.isBehalf) {
                    disabledIds.add(item.id)
                }
            }

            updateDisabledItems(disabledIds, null)
            updateSection("main", recipients)

            // Cleared before selecting, so later list refreshes keep the user's current selection.
            if (pendingSelectAll) {
                pendingSelectAll = false
                setAllSelected()
            }

            notifyDataSetChanged()
        }

        /**
         * Re-marks every existing item in place rather than rebuilding the list, which keeps
         * selections untouched.
         */
        fun updateSeenByProfileIds(seenByProfileIds: Set<String>) {
            val sectionsCount = sectionsCount

            for (i in 0 until sectionsCount) {
                val sectionItemsCount = getSectionItemsCount(i)

                for (j in 0 until sectionItemsCount) {
                    val item = getSectionItem(i, j)
                    item.updateSeen(seenByProfileIds)
                }
            }

            notifyDataSetChanged()
        }

    }

    companion object {

        /**
         * Static for Java callers; the extra key must match the one read by postId.
         */
        @JvmStatic
        fun launch(context: Context, postGid: String) {
            val intent = Intent(context, PostReminderActivity::class.java)
            intent.putExtra("post_gid", postGid)
            context.startActivity(intent)
        }

    }

}

/*
 * Lets the user pick people to message about a bellenor's tasks, either across all of its tasks or
 * for one task. onCreate reads the gid extras and observes the view model's bellenor. Each
 * emission that is present and not deleted goes to onBellenorLoaded, which refreshes group
 * monitoring and rebuilds the invitee sections through buildInvitees. With no task gid, people are
 * split into "have tasks" and "no tasks" sections, and responderTasksNameMap is filled so the
 * adapter can show each person's task names. With a task gid, people are grouped by their response
 * to that task, and the floating button hands the selected profile gids to
 * WriteBellenorMessageActivity.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.view.adapters.BaseInviteesAdapter
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.Confirmations

class MessageTaskInviteesFlow2Activity : MessageInviteesActivity() {
    /**
     * Falls back to an empty string when the extra is missing, and onCreate closes the screen in
     * that case.
     */
    private val bellenorGid by lazy { intent.getStringExtra("bellenor_gid") ?: "" }

    // View model keyed by the bellenor gid
    private val bellenorViewModel by lazy {
        val factoryViewModelStore = viewModelStore
        val viewModelKey = bellenorGid
        val factory = { key: String -> BellenorViewModel(key) }
        val modelClass = BellenorViewModel::class.java
        // canonicalName is null for local and anonymous classes, so such a class fails here
        // instead of producing a malformed store key.
        val viewModelKey2 =
            modelClass.canonicalName ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )
        // The store key joins the class name and the bellenor gid, so each bellenor gets its own
        // BellenorViewModel and is never handed the instance made for another gid.
        ViewModelProvider(
            factoryViewModelStore,
            object : ViewModelProvider.Factory {
                // The factory ignores the requested class and always builds a BellenorViewModel,
                // which matches the class passed to get below.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = factory(viewModelKey) as T
            }
        ).get("$viewModelKey2:$viewModelKey", modelClass)
    }

    private val imageLoader by lazy { ImageLoader.from(this) }

    /**
     * Maps a recipient, profile or guardian gid to a comma-separated list of task names.
     * buildResponderTaskNames fills it only in all-tasks mode, and getInviteeTasksName reads it
     * for the adapter's secondary text.
     */
    private val responderTasksNameMap = HashMap<String, String>()

    /**
     * Orders tasks by their name through LocaleTextComparator, so both the joined task names and
     * the invitee order follow the task names.
     */
    private val taskComparator by lazy { LocaleTextComparator<BellenorTask> { task -> task.name } }

    /**
     * An empty value selects all-tasks mode in buildInvitees, and any other value selects the
     * single task with that id.
     */
    private val taskGid by lazy { intent.getStringExtra("bellenor_task_gid") ?: "" }

    /**
     * Set in onCreate only after the bellenor gid check, so it is unset when the screen finishes
     * early, and reading it before registration would throw.
     */
    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>

    /**
     * Lists every section id that either invitee builder can put into its result map.
     */
    override val orderedSectionIds: Array<String> =
        arrayOf(
            SECTION_HAVE_TASKS,
            SECTION_NO_TASKS,
            SECTION_ACCEPTED,
            SECTION_UNANSWERED,
            SECTION_DECLINED
        )

    /**
     * Records that a person takes part in a task, keyed by the given gid.
     */
    private fun appendTaskName(
        nameMap: MutableMap<String, MutableSet<String>>,
        gid: String?,
        taskName: String?
    ) {
        // Null or empty gids are skipped, so a respondent with no profile id adds nothing for that
        // key.
        if (gid.isNullOrEmpty()) {
            return
        }
        // The LinkedHashSet keeps the first-seen order and drops repeats, so if gid "a" gets
        // "Snacks" twice it still holds just {"Snacks"}.
        nameMap.getOrPut(gid) { LinkedHashSet() }.add(taskName ?: "")
    }

    private fun buildAllTasksInviteesData(
        bellenor: Bellenor,
        tasks: List<BellenorTask>
    ): Map<String, List<BaseInviteesAdapter.Invitee>> =
        LinkedHashMap<String, List<BaseInviteesAdapter.Invitee>>().apply {
            val haveTaskInvitees = mutableListOf<BaseInviteesAdapter.Invitee>()
            val inviteeGids = HashSet<String>()

            // Members with guardians in a task that is not adults only keep their children
            val selfAddedInviteeGids = HashSet<String>()
            val memberRespondents = mutableListOf<BellenorTaskMemberRespondent>()
            val profileRespondents = mutableListOf<BellenorTaskProfileRespondent>()
            // Respondents are gathered first, so all profile respondents can be turned into
            // invitees before any member respondents.
            for (task in tasks) {
                for (respondent in task.respondents) {
                    if (!isChatCandidate(respondent)) {
                        continue
                    }
                    when (respondent) {
                        is BellenorTaskMemberRespondent -> {
                            memberRespondents.add(respondent)
                            if (!task.adultsOnly && respondent.guardians.isNotEmpty()) {
                                selfAddedInviteeGids.add(respondent.recipientId)
                            }
                        }
                        is BellenorTaskProfileRespondent -> profileRespondents.add(respondent)
                    }
                }
            }
            // Profile respondents claim their profile gids in inviteeGids first, so a later member
            // whose profile gid or recipient id is already taken is dropped.
            for (profileRespondent in profileRespondents) {
                val invitee = profileRespondent.toInvitee(inviteeGids, false)
                if (invitee != null) {
                    haveTaskInvitees.add(invitee)
                }
            }
            for (memberRespondent in memberRespondents) {
                // ignoreChild is true unless this member has guardians in at least one task that
                // is not adults only. Such a member passes false, so their child entries are kept.
                val invitee =
                    memberRespondent.toInvitee(
                        inviteeGids,
                        !selfAddedInviteeGids.contains(memberRespondent.recipientId)
                    )
                if (invitee != null) {
                    haveTaskInvitees.add(invitee)
                }
            }
            if (haveTaskInvitees.isNotEmpty()) {
                put(SECTION_HAVE_TASKS, haveTaskInvitees)
            }

            // Remaining bellenor respondents that are not listed in the tasks section
            val gidsCoveredByHaveTasksSection = haveTaskInvitees.map { invitee -> invitee.gid }.toSet()
            // all is true for an empty list, so a bellenor with no tasks treats every no-task
            // invitee as adults only.
            val adultsOnlyEvent = tasks.all { task -> task.adultsOnly }
            val noTaskInvitees = mutableListOf<BaseInviteesAdapter.Invitee>()
            for (respondent in bellenor.respondents) {
                // Skips the user and anyone whose recipient id matches the gid of an invitee
                // already in the have-tasks section.
                if (respondent.isSelf || gidsCoveredByHaveTasksSection.contains(respondent.recipientId)) {
                    continue
                }
                val profileId = respondent.profileId
                // Also skips people whose profile id was claimed while the have-tasks section was
                // built.
                if (profileId != null && inviteeGids.contains(profileId)) {
                    continue
                }
                val invitee = respondent.toInvitee(adultsOnlyEvent)
                if (invitee != null) {
                    noTaskInvitees.add(invitee)
                }
            }
            if (noTaskInvitees.isNotEmpty()) {
                put(SECTION_NO_TASKS, noTaskInvitees)
            }
        }

    private fun buildInvitees(bellenor: Bellenor) {
        val inviteesData =
            if (taskGid.isEmpty()) {
                // The names are built before the invitees are passed on, so secondary names are
                // ready when the updated sections are shown.
                val tasks = bellenor.tasks.sortedWith(taskComparator)
                buildResponderTaskNames(tasks)
                buildAllTasksInviteesData(bellenor, tasks)
            } else {
                buildSingleTaskInviteesData(bellenor)
            }
        onInviteesUpdated(inviteesData)
    }

    /**
     * Clears the old names first, so repeated bellenor emissions never keep names from tasks that
     * no longer apply.
     */
    private fun buildResponderTaskNames(tasks: List<BellenorTask>) {
        responderTasksNameMap.clear()
        val resultMap = HashMap<String, MutableSet<String>>()
        for (task in tasks) {
            for (respondent in task.respondents) {
                val isAccepted = respondent.responseType === BellenorTaskResponseType.ACCEPTED
                val isUnanswered = respondent.responseType === BellenorTaskResponseType.UNANSWERED
                // Only accepted and unanswered responses count, so a person who declined every
                // task gets no entry.
                if (!isAccepted && !isUnanswered) {
                    continue
                }
                val profileGid =
                    when (respondent) {
                        is BellenorTaskMemberRespondent -> respondent.recipientId
                        is BellenorTaskProfileRespondent -> respondent.profile.profileId
                    }
                appendTaskName(resultMap, profileGid, task.name)
                if (respondent is BellenorTaskMemberRespondent) {
                    // A member's task names are also stored under their profile id and under each
                    // guardian's profile id, so a guardian's row lists the child's tasks.
                    appendTaskName(resultMap, respondent.profile.profileId, task.name)
                    for (guardian in respondent.guardians) {
                        appendTaskName(resultMap, guardian.profileId, task.name)
                    }
                }
            }
        }
        for (entry in resultMap) {
            // joinToString uses ", " by default, so a set {"Snacks", "Driving"} becomes "Snacks,
            // Driving".
            responderTasksNameMap[entry.key] = entry.value.joinToString()
        }
    }

    private fun buildSingleTaskInviteesData(bellenor: Bellenor): Map<String, List<BaseInviteesAdapter.Invitee>> {
        // An unknown task id gives an empty map, so no sections are shown.
        val task = bellenor.tasks.firstOrNull { item -> item.id == taskGid } ?: return emptyMap()
        val unansweredInvitees = mutableListOf<BaseInviteesAdapter.Invitee>()
        val acceptedInvitees = mutableListOf<BaseInviteesAdapter.Invitee>()
        val declinedInvitees = mutableListOf<BaseInviteesAdapter.Invitee>()
        val adultsOnly = task.adultsOnly
        // Members come before profile respondents
        for (respondent in
            task.respondents.sortedWith { o1, o2 ->
                val isMember = o1 is BellenorTaskMemberRespondent
                // sortedWith is stable, so members move ahead of profile respondents while each
                // group keeps its order.
                if (isMember != (o2 is BellenorTaskMemberRespondent)) {
                    if (isMember) -1 else 1
                } else {
                    0
                }
            }
        ) {
            // The user is never listed among the recipients.
            if (respondent.isSelf) {
                continue
            }
            when (respondent.responseType) {
                BellenorTaskResponseType.ACCEPTED ->
                    acceptedInvitees.add(respondent.toInvitee(null, adultsOnly) ?: continue)
                BellenorTaskResponseType.DECLINED ->
                    declinedInvitees.add(respondent.toInvitee(null, adultsOnly) ?: continue)
                BellenorTaskResponseType.UNANSWERED ->
                    if (task.taskType === BellenorTaskType.ASSIGNED) {
                        unansweredInvitees.add(respondent.toInvitee(null, adultsOnly) ?: continue)
                    }
                else -> {}
            }
        }
        // Sections are inserted as unanswered, accepted and declined, and empty ones are left out.
        return LinkedHashMap<String, List<BaseInviteesAdapter.Invitee>>().apply {
            if (unansweredInvitees.isNotEmpty()) {
                put(SECTION_UNANSWERED, unansweredInvitees)
            }
            if (acceptedInvitees.isNotEmpty()) {
                put(SECTION_ACCEPTED, acceptedInvitees)
            }
            if (declinedInvitees.isNotEmpty()) {
                put(SECTION_DECLINED, declinedInvitees)
            }
        }
    }

    /**
     * Member invitees are looked up by gid and profile invitees by profileGid. The result is null
     * when no entry exists, which is always the case in single-task mode.
     */
    private fun getInviteeTasksName(invitee: BaseInviteesAdapter.Invitee?): String? {
        val profileGid =
            when (invitee) {
                is BaseInviteesAdapter.MemberInvitee -> invitee.gid
                is BaseInviteesAdapter.ProfileInvitee -> invitee.profileGid
                else -> null
            }
        return profileGid?.let { responderTasksNameMap[it] }
    }

    private fun isChatCandidate(respondent: BellenorTaskRespondent) =
        !respondent.isSelf &&
            (
                respondent.responseType === BellenorTaskResponseType.ACCEPTED ||
                    respondent.responseType === BellenorTaskResponseType.UNANSWERED
            )

    /**
     * Profile respondents are never treated as the user.
     */
    private val BellenorTaskRespondent.isSelf: Boolean
        get() =
            when (this) {
                is BellenorTaskMemberRespondent -> profile.isSelf
                is BellenorTaskProfileRespondent -> false
            }

    /**
     * Runs on every emission, updating the group and its monitors before the invitee sections are
     * rebuilt.
     */
    private fun onBellenorLoaded(bellenor: Bellenor) {
        bellenor.group?.group?.let(::onGroupUpdated)
        monitorOnGroup(bellenor.groupId)
        monitorOnChatEligibility(bellenor.groupId)
        buildInvitees(bellenor)
    }

    /**
     * A non-null distinctGids removes duplicates, because add returns false for a gid already seen
     * and the respondent then yields null. A null distinctGids turns this check off.
     */
    private fun BellenorTaskRespondent.toInvitee(
        distinctGids: MutableSet<String>?,
        ignoreChild: Boolean
    ): BaseInviteesAdapter.Invitee? =
        when (this) {
            is BellenorTaskMemberRespondent -> {
                val profileGid = profile.profileId
                when {
                    // The profile gid is checked first and stays claimed even if the recipient id
                    // check below then rejects the member.
                    !profileGid.isNullOrEmpty() &&
                        distinctGids != null &&
                        !distinctGids.add(profileGid) -> null
                    distinctGids != null && !distinctGids.add(recipientId) -> null
                    else ->
                        BaseInviteesAdapter.MemberInvitee(
                            profile.isSelf,
                            profile,
                            guardians,
                            false,
                            ignoreChild
                        )
                }
            }
            is BellenorTaskProfileRespondent -> {
                val profileGid = profile.profileId
                // A profile respondent without a profile id never becomes an invitee.
                if (profileGid.isNullOrEmpty() ||
                    (distinctGids != null && !distinctGids.add(profileGid))
                ) {
                    null
                } else {
                    BaseInviteesAdapter.ProfileInvitee(
                        recipientId,
                        profileGid,
                        profile,
                        isGuardian
                    )
                }
            }
        }

    /**
     * Turns a bellenor respondent into an invitee without removing duplicates. Both branches
     * always build an invitee.
     */
    private fun BellenorRespondent.toInvitee(ignoreChild: Boolean): BaseInviteesAdapter.Invitee? =
        when (this) {
            is BellenorMemberRespondent ->
                BaseInviteesAdapter.MemberInvitee(
                    isSelf,
                    profile,
                    guardians,
                    false,
                    ignoreChild
                )
            is BellenorProfileRespondent ->
                BaseInviteesAdapter.ProfileInvitee(
                    recipientId,
                    profile.profileId,
                    profile,
                    isGuardian
                )
        }

    /**
     * No invitee on this screen is treated as ad hoc.
     */
    override fun isAdhocInvitee(invitee: BaseInviteesAdapter.Invitee?) = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips launcher registration, layout setup and observation.
        if (bellenorGid.isEmpty()) {
            finish()
            return
        }
        // Registered during onCreate as the Activity Result API requires. An OK result from the
        // message screen is passed back with its data and this screen closes, while a cancel
        // leaves it open for another choice.
        finishSelfLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, result.data)
                    finish()
                }
            }
        // Calls the base class's layout-taking onCreate overload, not this override.
        onCreate(R.layout.activity_bellenor_invitees)
        // A missing or deleted bellenor closes the screen.
        bellenorViewModel.bellenor.observeDataStateOnStarted(this) { bellenor ->
            if (bellenor != null && !bellenor.isDeleted) {
                setToolbarProgressVisible(false)
                onBellenorLoaded(bellenor)
            } else {
                finish()
            }
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_next)
    }

    override fun onCreateListAdapter(): BaseInviteesAdapter {
        return TaskInviteesAdapter()
    }

    /**
     * Does nothing until the bellenor has loaded and at least one profile is selected.
     */
    override fun onExtendedFabClick() {
        val bellenor = bellenorViewModel.bellenor.value.getOrNull()
        if (bellenor != null) {
            // Copies the selection so later selection changes do not alter the list that is sent.
            val profileGids = ArrayList(selectedProfileGids)
            if (profileGids.isNotEmpty()) {
                if (!isBulkMessage) {
                    // Group chats allow at most 99 selected profiles, so 100 shows the
                    // too-many-participants dialog.
                    if (profileGids.size >= 100) {
                        Confirmations.showTooManyGroupChatParticipantsDialog(this)
                        return
                    }
                }
                if (isBulkMessage) {
                    // Bulk messages allow up to 400 recipients, so 401 is rejected.
                    if (profileGids.size > 400) {
                        Confirmations.showTooManyBulkChatRecipientsDialog(this)
                        return
                    }
                }
                val intent =
                    WriteBellenorMessageActivity.createIntent(this, bellenor, profileGids, null, null, true)
                // Forwards the same bulk flag this screen received.
                intent.putExtra("bulk_message", isBulkMessage)
                ActivityAnimation.startFlowActivity(this, finishSelfLauncher, intent)
            }
        }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The next button stays disabled until at least one profile is selected.
        fab.isEnabled = selectedProfilesCount > 0
    }

    inner class TaskInviteesAdapter :
        BaseInviteesAdapter(this@MessageTaskInviteesFlow2Activity, imageLoader) {
        override fun getItemSecondaryName(invitee: Invitee): CharSequence? {
            return getInviteeTasksName(invitee)
        }

        /**
         * The base class's status text wins. Otherwise a disabled row for someone else who has a
         * profile gid and is not ignored is labelled as not a group member.
         */
        override fun getItemStatusText(invitee: Invitee, disabled: Boolean): CharSequence? {
            val res = getInviteeStatusText(invitee, disabled)
            if (res != null) {
                return res
            }
            return if (disabled && !invitee.isSelf && !invitee.isIgnored && !invitee.profileGid.isNullOrEmpty()) {
                getString(R.string.chat_recipient_not_group_member_subtitle)
            } else {
                null
            }
        }

        /**
         * An unknown section id gets an empty label instead of a resource lookup.
         */
        override fun getSectionLabel(sectionId: String): CharSequence {
            val res =
                when (sectionId) {
                    SECTION_HAVE_TASKS -> R.string.task_recipients_have_tasks
                    SECTION_NO_TASKS -> R.string.task_recipients_no_tasks
                    SECTION_UNANSWERED -> R.string.bellenor_task_pending_confirmation
                    SECTION_ACCEPTED -> R.string.event_accepted
                    SECTION_DECLINED -> R.string.event_declined
                    else -> return ""
                }
            return getString(res)
        }
    }

    companion object {
        private const val SECTION_HAVE_TASKS = "have_tasks"

        private const val SECTION_NO_TASKS = "no_tasks"

        private const val SECTION_UNANSWERED = "unanswered"

        private const val SECTION_ACCEPTED = "accepted"

        private const val SECTION_DECLINED = "declined"

        /**
         * The task extra is added only when taskGid is non-null, and without it the screen opens
         * in all-tasks mode.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            bulkMessage: Boolean,
            bellenorGid: String,
            taskGid: String? = null
        ): Intent {
            val intent = Intent(context, MessageTaskInviteesFlow2Activity::class.java)
            intent.putExtra("bulk_message", bulkMessage)
            intent.putExtra("bellenor_gid", bellenorGid)
            if (taskGid != null) {
                intent.putExtra("bellenor_task_gid", taskGid)
            }
            return intent
        }
    }
}

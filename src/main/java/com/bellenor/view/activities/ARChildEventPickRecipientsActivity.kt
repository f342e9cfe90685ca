/*
 * Lets the user pick who receives a child event: the loaded bellenor's respondents and, when
 * allowed, other group members. Then it hands an edited copy of the event to the next screen.
 * buildPeopleSectionMap sorts respondents into sections by response type and wraps guardian
 * profile respondents in GuardianItem, so binding can add a "guardian for" line. Child names and
 * existing child recipient selections come from two observers set up in onCreate, and each new
 * value redraws the list. Child names are only requested once onBellenorLoaded has set the group
 * id.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.ui.viewmodel.group.GroupChildrenViewModel
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.PersonItemView

open class ARChildEventPickRecipientsActivity : ARChildEventPickPeopleActivity() {

    companion object {

        @JvmStatic fun createIntent(
            context: Context,
            bellenorGid: String,
        ): Intent {
            return Intent(context, ARChildEventPickRecipientsActivity::class.java)
                .putExtra("bellenor_gid", bellenorGid)
        }
    }

    /**
     * Every Person member is delegated to the wrapped respondent, so a guardian shows like its
     * respondent, but the separate type lets id lookups and binding treat guardians apart.
     */
    class GuardianItem(val respondent: BellenorProfileRespondent) : Person by respondent

    private val childrenViewModel by viewModels<GroupChildrenViewModel>()
    /**
     * Keyed by child profile id and read by onBindingItem for guardian labels; every assignment
     * redraws the list.
     */
    private var childrenNames = mapOf<String, String>()
        set(value) {
            field = value
            notifyPeopleChanged()
        }
    /**
     * The cached already-selected text is invalidated before the list is told to redraw, so the
     * redraw follows the new selections map.
     */
    private var childRecipientSelections = mapOf<String, Set<String>>()
        set(value) {
            field = value
            invalidateAlreadySelectedTextCache()
            notifyPeopleChanged()
        }

    /**
     * Subclasses can return false to leave out the OTHERS section entirely.
     */
    open fun supportOthersSection(): Boolean = true

    /**
     * A response type with no respondents gets no key at all rather than an empty list, and types
     * other than the three below are not shown. For example, A accepted and B declined gives
     * AVAILABLE=[A] and UNAVAILABLE=[B], with no UNANSWERED key. OTHERS is the exception: it is
     * added, possibly empty, whenever there are memberships.
     */
    override fun buildPeopleSectionMap(bellenor: Bellenor, memberships: List<Membership>): Map<SectionType, List<Person>> {
        val respondents = bellenor.respondents
        val respondentsByType = respondents.groupBy { it.responseType }.mapValues { (_, list) ->
            // Guardians are shown as their own item type
            list.map<BellenorRespondent, Person> {
                when (it) {
                    is BellenorProfileRespondent -> if (it.isGuardian) GuardianItem(it) else it
                    is BellenorMemberRespondent -> it
                }
            }
        }
        val sections = mutableMapOf<SectionType, List<Person>>()
        respondentsByType[BellenorResponseType.ACCEPTED_CONFIRMED]?.let {
            sections[SectionType.AVAILABLE] = it
        }
        respondentsByType[BellenorResponseType.DECLINED]?.let {
            sections[SectionType.UNAVAILABLE] = it
        }
        respondentsByType[BellenorResponseType.UNANSWERED]?.let {
            sections[SectionType.UNANSWERED] = it
        }

        if (memberships.isNotEmpty() && supportOthersSection()) {
            // Add the members that are not already in the respondent list
            val respondentIds = respondents.filterIsInstance<BellenorMemberRespondent>().map {
                it.recipientId
            }.toSet()
            val memberItems = memberships.filter {
                it.isMember && !respondentIds.contains(it.id)
            }
            sections[SectionType.OTHERS] = memberItems
        }
        return sections
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both observers feed the property setters above, so each emission refreshes the shown
        // list.
        childrenViewModel.observeChildrenNames(this) {
            this.childrenNames = it
        }
        childEventsViewModel.childRecipientSelection.observeLatestOnStarted(this) {
            this.childRecipientSelections = it
        }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button stays disabled while modal progress is shown, so it cannot be tapped again
        // mid-operation.
        fab.isEnabled = isInModalProgress.not()
    }

    override fun onBellenorLoaded(bellenor: Bellenor) {
        super.onBellenorLoaded(bellenor)
        // Get the names of the children for any guardians
        childrenViewModel.groupId = bellenor.groupId ?: ""
    }

    /**
     * Nothing is disabled here, so every respondent and member can be selected.
     */
    override fun isItemDisabled(item: Person): Boolean = false

    /**
     * A guardian resolves to its respondent's recipientId, the same as an unwrapped profile
     * respondent; any other Person type yields an empty string.
     */
    override val Person.id: String
        get() = when (this) {
            is GuardianItem -> this.respondent.recipientId
            is BellenorProfileRespondent -> this.recipientId
            is BellenorMemberRespondent -> this.recipientId
            is Membership -> this.id
            else -> ""
        }

    /**
     * Unlike id, profile respondents give their profileId here, and a null becomes an empty
     * string. Member respondents and memberships give the same value as id.
     */
    val Person.memberOrProfileId: String
        get() = when (this) {
            is GuardianItem -> this.respondent.memberOrProfileId ?: ""
            is BellenorProfileRespondent -> this.profileId ?: ""
            is BellenorMemberRespondent -> this.recipientId
            is Membership -> this.id
            else -> ""
        }

    /**
     * Looks up the item's member or profile id in the current child selections through the
     * two-argument overload; subclasses may override it.
     */
    open fun buildAlreadySelectedText(item: Person): String? {
        return buildAlreadySelectedText(item.memberOrProfileId, childRecipientSelections)
    }

    override fun onBindingItem(view: PersonItemView, item: Person) {
        view.setAvatar(imageLoader, item.avatar?.url)
        view.setPrimaryName(item.displayName)
        view.setContactType(item)
        view.setWarningIconVisible(item)
        // Add the "already selected" text if we found any
        view.setStatusText(buildAlreadySelectedText(item))
        (item as? GuardianItem)?.let {
            // The label is set only when the guardian's child profile id is known and
            // childrenNames holds a non-empty name for it. Otherwise null is passed, as it is for
            // non-guardians, so a reused row never keeps an old label.
            view.setGuardianFor(it.respondent.profile.profileId?.let { childId ->
                childrenNames[childId]?.takeIf { name ->
                    name.isNotEmpty()
                }?.let { name ->
                    resources.getString(R.string.general_guardian_for, name)
                }
            })
        } ?: view.setGuardianFor(null)
    }

    override fun onExtendedFabClick() {
        // Nothing happens until a bellenor has been loaded.
        bellenor?.let { bellenor ->
            val memberGids = getSelectedMemberGids().toSet()
            val userIds = mutableListOf<ProfileReference>()
            val profileIds = mutableListOf<ProfileReference>()

            getSelectedRecipients().forEach {
                // Guardians go to profileIds and other profile respondents to userIds; both
                // references carry profile id, phone number and email.
                if (it.isGuardian) {
                    profileIds.add(ProfileReference(it.profile.profileId, it.profile.phoneNumber, it.profile.email))
                } else {
                    userIds.add(ProfileReference(it.profile.profileId, it.profile.phoneNumber, it.profile.email))
                }
            }

            // The clone is edited, so the loaded bellenor keeps its recipients; its subgroups are
            // carried over unchanged.
            val eventForEdit = cloneFromParent(bellenor)
            val subgroupIds = bellenor.subgroups.map { it.id }.toSet()
            eventForEdit.recipients = EditedBellenor.Recipients(
                subgroupIds,
                memberGids,
                userIds,
                profileIds
            )
            // Group admins go on to pick hosts, while everyone else goes straight to the edit
            // screen with the heading as its subtitle.
            val intent = if (bellenor.isAdminOfGroup()) {
                ARChildEventPickHostsActivity.createIntent(this, bellenorGid, eventForEdit)
            } else {
                BellenorEditActivity.createIntent(this, eventForEdit).apply {
                    putExtra("subtitle", bellenor.heading)
                }
            }
            finishSelfLauncher.launch(intent)
        }
    }

    /**
     * Only member respondents and memberships contribute ids; profile respondents and guardians
     * are skipped.
     */
    fun getSelectedMemberGids(): List<String> = getAllSelectedItems().mapNotNull {
        when (it) {
            is BellenorMemberRespondent -> it.recipientId
            is Membership -> it.id
            else -> null
        }
    }

    fun getSelectedRecipients(): List<BellenorProfileRespondent> {
        val items = getAllSelectedItems()
        if (items.isEmpty()) {
            return listOf()
        }
        // Guardians are unwrapped, so every result is a BellenorProfileRespondent.
        return items.mapNotNull { item ->
            when (item) {
                is GuardianItem -> item.respondent
                is BellenorProfileRespondent -> item
                else -> null
            }
        }
    }

}

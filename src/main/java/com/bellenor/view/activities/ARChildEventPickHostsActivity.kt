/*
 * Lets the user pick hosts for a child event from the parent event's people, then opens the edit
 * screen with the chosen hosts. onMembershipsLoaded gathers every member and guardian profile id
 * before delegating to super. buildPeopleSectionMap uses those ids to group the event's hosts into
 * sections by answer, and lists admins who are not yet hosts under OTHERS. Selections observed
 * from the view model in onCreate feed each row's status text. On the FAB click, the selected ids
 * are written into the editable copy passed through createIntent, or into a clone of the parent
 * event.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHost
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.PersonItemView

class ARChildEventPickHostsActivity : ARChildEventPickPeopleActivity() {
    /**
     * Profile ids of all members and guardians. While this is null or empty, no host sections are
     * built.
     */
    private var allProfileIds: Set<String>? = null
    private var editableBellenor: EditableBellenor? = null
    /**
     * Latest selection map from the view model, keyed by person id; it is used only for the rows'
     * status text.
     */
    private var childHostSelections: Map<String, Set<String>> = emptyMap()

    override fun onBindingItem(view: PersonItemView, item: Person) = with(view) {
        setAvatar(imageLoader, item.avatar?.url)
        setPrimaryName(item.displayName)
        setContactType(item)
        setWarningIconVisible(item)
        // Pending people show the invite-pending text instead of the selection summary.
        if (item.isPending) {
            setStatusText(R.string.group_admin_invite_pending)
        } else {
            setStatusText(buildAlreadySelectedText(item))
        }
        setCheckIconVisible(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editableBellenor = getLargeData(EXTRA_EDITABLE_BELLENOR)
        childEventsViewModel.childHostSelection
            .observeLatestOnStarted(this@ARChildEventPickHostsActivity) { childHostSelections ->
                this.childHostSelections = childHostSelections
                // The cached text is cleared before rows are redrawn, so each row reflects the new
                // selections rather than stale ones.
                invalidateAlreadySelectedTextCache()
                notifyPeopleChanged()
            }
    }

    override fun onExtendedFabClick() {
        bellenor?.let { bellenor ->
            val target = editableBellenor ?: cloneFromParent(bellenor)
            // Empty ids are dropped, so rows whose id falls back to "" never become hosts;
            // repeated ids collapse in the set.
            target.hostProfileIds = getAllSelectedItems().mapNotNull { it.id.takeIf(String::isNotEmpty) }.toSet()

            finishSelfLauncher.launch(
                BellenorEditActivity.createIntent(
                    this@ARChildEventPickHostsActivity,
                    target
                ).also { intent ->
                    intent.putExtra("subtitle", bellenor.heading)
                }
            )
        }
    }

    override fun onMembershipsLoaded(memberships: List<Membership>) {
        // Example: a member with profile a and guardians b and c, plus a member without a profile
        // whose guardian is b, yields {a, b, c}.
        allProfileIds = memberships.fold(hashSetOf<String>()) { allProfileIds, membership ->
            membership.profileId?.let { allProfileIds += it }
            allProfileIds += membership.guardians.mapNotNull(Guardian::profileId)
            allProfileIds
        }
        // The ids are stored before calling super, so a section map built from there already sees
        // them.
        super.onMembershipsLoaded(memberships)
    }

    override fun buildPeopleSectionMap(
        bellenor: Bellenor,
        memberships: List<Membership>
    ): Map<SectionType, List<Person>> = buildMap {
        // When no profile ids are known, every host section is skipped. Otherwise only hosts
        // matching a known member or guardian profile are shown.
        allProfileIds.orEmpty().takeIf(Set<String>::any)?.also { allProfileIds ->
            val allHostsById = bellenor.hosts
                .filter { allProfileIds.contains(it.profileId) }
                .groupBy(BellenorHost::answerType)
            // An answer type with no hosts adds no section rather than an empty one.
            allHostsById[BellenorHostAnswerType.ACCEPTED]?.let { put(SectionType.AVAILABLE, it) }
            allHostsById[BellenorHostAnswerType.DECLINED]?.let { put(SectionType.UNAVAILABLE, it) }
            allHostsById[BellenorHostAnswerType.UNANSWERED]?.let { put(SectionType.UNANSWERED, it) }
        }

        if (memberships.any()) {
            val currentHostProfileIds = bellenor.hosts
                .map(BellenorHost::profileId)
                .toSet()
            // Admins with a profile who are not already hosts go under OTHERS, and only if at
            // least one such admin exists.
            memberships
                .asSequence()
                .filter { it.isAdmin && it.hasProfile() && !currentHostProfileIds.contains(it.profileId) }
                .toList()
                .takeIf(List<*>::any)
                ?.let { put(SectionType.OTHERS, it) }
        }
    }

    /**
     * People without a profile id get "", which isItemDisabled treats as disabled.
     */
    override val Person.id: String
        get() = when (this) {
            is BellenorHost -> profileId
            is Membership -> profileId ?: ""
            else -> ""
        }

    override fun isItemDisabled(item: Person): Boolean {
        // Any person that is neither a host nor a membership is always disabled.
        return when (item) {
            is BellenorHost -> item.profileId.isEmpty()
            is Membership -> item.profileId.isNullOrEmpty()
            else -> true
        }
    }

    private fun buildAlreadySelectedText(host: Person) =
        buildAlreadySelectedText(host.id, this@ARChildEventPickHostsActivity.childHostSelections)

    companion object {
        private const val EXTRA_EDITABLE_BELLENOR = "editable_bellenor"

        @JvmStatic
        fun createIntent(context: Context, parentBellenorGid: String, editableBellenor: EditableBellenor): Intent {
            return Intent(context, ARChildEventPickHostsActivity::class.java).apply {
                putExtra("bellenor_gid", parentBellenorGid)
                // The editable event goes through putLargeData and is read back with getLargeData
                // under the same key in onCreate.
                putLargeData(EXTRA_EDITABLE_BELLENOR, editableBellenor)
            }
        }
    }
}

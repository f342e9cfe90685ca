/*
 * Shows the respondents of one bellenor as selectable sections, with the bellenor gid read from
 * the launching intent. That gid keys a per-bellenor view model, whose bellenor stream the
 * activity observes. Each update stores the bellenor, sorts respondents into section lists,
 * filters them through subclass hooks and rebuilds the adapter in orderedSectionIds order.
 * Subclasses supply filterInvitee, isInviteeDisabled and onCreated, and read choices back through
 * getSelectedInvitees. Taps toggle an invitee's selection, and selection changes refresh the
 * extended FAB. Two optional intent extras preselect either every invitee or the accepted-like
 * sections, once, on the first update.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.BaseInviteesAdapter
import com.bellenor.view.adapters.SectionListPickerAdapter

/**
 * Base activity that lists the invitees of a bellenor as sections of selectable items.
 */
abstract class BellenorInviteesActivity :
    AbstractBellenorListActivity() {

    /**
     * A missing extra becomes an empty string, which onCreate treats as a reason to close the
     * screen.
     */
    val bellenorGid: String by lazy { intent.getStringExtra("bellenor_gid") ?: "" }

    // View model stored under a key made of the class name and the bellenor gid
    val bellenorViewModel: BellenorViewModel by lazy {
        val key = bellenorGid
        // canonicalName is null only for local or anonymous classes, in which case requireNotNull
        // throws IllegalArgumentException with the message below.
        val canonicalName = requireNotNull(BellenorViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The factory ignores modelClass and builds a BellenorViewModel for this gid. The
        // unchecked cast holds because the get call below asks for BellenorViewModel.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BellenorViewModel(key) as T
        }
        // The key joins the class name and the bellenor gid, so each bellenor gets its own view model in
        // this store and a different gid never reuses another bellenor's instance.
        ViewModelProvider(viewModelStore, factory)["$canonicalName:$key", BellenorViewModel::class.java]
    }

    /**
     * Null until the first observed bellenor reaches onBellenorUpdated. The private setter means
     * only that hook changes it.
     */
    var bellenor: Bellenor? = null
        private set

    /**
     * Sections appear in this order, and a section id missing from this array is dropped from the
     * list. If an override makes the array empty, sections appear in the map's own iteration order
     * instead.
     */
    open val orderedSectionIds: Array<String> = arrayOf(
        SECTION_ATTENDED,
        SECTION_ABSENT,
        SECTION_AVAILABLE,
        SECTION_ACCEPTED,
        SECTION_WAITING,
        SECTION_UNANSWERED,
        SECTION_UNAVAILABLE,
        SECTION_DECLINED,
        SECTION_OTHERS
    )

    /**
     * These flags apply only to the first invitee update. They are cleared once used, so later
     * refreshes of the bellenor keep whatever the user has selected.
     */
    private var pendingSelectAll = false
    private var pendingSelectAccepted = false

    /**
     * The as? cast yields null when no adapter is set or it is of another type, so callers below
     * handle null.
     */
    override fun getListAdapter(): BellenorInviteesAdapter? = super.getListAdapter() as? BellenorInviteesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This check runs before anything touches bellenorViewModel, so no view model is ever
        // created for an empty gid.
        if (bellenorGid.isEmpty()) {
            finish()
            return
        }

        pendingSelectAll = intent.getBooleanExtra(EXTRA_DEFAULT_SELECT_ALL, false)
        pendingSelectAccepted = intent.getBooleanExtra(EXTRA_DEFAULT_SELECT_ACCEPTED, false)

        setContentView(R.layout.activity_bellenor_invitees)
        initializeBaseViews()

        // The listener only refreshes the FAB on item and section changes. The bulk selection
        // callbacks are left empty.
        val imageLoader = ImageLoader.from(this)
        val adapter = onCreateListAdapter(imageLoader).apply {
            setOnSelectionChangedListener(object : SectionListPickerAdapter.OnSelectionChangedListener {
                override fun onItemSelectionChanged(sectionId: String?, itemId: String, isSelected: Boolean) {
                    invalidateExtendedFab()
                }

                override fun onSectionSelectionChanged(sectionId: String?, isSelected: Boolean) {
                    invalidateExtendedFab()
                }

                override fun onSelectionChanged() {}

                override fun onToggleAllSelect(sectionId: String?, allSelected: Boolean) {}
            })
        }
        setListAdapter(adapter)

        // A null or deleted bellenor closes the screen. Otherwise the FAB is refreshed only after
        // the list is rebuilt, so it reflects the new selection.
        bellenorViewModel.bellenor.observeDataStateOnStarted(this) { bellenor ->
            if (bellenor == null || bellenor.isDeleted) {
                finish()
            } else {
                onBellenorUpdated(bellenor)
                // The bellenor property is updated before the list is rebuilt, so hooks called during
                // the rebuild, such as isInviteeDisabled, see the current bellenor.
                updateInvitees(bellenor)
                invalidateExtendedFab()
            }
        }

        // Called after the adapter is set and the observer registered, so subclasses can use
        // getListAdapter here. The bellenor property may still be null at this point.
        onCreated()
    }

    /**
     * Open so subclasses can return a subclass of the inner adapter.
     */
    open fun onCreateListAdapter(imageLoader: ImageLoader): BellenorInviteesAdapter =
        BellenorInviteesAdapter(this, imageLoader)

    /**
     * Overrides must call super, or the bellenor property stays stale.
     */
    @CallSuper
    open fun onBellenorUpdated(bellenor: Bellenor) {
        this.bellenor = bellenor
    }

    /**
     * Defaults to no status text. The adapter's getItemStatusText delegates here.
     */
    open fun getInviteeStatusText(invitee: BaseInviteesAdapter.Invitee, disabled: Boolean): CharSequence? = null

    /**
     * Builds a map from section id to invitees, keeping respondent order within each section until
     * sort is applied.
     */
    private fun updateInvitees(bellenor: Bellenor) {
        val inviteesMap = HashMap<String, MutableList<BaseInviteesAdapter.Invitee>>()
        if (bellenor.isRegistered) {
            for (respondent in bellenor.respondents) {
                // For a registered bellenor, only respondents marked attended or absent are listed.
                // Everyone else is skipped.
                val sectionId = if (respondent.attendanceStatus?.isAttended == true) {
                    SECTION_ATTENDED
                } else if (respondent.attendanceStatus?.isAbsent == true) {
                    SECTION_ABSENT
                } else {
                    continue
                }
                val invitee = getInviteeFromRespondent(respondent) ?: continue
                // Invitees rejected here are dropped before the disabled set is computed, so they
                // are neither listed nor counted as disabled.
                if (!filterInvitee(invitee)) continue
                inviteesMap.getOrPut(sectionId) { ArrayList() }.add(invitee)
            }
        } else {
            // For an availability bellenor, accepted and declined answers map to the available and
            // unavailable sections. Respondents whose type maps to null are skipped.
            val isAR = bellenor.isAvailability()
            for (respondent in bellenor.respondents) {
                val sectionId = getSectionId(respondent.responseType, isAR) ?: continue
                val invitee = getInviteeFromRespondent(respondent) ?: continue
                if (!filterInvitee(invitee)) continue
                inviteesMap.getOrPut(sectionId) { ArrayList() }.add(invitee)
            }
        }
        onInviteesUpdated(inviteesMap)
    }

    open fun onInviteesUpdated(sectionIdToInvitees: Map<String, List<BaseInviteesAdapter.Invitee>>) {
        // The disabled set is gathered over every section in the map, including sections that
        // orderedSectionIds later leaves out.
        val disabledInviteeIds = HashSet<String>()
        for (invitees in sectionIdToInvitees.values) {
            for (invitee in invitees) {
                if (isInviteeDisabled(invitee)) {
                    disabledInviteeIds += invitee.gid
                }
            }
        }

        getListAdapter()?.apply {
            // Change notifications stay off while the list is cleared and refilled, so the view
            // refreshes once at notifyDataSetChanged.
            setNotifyOnChange(false)
            clear()

            updateDisabledItems(disabledInviteeIds, null)

            if (orderedSectionIds.isNotEmpty()) {
                for (sectionId in orderedSectionIds) {
                    // Only sections with at least one invitee exist as map keys, so empty sections
                    // get no header.
                    sectionIdToInvitees[sectionId]?.also { addSection(sectionId, sort(it)) }
                }
            } else {
                for ((sectionId, invitees) in sectionIdToInvitees) {
                    addSection(sectionId, sort(invitees))
                }
            }

            // Select-all wins and clears both flags. For example, with both extras true, every
            // invitee is selected once and the accepted branch never runs.
            if (pendingSelectAll) {
                setAllSelected()
                pendingSelectAll = false
                pendingSelectAccepted = false
            } else if (pendingSelectAccepted) {
                // Selects the accepted, attended and available sections together, covering
                // regular, registered and availability bellenors.
                setSectionAllSelected(SECTION_ACCEPTED, true)
                setSectionAllSelected(SECTION_ATTENDED, true)
                setSectionAllSelected(SECTION_AVAILABLE, true)
                pendingSelectAccepted = false
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Returns 0 when no adapter is set.
     */
    fun getSelectedInviteeCount(): Int = getListAdapter()?.allSelectedCount ?: 0

    /**
     * Returns an empty list when no adapter is set.
     */
    fun getSelectedInvitees(): ArrayList<BaseInviteesAdapter.Invitee> =
        getListAdapter()?.allSelectedItems ?: ArrayList(0)

    abstract fun filterInvitee(invitee: BaseInviteesAdapter.Invitee): Boolean

    abstract fun isInviteeDisabled(invitee: BaseInviteesAdapter.Invitee): Boolean

    abstract fun onCreated()

    /**
     * Rows that are not invitees, such as section headers, are ignored. An invitee tap flips its
     * selection by gid.
     */
    override fun onListItemClick(parent: ListView, view: View, position: Int, id: Long) {
        val item = listView?.getItemAtPosition(position)
        if (item is BaseInviteesAdapter.Invitee) {
            getListAdapter()?.also {
                it.setItemSelected(item.gid, !it.isItemSelected(item.gid))
            }
        }
    }

    /**
     * Declared inner so it can reach the activity's getInviteeStatusText and getString.
     */
    open inner class BellenorInviteesAdapter(context: Context, imageLoader: ImageLoader) :
        BaseInviteesAdapter(context, imageLoader) {

        override fun getItemStatusText(invitee: Invitee, disabled: Boolean): CharSequence? =
            getInviteeStatusText(invitee, disabled)

        override fun getSectionLabel(sectionId: String): CharSequence {
            return when (sectionId) {
                SECTION_AVAILABLE -> getString(R.string.ar_available)
                SECTION_UNAVAILABLE -> getString(R.string.ar_unavailable)
                SECTION_ACCEPTED -> getString(R.string.event_attending)
                SECTION_DECLINED -> getString(R.string.event_declined)
                SECTION_WAITING -> getString(R.string.event_waiting_list)
                SECTION_UNANSWERED -> getString(R.string.event_not_answered)
                SECTION_ATTENDED -> getString(R.string.event_attended)
                SECTION_ABSENT -> getString(R.string.event_not_attended)
                SECTION_OTHERS -> getString(R.string.general_others)
                else -> sectionId
            }
        }
    }

    companion object {
        const val EXTRA_DEFAULT_SELECT_ALL = "default_select_all"
        const val EXTRA_DEFAULT_SELECT_ACCEPTED = "default_select_accepted"

        const val SECTION_AVAILABLE = "available"
        const val SECTION_UNAVAILABLE = "unavailable"
        const val SECTION_ACCEPTED = "accepted"
        const val SECTION_DECLINED = "declined"
        const val SECTION_WAITING = "waiting"
        const val SECTION_UNANSWERED = "unanswered"
        const val SECTION_ATTENDED = "attended"
        const val SECTION_ABSENT = "absent"
        const val SECTION_OTHERS = "others"

        @JvmStatic
        fun createIntent(context: Context, bellenorGid: String, clazz: Class<out BellenorInviteesActivity>): Intent =
            Intent(context, clazz).apply {
                // Read back as bellenorGid in the activity, so the key must match.
                putExtra("bellenor_gid", bellenorGid)
            }

        /**
         * Member respondents become MemberInvitee, keeping self and guardian data. Profile
         * respondents become ProfileInvitee with recipient and profile ids.
         */
        fun getInviteeFromRespondent(respondent: BellenorRespondent): BaseInviteesAdapter.Invitee? {
            return when (respondent) {
                is BellenorMemberRespondent -> {
                    BaseInviteesAdapter.MemberInvitee(respondent.isSelf, respondent.profile, respondent.guardians)
                }
                is BellenorProfileRespondent -> {
                    BaseInviteesAdapter.ProfileInvitee(
                        respondent.recipientId,
                        respondent.profile.profileId,
                        respondent.profile,
                        respondent.isGuardian
                    )
                }
            }
        }

        /**
         * Maps an answer to a section. For example, DECLINED gives unavailable when isAR is true
         * and declined otherwise, while ACCEPTED_WAITING and UNANSWERED ignore isAR. Any other
         * type goes to others only for availability bellenors. Otherwise it returns null, and
         * updateInvitees skips the respondent.
         */
        fun getSectionId(responseType: BellenorResponseType, isAR: Boolean): String? {
            return when (responseType) {
                BellenorResponseType.ACCEPTED_CONFIRMED,
                BellenorResponseType.ACCEPTED_UNCONFIRMED -> if (isAR) SECTION_AVAILABLE else SECTION_ACCEPTED
                BellenorResponseType.ACCEPTED_WAITING -> SECTION_WAITING
                BellenorResponseType.DECLINED -> if (isAR) SECTION_UNAVAILABLE else SECTION_DECLINED
                BellenorResponseType.UNANSWERED -> SECTION_UNANSWERED
                else -> if (isAR) SECTION_OTHERS else null
            }
        }
    }
}

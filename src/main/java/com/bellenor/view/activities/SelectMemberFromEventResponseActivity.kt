/*
 * Lists the respondents of one bellenor, named by the "bellenor_gid" intent extra, in up to four
 * selectable sections (attending, waiting, unanswered, declined) and lets the user review the
 * picks in a second screen. onCreate wires the launchers and search box, then observes the view
 * model; each emitted bellenor goes through buildUiData, which filters by the responderRef bits
 * and splits by response or attendance, and then into onDataLoaded. onDataLoaded builds the
 * ConcatAdapter of section adapters once and afterwards only refreshes lists, dividers, selection
 * bar and button. Selection state lives inside the section adapters; the selected-gid getters read
 * it back, and the adapter callback routes changes to onSelectedMemberChange. Subclasses must
 * implement onExtendedFabClick and may override the open flags, titles and hooks.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.ui.navigation.getStringListSmart
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySelectMemberFromEventBinding
import com.bellenor.utils.dp
import com.bellenor.view.adapters.SelectMemberFromEventResponseAdapter
import com.bellenor.view.adapters.SingleGenericViewAdapter

/**
 * Base screen for picking respondents; subclasses tune it by overriding the open properties and
 * the support, title and default-selection methods.
 */
@Suppress("LeakingThis")
abstract class SelectMemberFromEventResponseActivity : AbstractBellenorActivity() {

    /**
     * Bit flags tested with "and" in buildUiData; REF_ALL combines the three values 1, 2 and 4
     * into 7, and a subclass could return REF_MEMBERSHIP or REF_ADHOC (5) to drop guardian
     * respondents.
     */
    companion object {
        const val REF_MEMBERSHIP = 1
        const val REF_GUARDIAN = 2
        const val REF_ADHOC = 4
        const val REF_ALL = REF_MEMBERSHIP or REF_GUARDIAN or REF_ADHOC
    }

    /**
     * Lazy, so the loader is made from this activity only on first use, when the first section
     * adapter is built.
     */
    private val imageLoader by lazy { ImageLoader.from(this) }

    /**
     * Returns a bit mask constant that specify which subgroup of event participants to show.
     */
    open val responderRef: Int = REF_MEMBERSHIP

    /**
     * Passed unchanged to every section adapter, so each section applies the same mode.
     */
    open val isSingleChoiceMode: Boolean = false

    /**
     * Returns `true` to show count of selected members; `false` to hide
     */
    open val displaySelectedCount: Boolean = true

    /**
     * These flags decide which section adapters get created; an unsupported section keeps a null
     * adapter, so its selected-gid getter yields an empty set. They are read again in updateList
     * and in the review result handler, so they should not change while the screen is open.
     */
    open fun supportAttendList() = true
    open fun supportWaitingList() = true
    open fun supportUnansweredList() = true
    open fun supportDeclinedList() = true
    open fun supportSearch() = false

    /**
     * Example: an availability bellenor gives the "available" title; otherwise a registered one
     * gives "attended" and an unregistered one "attending".
     */
    open fun getAttendSectionTitle(bellenor: Bellenor): String {
        return if (bellenor.isAvailability()) {
            getString(R.string.ar_available)
        } else {
            // A registered bellenor uses past-tense titles.
            if (bellenor.isRegistered) getString(R.string.event_attended) else getString(R.string.event_attending)
        }
    }

    open fun getWaitingSectionTitle(bellenor: Bellenor): String {
        return getString(R.string.event_waiting_list)
    }

    open fun getUnansweredSectionTitle(bellenor: Bellenor): String {
        return getString(R.string.bellenor_title_unanswered)
    }

    /**
     * Mirrors getAttendSectionTitle: "unavailable" for availability, else "not attended" when
     * registered and "declined" when not.
     */
    open fun getDeclinedSectionTitle(bellenor: Bellenor): String {
        return if (bellenor.isAvailability()) {
            getString(R.string.ar_unavailable)
        } else {
            if (bellenor.isRegistered) getString(R.string.event_not_attended) else getString(R.string.event_declined)
        }
    }

    /**
     * Called once, from the first onDataLoaded. Sections are added in a fixed order (attend,
     * waiting, unanswered, declined) and the spacer always comes last; every section shares the
     * same disabled gids and callback.
     */
    private fun onParentAdapterCreated(bellenor: Bellenor, parent: ConcatAdapter) {
        val initialDisabledGids = getInitialDisabledGids()

        // Create a list for showing all members who have accepted the event response
        if (supportAttendList()) {
            attendAdapter = SelectMemberFromEventResponseAdapter(
                getAttendSectionTitle(bellenor),
                layoutInflater,
                imageLoader,
                responderRef,
                isSingleChoiceMode,
                displaySelectedCount,
                initialDisabledGids,
                callback
            ).also {
                parent.addAdapter(it)
            }
        }

        // Create a list for showing all members on the waiting list
        if (supportWaitingList()) {
            waitingAdapter = SelectMemberFromEventResponseAdapter(
                getWaitingSectionTitle(bellenor),
                layoutInflater,
                imageLoader,
                responderRef,
                isSingleChoiceMode,
                displaySelectedCount,
                initialDisabledGids,
                callback
            ).also {
                parent.addAdapter(it)
            }
        }

        // Create a list for showing all members who haven't responded to the event response
        if (supportUnansweredList()) {
            unansweredAdapter = SelectMemberFromEventResponseAdapter(
                getUnansweredSectionTitle(bellenor),
                layoutInflater,
                imageLoader,
                responderRef,
                isSingleChoiceMode,
                displaySelectedCount,
                initialDisabledGids,
                callback
            ).also {
                parent.addAdapter(it)
            }
        }

        // Create a list for show all members who have declined the event response
        if (supportDeclinedList()) {
            declinedAdapter = SelectMemberFromEventResponseAdapter(
                getDeclinedSectionTitle(bellenor),
                layoutInflater,
                imageLoader,
                responderRef,
                isSingleChoiceMode,
                displaySelectedCount,
                initialDisabledGids,
                callback
            ).also {
                parent.addAdapter(it)
            }
        }

        // Add a blank line at the end of the list
        parent.addAdapter(blankLineAdapter)
    }

    /**
     * Forwards adapter events to the activity's open methods, so subclass overrides of
     * getStatusText and onSelectedMemberChange take effect inside the adapters.
     */
    private val callback = object : SelectMemberFromEventResponseAdapter.Callback {
        override fun getStatusText(response: BellenorRespondent): CharSequence? {
            return this@SelectMemberFromEventResponseActivity.getStatusText(response)
        }

        override fun onSelectedMemberChange(responderGids: Set<String>) {
            this@SelectMemberFromEventResponseActivity.onSelectedMemberChange(responderGids)
        }
    }

    private lateinit var binding: ActivitySelectMemberFromEventBinding

    /**
     * Read lazily from the launch intent; a missing extra becomes an empty string, which onCreate
     * treats as a reason to close.
     */
    val bellenorGid: String by lazy {
        intent.getStringExtra("bellenor_gid").orEmpty()
    }

    // View model stored under a key made of the class name and the bellenor gid
    val bellenorViewModel: BellenorViewModel by lazy {
        val store = viewModelStore
        val key = bellenorGid
        // The factory passes the gid into the constructor, because BellenorViewModel needs it.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return BellenorViewModel(key) as T
            }
        }
        // canonicalName is null only for local or anonymous classes. Keying the store entry as
        // "canonicalName:gid" gives each gid its own view model instance in this activity's store.
        val canonicalName = BellenorViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(store, factory).get("$canonicalName:$key", BellenorViewModel::class.java)
    }
    /**
     * Null until the first successful load; onPrepareExtendedFab uses this to keep the button
     * disabled.
     */
    var bellenor: Bellenor? = null
    private var attendAdapter: SelectMemberFromEventResponseAdapter? = null
    private var waitingAdapter: SelectMemberFromEventResponseAdapter? = null
    private var unansweredAdapter: SelectMemberFromEventResponseAdapter? = null
    private var declinedAdapter: SelectMemberFromEventResponseAdapter? = null
    /**
     * A plain view 80 dp high, added after the sections so the last rows can scroll clear of the
     * floating button.
     */
    private val blankLineAdapter: SingleGenericViewAdapter<View> by lazy {
        SingleGenericViewAdapter(true) { _: ViewGroup ->
            View(this).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80.dp())
            }
        }
    }

    /**
     * Public so subclasses can launch follow-up screens; a RESULT_OK from them is passed back as
     * this screen's result, and the screen closes.
     */
    lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>
    private lateinit var reviewResultLauncher: ActivityResultLauncher<Intent>

    /**
     * By default this returns the section's current selection, so a reload keeps what the user
     * already picked. A subclass can override these four methods to preselect from the loaded
     * data.
     */
    open fun getDefaultSelectedAttendResponderGids(data: EventRespondentsData): Set<String>? {
        return selectedAttendResponderGids
    }

    open fun getDefaultSelectedWaitingResponderGids(data: EventRespondentsData): Set<String>? {
        return selectedWaitingResponderGids
    }

    open fun getDefaultSelectedUnansweredResponderGids(data: EventRespondentsData): Set<String>? {
        return selectedUnansweredResponderGids
    }

    open fun getDefaultSelectedDeclinedResponderGids(data: EventRespondentsData): Set<String>? {
        return selectedDeclinedResponderGids
    }

    /**
     * Recomputed on each access from the adapter; there is no cached copy to keep in sync.
     */
    val selectedAttendResponderGids: Set<String>
        get() {
            return attendAdapter?.selectedResponderGids ?: emptySet()
        }

    val selectedWaitingResponderGids: Set<String>
        get() {
            return waitingAdapter?.selectedResponderGids ?: emptySet()
        }

    val selectedUnansweredResponderGids: Set<String>
        get() {
            return unansweredAdapter?.selectedResponderGids ?: emptySet()
        }

    val selectedDeclinedResponderGids: Set<String>
        get() {
            return declinedAdapter?.selectedResponderGids ?: emptySet()
        }

    /**
     * Example: a member respondent with 2 guardians gives the plural "guardians" string formatted
     * with 2; a respondent that is not a member, or has no guardians, gives null, so no status is
     * shown.
     */
    open fun getStatusText(response: BellenorRespondent): CharSequence? {
        val guardianCount = ((response as? BellenorMemberRespondent)?.guardians?.size ?: 0)
        return if (guardianCount == 0) {
            null
        } else {
            resources.getQuantityString(R.plurals.x_guardians, guardianCount, guardianCount)
        }
    }

    open fun shouldShowReviewBar(): Boolean = true

    /**
     * Runs on every selection change in any section. Overrides should call super to keep the count
     * bar and the button state current.
     */
    open fun onSelectedMemberChange(responderGids: Set<String>) {
        updateSelectResultBar()
        invalidateExtendedFab()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is set before the gid check, so the layout exists even when the screen
        // closes at once.
        binding = ActivitySelectMemberFromEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing "bellenor_gid" extra reads as empty, and the screen closes before launchers,
        // search and observation are set up.
        if (bellenorGid.isEmpty()) {
            finish()
            return
        }

        initializeBaseViews()
        setHasExtendedFab()

        // Handles the review screen. An OK result without "review_completed" is passed on as this
        // screen's result and closes it. A completed review instead replaces each supported
        // section's selection with the gid list under that section's extra key.
        reviewResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data ?: return@registerForActivityResult
                val reviewCompleted = data.getBooleanExtra("review_completed", false)
                if (!reviewCompleted) {
                    setResult(RESULT_OK, data)
                    finish()
                    return@registerForActivityResult
                }
                if (supportAttendList()) {
                    val selectedAttendGids = data.getStringListSmart("selected_attend_gids")
                    attendAdapter?.updateSelectedResponderGids(selectedAttendGids)
                }
                if (supportWaitingList()) {
                    val selectedWaitingGids = data.getStringListSmart("selected_waiting_gids")
                    waitingAdapter?.updateSelectedResponderGids(selectedWaitingGids)
                }
                if (supportUnansweredList()) {
                    val selectedUnansweredGids = data.getStringListSmart("selected_unanswered_gids")
                    unansweredAdapter?.updateSelectedResponderGids(selectedUnansweredGids)
                }
                if (supportDeclinedList()) {
                    val selectedDeclinedGids = data.getStringListSmart("selected_declined_gids")
                    declinedAdapter?.updateSelectedResponderGids(selectedDeclinedGids)
                }
                if (shouldShowReviewBar()) {
                    // The bar is refreshed only when it is visible; onSelectedMemberChange, if
                    // triggered by the adapters, refreshes it too.
                    updateSelectResultBar()
                }
            }
        }

        finishSelfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK, it.data)
                finish()
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Tapping the bar opens the review; see onReviewSelectedResultClick for the empty case.
        binding.selectionBar.setOnClickListener { onReviewSelectedResultClick() }
        if (supportSearch()) {
            binding.searchInput.visibility = View.VISIBLE
            // Search reruns after every edit; a null Editable is treated as an empty keyword.
            binding.searchEditor.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val keyword = s?.toString() ?: ""
                    doSearch(keyword)
                }
            })
        } else {
            binding.searchInput.visibility = View.GONE
        }

        // Emissions are handled only while the activity is at least started, and each one rebuilds
        // the section data from scratch.
        bellenorViewModel.bellenor.observeDataStateOnStarted(this) {
            // A missing or deleted bellenor closes the screen.
            if (it == null || it.isDeleted) {
                finish()
            } else {
                onDataLoaded(buildUiData(it))
            }
        }
    }

    /**
     * Keeps only respondents whose recipient type is enabled in responderRef, then splits them
     * into sections. Example: with REF_MEMBERSHIP (1), guardian and ad-hoc respondents are
     * dropped. The when covers the three recipient types one by one, so any new type needs its own
     * branch.
     */
    private fun buildUiData(current: Bellenor): EventRespondentsData {
        val supportedRef = responderRef
        val refMembership = (supportedRef and REF_MEMBERSHIP) != 0
        val refGuardian = (supportedRef and REF_GUARDIAN) != 0
        val refAdhoc = (supportedRef and REF_ADHOC) != 0
        val filtered = current.respondents.filter {
            when (it.recipientType) {
                BellenorRecipientType.MEMBERSHIP -> refMembership
                BellenorRecipientType.GUARDIAN -> refGuardian
                BellenorRecipientType.ADHOC -> refAdhoc
            }
        }

        // Registered bellenor: split by attendance only. A null attendanceStatus counts as not
        // attended, and waiting and unanswered stay null, which updateList turns into empty lists.
        return if (current.isRegistered) {
            val attendList = filtered.filter { it.attendanceStatus?.isAttended == true }
            val declinedList = filtered.filter { !(it.attendanceStatus?.isAttended == true) }
            EventRespondentsData(
                bellenor = current,
                attendList = attendList,
                declinedList = declinedList,
            )
        } else {
            // Unregistered bellenor: both confirmed and unconfirmed acceptances count as attending.
            val attendList = filtered.filter {
                it.responseType == BellenorResponseType.ACCEPTED_CONFIRMED || it.responseType == BellenorResponseType.ACCEPTED_UNCONFIRMED
            }
            // Each response type lands in exactly one section; a type not tested here would appear
            // in none.
            val waitingList = filtered.filter { it.responseType == BellenorResponseType.ACCEPTED_WAITING }
            val unansweredList = filtered.filter { it.responseType == BellenorResponseType.UNANSWERED }
            val declinedList = filtered.filter { it.responseType == BellenorResponseType.DECLINED }
            EventRespondentsData(
                bellenor = current,
                attendList = attendList,
                waitingList = waitingList,
                unansweredList = unansweredList,
                declinedList = declinedList,
            )
        }
    }

    abstract override fun onExtendedFabClick()

    /**
     * Open so subclasses can adjust the data or add work; overrides should call super, because
     * this is where adapters are created and everything else refreshes.
     */
    open fun onDataLoaded(data: EventRespondentsData) {
        // With no bellenor in the data, nothing on screen is updated.
        val bellenor = data.bellenor ?: return
        this.bellenor = bellenor
        // Section adapters are built only on the first load. Later loads reuse them, so the
        // support flags and section titles are read once, from the first bellenor seen.
        if (binding.recyclerView.adapter == null) {
            // The parent adapter is assigned to the RecyclerView before any list data is pushed,
            // so the updateList call below fills sections that are already attached.
            binding.recyclerView.adapter = ConcatAdapter().also {
                onParentAdapterCreated(bellenor, it)
            }
        }
        // Order matters: updateList must run before updateListDivider, which picks the first
        // section by item count.
        updateSubtitle(bellenor)
        updateList(data)
        updateListDivider()
        updateSelectResultBar()
        invalidateExtendedFab()
    }

    /**
     * Example: group "Team" with subgroups A and B gives "Team · A, B", using the default ", "
     * separator; with no group and no subgroups the subtitle is empty.
     */
    open fun updateSubtitle(bellenor: Bellenor) {
        val group = bellenor.group?.name.orEmpty()
        setSubtitle(if (bellenor.subgroups.isNotEmpty()) {
            group + " \u00b7 " + bellenor.subgroups.joinToString { it.name }
        } else {
            group
        })
    }

    /**
     * Null lists become empty ones, so sections of a registered bellenor (waiting, unanswered) are
     * cleared. Each section's default selection is passed in together with its list.
     */
    open fun updateList(
        data: EventRespondentsData
    ) {
        if (supportAttendList()) {
            attendAdapter?.updateWithDefaultSelectedResponder(data.attendList.orEmpty(), getDefaultSelectedAttendResponderGids(data))
        }
        if (supportWaitingList()) {
            waitingAdapter?.updateWithDefaultSelectedResponder(data.waitingList.orEmpty(), getDefaultSelectedWaitingResponderGids(data))
        }
        if (supportUnansweredList()) {
            unansweredAdapter?.updateWithDefaultSelectedResponder(data.unansweredList.orEmpty(), getDefaultSelectedUnansweredResponderGids(data))
        }
        if (supportDeclinedList()) {
            declinedAdapter?.updateWithDefaultSelectedResponder(data.declinedList.orEmpty(), getDefaultSelectedDeclinedResponderGids(data))
        }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button stays disabled until a bellenor has loaded, and again while a modal progress is
        // shown.
        fab.setEnabled(bellenor != null && !isInModalProgress)
    }

    /**
     * A set union, so a gid selected in two sections is counted once.
     */
    val allSelectedResponderGids: Set<String>
        get() = selectedAttendResponderGids + selectedWaitingResponderGids + selectedUnansweredResponderGids + selectedDeclinedResponderGids

    /**
     * With nothing selected the review screen is not opened.
     */
    open fun onReviewSelectedResultClick() {
        if (allSelectedResponderGids.isEmpty()) return

        // All four selections are passed separately so the review screen can send them back per
        // section.
        reviewResultLauncher.launch(
            ReviewEventResponseMemberActivity.createIntent(
                this,
                bellenorGid,
                selectedAttendResponderGids,
                selectedWaitingResponderGids,
                selectedUnansweredResponderGids,
                selectedDeclinedResponderGids
            )
        )
    }

    /**
     * Passed to every section adapter at creation only; a later change to what this returns has no
     * effect after the first load.
     */
    open fun getInitialDisabledGids(): Set<String>? = null

    /**
     * Only the first non-empty section is drawn without a divider. Example: if the attend section
     * is empty and waiting has rows, waiting gets none and unanswered and declined get dividers.
     * The spacer is skipped because it is not a section adapter.
     */
    private fun updateListDivider() {
        val adapters = (binding.recyclerView.adapter as? ConcatAdapter)?.adapters ?: return
        val firstActiveAdapter = adapters.firstOrNull { it.itemCount != 0 && it is SelectMemberFromEventResponseAdapter }
        adapters.forEach {
            if (it is SelectMemberFromEventResponseAdapter) {
                it.updateDivider(it != firstActiveAdapter)
            }
        }
    }

    /**
     * The bar shows a placeholder at zero and a plural count otherwise, e.g. 3 selected gives the
     * "selected members" string formatted with 3; the review button is hidden at zero.
     */
    fun updateSelectResultBar() {
        binding.selectionBar.visibility = if (shouldShowReviewBar()) View.VISIBLE else View.GONE
        val count = allSelectedResponderGids.size
        binding.buttonReview.visibility = if (count == 0) View.GONE else View.VISIBLE
        binding.selectedResult.text = if (count == 0) {
            getString(R.string.recipients_selected_placeholder)
        } else {
            resources.getQuantityString(R.plurals.event_selected_x_members, count, count)
        }
    }

    /**
     * Sections with no adapter are skipped through the null-safe calls.
     */
    private fun doSearch(keyword: String) {
        attendAdapter?.doSearch(keyword)
        declinedAdapter?.doSearch(keyword)
        waitingAdapter?.doSearch(keyword)
        unansweredAdapter?.doSearch(keyword)
    }

    /**
     * The button is inflated into the content root view from the "next" layout.
     */
    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_next)
    }

    /**
     * Bellenor is nullable so onDataLoaded can bail out; a list left null is shown as an empty
     * section.
     */
    data class EventRespondentsData(
        val bellenor: Bellenor?,
        val attendList: List<BellenorRespondent>? = null,
        val waitingList: List<BellenorRespondent>? = null,
        val unansweredList: List<BellenorRespondent>? = null,
        val declinedList: List<BellenorRespondent>? = null,
    )
}

/*
 * Shows the hosts of one bellenor, chosen by the "bellenor_gid" intent extra, split into sections
 * by their answer, and lets the owner add hosts, remove them or answer for them. onCreate gets a
 * keyed BellenorViewModel and observes its bellenor. Each update goes to onBellenorUpdated, which
 * stores the bellenor, shows or hides the add button and rebuilds the adapter sections. The first
 * loaded bellenor that has a series id also starts collecting a keyed SeriesViewModel. The cached
 * series decides whether removing a host asks about one occurrence or all occurrences. Each action
 * runs a use case inside withSimpleProgress and reports the result with a toast.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHost
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.usecase.series.RemoveSeriesHostsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.AnswerBellenorAsHostUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RemoveBellenorHostsUseCase
import com.bellenor.sdk.ui.viewmodel.series.SeriesViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.SectionListAdapter
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PopupContextMenu
import com.bellenor.view.widgets.ListSectionHeaderView
import com.bellenor.view.widgets.PersonItemView
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Host list screen whose state lives in the nullable fields below, filled in only by the bellenor
 * and series observers.
 */
class BellenorHostsActivity : AbstractBellenorListActivity() {
    /**
     * Latest series whose id equals the bellenor's seriesId; it stays null until such a series
     * arrives.
     */
    private var series: Series? = null
    /**
     * Last bellenor that was not null and not deleted; every click handler and permission check
     * reads it and does nothing while it is null.
     */
    private var bellenor: Bellenor? = null
    /**
     * Orders hosts by display name with a locale-aware Collator, comparing a null name as an empty
     * string.
     */
    private val comparator: Comparator<BellenorHost> = Comparator { lhs, rhs -> compareHostsByDisplayName(lhs, rhs) }

    /**
     * Guards setupSeriesObserver so that only one series collector is launched for this activity.
     */
    private var seriesObserved = false

    private lateinit var floatButton: FloatingActionButton

    // View model scoped to this activity's store under a key derived from the bellenor id
    private val bellenorViewModel: BellenorViewModel by lazy {
        val store = viewModelStore
        val key = bellenorGid
        val canonicalName = BellenorViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The store key includes the bellenor id, so each bellenor gets its own BellenorViewModel instance
        // within this store.
        ViewModelProvider(store, KeyedViewModelFactory(::createBellenorViewModel, key))
            .get("$canonicalName:$key", BellenorViewModel::class.java)
    }

    /**
     * Set in onCreate before anything reads bellenorViewModel, whose lazy initializer uses it as
     * the key.
     */
    private lateinit var bellenorGid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or empty extra finishes the activity before the layout is set or
        // bellenorViewModel is touched, since that lazy value reads bellenorGid.
        bellenorGid = intent.getStringExtra("bellenor_gid")?.takeIf { it.isNotEmpty() } ?: run {
            finish()
            return
        }

        setContentView(R.layout.activity_bellenor_hosts)
        initializeBaseViews()

        floatButton = findViewById<FloatingActionButton>(R.id.fab_button).apply {
            setOnClickListener { onAddHostClick() }
        }

        // The adapter is set before the observer starts, because onBellenorUpdated casts the list
        // adapter to HostsAdapter and returns early if the cast fails. floatButton is assigned
        // just before for the same reason, since the observer calls hide or show on it.
        setListAdapter(HostsAdapter(this, ImageLoader.from(this)))

        bellenorViewModel.bellenor.observeDataStateOnStarted(this) { onBellenorUpdated(it) }
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)

        // Only BellenorHost items react; clicks on section headers or anything else fall through.
        when (val item = l.getItemAtPosition(position)) {
            is BellenorHost -> {
                when (item.profile.kind) {
                    // A membership profile opens by its contextId. Any other kind opens by
                    // profileId together with the bellenor's group id, and is skipped when
                    // profileId is null or empty.
                    Person.Kind.MEMBERSHIP -> {
                        ComposeHostActivity.start(
                            this,
                            BellenorRoute.ViewMembershipProfile(item.profile.contextId),
                        )
                    }

                    else -> {
                        val personId = item.profile.profileId
                        if (!personId.isNullOrEmpty()) {
                            ComposeHostActivity.start(
                                this,
                                BellenorRoute.ViewProfile(personId, bellenor?.groupId),
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onBellenorUpdated(bellenor: Bellenor?) {
        // A null or deleted bellenor closes the screen.
        if (bellenor == null || bellenor.isDeleted) {
            finish()
            return
        }

        // This runs only on the first non-null bellenor: the progress view is hidden and the series
        // observer is set up once.
        if (this.bellenor == null) {
            findViewById<View?>(R.id.progress)?.run { visibility = View.GONE }
            setupSeriesObserver(bellenor)
        }

        this.bellenor = bellenor

        setSubtitle(bellenor.heading)
        // Adding hosts requires an active bellenor whose user is both owner and group admin.
        if (bellenor.isCancelled || bellenor.isExpired || !bellenor.isAdminOfGroup() || !bellenor.isOwner()) {
            // For example, an owner who is not a group admin never sees the button, even on an
            // active bellenor.
            floatButton.hide()
        } else {
            floatButton.show()
        }

        // Runs on every update, so the sections always match the latest host list and answers.
        updateListAdapter()
    }

    /**
     * Opens the add-host screen, or does nothing when no bellenor is loaded or createIntent
     * returns null.
     */
    private fun onAddHostClick() {
        val bellenor = bellenor ?: return

        val intent = AddBellenorHostsActivity.createIntent(this, bellenor) ?: return
        // For a bellenor that can still act as a series entry, a popup first asks for the scope.
        // "This occurrence" uses the prepared intent and "all occurrences" opens the series host
        // screen.
        if (canBeSeriesEntry(bellenor)) {
            object : PopupContextMenu(this) {
                override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                    menuDialog.addItem(MENU_OCCURRENCE, R.string.event_series_option_this_occurrence)
                    menuDialog.addItem(MENU_SERIES, R.string.event_series_option_all_occurrences)
                }

                override fun onContextMenuItemSelected(menuId: Int) {
                    when (menuId) {
                        MENU_OCCURRENCE -> {
                            startActivity(intent)
                        }
                        MENU_SERIES -> {
                            addHostsOnSeries()
                        }
                    }
                }
            }.show()
            return
        }

        startActivity(intent)
    }

    /**
     * Starts one coroutine, tied to lifecycleScope, that feeds series states into onSeriesUpdated.
     * It returns early when the bellenor has no series id or a collector already runs.
     */
    private fun setupSeriesObserver(bellenor: Bellenor) {
        val seriesId = bellenor.seriesId ?: return
        if (seriesObserved) {
            return
        }
        seriesObserved = true
        val canonicalName = SeriesViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Keyed by series id, so a bellenor in a different series gets a separate SeriesViewModel.
        val seriesViewModel = ViewModelProvider(viewModelStore, KeyedViewModelFactory(::createSeriesViewModel, seriesId))
            .get("$canonicalName:$seriesId", SeriesViewModel::class.java)
        lifecycleScope.launch {
            seriesViewModel.series.collectLatest {
                // Initial states are skipped, so the cached series is set only by a real load. A
                // state without a value reaches onSeriesUpdated as null and is ignored there.
                if (it.isNotInitial()) {
                    onSeriesUpdated(it.getOrNull())
                }
            }
        }
    }

    private fun onSeriesUpdated(series: Series?) {
        val bellenor = bellenor ?: return
        if (series != null) {
            // Keeps a series only if it matches the bellenor's current seriesId. A mismatched result
            // leaves the previous value in place.
            if (series.id == bellenor.seriesId) {
                this.series = series
            }
        }
    }

    /**
     * Removes one host from this bellenor only, and shows a checkmark or an error toast.
     */
    private fun removeHost(profileId: String) {
        withSimpleProgress {
            RemoveBellenorHostsUseCase(bellenorGid, setOf(profileId))()
        }.onSuccess {
            ToastHelper.toastCheckmark()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * Removes the host from the series, starting at the given ordinal, through the series use
     * case.
     */
    private fun removeHostFromSeries(seriesId: String, ordinal: Int, profileId: String) {
        withSimpleProgress {
            RemoveSeriesHostsUseCase(seriesId, ordinal, setOf(profileId))()
        }.onSuccess {
            ToastHelper.toastCheckmark()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * Needs a non-empty series id; the series host screen gets the id and this bellenor's position
     * in the series.
     */
    private fun addHostsOnSeries() {
        val bellenor = bellenor ?: return
        val seriesId = bellenor.seriesId?.takeIf { it.isNotEmpty() } ?: return
        startActivity(AddSeriesHostsActivity.createIntent(this, seriesId, bellenor.seriesOrdinal))
    }

    /**
     * Offers only the answers the host does not already have. An UNANSWERED host gets both accept
     * and decline, while an ACCEPTED host gets only decline. The labels change when the bellenor
     * is an availability request.
     */
    private fun changeAnswer(host: BellenorHost) {
        val bellenor = bellenor ?: return
        val answerType = host.answerType

        object : PopupContextMenu(this) {
            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                if (answerType != BellenorHostAnswerType.ACCEPTED) {
                    if (bellenor.isAvailability()) {
                        menuDialog.addItem(MENU_ACCEPT, R.string.ar_available)
                    } else {
                        menuDialog.addItem(MENU_ACCEPT, R.string.event_host_attend_action)
                    }
                }
                if (answerType != BellenorHostAnswerType.DECLINED) {
                    if (bellenor.isAvailability()) {
                        menuDialog.addItem(MENU_DECLINE, R.string.ar_unavailable)
                    } else {
                        menuDialog.addItem(MENU_DECLINE, R.string.event_host_decline_action)
                    }
                }
            }

            override fun onContextMenuItemSelected(menuId: Int) {
                when (menuId) {
                    MENU_ACCEPT -> {
                        answerAsHost(host.profileId, true)
                    }
                    MENU_DECLINE -> {
                        answerAsHost(host.profileId, false)
                    }
                }
            }
        }.show()
    }

    /**
     * Answers for the host; only a failure is reported, and the new answer is expected to come
     * back through the bellenor observer.
     */
    private fun answerAsHost(profileId: String, accepted: Boolean) {
        withSimpleProgress {
            AnswerBellenorAsHostUseCase(bellenorGid, profileId, accepted)()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * True only for an owned bellenor in a series that has not expired, has not been changed apart
     * from its series and is not registered. For example, a bellenor that was edited on its own
     * returns false, so adding hosts skips the scope popup.
     */
    private fun canBeSeriesEntry(bellenor: Bellenor): Boolean {
        val seriesId = bellenor.seriesId
        return !seriesId.isNullOrEmpty() &&
            !bellenor.isExpired && !bellenor.isModifiedFromSeries &&
            !bellenor.isRegistered && bellenor.isOwner()
    }

    /**
     * Rebuilds the three answer sections from bellenor.hosts. Change notification is turned off
     * while the sections are replaced, and one notifyDataSetChanged call follows at the end.
     */
    private fun updateListAdapter() {
        val bellenor = bellenor ?: return
        val adapter = getListAdapter() as? HostsAdapter ?: return
        adapter.setNotifyOnChange(false)
        val lhs = ArrayList<BellenorHost>()
        val mhs = ArrayList<BellenorHost>()
        val nhs = ArrayList<BellenorHost>()

        // A host whose answer type matches none of the three branches is placed in no section and
        // is not shown.
        bellenor.hosts.forEach { host ->
            when (host.answerType) {
                BellenorHostAnswerType.ACCEPTED -> {
                    lhs.add(host)
                }
                BellenorHostAnswerType.UNANSWERED -> {
                    mhs.add(host)
                }
                BellenorHostAnswerType.DECLINED -> {
                    nhs.add(host)
                }
            }
        }

        // Each section is sorted on its own, so the answer group always comes before the name in
        // the order.
        lhs.sortWith(comparator)
        mhs.sortWith(comparator)
        nhs.sortWith(comparator)

        // The "merged" section is removed before the three answer sections are written.
        adapter.removeSection(SECTION_ALLINONE)
        adapter.updateSection(SECTION_ANSWERED, lhs)
        adapter.updateSection(SECTION_UNANSWERED, mhs)
        adapter.updateSection(SECTION_DECLINED, nhs)
        adapter.notifyDataSetChanged()
    }

    /**
     * Inner class, so it can read the activity's bellenor and series and call its removal and
     * answer methods from the option menu.
     */
    inner class HostsAdapter(
        context: Context,
        private val imageLoader: ImageLoader,
    ) : SectionListAdapter<BellenorHost>(context), PersonItemView.OnOptionClickListener {
        override fun getSectionHeaderView(
            sectionId: String,
            sectionIndex: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            // A recycled header view is reused; only a missing one is inflated.
            val view = convertView as ListSectionHeaderView? ?: run {
                LayoutInflater.from(context).inflate(R.layout.list_section_header_view, parent, false) as ListSectionHeaderView
            }
            // Only the declined and unanswered sections get titles. The answered section gets an
            // empty title, and its header is hidden by isSectionHeaderVisible anyway.
            when (sectionId) {
                SECTION_DECLINED -> {
                    view.setTitle(R.string.event_host_declined_section_title)
                }
                SECTION_UNANSWERED -> {
                    view.setTitle(R.string.bellenor_title_unanswered)
                }
                else -> {
                    view.setTitle("")
                }
            }
            view.updateDivider(this, sectionIndex)
            return view
        }

        override fun getSectionItemView(
            sectionId: String,
            sectionIndex: Int,
            positionInSection: Int,
            sectionSize: Int,
            item: BellenorHost,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            // The apply covers both reused and newly inflated rows, so every row reports option
            // clicks to this adapter.
            val view = convertView as PersonItemView? ?: run {
                LayoutInflater.from(context).inflate(R.layout.person_item_view, parent, false) as PersonItemView
            }.apply { setOnOptionClickListener(this@HostsAdapter) }

            // The tag holds the host so onOptionClick can find out which row was tapped.
            view.tag = item
            view.bind(imageLoader, item)

            // Visibility is worked out again for each bind, so row icons follow the current
            // bellenor's state.
            view.setOptionIconVisible(isOptionIconVisible())
            return view
        }

        /**
         * Builds the option menu for the tapped host from the current bellenor and cached series,
         * and does nothing if the tag is not a BellenorHost or no bellenor is loaded.
         */
        override fun onOptionClick(view: PersonItemView) {
            (view.tag as? BellenorHost)?.also { host ->
                val bellenor = bellenor ?: return
                val series = series
                val isSeriesHost = series?.hosts?.run {
                    isNotEmpty() && any { it.profileId == host.profileId }
                } ?: false
                // more is true only when the series is loaded, contains this host and has more
                // than one host. For example, a series with two hosts including this one makes
                // removal ask for a scope, while a one-host series removes from this bellenor
                // directly.
                val more = series != null && isSeriesHost && (series.hosts?.size ?: 0) > 1

                // Both permissions are read once when the menu is built, so the menu reflects the
                // state at the moment of the tap.
                val canChangeAnswer = canChangeHostAnswer()
                val canRemove = canRemoveHost()

                val contextMenu = object : PopupContextMenu(context) {
                    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                        if (canChangeAnswer) {
                            menuDialog.addItem(MENU_CHANGE_ANSWER, R.string.profile_action_answer_on_behalf_of)
                        }
                        if (canRemove) {
                            val stringResId = if (more) {
                                R.string.profile_action_remove_as_host_more
                            } else {
                                R.string.profile_action_remove_as_host
                            }
                            menuDialog.addItem(MENU_REMOVE_HOST, stringResId)
                        }
                    }

                    override fun onContextMenuItemSelected(menuId: Int) {
                        when (menuId) {
                            MENU_CHANGE_ANSWER -> {
                                changeAnswer(host)
                            }
                            MENU_REMOVE_HOST -> {
                                if (more) {
                                    removeHostMore(bellenor.seriesId ?: "", bellenor.seriesOrdinal, host.profileId)
                                } else {
                                    removeHost(host.profileId)
                                }
                            }
                        }
                    }
                }
                contextMenu.show()
            }
        }

        override fun isSectionHeaderVisible(
            sectionId: String,
            sectionIndex: Int,
            sectionSize: Int,
            sectionsCount: Int,
        ): Boolean = when(sectionId) {
            // The accepted section never shows a header, so accepted hosts appear at the top
            // without a title.
            SECTION_ANSWERED -> false
            else -> super.isSectionHeaderVisible(sectionId, sectionIndex, sectionSize, sectionsCount)
        }

        private fun isOptionIconVisible(): Boolean {
            val bellenor = bellenor ?: return false
            // Both checks return false while no bellenor is loaded, which hides the icon.
            return bellenor.isOwner() && (canChangeHostAnswer() || canRemoveHost())
        }

        private fun canChangeHostAnswer(): Boolean {
            val bellenor = bellenor ?: return false
            // Changing an answer is allowed while the bellenor is neither cancelled nor deleted,
            // even after it has expired.
            return !bellenor.isCancelled && !bellenor.isDeleted
        }

        private fun canRemoveHost(): Boolean {
            val bellenor = bellenor ?: return false
            // Removal also needs more than one host, so the last remaining host cannot be removed.
            // It also needs owner and group admin rights on an active bellenor.
            return !bellenor.isExpired && !bellenor.isCancelled && !bellenor.isDeleted &&
                bellenor.hosts.size > 1 && bellenor.isOwner() && bellenor.isAdminOfGroup()
        }
    }

    /**
     * Asks whether the removal applies to this occurrence only or to all occurrences from the
     * given ordinal, then runs the chosen use case.
     */
    private fun removeHostMore(seriesId: String, ordinal: Int, profileId: String) {
        object : PopupContextMenu(this) {
            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                menuDialog.addItem(MENU_OCCURRENCE, R.string.event_series_option_this_occurrence)
                menuDialog.addItem(MENU_SERIES, R.string.event_series_option_all_occurrences)
            }

            override fun onContextMenuItemSelected(menuId: Int) {
                when (menuId) {
                    MENU_OCCURRENCE -> {
                        removeHost(profileId)
                    }
                    MENU_SERIES -> {
                        removeHostFromSeries(seriesId, ordinal, profileId)
                    }
                }
            }
        }.show()
    }

    companion object {
        /**
         * Section ids used as keys in the adapter; updateListAdapter fills the last three and
         * removes the first.
         */
        private const val SECTION_ALLINONE = "merged"
        private const val SECTION_ANSWERED = "answered"
        private const val SECTION_UNANSWERED = "unanswered"
        private const val SECTION_DECLINED = "declined"

        /**
         * Menu ids only need to be unique within a single popup, so the three pairs below reuse
         * the values 1 and 2.
         */
        private const val MENU_CHANGE_ANSWER = 0x01
        private const val MENU_REMOVE_HOST = 0x02
        private const val MENU_OCCURRENCE = 0x01
        private const val MENU_SERIES = 0x02
        private const val MENU_ACCEPT = 0x01
        private const val MENU_DECLINE = 0x02

        @JvmStatic
        fun createIntent(context: Context, bellenorGid: String): Intent {
            return Intent(context, BellenorHostsActivity::class.java).apply {
                putExtra("bellenor_gid", bellenorGid)
            }
        }
    }
}

private fun createBellenorViewModel(bellenorGid: String) = BellenorViewModel(bellenorGid)

private fun createSeriesViewModel(seriesId: String) = SeriesViewModel(seriesId)

/**
 * A Collator is fetched for the default locale on every comparison, so the order follows the
 * current locale's rules.
 */
private fun compareHostsByDisplayName(lhs: BellenorHost, rhs: BellenorHost): Int {
    return Collator.getInstance(Locale.getDefault()).compare(lhs.displayName.orEmpty(), rhs.displayName.orEmpty())
}

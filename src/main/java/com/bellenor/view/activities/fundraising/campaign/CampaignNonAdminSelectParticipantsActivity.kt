/*
 * Lets a user pick campaign participants from the members of one group, in SELECT, SEARCH or
 * REVIEW mode. The activity reads the group gid and any preselected membership gids from its
 * intent, observes the group and its memberships through view models keyed by that gid, and hands
 * the member rows to MemberAdapter, which sits behind HeaderAdapter in a ConcatAdapter.
 * MemberAdapter owns the selection state and reports each change to the header counts and to the
 * activity's title and selection bar. Tapping the selection bar starts this same activity in
 * REVIEW mode with the current selection, and the gids it returns rebuild the rows; pressing back
 * returns the current selection as RESULT_OK.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.ui.navigation.getStringListSmart
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySelectCampaignParticipantsBinding
import com.bellenor.bellenor.databinding.ListSectionHeaderViewBinding
import com.bellenor.bellenor.databinding.PersonItemViewBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.UiHelper
import kotlinx.coroutines.CoroutineScope

class CampaignNonAdminSelectParticipantsActivity : AbstractBellenorActivity() {

    /**
     * SELECT shows every member row with the selection bar; SEARCH filters rows by a typed name
     * and highlights the match; REVIEW lists only the members passed in, all preselected, and
     * shows the selected count in the title.
     */
    enum class Mode {
        SELECT,
        REVIEW,
        SEARCH
    }

    private lateinit var binding: ActivitySelectCampaignParticipantsBinding

    private var mode: Mode = Mode.SELECT
    /**
     * Null when the launching intent carried no gid list, in which case no member starts selected.
     * It is read once, and each memberships emission rebuilds the selection from this same
     * starting set.
     */
    private val defaultSelectedMemberGids: Set<String>? by lazy {
        getStringList(KEY_MEMBERSHIP_GIDS)?.toSet()
    }

    /**
     * An empty value makes onCreate finish at once, so the view models below are never created for
     * an empty key.
     */
    private val groupGid: String by lazy {
        intent.getStringExtra(KEY_GROUP_GID).orEmpty()
    }

    private var group: Group? = null

    // View models are stored under "<class name>:<group gid>" so each group gets its own instance
    private val groupViewModel: GroupViewModel by lazy {
        val key = groupGid
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The factory ignores modelClass and builds the model with the group gid, so it only fits
        // the class requested in this same call.
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GroupViewModel(key) as T
        })["$canonicalName:$key", GroupViewModel::class.java]
    }
    private val membershipsViewModel: MembershipsViewModel by lazy {
        val key = groupGid
        val canonicalName = requireNotNull(MembershipsViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MembershipsViewModel(key) as T
        })["$canonicalName:$key", MembershipsViewModel::class.java]
    }
    /**
     * Latest full membership list, kept so a review result can rebuild the rows without waiting
     * for another emission.
     */
    private var memberships: List<Membership> = listOf()

    private lateinit var adapter: MemberAdapter
    private lateinit var headerAdapter: HeaderAdapter
    private var reviewLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Saved once after the toolbar is set up, because search mode clears the navigation icon and
     * select mode puts this one back.
     */
    private var navIconBackup: Drawable? = null

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    public override fun onBackPressed() {
        // Stores the current selection before the default back handling finishes the activity, so
        // the caller, including a SELECT screen that opened REVIEW, gets RESULT_OK with the gids
        // still selected.
        setResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectCampaignParticipantsBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // Finishes before any view model or adapter is made; the binding is already set as the
        // content view.
        if (groupGid.isEmpty()) {
            finish()
            return
        }

        // A missing or unknown mode name falls back to SELECT instead of throwing.
        mode = intent.getStringExtra(EXTRA_MODE)?.let {
            runCatching { enumValueOf<Mode>(it) }.getOrNull()
        } ?: Mode.SELECT

        initializeBaseViews()
        navIconBackup = toolbar?.navigationIcon

        // Registered during onCreate as the result API requires; only RESULT_OK results are
        // applied, and the returned gid list replaces the current selection.
        reviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onReviewResult(getSelectedMemberGids(result.data))
            }
        }

        binding.apply {
            // Only SELECT shows the bar; updateSelectedResultView later decides whether it is
            // clickable.
            selectionBar.visibility = if (mode == Mode.SELECT) View.VISIBLE else View.GONE
            selectionBar.setOnClickListener { toReview() }
            searchEditor.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Typing only filters in SEARCH; changeToSearchMode clears the text before it
                    // switches the mode, so that clear does not trigger a filter.
                    if (mode == Mode.SEARCH) {
                        adapter.filter(s.toString())
                    }
                }
            })
        }

        // The header passes null for an indeterminate check and otherwise the check's state as
        // read on click; null or true clears the selection (unSelectAll keeps one family member),
        // false selects every row.
        headerAdapter = HeaderAdapter(this, layoutInflater) { target ->
            if (target == null || target) {
                adapter.unSelectAll()
            } else {
                adapter.selectAll()
            }
        }

        // Called after every selection change with the new count, which drives the REVIEW title
        // and the selection bar text.
        adapter = MemberAdapter(this, layoutInflater, ImageLoader(this), headerAdapter) {
            updateTitle(it)
            updateSelectedResultView(it)
        }

        adapter.setMode(mode)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, adapter)

        // Null emissions are ignored, so the progress indicator stays until a group arrives.
        groupViewModel.observeGroup(this) { loadedGroup ->
            loadedGroup?.let {
                binding.progress.visibility = View.GONE
                onGroupLoaded(it)
            }
        }

        membershipsViewModel.observeMemberships(this) {
            onMembershipsLoaded(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_select_group_recipients, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> changeToSearchMode()
            R.id.search_done -> changeToSelectMode()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * In SEARCH every item other than search_done is hidden; in REVIEW both search items are
     * hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            when (item.itemId) {
                R.id.search -> {
                    item.isVisible = mode == Mode.SELECT
                }
                R.id.search_done -> {
                    item.isVisible = mode == Mode.SEARCH
                }
                else -> {
                    if (mode == Mode.SEARCH && item.isVisible) {
                        item.isVisible = false
                    }
                }
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * setMode(SEARCH) only refreshes the header, so the full list stays shown until text is typed.
     */
    private fun changeToSearchMode() {
        binding.searchBar.visibility = View.VISIBLE
        toolbar?.navigationIcon = null
        binding.searchEditor.setText("")
        binding.searchEditor.requestFocus()
        UiHelper.showKeyboard(binding.searchEditor)
        binding.selectionBar.visibility = View.GONE
        mode = Mode.SEARCH
        adapter.setMode(mode)
        invalidateOptionsMenu()
    }

    /**
     * setMode(SELECT) resubmits the unfiltered backup list, whose items still carry selections
     * made while searching.
     */
    private fun changeToSelectMode() {
        binding.searchBar.visibility = View.GONE
        toolbar?.navigationIcon = navIconBackup
        UiHelper.hideKeyboard(binding.searchEditor)
        binding.selectionBar.visibility = View.VISIBLE
        mode = Mode.SELECT
        adapter.setMode(mode)
        invalidateOptionsMenu()
    }

    private fun onGroupLoaded(data: Group) {
        group = data
        setSubtitle(data.name)
        headerAdapter.setGroupType(data.type)
    }

    /**
     * Family gids are added before updateData because updateData uses them to pick the locked
     * member.
     */
    private fun onMembershipsLoaded(data: List<Membership>) {
        memberships = data
        adapter.setCreatorFamilyMemberGids(loadSelfFamilyMemberGids(data))
        adapter.updateData(buildMemberList(data, defaultSelectedMemberGids))
        updateSelectedResultView(adapter.getSelectedMemberGids().size)
    }

    /**
     * Self and behalf memberships form the family set; it is taken from the whole list before the
     * isMember filter, so a family gid may have no row.
     */
    private fun loadSelfFamilyMemberGids(data: List<Membership>) =
        data.filter { it.isSelf || it.isBehalf }.map { it.id }.toSet()

    /**
     * Example: members A, B, C with gids {A, C}: REVIEW gives rows A and C, both selected; the
     * other modes give A, B, C with A and C selected. A null set selects nothing and leaves REVIEW
     * with no rows.
     */
    private fun buildMemberList(data: List<Membership>, selectedMemberGids: Set<String>?): List<MemberItem> {
        return if (mode == Mode.REVIEW) {
            data.filter { it.isMember && selectedMemberGids?.contains(it.id) == true }.map { MemberItem(it, true) }
        } else {
            data.filter { it.isMember }.map { MemberItem(it, selectedMemberGids?.contains(it.id) ?: false) }
        }
    }

    /**
     * A null gid list from the result is passed on as null, which builds the rows with nothing
     * selected.
     */
    private fun onReviewResult(data: List<String>?) {
        adapter.updateData(buildMemberList(memberships, data?.toSet()))
        updateSelectedResultView(adapter.getSelectedMemberGids().size)
    }

    private fun toReview() {
        reviewLauncher?.launch(createReviewIntent(this, groupGid, adapter.getSelectedMemberGids()))
    }

    /**
     * Example: three selected in REVIEW sets the title to the selected label followed by " (3)";
     * other modes leave the title alone.
     */
    private fun updateTitle(selectedCount: Int) {
        if (mode == Mode.REVIEW) {
            title = getString(R.string.general_selected) + " (" + selectedCount + ')'
        }
    }

    /**
     * With 0 the placeholder shows in the secondary text color; with 2 the plural members string
     * with 2 shows in the primary color.
     */
    private fun updateSelectedResultView(selectedCount: Int) {
        binding.selectedResult.text = if (selectedCount == 0) {
            nonSelectedPlaceHolder()
        } else {
            resources.getQuantityString(R.plurals.event_x_members, selectedCount, selectedCount)
        }
        binding.selectedResult.setTextColor(
            if (selectedCount == 0) resources.getColor(R.color.text_secondary) else resources.getColor(R.color.text_primary)
        )
        // The bar opens REVIEW and shows its button only in SELECT with at least one member
        // selected, so a REVIEW screen cannot open another one.
        val isClickable = selectedCount > 0 && mode == Mode.SELECT
        binding.selectionBar.isClickable = isClickable
        binding.buttonReview.isGone = isClickable.not()
    }

    private fun setResult() {
        val intent = Intent()
        // The live set is copied into a new list, so later changes in the adapter do not alter the
        // result.
        intent.putStringListSmart(KEY_MEMBERSHIP_GIDS, ArrayList(adapter.getSelectedMemberGids()))
        setResult(Activity.RESULT_OK, intent)
    }

    private fun nonSelectedPlaceHolder(): String {
        return getString(R.string.fc_participants_select_placeholder)
    }

    companion object {

        /**
         * The same gid list key serves as the activity's input and as its result, which lets
         * REVIEW hand back a selection in the form it received it.
         */
        private const val EXTRA_MODE = "mode"
        private const val KEY_GROUP_GID = "group_gid"
        private const val KEY_MEMBERSHIP_GIDS = "membership_gids"

        /**
         * A null set leaves out the gid list, which the activity reads as nothing preselected; a
         * null or empty group gid makes the activity finish at start.
         */
        @JvmStatic
        fun createIntent(context: Context, groupGid: String?, selectedMemberGids: Set<String>?): Intent {
            return Intent(context, CampaignNonAdminSelectParticipantsActivity::class.java)
                .putExtra(KEY_GROUP_GID, groupGid)
                .apply {
                    if (selectedMemberGids != null) {
                        putStringListSmart(KEY_MEMBERSHIP_GIDS, ArrayList(selectedMemberGids))
                    }
                }
        }

        /**
         * REVIEW opens on the same group with the given gids as both the starting selection and
         * the only rows.
         */
        private fun createReviewIntent(context: Context, groupGid: String, selectedMemberGids: Set<String>): Intent {
            return createIntent(context, groupGid, selectedMemberGids).apply { putEnum(EXTRA_MODE, Mode.REVIEW) }
        }

        /**
         * Null when the intent or the gid list extra is absent.
         */
        @JvmStatic
        fun getSelectedMemberGids(data: Intent?): List<String>? {
            return data?.getStringListSmart(KEY_MEMBERSHIP_GIDS)
        }
    }

    /**
     * Single header row above the members with a selected/total count, a guardian note for mixed
     * and children groups, and a tri-state check that selects or clears all. MemberAdapter pushes
     * its state in through update; setGroupType only stores the type, and the row shows it once it
     * is rebound.
     */
    class HeaderAdapter(
        private val context: Context,
        private val inflater: LayoutInflater,
        private val onCheckViewClick: (Boolean?) -> Unit
    ) : BaseSingleViewAdapter<ViewBindingHolder<ListSectionHeaderViewBinding>>(true) {

        private var groupType = GroupType.ADULTS
        private var guardianCountOfSelectedMembers = 0
        private var totalCount = 0
        private var selectedMembersCount = 0
        private var mode = Mode.SELECT

        fun setGroupType(groupType: GroupType) {
            this.groupType = groupType
        }

        fun update(mode: Mode, guardianCountOfSelectedMembers: Int, selectedMembersCount: Int, totalCount: Int) {
            this.guardianCountOfSelectedMembers = guardianCountOfSelectedMembers
            this.selectedMembersCount = selectedMembersCount
            this.totalCount = totalCount
            this.mode = mode
            // The flag passed to notifyChanged is false only in SEARCH.
            val isSelectModeOrReviewMode = (mode == Mode.SELECT || mode == Mode.REVIEW)
            notifyChanged(isSelectModeOrReviewMode)
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ListSectionHeaderViewBinding>, position: Int) {
            holder.binding.root.apply {
                // Example: 3 of 10 rows selected shows the members label with "(3/10)"; the total
                // is MemberAdapter's itemCount at the last update.
                setTitle("${context.resources.getString(R.string.general_title_members)} ($selectedMembersCount/$totalCount)")
                var description: String? = null
                when (groupType) {
                    GroupType.MIXED, GroupType.CHILDREN -> {
                        if (mode == Mode.SELECT) {
                            // Only SELECT shows a note: the general guardians note when no
                            // guardian is counted, otherwise the plural note with the count, such
                            // as 2.
                            description = when (guardianCountOfSelectedMembers) {
                                0 -> context.resources.getString(R.string.fc_sales_link_members_with_guardians_note)
                                else -> context.resources.getQuantityString(
                                    R.plurals.fc_sales_link_members_with_x_guardians_note,
                                    guardianCountOfSelectedMembers,
                                    guardianCountOfSelectedMembers
                                )
                            }
                        }
                        setDescription(description)
                    }
                    else -> setDescription(null)
                }
            }
            holder.binding.headerCheck.apply {
                visibility = if (mode == Mode.SELECT) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    // Example with 5 rows: 5 selected checks it, 3 sets it indeterminate, 1 or 0
                    // unchecks it, so a single selection never shows indeterminate.
                    if (selectedMembersCount > 0 && selectedMembersCount >= totalCount) {
                        setChecked(true)
                    } else if (selectedMembersCount > 1) {
                        setIndeterminate()
                    } else {
                        setChecked(false)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ListSectionHeaderViewBinding> {
            return ListSectionHeaderViewBinding.inflate(inflater, parent, false).let { binding ->
                binding.headerCheck.apply {
                    visibility = View.VISIBLE
                    // Reports null when indeterminate, otherwise isChecked as read when the click
                    // arrives.
                    setOnClickListener { onCheckViewClick(if (binding.headerCheck.isIndeterminate()) null else binding.headerCheck.isChecked()) }
                }
                ViewBindingHolder(binding)
            }
        }
    }

    /**
     * MemberAdapter flips isSelected in place, so the backup list and any filtered list share one
     * selection per item; as a constructor property it also takes part in equals.
     */
    data class MemberItem(val member: Membership, var isSelected: Boolean) {
        /**
         * Built once per item on first read; LazyThreadSafetyMode.NONE skips locking, so it must
         * be read from one thread.
         */
        val subgroupColors: List<Int> by lazy(LazyThreadSafetyMode.NONE) { member.subgroups.map { it.color } }
    }

    /**
     * Holds the rows and their selection. selectedMemberGids mirrors the isSelected flags,
     * allMemberGids holds every row gid, and disabledMemberId names one family member whose row is
     * drawn disabled and ignores clicks. updateData resets these from a new list; clicks,
     * selectAll and unSelectAll change them and then call onSelectionChange.
     */
    class MemberAdapter(
        private val context: Context,
        private val inflater: LayoutInflater,
        private val imageLoader: ImageLoader,
        private val headerAdapter: HeaderAdapter,
        private val afterSelectionChange: (Int) -> Unit
    ) : ListRecyclerAdapter<MemberItem, ViewBindingHolder<PersonItemViewBinding>>() {

        private val highlightSpan: ForegroundColorSpan by lazy { ForegroundColorSpan(context.resources.getColor(R.color.md_theme_extended_brand)) }
        private val comparator = Person.NameComparator()
        private var mode = Mode.SELECT
        /**
         * Last full list passed to updateData; filter reads from it and SELECT mode resubmits it.
         */
        private var originDataListBackup: List<MemberItem>? = null
        override var coroutineScope: CoroutineScope? = null
        override var itemDiffCallback: DiffUtil.ItemCallback<MemberItem>? = null
        private var filterKey: CharSequence? = null
        private val selectedMemberGids: HashSet<String> = hashSetOf()
        /**
         * Only grows: setCreatorFamilyMemberGids adds and nothing clears it. firstOrNull on this
         * HashSet follows hash order, not the order the gids were added.
         */
        private val familyMemberGids = hashSetOf<String>()
        private val allMemberGids = hashSetOf<String>()
        /**
         * Recomputed by getTheLastFamilyMemberGid after each change; null when no single family
         * member is locked.
         */
        private var disabledMemberId: String? = null
        /**
         * Compares rows by their memberships with Person.NameComparator.
         */
        override val itemComparator = Comparator<MemberItem> { item1, item2 -> comparator.compare(item1.member, item2.member) }

        /**
         * Returns the live set, not a copy, so a caller that keeps it sees later changes.
         */
        fun getSelectedMemberGids(): Set<String> = selectedMemberGids

        fun setCreatorFamilyMemberGids(familyMemberGids: Set<String>) {
            this.familyMemberGids.addAll(familyMemberGids)
        }

        /**
         * Returning to SELECT goes through updateData, which also recalculates the gid sets and
         * the locked member from the item flags.
         */
        fun setMode(mode: Mode) {
            this.mode = mode
            if (mode == Mode.SELECT) {
                originDataListBackup?.let { updateData(it) } // reset
            }
            updateHeader()
        }

        private fun getGuardianCountOfSelectedMembers(): Int = calcGuardiansCount(filter { it.isSelected }.map { it.member })

        // Counts distinct guardians, keyed by profile id, phone number and e-mail, or by display name when none of those is set
        private fun calcGuardiansCount(members: List<Membership>?): Int {
            if (members.isNullOrEmpty()) {
                return 0
            }
            // One key set is shared by ids, phones, emails and names, so a string seen before in
            // any of these roles counts as already seen.
            val guardianTmpKeys = hashSetOf<String?>()
            return members.filter { it.guardians.isNotEmpty() }.flatMap { it.guardians }.count { guardian ->
                val withoutProfileId = TextUtils.isEmpty(guardian.profileId)
                val withoutPhoneNumber = TextUtils.isEmpty(guardian.phoneNumber)
                val withoutEmail = TextUtils.isEmpty(guardian.email)
                // A guardian with no id, phone or email counts once per distinct non-empty display
                // name.
                if (withoutProfileId && withoutPhoneNumber && withoutEmail) {
                    guardian.displayName.isNullOrEmpty().not() && guardianTmpKeys.add(guardian.displayName)
                } else {
                    // All three adds run, so a guardian's phone and email are recorded even when
                    // its id already counts it.
                    val idCount = if (withoutProfileId.not() && guardianTmpKeys.add(guardian.profileId)) true else false
                    val phoneCount = if (withoutPhoneNumber.not() && guardianTmpKeys.add(guardian.phoneNumber)) true else false
                    val emailCount = if (withoutEmail.not() && guardianTmpKeys.add(guardian.email)) true else false
                    // Example: guardian X has id p1 and phone n1, guardian Y has no id and phone
                    // n1: X counts through p1, Y's phone is already a key and it has no email, so
                    // the total is 1. A guardian with an id counts only when that id is new, even
                    // if its phone is new.
                    idCount || (withoutProfileId && (phoneCount || emailCount))
                }
            }
        }

        /**
         * Returns null, so disabled rows show no status text.
         */
        private fun getDisabledStatusText(item: Membership, isSelected: Boolean): String? = null

        override fun onBindViewHolder(holder: ViewBindingHolder<PersonItemViewBinding>, position: Int) {
            val item = getItem(position * 1)
            val member = item.member
            // A row is disabled only when it is the locked family member, and its isClickable is
            // then false.
            val isDisabled = (disabledMemberId == member.id)
            val isSelected = item.isSelected
            holder.binding.root.apply {
                setAvatar(imageLoader, member.avatar?.url)
                setPrimaryName(highlightFilterText(member.displayName))
                setContactType(member)
                setDisabled(isDisabled)
                isClickable = isDisabled.not()
                setCheckIconChecked(isSelected)
                setStatusText(if (isDisabled) getDisabledStatusText(member, isSelected) else null)
                setColors(item.subgroupColors)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<PersonItemViewBinding> {
            return ViewBindingHolder(PersonItemViewBinding.inflate(inflater, parent, false).apply {
                root.setCheckIconVisible(true)
            }).also { viewHolder ->
                viewHolder.binding.root.setOnClickListener {
                    // The position is read at click time and NO_POSITION is skipped, so a click on
                    // a row being removed does nothing.
                    val position = viewHolder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick(position)
                    }
                }
            }
        }

        private fun highlightFilterText(str: CharSequence?): CharSequence? {
            // Highlighting applies only in SEARCH and only when both values are plain String; any
            // other input is returned unchanged.
            if (mode == Mode.SEARCH && !filterKey.isNullOrEmpty() && !str.isNullOrEmpty() && str is String && filterKey is String) {
                val index = str.lowercase().indexOf((filterKey as String).lowercase())
                if (index >= 0) {
                    return SpannableString(str).apply {
                        // Example: name "Anna Berg" and key "nna": the lowercased search finds
                        // index 1 and the span covers 1 to 4. The match here ignores case, while
                        // filter matches with case.
                        setSpan(highlightSpan, index, index + (filterKey?.length ?: 0), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            return str
        }

        private fun onItemClick(position: Int) {
            val item = getItem(position * 1)
            val isSelected = item.isSelected
            // For a family member the locked id is computed from the selection as it will be after
            // the toggle, then the row is toggled.
            if (familyMemberGids.contains(item.member.id)) {
                val lastDisabledId = disabledMemberId
                if (isSelected) {
                    // Example: family {A, B}, both selected; tapping A leaves {B}, so B becomes
                    // locked; tapping A again gives {A, B} and nothing is locked.
                    disabledMemberId = getTheLastFamilyMemberGid(selectedMemberGids - item.member.id)
                } else {
                    disabledMemberId = getTheLastFamilyMemberGid(selectedMemberGids + item.member.id)
                }
                toggleItemSelected(item, isSelected, position)

                // A row is refreshed here only when the lock appears or goes away; the tapped row
                // itself is refreshed by toggleItemSelected.
                if (disabledMemberId == null && lastDisabledId != null) {
                    this.forEachIndexed { index, memberItem ->
                        if (memberItem.member.id == lastDisabledId) {
                            notifyItemChanged(index)
                        }
                    }
                } else if (disabledMemberId != null && lastDisabledId == null) {
                    this.forEachIndexed { index, memberItem ->
                        if (memberItem.member.id == disabledMemberId) {
                            notifyItemChanged(index)
                        }
                    }
                }
            } else {
                toggleItemSelected(item, isSelected, position)
            }
            onSelectionChange()
        }

        /**
         * Each selection change updates the header first, then hands the new count to the
         * activity.
         */
        private fun onSelectionChange() {
            updateHeader()
            afterSelectionChange(selectedMemberGids.size)
        }

        private fun updateHeader() {
            // The header total is itemCount at this moment.
            headerAdapter.update(mode, getGuardianCountOfSelectedMembers(), selectedMemberGids.size, itemCount)
        }

        /**
         * isSelected is the state read before the toggle; the flag and the gid set change together
         * so they stay in step.
         */
        private fun toggleItemSelected(item: MemberItem, isSelected: Boolean, position: Int) {
            item.isSelected = !isSelected
            if (item.isSelected) {
                selectedMemberGids.add(item.member.id)
            } else {
                selectedMemberGids.remove(item.member.id)
            }
            notifyItemChanged(position)
        }

        fun selectAll() {
            val lastDisabledId = disabledMemberId
            // The lock is computed over every row gid: exactly one family member among them is
            // locked, several leave none locked, and with no rows the first family gid is locked.
            disabledMemberId = getTheLastFamilyMemberGid(allMemberGids)
            selectedMemberGids.clear()
            forEachIndexed { index, memberItem ->
                if (!memberItem.isSelected || disabledMemberId == memberItem.member.id || lastDisabledId == memberItem.member.id) {
                    memberItem.isSelected = true
                    notifyItemChanged(index)
                }
                selectedMemberGids.add(memberItem.member.id)
            }
            onSelectionChange()
        }

        fun unSelectAll() {
            // The first family gid in hash order stays selected and locked when it has a row;
            // every other row is cleared.
            disabledMemberId = familyMemberGids.firstOrNull()
            selectedMemberGids.clear()
            this.forEachIndexed { index, memberItem ->
                if (disabledMemberId == memberItem.member.id) {
                    memberItem.isSelected = true
                    selectedMemberGids.add(memberItem.member.id)
                    notifyItemChanged(index)
                } else if (memberItem.isSelected) {
                    memberItem.isSelected = false
                    notifyItemChanged(index)
                }
            }
            onSelectionChange()
        }

        /**
         * The selection is taken from the items' isSelected flags, not from the old set, and the
         * list becomes the backup for search; a null list clears both gid sets.
         */
        fun updateData(data: List<MemberItem>?) {
            originDataListBackup = data
            allMemberGids.clear()
            selectedMemberGids.clear()
            data?.forEach { allMemberGids.add(it.member.id) }
            data?.filter { it.isSelected }?.forEach { selectedMemberGids.add(it.member.id) }
            // With nothing selected the first family gid is locked even though its row is not
            // selected.
            disabledMemberId = getTheLastFamilyMemberGid(selectedMemberGids)
            submitList(data)
            onSelectionChange()
        }

        /**
         * Ignored outside SEARCH. An empty key shows the whole backup; otherwise only rows whose
         * display name contains the key with matching case stay, and rows without a name drop out.
         * The header is not updated here.
         */
        fun filter(key: String?) {
            if (mode != Mode.SEARCH) return
            this.filterKey = key
            var data: List<MemberItem>? = originDataListBackup
            if (key.isNullOrEmpty().not()) {
                data = data?.filter { it.member.displayName?.contains(key!!) == true }
            }
            submitList(data)
        }

        // Returns the only selected family member gid, or the first family member gid when nothing is selected
        private fun getTheLastFamilyMemberGid(inputSelectedMemberGids: Set<String>): String? {
            if (inputSelectedMemberGids.isEmpty()) {
                return familyMemberGids.firstOrNull()
            } else {
                // Example: family {A, B}; selection {A, X} gives A, {A, B} gives null, and {X}
                // gives null.
                val selectedFamilyMemberGids = familyMemberGids.filter { inputSelectedMemberGids.contains(it) }
                return if (selectedFamilyMemberGids.size == 1) {
                    selectedFamilyMemberGids.first()
                } else {
                    null
                }
            }
        }
    }
}

/*
 * Base screen that shows a sectioned, checkable list of people for the bellenor whose gid comes
 * from the intent, and leaves the grouping, the disabled rule, the row binding and the extended
 * FAB action to subclasses. The bellenor is loaded first; onBellenorLoaded stores it, starts the
 * memberships observer once, and passes both to buildPeopleSectionMap, whose result goes through
 * updatePeople into the adapter. Memberships and bellenor may arrive in either order: each is
 * stored, and the sections are rebuilt from whatever is present. Child event overviews are
 * observed on their own and feed the "already selected" text shown per person. Every selection
 * change refreshes the extended FAB, which is enabled only while something is selected and no
 * modal progress runs.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.sort.EnumComparator
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.clone
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.ArChildEventsViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityArPickPeopleBinding
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.view.adapters.EnumDiffCallback
import com.bellenor.view.adapters.PersonItemViewHolder
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter
import com.bellenor.view.adapters.SectionHeaderChoiceViewHolder
import com.bellenor.view.adapters.SectionRecyclerAdapter
import com.bellenor.view.widgets.PersonItemView
import kotlinx.coroutines.CoroutineScope

abstract class ARChildEventPickPeopleActivity : AbstractBellenorActivity() {
    /**
     * Section headers are sorted with EnumComparator, and each value maps to one title string in
     * onBindSectionHeaderViewHolder.
     */
    enum class SectionType {
        AVAILABLE,
        UNANSWERED,
        UNAVAILABLE,
        OTHERS,
    }

    lateinit var binding: ActivityArPickPeopleBinding
    /**
     * Registered in onCreate; when the launched activity returns RESULT_OK, this screen passes the
     * same result data to its caller and finishes too.
     */
    lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>

    /**
     * Stays null until the first onBellenorLoaded; onMembershipsLoaded checks it to decide whether
     * it can build sections yet.
     */
    var bellenor: Bellenor? = null
    /**
     * Null until the first membership delivery; onBellenorLoaded treats null as an empty list, so
     * the sections can be built before memberships exist.
     */
    private var memberships: List<Membership>? = null
    /**
     * Being non-null also marks that the memberships observer is already registered.
     */
    private var membershipsViewModel: MembershipsViewModel? = null

    /**
     * Child event overviews keyed by their id, replaced in full on each childEvents emission.
     */
    private val childrenEvents = HashMap<String, BellenorOverview>()
    /**
     * Keyed by item gid and holding only non-null texts, so a person with no matching child events
     * is recomputed on every bind.
     */
    private val alreadySelectedTextCache = HashMap<String, String>()
    private val personComparator: Comparator<Person> = Person.NameComparator()
    /**
     * Any change in selection states refreshes the extended FAB, so its enabled state follows the
     * selection.
     */
    private val peopleAdapter: PeopleAdapter = PeopleAdapter().apply {
        onStatesChangedListener = SectionChoiceRecyclerAdapter.OnStatesChangedListener { invalidateExtendedFab() }
    }
    val bellenorGid: String by lazy {
        // A missing extra becomes an empty string, which onCreate treats as nothing to load.
        intent.getStringExtra("bellenor_gid") ?: ""
    }

    // View models are stored under "<class name>:<bellenor gid>" so each bellenor gets its own instance
    val bellenorViewModel: BellenorViewModel by lazy {
        val store = viewModelStore
        val key = bellenorGid
        val canonicalName = BellenorViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return BellenorViewModel(key) as T
            }
        }
        ViewModelProvider(store, factory).get("$canonicalName:$key", BellenorViewModel::class.java)
    }
    /**
     * Keyed the same way as bellenorViewModel, so one instance exists per bellenor gid in this
     * activity's store.
     */
    val childEventsViewModel: ArChildEventsViewModel by lazy {
        val store = viewModelStore
        val key = bellenorGid
        val canonicalName = ArChildEventsViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ArChildEventsViewModel(key) as T
            }
        }
        ViewModelProvider(store, factory).get("$canonicalName:$key", ArChildEventsViewModel::class.java)
    }
    val imageLoader: ImageLoader by lazy {
        ImageLoader.from(this)
    }
    /**
     * For persons the subclass marks as disabled, the state is forced to disabled and unselected
     * and true is returned; for every other person, false is returned and the state is not
     * touched.
     */
    private val itemStateSetter: (SectionType, Person, SectionChoiceRecyclerAdapter.ChoiceState) -> Boolean =
        { _, person, state ->
            if (isItemDisabled(person)) {
                state.disabled = true
                state.selected = false
                true
            } else false
        }

    companion object {
        /**
         * Copies the parent, then forces EVENT type, auto accept and no deadline. Only an
         * AVAILABILITY parent's id is written to availabilityRequestId; for other types, that
         * field keeps whatever clone copied.
         */
        fun cloneFromParent(bellenor: Bellenor): EditableBellenor {
            val editable = EditableBellenor().clone(bellenor)
            editable.type = BellenorType.EVENT
            editable.autoAccept = true
            editable.deadline = null
            if (bellenor.type == BellenorType.AVAILABILITY) {
                editable.availabilityRequestId = bellenor.id
            }
            return editable
        }
    }

    inner class PeopleAdapter : SectionChoiceRecyclerAdapter<
        SectionType, SectionHeaderChoiceViewHolder,
        Person, PersonItemViewHolder,
        >() {
        override val coroutineScope: CoroutineScope
            get() = lifecycleScope

        override val sectionHeaderComparator: Comparator<SectionType>
            get() = EnumComparator()

        override val sectionItemComparator: Comparator<Person>
            get() = personComparator

        override val sectionHeaderDiffCallback: DiffUtil.ItemCallback<SectionType>
            get() = EnumDiffCallback()

        override val sectionItemDiffCallback: DiffUtil.ItemCallback<Person>
            get() = getPersonDiffCallback()

        override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): SectionHeaderChoiceViewHolder {
            val layoutInflater = this@ARChildEventPickPeopleActivity.layoutInflater
            return SectionHeaderChoiceViewHolder.inflate(layoutInflater, parent).apply {
                // The position is read when the click happens, so the toggle hits the header's
                // current place even after the list has been reordered.
                binding.headerCheck.setOnClickListener { toggle(bindingAdapterPosition) }
            }
        }

        override fun onCreateSectionItemViewHolder(parent: ViewGroup): PersonItemViewHolder {
            val layoutInflater = this@ARChildEventPickPeopleActivity.layoutInflater
            return PersonItemViewHolder.inflate(layoutInflater, parent).apply {
                binding.root.setCheckIconVisible(true)
                // The whole row is the tap target; it toggles the same choice state as the check
                // icon shown above.
                binding.root.setOnClickListener { toggle(bindingAdapterPosition) }
            }
        }

        override fun onBindSectionHeaderViewHolder(
            holder: SectionHeaderChoiceViewHolder,
            position: Int,
            header: SectionType,
        ) {
            val textId = when (header) {
                SectionType.AVAILABLE -> R.string.ar_available
                SectionType.UNANSWERED -> R.string.bellenor_title_unanswered
                SectionType.UNAVAILABLE -> R.string.ar_unavailable
                SectionType.OTHERS -> R.string.general_others
            }
            holder.binding.headerTitle.text = getString(textId)
        }

        override fun onBindSectionItemViewHolder(
            holder: PersonItemViewHolder,
            position: Int,
            item: Person,
        ) {
            this@ARChildEventPickPeopleActivity.onBindingItem(holder.binding.root, item)
            // Only Person.Colors instances get colors, with null entries dropped; any other person
            // is given null.
            holder.binding.root.setColors((item as? Person.Colors)?.colors?.filterNotNull())
        }
    }

    /**
     * Supplied by subclasses and used both as the adapter's key in updatePeople and for item
     * identity in the diff callback.
     */
    abstract val Person.id: String
    abstract fun isItemDisabled(item: Person): Boolean

    private fun createSection(
        sectionType: SectionType,
        items: List<Person>,
    ): SectionRecyclerAdapter.Section<SectionType, Person> {
        return SectionRecyclerAdapter.Section(sectionType, true, items)
    }

    private fun getPersonDiffCallback(): DiffUtil.ItemCallback<Person> {
        return object : DiffUtil.ItemCallback<Person>() {
            override fun areItemsTheSame(oldItem: Person, newItem: Person): Boolean {
                // Equal ids of different runtime classes count as different items, so one person
                // shown in two forms is not merged by the diff.
                return oldItem.id == newItem.id && oldItem.javaClass == newItem.javaClass
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Person, newItem: Person): Boolean {
                return Person.equals(oldItem, newItem)
            }
        }
    }

    abstract fun onBindingItem(view: PersonItemView, item: Person)

    abstract override fun onExtendedFabClick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityArPickPeopleBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(it.root)
        }
        initializeBaseViews()
        setHasExtendedFab()
        // Registration happens here in onCreate because AndroidX requires result launchers to be
        // registered before the activity is started.
        finishSelfLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            }
        }
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@ARChildEventPickPeopleActivity)
            adapter = peopleAdapter
        }
        // Without a bellenor gid no observers are attached and the list stays empty.
        if (bellenorGid.isNotEmpty()) {
            // A null or deleted bellenor closes the screen instead of showing stale people.
            bellenorViewModel.bellenor.observeDataStateOnStarted(this) { bellenor ->
                if (bellenor != null && !bellenor.isDeleted) {
                    onBellenorLoaded(bellenor)
                } else {
                    finish()
                }
            }
            childEventsViewModel.childEvents.observeLatestOnStarted(this) { children ->
                childrenEvents.clear()
                alreadySelectedTextCache.clear()
                children.forEach {
                    childrenEvents[it.id] = it
                }
                // A full rebind is used because the affected text depends on child events, not on
                // the list items, so the item diff would find nothing changed.
                notifyPeopleChanged()
            }
        }
    }

    @CallSuper
    open fun onBellenorLoaded(bellenor: Bellenor) {
        this.bellenor = bellenor
        setSubtitle(bellenor.heading)
        // The memberships view model is created once. Later bellenor updates reuse its observer
        // instead of registering another. An empty group id means no memberships are ever loaded.
        if (bellenor.groupId.orEmpty().isNotEmpty() && membershipsViewModel == null) {
            val viewModel = MembershipsViewModel.get(this@ARChildEventPickPeopleActivity, bellenor.groupId.orEmpty())
            membershipsViewModel = viewModel
            viewModel?.observeMemberships(this@ARChildEventPickPeopleActivity) { memberships ->
                onMembershipsLoaded(memberships)
            }
        }
        val memberships = this.memberships.orEmpty()
        // Runs on every bellenor update, rebuilding the sections with the memberships known so
        // far.
        updatePeople(buildPeopleSectionMap(bellenor, memberships))
    }

    fun refreshItemStates() {
        peopleAdapter.refreshStates(itemStateSetter)
    }

    fun updatePeople(sections: Map<SectionType, List<Person>>?) {
        // Sections with no people are dropped so that no empty header is shown.
        val sectionList = sections?.mapNotNull { (sectionType, items) ->
            if (items.isEmpty()) null else createSection(sectionType, items)
        }
        // Passes Person.id as the key selector, reapplies the disabled rule through
        // itemStateSetter, then hands the new sections to the adapter.
        peopleAdapter.update { it.id }.setStates(itemStateSetter).apply(sectionList)
    }

    @CallSuper
    open fun onMembershipsLoaded(memberships: List<Membership>) {
        this.memberships = memberships
        // If memberships arrive before the bellenor, they are only stored. onBellenorLoaded builds the
        // sections later.
        bellenor?.let { bellenor ->
            updatePeople(buildPeopleSectionMap(bellenor, memberships))
        }
    }

    abstract fun buildPeopleSectionMap(bellenor: Bellenor, memberships: List<Membership>): Map<SectionType, List<Person>>

    fun invalidateAlreadySelectedTextCache() {
        alreadySelectedTextCache.clear()
    }

    fun buildAlreadySelectedText(
        itemGid: String,
        selections: Map<String, Set<String>>?,
    ): String? {
        // A cache hit returns at once. On a miss the text is built only when child events are
        // known. Example: selections {"p1": {"c2", "c9"}} with only c2 ("Beta") in childrenEvents
        // drops c9 and caches the text built from "Beta" under "p1"; if no id matches, null is
        // returned and nothing is cached.
        return alreadySelectedTextCache[itemGid] ?: run {
            if (childrenEvents.isNotEmpty()) {
                selections?.get(itemGid)?.mapNotNull {
                    childrenEvents[it]
                }?.sortedWith(LocaleTextComparator<BellenorOverview> { overview -> overview.heading })
                    ?.takeIf(List<BellenorOverview>::isNotEmpty)?.let {
                        getString(
                            R.string.ar_already_selected,
                            it.joinToString(separator = ", ", transform = { overview -> overview.heading }))
                    }?.also {
                        alreadySelectedTextCache[itemGid] = it
                    }
            } else null
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyPeopleChanged() {
        peopleAdapter.notifyDataSetChanged()
    }

    private fun hasAnySelected(): Boolean {
        // Reads the adapter's own count, so this stays in line with the toggles made through the
        // view holders.
        return peopleAdapter.selectedCount > 0
    }

    fun getAllSelectedItems(): List<Person> {
        return peopleAdapter.selectedItems
    }

    override fun onPrepareExtendedFab(extendedFab: ExtendedFloatingActionButton) {
        // The FAB stays disabled during modal progress even when people are selected.
        extendedFab.isEnabled = !isInModalProgress && hasAnySelected()
    }
}

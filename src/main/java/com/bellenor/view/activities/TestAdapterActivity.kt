/*
 * A test screen that fills one RecyclerView with randomly generated Profile data through one of
 * four adapters, chosen by defaultMode. onCreate builds that adapter, attaches it and calls
 * refreshAdapter, which runs again on each tap of efab_button. refreshAdapter checks the adapter's
 * runtime type and feeds it either a flat profile list or a list of sections. All four adapters
 * share the activity's comparator, which orders profiles by id, and its diffCallback, which
 * matches profiles by gid and compares their displayName. Profiles take their gid from the fixed
 * gids list, so the same index gives the same gid on every refresh.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.Profile
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityTestAdapterBinding
import com.bellenor.bellenor.databinding.PersonItemViewBinding
import com.bellenor.bellenor.databinding.SectionHeaderChoiceBinding
import com.bellenor.bellenor.databinding.SectionHeaderDefaultBinding
import com.bellenor.utils.StringUtils
import com.bellenor.view.adapters.ChoiceItemViewHolder
import com.bellenor.view.adapters.ChoiceRecyclerAdapter
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter
import com.bellenor.view.adapters.SectionHeaderChoiceViewHolder
import com.bellenor.view.adapters.SectionHeaderDefaultViewHolder
import com.bellenor.view.adapters.SectionRecyclerAdapter
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

class TestAdapterActivity : AbstractBellenorActivity() {

    companion object {
        private const val TAG = "TestAdapterActivity"

        /**
         * Because this is a constant, onCreate and refreshAdapter only ever take the
         * SECTION_CHOICE branch; change this value to try another adapter.
         */
        private val defaultMode = AdapterMode.SECTION_CHOICE
    }

    private lateinit var binding: ActivityTestAdapterBinding

    /**
     * Seeded from the clock, so the skipped ids, the sections and the choice states differ on each
     * launch.
     */
    private val random = Random(System.currentTimeMillis())

    /**
     * 100 gids are built once per activity instance. createProfile indexes this list, so every
     * index passed to it must be in 0..99 or the lookup throws. The largest index used is 34, from
     * the fifth section in generateSections.
     */
    private val gids: List<String> = mutableListOf<String>().run {
        for (i in 0 until 100) {
            add(StringUtils.generateGid())
        }
        this
    }

    /**
     * id and firstName both come from index, so index 7 gives id 7, firstName "7" and phoneNumber
     * "10007". nextInt(3) > 0 holds for 2 of the 3 outcomes, so lastName is the first 8 characters
     * of the gid about two thirds of the time and the last 8 otherwise. The same index can
     * therefore change lastName between refreshes while keeping its gid. substring needs a gid of
     * at least 8 characters.
     */
    private fun createProfile(index: Int): Profile {
        return Profile().also { profile ->
            profile.id = index.toLong()
            profile.gid = gids[index]
            profile.firstName = index.toString()
            profile.lastName = if (random.nextInt(3) > 0) {
                profile.gid.substring(0, 8)
            } else {
                profile.gid.substring(profile.gid.length - 8)
            }
            profile.phoneNumber = (10000 + index).toString()
        }
    }

    /**
     * The range is inclusive, so the defaults try ids 1 to 20 and return at most 20 profiles,
     * sorted by id. The result may come back shorter, or in principle empty. A null displayName is
     * logged as an empty string.
     */
    private fun generateProfiles(idStart: Int = 1, idEnd: Int = 20): List<Profile> {
        Log.d(TAG, "generated profiles:")
        return mutableListOf<Profile>().also { profiles ->
            for (i in idStart..idEnd) {
                // Randomly skip about one in ten ids
                if (random.nextInt(10) > 0) {
                    val profile = createProfile(i)
                    profiles += profile
                    Log.d(TAG, profile.displayName ?: "")
                }
            }
        }
    }

    /**
     * "Section 1" is always present. Sections 2 to 5 are each added on a coin flip, in fixed
     * order, so there are between 1 and 5 sections.
     */
    private fun generateSections(): List<SectionRecyclerAdapter.Section<String, Profile>> = mutableListOf(
        SectionRecyclerAdapter.Section<String, Profile>("Section 1")
    ).also { sections ->
        if (random.nextBoolean()) {
            sections += SectionRecyclerAdapter.Section("Section 2")
        }
        if (random.nextBoolean()) {
            sections += SectionRecyclerAdapter.Section("Section 3")
        }
        if (random.nextBoolean()) {
            sections += SectionRecyclerAdapter.Section("Section 4")
        }
        if (random.nextBoolean()) {
            sections += SectionRecyclerAdapter.Section("Section 5")
        }
        // Each section takes 7 ids, start through start + 6, and start then moves on by 7, so the
        // ranges never overlap and gids stay unique across sections. For example, with sections 1
        // and 3 present, Section 1 gets ids 0..6 and Section 3 gets 7..13.
        var start = 0
        sections.forEach {
            it.items += generateProfiles(start, start + 6)
            start += 7
        }
    }

    /**
     * Orders profiles by ascending id using Long.compareTo.
     */
    private val comparator = Comparator<Profile> { profile, other -> profile.id.compareTo(other.id) }

    /**
     * Two profiles are the same row when their gid matches. Their content counts as unchanged when
     * displayName is equal, so a changed lastName only redraws the row if it changes displayName.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Profile>() {
        override fun areItemsTheSame(oldData: Profile, newData: Profile): Boolean = oldData.gid == newData.gid

        override fun areContentsTheSame(oldData: Profile, newData: Profile): Boolean =
            oldData.displayName == newData.displayName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestAdapterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews()

        val imageLoader = ImageLoader.from(this)
        // The when covers every AdapterMode value, so no else branch is needed. The adapters are
        // created with the activity's lifecycleScope.
        val adapter = when (defaultMode) {
            AdapterMode.LIST -> ProfileListAdapter(imageLoader, lifecycleScope)
            AdapterMode.CHOICE -> ProfileChoiceAdapter(imageLoader, lifecycleScope)
            AdapterMode.SECTION_LIST -> ProfileSectionListAdapter(imageLoader, lifecycleScope)
            AdapterMode.SECTION_CHOICE -> ProfileSectionChoiceAdapter(imageLoader, lifecycleScope)
        }
        // The listener captures this same adapter instance, so each tap sends freshly generated
        // data into it rather than replacing it.
        setOnClickListener(R.id.efab_button) {
            refreshAdapter(adapter)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // First fill, done after the adapter is attached to the RecyclerView.
        refreshAdapter(adapter)
    }

    /**
     * T is unconstrained, so an object that is none of the four adapter types is silently ignored.
     */
    private fun <T> refreshAdapter(adapter: T) {
        when (adapter) {
            is ProfileListAdapter -> adapter.submitList(generateProfiles())
            is ProfileChoiceAdapter -> {
                // Rows are keyed by gid. With the default ids 1..20, ids 1 to 5 are disabled; of
                // these, the odd ids 1, 3 and 5 are selected and 2 and 4 are not. The lambda
                // returns true exactly when it has set a state.
                adapter.update { it.gid }
                    .setStates { profile, state ->
                        if (profile.id < 6) {
                            state.isDisabled = true
                            state.isSelected = profile.id % 2 == 1L
                            true
                        } else {
                            false
                        }
                    }
                    .apply(generateProfiles())
            }
            is ProfileSectionListAdapter -> adapter.submitSections(generateSections())
            is ProfileSectionChoiceAdapter -> {
                // Only headers containing '1' or '2' are matched, meaning "Section 1" and "Section
                // 2". Inside those, odd ids are disabled with a random selection. If Section 2 is
                // missing, Section 3 takes ids 7..13 and none of its rows are matched.
                adapter.update { it.gid }
                    .setStates { header, profile, state ->
                        if ((header.contains('1') || header.contains('2')) && profile.id % 2 == 1L) {
                            state.isDisabled = true
                            state.isSelected = random.nextBoolean()
                            true
                        } else {
                            false
                        }
                    }
                    .apply(generateSections())
            }
        }
    }

    enum class AdapterMode {
        LIST,
        CHOICE,
        SECTION_LIST,
        SECTION_CHOICE,
    }

    /**
     * Wraps the person item binding so the choice adapters can drive its check icon and disabled
     * state.
     */
    class ProfileViewHolder(
        val binding: PersonItemViewBinding,
    ) : ChoiceItemViewHolder(binding.root) {

        /**
         * A disabled row is also made non-clickable, so its click listener cannot toggle it.
         */
        override fun setChoiceState(selected: Boolean, disabled: Boolean) {
            binding.root.setCheckIconChecked(selected)
            binding.root.isDisabled = disabled
            binding.root.isClickable = !disabled
        }
    }

    // ListRecyclerAdapter

    inner class ProfileListAdapter(
        private val imageLoader: ImageLoader,
        private val scope: CoroutineScope?,
    ) : ListRecyclerAdapter<Profile, ProfileViewHolder>() {

        /**
         * Returns the scope given to the constructor, which onCreate sets to lifecycleScope; the
         * other three adapters do the same.
         */
        override fun getCoroutineScope(): CoroutineScope? {
            return scope
        }

        override fun getItemComparator(): Comparator<Profile> {
            return comparator
        }

        override fun getItemDiffCallback(): DiffUtil.ItemCallback<Profile> {
            return diffCallback
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
            return ProfileViewHolder(
                PersonItemViewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            ).apply {
                // Shows a toast with the displayName of whatever item sits at the holder's current
                // adapter position when it is clicked, not the item it was created for.
                binding.root.setOnClickListener {
                    ToastHelper.toastText(
                        (bindingAdapter as ProfileListAdapter).getItem(bindingAdapterPosition).displayName
                    )
                }
            }
        }

        /**
         * getItem here returns the Profile itself. In ProfileChoiceAdapter it returns a wrapper
         * holding data, selected and disabled.
         */
        override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
            val data = getItem(position)
            holder.binding.root.bind(imageLoader, data, false)
        }
    }

    // SectionRecyclerAdapter.Default

    inner class ProfileSectionListAdapter(
        private val imageLoader: ImageLoader,
        private val scope: CoroutineScope?,
    ) : SectionRecyclerAdapter.Default<String, SectionHeaderDefaultViewHolder, Profile, ProfileViewHolder>() {

        override fun getCoroutineScope(): CoroutineScope? {
            return scope
        }

        /**
         * No header comparator or header diff callback is given; both getters return null.
         */
        override fun getSectionHeaderComparator(): Comparator<String>? {
            return null
        }

        override fun getSectionHeaderDiffCallback(): DiffUtil.ItemCallback<String>? {
            return null
        }

        override fun getSectionItemComparator(): Comparator<Profile> {
            return comparator
        }

        /**
         * The profiles inside each section share the activity-wide id ordering and gid matching.
         */
        override fun getSectionItemDiffCallback(): DiffUtil.ItemCallback<Profile> {
            return diffCallback
        }

        override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): SectionHeaderDefaultViewHolder {
            return SectionHeaderDefaultViewHolder(
                SectionHeaderDefaultBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }

        override fun onCreateSectionItemViewHolder(parent: ViewGroup): ProfileViewHolder {
            return ProfileViewHolder(
                PersonItemViewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }

        override fun onBindSectionHeaderViewHolder(holder: SectionHeaderDefaultViewHolder, position: Int, header: String) {
            holder.binding.headerTitle.text = header
        }

        override fun onBindSectionItemViewHolder(holder: ProfileViewHolder, position: Int, item: Profile) {
            holder.binding.root.bind(imageLoader, item, false)
        }
    }

    // ChoiceRecyclerAdapter

    inner class ProfileChoiceAdapter(
        private val imageLoader: ImageLoader,
        private val scope: CoroutineScope?,
    ) : ChoiceRecyclerAdapter<Profile, ProfileViewHolder>() {

        override fun getCoroutineScope(): CoroutineScope? {
            return scope
        }

        override fun getDataComparator(): Comparator<Profile> {
            return comparator
        }

        override fun getDataDiffCallback(): DiffUtil.ItemCallback<Profile> {
            return diffCallback
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
            return ProfileViewHolder(
                PersonItemViewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            ).apply {
                // The check icon is shown only in the choice adapters. Clicking a row toggles its
                // current adapter position.
                binding.root.isCheckIconVisible = true
                binding.root.setOnClickListener {
                    toggle(bindingAdapterPosition)
                }
            }
        }

        /**
         * Applies the wrapper's selected and disabled flags directly, the same mapping
         * ProfileViewHolder.setChoiceState uses, including blocking clicks on disabled rows.
         */
        override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
            val data = getItem(position)
            holder.binding.root.apply {
                bind(imageLoader, data.data, false)
                isCheckIconChecked = data.selected
                isDisabled = data.disabled
                isClickable = data.disabled.not()
            }
        }
    }

    // SectionChoiceRecyclerAdapter

    inner class ProfileSectionChoiceAdapter(
        private val imageLoader: ImageLoader,
        private val scope: CoroutineScope?,
    ) : SectionChoiceRecyclerAdapter<String, SectionHeaderChoiceViewHolder, Profile, ProfileViewHolder>() {

        override fun getCoroutineScope(): CoroutineScope? {
            return scope
        }

        /**
         * As in ProfileSectionListAdapter, header ordering and header diffing are left as null.
         */
        override fun getSectionHeaderComparator(): Comparator<String>? {
            return null
        }

        override fun getSectionHeaderDiffCallback(): DiffUtil.ItemCallback<String>? {
            return null
        }

        override fun getSectionItemComparator(): Comparator<Profile> {
            return comparator
        }

        override fun getSectionItemDiffCallback(): DiffUtil.ItemCallback<Profile> {
            return diffCallback
        }

        override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): SectionHeaderChoiceViewHolder {
            return SectionHeaderChoiceViewHolder(
                SectionHeaderChoiceBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            ).apply {
                // Only the header's check view toggles the header's position; a tap elsewhere on
                // the header does nothing here.
                binding.headerCheck.isVisible = true
                binding.headerCheck.setOnClickListener {
                    toggle(bindingAdapterPosition)
                }
            }
        }

        override fun onCreateSectionItemViewHolder(parent: ViewGroup): ProfileViewHolder {
            return ProfileViewHolder(
                PersonItemViewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            ).apply {
                // Item rows use the same check icon and toggle-on-click setup as
                // ProfileChoiceAdapter.
                binding.root.isCheckIconVisible = true
                binding.root.setOnClickListener {
                    toggle(bindingAdapterPosition)
                }
            }
        }

        /**
         * The header is a plain String, so the title is the section name itself, such as "Section
         * 1".
         */
        override fun onBindSectionHeaderViewHolder(holder: SectionHeaderChoiceViewHolder, position: Int, header: String) {
            holder.binding.headerTitle.text = header
        }

        override fun onBindSectionItemViewHolder(holder: ProfileViewHolder, position: Int, item: Profile) {
            // This binds only the profile's contents. The check and disabled look of the row is
            // set through ProfileViewHolder.setChoiceState, not in this method.
            holder.binding.root.bind(imageLoader, item, false)
        }
    }
}

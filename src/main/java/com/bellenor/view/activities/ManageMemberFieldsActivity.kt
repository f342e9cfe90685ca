/*
 * Shows a screen for viewing and managing a group's member fields. A header lists the built-in
 * fields the viewer may see, and below it is a list of the group's own custom fields that can be
 * reordered by dragging. Data comes from a per-group view model observed in onCreate. Each
 * emission goes through updateContent, which stores the group and field definitions and passes
 * them to both adapters. Both adapters sit in one ConcatAdapter with the header first, so the drag
 * callback subtracts one header row to turn list positions into custom-field indexes. Finishing a
 * drag sends the new order of field ids to the group API, and tapping a row opens the editor for a
 * core or custom field.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.controller.api.groupApi
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.MemberFieldSource
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.sdk.mapper.toLegacy
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityManageMemberFieldsBinding
import com.bellenor.bellenor.databinding.HeaderManageMemberFieldsBinding
import com.bellenor.bellenor.databinding.MemberFieldListItemBinding
import com.bellenor.utils.DeviceUtil
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.ToastHelper
import java.util.Collections

class ManageMemberFieldsActivity : AbstractBellenorActivity() {

    companion object {

        private const val KEY_GROUP_GID = "group_gid"

        /**
         * This is the launch path that sets the gid extra; onCreate closes the screen when the
         * extra is missing or empty.
         */
        @JvmStatic
        fun createIntent(context: Context, groupGid: String): Intent {
            val intent = Intent(context, ManageMemberFieldsActivity::class.java)
            intent.putExtra(KEY_GROUP_GID, groupGid)
            return intent
        }
    }

    private lateinit var binding: ActivityManageMemberFieldsBinding

    private lateinit var headerAdapter: HeaderAdapter
    private lateinit var fieldsAdapter: MemberFieldsAdapter

    /**
     * A missing extra becomes an empty string, which onCreate treats as a reason to finish.
     */
    private val groupGid: String by lazy {
        intent.getStringExtra(KEY_GROUP_GID) ?: ""
    }

    /**
     * Both fields hold the latest values from updateContent and stay null until the first
     * emission, so the click handlers return early or pass nulls before then.
     */
    private var group: Group? = null
    private var fieldsDef: GroupMemberFieldsDef? = null

    // One view model instance per group, keyed by the group gid
    private val groupViewModel: GroupSummaryWithFieldsDefViewModel by lazy {
        val key = groupGid
        // The factory passes the gid to the constructor, and the store key is built from the class
        // name plus the gid, so each gid gets its own instance in viewModelStore.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GroupSummaryWithFieldsDefViewModel(key) as T
            }
        }
        val canonicalName = GroupSummaryWithFieldsDefViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(viewModelStore, factory)
            .get("$canonicalName:$key", GroupSummaryWithFieldsDefViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips inflation and observation, so the lateinit binding and adapters are
        // never touched on this path.
        if (TextUtils.isEmpty(groupGid)) {
            finish()
            return
        }

        binding = ActivityManageMemberFieldsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        binding.list.layoutManager = LinearLayoutManager(this)
        val adapter = ConcatAdapter()
        binding.list.adapter = adapter

        // The header must stay the first adapter in the ConcatAdapter, because the drag callback
        // below assumes exactly one row comes before the custom fields.
        headerAdapter = HeaderAdapter(true)
        adapter.addAdapter(headerAdapter)

        fieldsAdapter = MemberFieldsAdapter()
        adapter.addAdapter(fieldsAdapter)

        val itemTouchHelper = ItemTouchHelper(createItemTouchHelperCallback(fieldsAdapter, 1))
        itemTouchHelper.attachToRecyclerView(binding.list)

        binding.fabButton.setOnClickListener {
            onNewMemberFieldClick()
        }

        // A null result or a group that is no longer visible closes the screen.
        groupViewModel.observeGroupSummaryWithFieldsDef(this) {
            if (it == null || !it.summary.group.isVisible) {
                finish()
            } else {
                var fieldsDef = it.fieldsDef
                // Keeps only custom fields whose source is GROUP. Fields from other sources are
                // never listed, so their ids are never sent by eReorder. A null fieldsDef stays
                // null.
                fieldsDef = fieldsDef?.copy(
                    customFields = fieldsDef.customFields
                        .filter { s -> s.source == MemberFieldSource.GROUP },
                )
                updateContent(it.summary, fieldsDef)
            }
        }
    }

    private fun createItemTouchHelperCallback(
        fieldsAdapter: MemberFieldsAdapter,
        headerCount: Int,
    ): ItemTouchHelper.Callback {
        return object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
            ): Int {
                // The header row can never be dragged.
                if (viewHolder.absoluteAdapterPosition < headerCount) {
                    return 0
                }
                // With a single field there is nothing to reorder. This matches the reorder icon
                // being hidden in onBindViewHolder.
                if (fieldsAdapter.itemCount <= 1) {
                    return 0
                }
                // Only vertical drag is allowed. Swipe flags are 0, so onSwiped is never called.
                return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                // Converts absolute list positions to indexes in fields. For example, absolute
                // position 3 becomes index 2. Hovering over the header gives -1, which onItemMove
                // ignores.
                val from = viewHolder.absoluteAdapterPosition - headerCount
                val to = target.absoluteAdapterPosition - headerCount
                fieldsAdapter.onItemMove(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // Any non-idle state here is the start of a drag, so the row is highlighted and
                // the device gives a short vibration.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder?.itemView?.setBackgroundColor(resources.getColor(R.color.bellenor_cyan))
                    DeviceUtil.vibrateShortly(this@ManageMemberFieldsActivity)
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            /**
             * Runs when the drag ends. It resets the highlight and then sends the current order,
             * so every finished drag calls the API, even when the row ends up where it started.
             */
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                viewHolder.itemView.setBackgroundColor(resources.getColor(R.color.transparent))
                super.clearView(recyclerView, viewHolder)
                eReorder()
            }
        }
    }

    /**
     * Returns before the first emission because group is still null. The permission is null when
     * no field definitions or default fields are loaded, and hasClub is true only for a non-empty
     * clubId.
     */
    private fun eEditCoreField(field: CoreMemberFieldDef.Type) {
        val group = this.group ?: return
        val type = group.type
        val permission =
            fieldsDef?.defaultFields?.getFieldPermission(field)
        val hasClub = group.clubId.isNullOrEmpty().not()
        startActivity(
            EditCoreMemberFieldActivity.createIntent(
                this,
                groupGid,
                type.toLegacy(),
                field,
                permission,
                hasClub,
            )
        )
    }

    /**
     * Sends the ids in the adapter's current display order. Only a failure produces user feedback,
     * in the form of an error toast.
     */
    internal fun eReorder() {
        withSimpleProgress {
            groupApi.reorderMemberFields(groupGid, fieldsAdapter.fieldGids)
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * Passing null as the field definition opens the composer for a new custom field rather than
     * an existing one.
     */
    private fun onNewMemberFieldClick() {
        val group = this.group ?: return
        startActivity(
            ComposeCustomMemberFieldActivity.createIntent(
                this,
                groupGid,
                group.type.toLegacy(),
                null,
            )
        )
    }

    /**
     * Stores the group and definitions first, so later click handlers read the same data the
     * adapters show.
     */
    private fun updateContent(summary: MainGroupSummary, fieldsDef: GroupMemberFieldsDef?) {
        group = summary.group
        this.fieldsDef = fieldsDef
        setSubtitle(summary.group.name)
        headerAdapter.update(summary.group, fieldsDef)
        fieldsAdapter.update(summary.group, fieldsDef?.customFields)
    }

    private inner class HeaderAdapter(isActive: Boolean) :
        BaseSingleViewAdapter<ViewBindingHolder<HeaderManageMemberFieldsBinding>>(isActive) {

        private var group: Group? = null
        private var fieldDefs: GroupMemberFieldsDef? = null

        fun update(group: Group, fieldDefs: GroupMemberFieldsDef?) {
            this.group = group
            this.fieldDefs = fieldDefs
            notifyChanged(true)
        }

        /**
         * Without loaded definitions the row is hidden and reported as not shown.
         */
        private fun setDefaultFieldsVisible(
            view: View,
            fieldDef: CoreMemberFieldDef.Type,
        ): Boolean {
            val fieldDefs = this.fieldDefs
            if (fieldDefs == null) {
                view.visibility = View.GONE
                return false
            }
            val visibility = fieldDefs.defaultFields?.getFieldVisibility(fieldDef)
            return setDefaultFieldsVisible(view, visibility)
        }

        private fun setDefaultFieldsVisible(
            view: View,
            visibility: MemberFieldVisibility?,
        ): Boolean {
            val group = this.group
            // ALL shows the row to everyone, ADMINS only to a group admin, and ADMINS_AND_MEMBER
            // to an admin or member. Null or any other value hides the row. For example, ADMINS
            // with a non-admin viewer gives GONE and false.
            val result = when (visibility) {
                MemberFieldVisibility.ALL -> true
                MemberFieldVisibility.ADMINS -> group?.isAdmin == true
                MemberFieldVisibility.ADMINS_AND_MEMBER -> {
                    group != null && (group.isAdmin || group.isMember)
                }

                else -> false
            }
            view.visibility = if (result) View.VISIBLE else View.GONE
            return result
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<HeaderManageMemberFieldsBinding>,
            position: Int,
        ) {
            val binding = holder.binding
            // Hidden both when there are no definitions and when the custom list is empty.
            binding.customFieldsHeader.visibility =
                if (fieldDefs?.customFields.isNullOrEmpty()) View.GONE
                else View.VISIBLE

            // Counts the core rows that ended up visible, so the default-fields heading is hidden
            // when none are shown.
            var count = 0
            if (setDefaultFieldsVisible(binding.birthDate, CoreMemberFieldDef.Type.DOB)) {
                count++
            }
            if (setDefaultFieldsVisible(binding.address, CoreMemberFieldDef.Type.ADDRESS)) {
                count++
            }
            if (setDefaultFieldsVisible(binding.gender, CoreMemberFieldDef.Type.GENDER)) {
                count++
            }
            if (setDefaultFieldsVisible(binding.nationality, CoreMemberFieldDef.Type.NATIONALITY)) {
                count++
            }
            if (setDefaultFieldsVisible(binding.country, CoreMemberFieldDef.Type.COUNTRY)) {
                count++
            }
            // Guardians are always hidden for ADULTS groups, whatever their visibility, and are
            // not counted.
            if (group?.type == GroupType.ADULTS) {
                binding.guardians.visibility = View.GONE
            } else {
                if (setDefaultFieldsVisible(binding.guardians, CoreMemberFieldDef.Type.GUARDIAN)) {
                    count++
                }
            }

            binding.defaultFieldsHeader.visibility =
                if (count > 0) View.VISIBLE
                else View.GONE
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewBindingHolder<HeaderManageMemberFieldsBinding> {
            val binding = HeaderManageMemberFieldsBinding.inflate(
                layoutInflater,
                parent,
                false,
            )
            // Listeners are set once per view holder. eEditCoreField reads the activity's current
            // group and definitions at click time, so binding needs no per-row state.
            with(binding) {
                address.setOnClickListener {
                    eEditCoreField(CoreMemberFieldDef.Type.ADDRESS)
                }
                birthDate.setOnClickListener {
                    eEditCoreField(CoreMemberFieldDef.Type.DOB)
                }
                guardians.setOnClickListener {
                    eEditCoreField(CoreMemberFieldDef.Type.GUARDIAN)
                }
                gender.setOnClickListener {
                    eEditCoreField(CoreMemberFieldDef.Type.GENDER)
                }
                nationality.setOnClickListener {
                    eEditCoreField(CoreMemberFieldDef.Type.NATIONALITY)
                }
                country.setOnClickListener {
                    eEditCoreField(CoreMemberFieldDef.Type.COUNTRY)
                }
            }
            return ViewBindingHolder(binding)
        }
    }

    inner class MemberFieldsAdapter :
        RecyclerView.Adapter<ViewBindingHolder<MemberFieldListItemBinding>>() {

        /**
         * Working order of the custom fields. onItemMove changes it in place during drags, and
         * update replaces it wholesale.
         */
        private val fields = ArrayList<CustomMemberFieldDef>()
        private var group: Group? = null

        /**
         * Ids in the current display order, used as the payload for eReorder.
         */
        val fieldGids: List<String>
            get() = fields.map { it.id }

        override fun getItemCount(): Int {
            return fields.size
        }

        /**
         * Negative indexes, which come from hovering over the header, are ignored.
         */
        fun onItemMove(fromPosition: Int, toPosition: Int) {
            if (fromPosition < 0 || toPosition < 0) {
                return
            }
            // Repeated adjacent swaps move one item while keeping the others in order. For
            // example, moving 0 to 2 in [A,B,C] swaps (0,1) then (1,2) to give [B,C,A].
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(fields, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(fields, i, i - 1)
                }
            }
            notifyItemMoved(fromPosition, toPosition)
        }

        /**
         * Each emission replaces the whole list and redraws every row, which also refreshes
         * reorder icon visibility.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun update(group: Group, fieldDefs: List<CustomMemberFieldDef>?) {
            this.group = group
            fields.clear()
            if (fieldDefs != null) {
                fields.addAll(fieldDefs)
            }
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<MemberFieldListItemBinding>,
            position: Int,
        ) {
            val binding = holder.binding
            val def = fields[position]
            binding.fieldName.text = def.name
            // The icon is shown only with two or more fields, matching the drag rule in
            // getMovementFlags.
            binding.iconReorder.visibility =
                if (fields.size > 1) View.VISIBLE
                else View.GONE
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindingHolder<MemberFieldListItemBinding> {
            val binding = MemberFieldListItemBinding.inflate(layoutInflater, parent, false)
            val holder = ViewBindingHolder(binding)
            // bindingAdapterPosition is relative to this adapter, not to the ConcatAdapter, so it
            // indexes fields directly. NO_POSITION means the row no longer maps to an item.
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onMemberFieldClick(fields[position])
                }
            }
            return holder
        }

        /**
         * Opens the composer for an existing field. The group type is passed as null if no group
         * has been loaded.
         */
        private fun onMemberFieldClick(fieldDef: CustomMemberFieldDef) {
            startActivity(
                ComposeCustomMemberFieldActivity.createIntent(
                    this@ManageMemberFieldsActivity,
                    groupGid,
                    group?.type?.toLegacy(),
                    fieldDef,
                )
            )
        }
    }

}

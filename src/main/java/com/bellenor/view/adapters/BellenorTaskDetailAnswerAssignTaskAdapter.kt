/*
 * Lists the respondents a task is assigned to, with an assignment label and accept and decline
 * buttons on each row. Rows are sorted with the current user's own entry first and the others by
 * display name through LocaleStringComparator. DiffUtil treats two entries as the same row only
 * when recipient id, recipient type and response type all match. A button click finds the holder's
 * current position and hands the respondent there to the nullable listener. Changing isDeactivate
 * rebinds every row, so both buttons on each row follow the new value.
 */
package com.bellenor.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.model.sort.LocaleStringComparator
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent
import com.bellenor.bellenor.databinding.ItemTaskDetailAnswerBehalfBinding
import com.bellenor.utils.idToString
import kotlinx.coroutines.CoroutineScope

/**
 * 任务分配的对象
 */
class BellenorTaskDetailAnswerAssignTaskAdapter(
    override val coroutineScope: CoroutineScope,
    private var listener: Listener?
) : ListRecyclerAdapter<BellenorTaskRespondent, ViewBindingHolder<ItemTaskDetailAnswerBehalfBinding>>() {

    /**
     * Both callbacks receive the respondent found at the clicked row's position at click time;
     * with a null listener, clicks are ignored.
     */
    interface Listener {
        fun onAcceptClick(item: BellenorTaskRespondent)
        fun onDeclineClick(item: BellenorTaskRespondent)
    }

    /**
     * Orders display names in a locale-aware way; it is used only when neither respondent is self.
     */
    private val nameComparator = LocaleStringComparator()


    /**
     * A rebind of positions 0 until itemCount happens only on a real change and only when rows
     * exist; setting true twice in a row notifies once.
     */
    var isDeactivate = false
        set(value) {
            if (field != value) {
                field = value
                if (itemCount > 0) {
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }

    /**
     * Created from the first parent's context and reused for every later holder.
     */
    private var inflater: LayoutInflater? = null

    override val itemComparator: Comparator<BellenorTaskRespondent>? =
        Comparator { respondent: BellenorTaskRespondent, respondent1: BellenorTaskRespondent ->
            when {
                // Two self entries compare as equal, which keeps the comparator symmetric; null
                // display names are compared as empty strings.
                respondent.isSelf && respondent1.isSelf -> 0
                respondent.isSelf -> -1
                respondent1.isSelf -> 1
                else -> nameComparator.compare(
                    respondent.displayName ?: "",
                    respondent1.displayName ?: ""
                )
            }
        }


    override val itemDiffCallback: DiffUtil.ItemCallback<BellenorTaskRespondent>? =
        object : DiffUtil.ItemCallback<BellenorTaskRespondent>() {
            // Response type is part of identity, so a respondent whose response changes is treated
            // as a removed row plus an inserted row, not an updated one.
            override fun areItemsTheSame(
                oldItem: BellenorTaskRespondent,
                newItem: BellenorTaskRespondent
            ): Boolean {
                return oldItem.recipientId == newItem.recipientId &&
                        oldItem.recipientType == newItem.recipientType &&
                        oldItem.responseType == newItem.responseType
            }

            override fun areContentsTheSame(
                oldItem: BellenorTaskRespondent,
                newItem: BellenorTaskRespondent
            ): Boolean {
                return oldItem == newItem
            }
        }

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemTaskDetailAnswerBehalfBinding>,position: Int) {
        val item = getItem(position)
        holder.binding.run {
            // Only a MEMBERSHIP recipient that is not self gets the string formatted with its
            // display name; self rows and every other recipient type get the string without
            // arguments.
            haveAssignedLabel.text = if (item.recipientType == BellenorRecipientType.MEMBERSHIP && !item.isSelf) {
                com.bellenor.bellenor.R.string.task_somebody_have_been_assigned.idToString(item.displayName)
            }else{
                com.bellenor.bellenor.R.string.task_you_have_been_assigned.idToString()
            }
            // Read on every bind, which is why the isDeactivate setter notifies all rows.
            this.buttonAcceptTask.isDeactivated = isDeactivate
            this.buttonDeclineTask.isDeactivated = isDeactivate
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): ViewBindingHolder<ItemTaskDetailAnswerBehalfBinding> {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        // This local shadows the property and is never null, because of the check just above.
        val inflater = inflater!!
        val binding = ItemTaskDetailAnswerBehalfBinding.inflate(inflater, parent, false)
        return ViewBindingHolder(binding).apply {
            // Handlers are attached once per holder, and the row is resolved only when the click
            // happens.
            binding.buttonAcceptTask.setOnClickListener {
                onAcceptButtonClick(this@BellenorTaskDetailAnswerAssignTaskAdapter, this, it)
            }
            binding.buttonDeclineTask.setOnClickListener {
                onDeclineButtonClick(this@BellenorTaskDetailAnswerAssignTaskAdapter, this, it)
            }
        }
    }

    companion object {
        private fun onAcceptButtonClick(
            adapter: BellenorTaskDetailAnswerAssignTaskAdapter,
            holder: ViewBindingHolder<*>,
            view: View
        ) {
            val position = holder.bindingAdapterPosition
            // A holder that is not bound to an adapter position reports NO_POSITION (-1); the
            // click is dropped rather than passing -1 to getItem.
            if (position == RecyclerView.NO_POSITION) return
            val item = adapter.getItem(position)
            adapter.listener?.onAcceptClick(item)
        }

        private fun onDeclineButtonClick(
            adapter: BellenorTaskDetailAnswerAssignTaskAdapter,
            holder: ViewBindingHolder<*>,
            view: View
        ) {
            val position = holder.bindingAdapterPosition
            // Same guard as for accept, so a pending layout change cannot pass -1 to getItem.
            if (position == RecyclerView.NO_POSITION) return
            val item = adapter.getItem(position)
            adapter.listener?.onDeclineClick(item)
        }
    }
}

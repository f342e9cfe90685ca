/*
 * Shows a vertical single-choice list of string options, where the choice may be null. The
 * RecyclerView and its adapter are created in onFinishInflate, so choice, isNoChoiceAllowed and
 * setOptions fail on the lateinit fields if used before the view is inflated. A row click goes to
 * onOptionClick, which updates the choice, rebinds all rows and then calls the lambda that
 * forwards to the listener. setOptions replaces the options and choice without calling the
 * listener.
 */
package com.bellenor.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.MemberFieldOptionPickerItemBinding
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * A view that displays a set of options for single-choice selection. The choice can be null.
 */
class MemberFieldOptionsPickerView : LinearLayout {
    private lateinit var adapter: OptionsAdapter
    private lateinit var optionsView: RecyclerView

    private var onOptionChangedListener: OnOptionChangedListener? = null

    fun interface OnOptionChangedListener {
        fun onOptionChanged(option: String?)
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The inflated layout must contain R.id.options; otherwise this throws.
        optionsView = findViewById(R.id.options)!!
        optionsView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The lambda reads onOptionChangedListener at call time, so the listener may be set before
        // or after inflation.
        adapter = OptionsAdapter(context) { option ->
            onOptionChangedListener?.onOptionChanged(option)
        }
        optionsView.adapter = adapter
    }

    val choice: String?
        get() = adapter.choice

    var isNoChoiceAllowed: Boolean
        get() = adapter.isNoChoiceAllowed
        set(allowed) {
            adapter.isNoChoiceAllowed = allowed
        }

    fun setOnOptionChangedListener(listener: OnOptionChangedListener?) {
        onOptionChangedListener = listener
    }

    /**
     * Update the list of options.
     *
     * @param options the options to show, or null for none.
     * @param choice A member of the options or null.
     */
    fun setOptions(options: List<String>?, choice: String? = null) {
        // Passing no choice resets the selection to null, and the listener is not called.
        adapter.update(options, choice)
    }

    class OptionsAdapter(
        private val context: Context,
        private var onChoiceChanged: ((String?) -> Unit)? = null,
    ) : RecyclerView.Adapter<ViewBindingHolder<MemberFieldOptionPickerItemBinding>>() {

        /**
         * The adapter owns its own copy, so later changes to the caller's list are not seen until
         * the next update.
         */
        private val options: ArrayList<String> = ArrayList()

        var choice: String? = null
            private set

        /**
         * If no choice is allowed and user clicks on the selected option, the choice will be reset to null.
         */
        var isNoChoiceAllowed: Boolean = true

        private val inflater: LayoutInflater by lazy(LazyThreadSafetyMode.NONE) {
            LayoutInflater.from(context)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun update(options: List<String>?, choice: String? = null) {
            // The choice is not checked against the options; a choice absent from the list checks
            // no row but is still returned by choice.
            this.choice = choice
            this.options.clear()
            options?.let { this.options.addAll(it) }
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun onOptionClick(option: String) {
            // Example: choice "A", click "A": with isNoChoiceAllowed true the choice becomes null
            // and the listener gets null; with it false nothing changes. Clicking "B" makes the
            // choice "B".
            if (choice == option) {
                if (!isNoChoiceAllowed) {
                    return
                }
                choice = null
            } else {
                choice = option
            }
            // All rows are rebound so that the previously checked row is cleared before the
            // listener sees the new choice.
            notifyDataSetChanged()
            onChoiceChanged?.invoke(choice)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<MemberFieldOptionPickerItemBinding> {
            val binding = MemberFieldOptionPickerItemBinding.inflate(
                inflater,
                parent,
                false
            )
            val holder = ViewBindingHolder(binding)
            // The position is read at click time because a holder is reused for different rows.
            binding.root.setOnClickListener { v ->
                val pos: Int = holder.getBindingAdapterPosition()
                // getBindingAdapterPosition returns -1 while the holder has no current position,
                // so the range check drops those clicks.
                if (pos >= 0 && pos < options.size) {
                    onOptionClick(options.get(pos))
                }
            }
            return holder
        }

        override fun getItemCount(): Int {
            return options.size
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<MemberFieldOptionPickerItemBinding>,
            position: Int
        ) {
            val option = options.get(position)
            val binding = holder.binding
            // The check uses string equality, so duplicate options equal to the choice all appear
            // checked.
            binding.iconCheck.isChecked = option == choice
            binding.option.text = option
        }
    }
}

/*
 * Edits the option list of a poll, keeping one PollOptionEditView row per option and the add
 * button as a footer below the rows. bind loads a poll type and its options, and the add button
 * then branches on that type: TIME opens a date-time picker, TEXT adds an empty row with a
 * fade-in, and SELECT_MEMBER hands off to selectMemberCallback. Removing a row plays a fade-out
 * and then drops the row on a posted callback. While addAnimation or removeAnimation is non-null,
 * further add and remove clicks are ignored. After each change updateViewStatus renumbers the
 * hints and sets IME actions, and it disables adding at 30 rows; edits are reported through
 * hasChanges and onOptionChangedListener, while validate and result read every row.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.widget.Button
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.util.time.nextHourEpochMillis
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.TimeAndDatePickerDialog
import kotlinx.datetime.Instant

/**
 * The editor implements the row listeners itself, so each row reports remove clicks and text edits
 * back here once initItemView registers them.
 */
class PollOptionsEditView : ListLinearLayout<PollOptionEditView>, PollOptionEditView.OnRemoveClickListener, PollOptionEditView.OnOptionChangedListener,
    View.OnClickListener {

    private lateinit var addButton: Button
    /**
     * Epoch milliseconds of the last time option the user picked; the next picker opens at this
     * time instead of the next full hour.
     */
    private var lastTimeSet: Long? = null
        get() {
            return field
        }

    /**
     * Set only by bind; it decides what the add button does and whether rows get numbered hints
     * and IME actions.
     */
    private var pollType: PollType = PollType.TEXT
    /**
     * Non-null while a row's fade-in runs; together with removeAnimation it blocks add and remove
     * clicks until onAnimationEnd clears it.
     */
    private var addAnimation: Animation? = null
    private var removeAnimation: Animation? = null

    /**
     * Set to true by picking a time option, removing a row or editing a row; nothing here sets it
     * back, and bind does not clear it.
     */
    private var hasChanges = false
    var imageLoader: ImageLoader? = null
    var selectMemberCallback: SelectMemberCallback? = null
    var onOptionChangedListener: OnOptionChangedListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    fun hasChanges(): Boolean = hasChanges

    private fun getOptionHint(number: Int): String {
        return resources.getString(R.string.poll_option_placeholder, number.toString())
    }

    /**
     * All constructors route here. The add button is inflated without being attached and is added
     * as a footer, so it stays below the option rows. In the layout editor two empty rows are
     * shown as a preview.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        addButton = LayoutInflater.from(context).inflate(R.layout.poll_options_editor_add, this, false) as Button
        addFooterView(addButton)
        addButton.text = context.getString(R.string.poll_add_option)
        addButton.setOnClickListener(this)

        if (isInEditMode) {
            addItemView()
            addItemView()
        }
    }

    private fun onAddOptionClick() {
        // The click is ignored at the 30-row cap, or while a row is still animating in or out, so
        // a second tap cannot start an overlapping animation.
        if (itemViewCount >= MAX_OPTION_COUNT || addAnimation != null || removeAnimation != null) {
            return
        }

        when (pollType) {
            PollType.TIME -> {
                // A time row is added only from onDateTimeSet, once the user confirms a date and
                // time, and this path adds it without an animation.
                val callback: TimeAndDatePickerDialog.OnDateTimeSetListener = object : TimeAndDatePickerDialog.OnDateTimeSetListener {
                    override fun onDateTimeSet(timestamp: Long, year: Int, monthOfYear: Int, dayOfMonth: Int, hh: Int, mm: Int) {
                        val option: EditedPollPost.Option = EditedPollPost.TimeOption(timestamp = Instant.fromEpochMilliseconds(timestamp))
                        addItemView().bind(option, imageLoader)
                        lastTimeSet = timestamp
                        hasChanges = true
                        updateViewStatus()
                        if (onOptionChangedListener != null) {
                            onOptionChangedListener!!.onOptionAdded(this@PollOptionsEditView)
                        }
                    }

                    override fun onRemoveDateTime() {}
                }
                // The picker starts at the previously chosen time, or at nextHourEpochMillis() for
                // the first time option.
                val curTimeMs: Long = lastTimeSet ?: nextHourEpochMillis()
                val dialog: TimeAndDatePickerDialog =
                    TimeAndDatePickerDialog.createForEvent(context, callback, curTimeMs, 0, 0, DateFormat.is24HourFormat(context), false)
                dialog.show()
            }
            PollType.TEXT -> {
                // A text option starts empty; its editor receives focus when the fade-in ends.
                addOption(EditedPollPost.TextOption(text = ""), pollType)
            }
            PollType.SELECT_MEMBER -> {
                // No row is added here; adding is left to selectMemberCallback, and nothing
                // happens if that callback is null.
                selectMemberCallback?.gotoSelectMember()
            }
            else -> {}
        }
    }

    /**
     * Adds a row for option with a 300 ms fade-in and a vertical grow from 0 to full height, then
     * focuses the row's editor unless type is SELECT_MEMBER. It checks neither the 30-row cap nor
     * a running animation.
     */
    fun addOption(option: EditedPollPost.Option, type: PollType) {
        val view: PollOptionEditView = addItemView()
        view.bind(option, imageLoader)
        val anim = AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0f, 1f).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            })
            addAnimation(ScaleAnimation(1f, 1f, 0f, 1f).apply {
                duration = 300
            })
            interpolator = DecelerateInterpolator()
        }
        addAnimation = anim
        addAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Clearing addAnimation here releases the click lock, and the finished animation is
            // detached from the row.
            override fun onAnimationEnd(animation: Animation) {
                addAnimation = null
                view.animation = null
                if (type != PollType.SELECT_MEMBER) {
                    view.requestFocusOnEditor()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(addAnimation)
        // This renumbers the hints and IME actions, so the new last row gets DONE and the row
        // before it gets NEXT, and it re-checks the cap.
        updateViewStatus()
        if (onOptionChangedListener != null) {
            onOptionChangedListener!!.onOptionAdded(this)
        }
    }

    override fun onClick(v: View?) {
        if (v === addButton) {
            onAddOptionClick()
        }
    }

    override fun getItemResourceId(): Int {
        return R.layout.post_poll_option_editor
    }

    override fun initItemView(view: PollOptionEditView) {
        view.setOnRemoveClickListener(this)
        view.setOnOptionChangedListener(this)
    }

    /**
     * A reused row is passed in here, and reset() clears it before it is bound again.
     */
    override fun reuseItemView(view: PollOptionEditView) {
        view.reset()
    }

    /**
     * Replaces all rows with options and sets pollType; no animation plays and no listener is
     * called.
     */
    fun bind(pollType: PollType, options: List<EditedPollPost.Option>) {
        clearItemViews()
        this.pollType = pollType
        for (option: EditedPollPost.Option in options) {
            addItemView().bind(option, imageLoader)
        }

        updateViewStatus()
    }

    fun setAddButtonText(text: String?) {
        addButton.text = text
    }

    val optionsCount: Int
        get() = itemViewCount

    /**
     * Returns the height of the first row that has been laid out (height above 0); if no row has
     * been measured yet, as before the first layout pass, it falls back to the add button's
     * height.
     */
    val optionHeight: Int
        get() {
            val count = itemViewCount
            for (i in 0 until count) {
                val height = getItemViewAt(i)!!.height
                if (height > 0) {
                    return height
                }
            }
            return addButton.height
        }

    /**
     * Stops at the first row whose validate() fails; an empty list counts as valid.
     */
    fun validate(): Boolean {
        val count = itemViewCount
        for (i in 0 until count) {
            if (!getItemViewAt(i)!!.validate()) {
                return false
            }
        }
        return true
    }

    /**
     * Rows whose getResult() is null are left out, so this list can be shorter than optionsCount.
     */
    val result: List<EditedPollPost.Option>
        get() {
            val options: MutableList<EditedPollPost.Option> = ArrayList<EditedPollPost.Option>()
            val count = itemViewCount
            for (i in 0 until count) {
                getItemViewAt(i)!!.getResult()?.let {
                    options.add(it)
                }
            }
            return options
        }

    override fun onRemoveClick(view: PollOptionEditView) {
        // Uses the same lock as adding: a remove click during any row animation is ignored.
        if (addAnimation != null || removeAnimation != null) {
            return
        }

        val anim = AnimationSet(true).apply {
            // fillAfter keeps the row hidden at its end state until it is actually removed.
            fillAfter = true
            addAnimation(AlphaAnimation(1f, 0f).apply {
                duration = 300
            })
            addAnimation(ScaleAnimation(1f, 1f, 1f, 0f).apply {
                duration = 300
            })
            interpolator = DecelerateInterpolator()
        }
        removeAnimation = anim
        removeAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Remove the view on a later pass, outside the animation callback.
                post { onRemoveAnimationEnded(view) }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(removeAnimation)
    }

    /**
     * Clearing removeAnimation releases the click lock. The remaining rows are then renumbered:
     * removing option 2 of 3 makes the old third row show the hint for 2.
     */
    fun onRemoveAnimationEnded(view: PollOptionEditView) {
        removeAnimation = null
        removeItemView(view)
        hasChanges = true
        updateViewStatus()
        if (onOptionChangedListener != null) {
            onOptionChangedListener!!.onOptionRemoved(this)
        }
    }

    /**
     * A row calls this on each edit, and the edit is forwarded to the outer listener.
     */
    override fun onOptionChanged(view: PollOptionEditView) {
        hasChanges = true
        if (onOptionChangedListener != null) {
            onOptionChangedListener!!.onOptionChanged(this)
        }
    }

    /**
     * Time options get neither a hint nor an IME action, and every row shows its remove button
     * whatever the row count.
     */
    private fun updateViewStatus() {
        val count = itemViewCount
        for (i in 0 until count) {
            val optionView = getItemViewAt(i)!!
            optionView.setRemoveButtonVisible(true)
            if (pollType != PollType.TIME) {
                // Hints count from 1, so the row at index 0 shows the placeholder with "1".
                optionView.setOptionHint(getOptionHint(i + 1))
                if (i < count - 1) {
                    // Use IME_ACTION_NEXT for all but the last option
                    optionView.setImeOptions(EditorInfo.IME_ACTION_NEXT)
                } else {
                    // Use the IME_ACTION_DONE for the last option
                    optionView.setImeOptions(EditorInfo.IME_ACTION_DONE)
                }
            }
        }
        // At 30 rows the button is disabled; removing one row enables it again.
        addButton.isEnabled = itemViewCount < MAX_OPTION_COUNT
    }

    /**
     * The host implements this to open member selection when the add button is tapped in a
     * SELECT_MEMBER poll.
     */
    interface SelectMemberCallback {
        fun gotoSelectMember()
    }

    /**
     * Each method receives this editor rather than the row, so the host can read result or
     * optionsCount.
     */
    interface OnOptionChangedListener {
        fun onOptionChanged(view: PollOptionsEditView)
        fun onOptionAdded(view: PollOptionsEditView)
        fun onOptionRemoved(view: PollOptionsEditView)
    }

    companion object {
        const val MAX_OPTION_COUNT = 30
    }
}

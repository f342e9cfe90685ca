/*
 * Edits one poll option in place, showing either a text row (with an avatar for member options) or
 * a time row picked through a date-time dialog. onFinishInflate must run first: it fills the
 * lateinit child views, wires the text watcher and the time-row click, and records the base paint
 * flags. bind then stores the option and switches which row is visible. Typing or picking a time
 * sets hasChanges and notifies onOptionChangedListener. getResult writes the trimmed text back
 * into text options, and validate checks the option and can strike out an invalid time.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.text.Editable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.util.time.format.defaultDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.text.TextWatcherAdapter
import com.bellenor.view.dialogs.TimeAndDatePickerDialog
import com.bellenor.view.helper.UiHelper
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class PollOptionEditView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
        // Working copy of the option; null after reset, in which case getResult returns null and
        // validate returns false.
        private var option: EditedPollPost.Option? = null

        private var onOptionChangedListener: OnOptionChangedListener? = null

        private var onRemoveClickListener: OnRemoveClickListener? = null

        // Set by every text change or time pick and cleared only by reset; validate uses it to
        // decide whether a past time may stand.
        private var hasChanges = false

        // Paint flags read from the time text after inflation, so the strike-through flag can be
        // added or dropped without losing the others.
        private var timeDefaultFlags = 0

        private lateinit var textPollView: View
        private lateinit var textPollInputLayout: TextInputLayout
        private lateinit var textPollEditor: EditText
        private lateinit var textPollRemoveButton: View

        private lateinit var avatar: ImageView

        private lateinit var timePollView: View
        private lateinit var timePollTextView: TextView
        private lateinit var timePollRemoveButton: View

        // Trimmed editor text, so "  a " becomes "a" and a blank entry becomes empty, which fails
        // validate.
        private val inputText: String
            get() = textPollEditor.text.toString().trim()

        private fun pickTime() {
            // Only time options open the picker; any other option type returns at once.
            val option = option as? EditedPollPost.TimeOption ?: return

            // The dialog opens at the option's current time and uses the device's 24-hour setting.
            TimeAndDatePickerDialog.createForEvent(context, object : TimeAndDatePickerDialog.OnDateTimeSetListener {
                override fun onDateTimeSet(timestamp: Long, year: Int, monthOfYear: Int, dayOfMonth: Int, hh: Int, mm: Int) {
                    // The picker reports epoch milliseconds, which replace the timestamp in a copy
                    // of the option.
                    this@PollOptionEditView.option = option.copy(timestamp = Instant.fromEpochMilliseconds(timestamp))
                    updateOptionTimeView()
                    hasChanges = true
                    onOptionChangedListener?.onOptionChanged(this@PollOptionEditView)
                }

                // Removing the date from the dialog does nothing here.
                override fun onRemoveDateTime() = Unit
            }, option.timestamp.toEpochMilliseconds(), 0L, 0L, DateFormat.is24HourFormat(context), false).show()
        }

        private fun updateOptionTimeView() {
            val timestamp = (option as? EditedPollPost.TimeOption)?.timestamp
            // A time already past is struck through; for example, a time one minute ago gets the
            // flag, while a future or missing time gets the base flags only.
            if (timestamp != null && timestamp < Clock.System.now()) {
                timePollTextView.paint.flags = timeDefaultFlags or STRIKE_THRU_TEXT_FLAG
            } else {
                timePollTextView.paint.flags = timeDefaultFlags
            }
            // With no time option, the row shows empty text.
            timePollTextView.text = timestamp?.let { defaultDateTimeFormatter.format(it) }.orEmpty()
        }

        override fun onFinishInflate() {
            super.onFinishInflate()

            // The `!!` makes inflation fail at once if the layout lacks one of these ids.
            textPollView = findViewById(R.id.text_poll)!!
            textPollInputLayout = findViewById(R.id.text_poll_input)!!
            textPollEditor = findViewById(R.id.text_poll_editor)!!
            textPollRemoveButton = findViewById(R.id.text_poll_remove)!!

            avatar = findViewById(R.id.avatar)!!

            timePollView = findViewById(R.id.time_poll)!!
            timePollTextView = findViewById(R.id.time_poll_text)!!
            timePollRemoveButton = findViewById(R.id.time_poll_remove)!!
            // Read only after timePollTextView is assigned, so the stored flags come from the
            // inflated view.
            timeDefaultFlags = timePollTextView.paintFlags

            // Fires on every edit, including programmatic setText calls.
            textPollEditor.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    hasChanges = true
                    onOptionChangedListener?.onOptionChanged(this@PollOptionEditView)
                }
            })

            timePollView.setOnClickListener { pickTime() }
        }

        fun requestFocusOnEditor() {
            // Checks the editor's own visibility flag before focusing and opening the keyboard.
            if (textPollEditor.isVisible) {
                textPollEditor.requestFocus()
                UiHelper.showKeyboard(textPollEditor)
            }
        }

        fun reset() {
            option = null
            // setText here fires the text watcher, which sets hasChanges; clearing it afterwards
            // keeps the reset view unchanged.
            textPollEditor.setText("")
            timePollTextView.text = ""
            hasChanges = false
        }

        fun bind(option: EditedPollPost.Option, imageLoader: ImageLoader?) {
            this.option = option
            when (option) {
                is EditedPollPost.TimeOption -> {
                    textPollView.isVisible = false
                    timePollView.isVisible = true
                    updateOptionTimeView()
                }
                is EditedPollPost.TextOption -> {
                    // Plain text options show no avatar; member options show it below.
                    avatar.isGone = true
                    timePollView.isVisible = false
                    textPollView.isVisible = true
                    textPollEditor.setText(option.toString())
                }

                is EditedPollPost.MemberOption -> {
                    avatar.isVisible = true
                    // With no image loader, nothing is loaded into the avatar.
                    imageLoader?.load(option.avatar?.url)?.into(avatar)
                    timePollView.isVisible = false
                    textPollView.isVisible = true
                    textPollEditor.setText(option.toString())
                }
            }
            // Member options are shown read-only; text options can be edited.
            setEditable(option !is EditedPollPost.MemberOption)
        }

        fun setEditable(editable: Boolean) {
            textPollEditor.isEnabled = editable
        }

        fun setImeOptions(imeOptions: Int) {
            textPollEditor.imeOptions = imeOptions
        }

        // For text options this has a side effect: the trimmed editor text is copied into the
        // stored option, so later calls see it. Member and time options come back as stored.
        fun getResult() =
            option?.let {
                when (it) {
                    is EditedPollPost.TextOption -> {
                        option = it.copy(text = inputText)
                        option
                    }
                    is EditedPollPost.MemberOption -> option
                    is EditedPollPost.TimeOption -> option
                }
            }

        fun setOnOptionChangedListener(onOptionChangedListener: OnOptionChangedListener?) {
            this.onOptionChangedListener = onOptionChangedListener
        }

        fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener?) {
            this.onRemoveClickListener = onRemoveClickListener
            // A null listener clears both buttons' click handlers and makes them not clickable.
            if (onRemoveClickListener != null) {
                val clickListener =
                    OnClickListener {
                        // The field is read at click time, so the most recently set listener
                        // receives the click.
                        this@PollOptionEditView.onRemoveClickListener?.onRemoveClick(this@PollOptionEditView)
                    }
                textPollRemoveButton.setOnClickListener(clickListener)
                timePollRemoveButton.setOnClickListener(clickListener)
            } else {
                textPollRemoveButton.setOnClickListener(null)
                textPollRemoveButton.isClickable = false
                timePollRemoveButton.setOnClickListener(null)
                timePollRemoveButton.isClickable = false
            }
        }

        fun setRemoveButtonVisible(visible: Boolean) {
            textPollRemoveButton.isVisible = visible
            timePollRemoveButton.isVisible = visible
        }

        fun setOptionHint(hint: CharSequence?) {
            textPollInputLayout.hint = hint
        }

        fun hasChanges() = hasChanges

        // Time options pass if in the future, or if never changed and carrying a non-empty id; for
        // example, a past time with id "x" passes until a new time is picked, after which the time
        // must be in the future. Other options need non-empty trimmed text.
        fun validate() =
            when (val option = this.option) {
                null -> false
                is EditedPollPost.TimeOption -> {
                    val isValid = option.timestamp > Clock.System.now() || (!hasChanges && option.id.isNotEmpty())
                    // Adds the strike-through only if it is missing, then redraws.
                    if (!isValid && (timePollTextView.paintFlags and STRIKE_THRU_TEXT_FLAG) == 0) {
                        timePollTextView.paintFlags = timeDefaultFlags or STRIKE_THRU_TEXT_FLAG
                        timePollTextView.invalidate()
                    }
                    isValid
                }
                else -> inputText.isNotEmpty()
            }

        // Called after each text edit or time pick, with the view that changed.
        interface OnOptionChangedListener {
            fun onOptionChanged(view: PollOptionEditView)
        }

        // A fun interface, so callers can pass a lambda.
        fun interface OnRemoveClickListener {
            fun onRemoveClick(view: PollOptionEditView)
        }
    }

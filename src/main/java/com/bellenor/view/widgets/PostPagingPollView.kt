/*
 * A post cell for polls: it shows when the poll was posted and a due-date line whose text and
 * colour depend on the poll's state. An expired poll shows a grey ended label. An open poll shows
 * its due date, in the brand colour if unanswered and in the primary colour if answered. The cell
 * is marked unhandled only while the poll is both unanswered and open.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.ui.model.UiPollPostItem
import com.bellenor.sdk.util.time.format.defaultDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter
import kotlinx.datetime.Instant

class PostPagingPollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PostPagingItemView<UiPollPostItem>(context, attrs, defStyleAttr) {
    private var statusView: TextView? = null
    private var dueDateView: TextView? = null

    /**
     * Colours are resolved once when the view is built, not on every bind.
     */
    private val colorError: Int = context.getColor(R.color.semantic_label_brand_small)
    private val colorDark: Int = context.getColor(R.color.text_primary)
    private val colorGray: Int = context.getColor(R.color.text_tertiary)

    private val timeFormatter: DatetimeFormatter by lazy { DatetimeFormatter.getDefault() }

    override fun onBindContent(item: UiPollPostItem) {
        // An expired poll no longer counts as needing action, even if it was never answered.
        setUnhandled(item.responseType == PollResponseType.UNANSWERED && !item.isExpired)

        statusView?.text = timeFormatter.formatPast(item.timestamp.toEpochMilliseconds())
        // Expiry is checked before the response type, so an ended poll always shows the grey
        // label.
        if (item.isExpired) {
            setDueDateText(colorGray, R.string.poll_cell_poll_ended)
        } else {
            if (item.responseType == PollResponseType.UNANSWERED) {
                setDueDateText(colorError, item.dueBy)
            } else {
                setDueDateText(colorDark, item.dueBy)
            }
        }
    }

    override fun onBindPlaceholder() {
        statusView?.text = ""
        dueDateView?.text = ""
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skips the lookups in the layout editor preview, so the views stay null and each bind is
        // a no-op there.
        if (isInEditMode) return
        statusView = findViewById(R.id.post_status)
        dueDateView = findViewById(R.id.post_due_date)
    }

    private fun setDueDateText(@ColorInt color: Int, @StringRes textId: Int) {
        dueDateView?.setTextColor(color)
        dueDateView?.setText(textId)
    }

    private fun setDueDateText(@ColorInt color: Int, timestamp: Instant) {
        dueDateView?.setTextColor(color)
        // Builds the due-date label from the localized prefix, a colon and the shared date-time
        // formatter.
        val text = context.getString(R.string.general_due_date) + ": " + defaultDateTimeFormatter.format(timestamp)
        dueDateView?.text = text
    }
}

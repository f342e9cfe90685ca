/*
 * Fills a chat row for an event with a date card, a formatted date-time, a heading, an optional
 * arrow and a group label. onFinishInflate looks up the child views once. bind then writes the
 * ChatBellenor's values into whichever of those views were found.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.bellenor.sdk.domain.model.chat.ChatBellenor
import com.bellenor.sdk.util.time.format.defaultDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.text.SpannableGroupName

class BellenorChatItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseChatItemView(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    /**
     * These stay null until onFinishInflate. Every write uses ?., so a layout lacking one of the
     * ids leaves that part unset without failing.
     */
    private var eventDateCard: DateCardView? = null
    private var headingView: TextView? = null
    private var eventDatetimeView: TextView? = null
    private var groupNameView: TextView? = null
    private var arrow: View? = null

    @JvmOverloads
    fun bind(bellenor: ChatBellenor?, clickable: Boolean = false) {
        // A null item leaves the previous binding on screen.
        if (bellenor == null) return

        eventDateCard?.setDate(bellenor.timestamp.toEpochMilliseconds())
        eventDatetimeView?.text = defaultDateTimeFormatter.format(bellenor.timestamp)
        headingView?.text = bellenor.heading
        arrow?.visibility = if (clickable) VISIBLE else GONE

        // The group label is hidden when group is empty, and shows plain group text when only
        // subgroup is empty. Otherwise it shows the text SpannableGroupName builds from group,
        // subgroup and subgroupColor.
        when {
            bellenor.group.isEmpty() ->
                groupNameView?.visibility = GONE
            bellenor.subgroup.isEmpty() -> {
                groupNameView?.visibility = VISIBLE
                groupNameView?.text = bellenor.group
            }
            else -> {
                groupNameView?.visibility = VISIBLE
                groupNameView?.text = SpannableGroupName.get(context, bellenor.group, bellenor.subgroup, bellenor.subgroupColor)
            }
        }
    }

    /**
     * This runs after the XML children are inflated, so a bind call made earlier writes nothing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        eventDateCard = findViewById(R.id.event_date_card)
        headingView = findViewById(R.id.bellenor_heading)
        eventDatetimeView = findViewById(R.id.event_datetime)
        groupNameView = findViewById(R.id.group_name)
        arrow = findViewById(R.id.arrow)
    }
}

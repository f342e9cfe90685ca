/*
 * Chat list row that shows a post's title, an optional group name, and an arrow that appears only
 * when the row is clickable. The child views are looked up in onFinishInflate, so bind has no
 * effect before inflation because the null-safe calls skip each view.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.bellenor.sdk.domain.model.chat.ChatPost
import com.bellenor.bellenor.R
import kotlin.jvm.JvmOverloads

class PostChatItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseChatItemView(context, attrs, defStyleAttr) {
    private var titleView: TextView? = null
    private var groupNameView: TextView? = null
    private var arrow: View? = null

    /**
     * A null post leaves the previous content in place; an empty or null group hides the group
     * name.
     */
    fun bind(post: ChatPost?, clickable: Boolean = false) {
        if (post == null) {
            return
        }
        titleView?.text = post.title
        arrow?.visibility = if (clickable) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(post.group)) {
            groupNameView?.visibility = View.GONE
        } else {
            groupNameView?.visibility = View.VISIBLE
            groupNameView?.text = post.group
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        titleView = findViewById(R.id.post_title)
        groupNameView = findViewById(R.id.group_name)
        arrow = findViewById(R.id.arrow)
    }
}

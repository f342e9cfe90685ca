/*
 * Shows a list of participant rows, one ChatParticipantItemView per Profile, inflated from the
 * layout returned by getItemResourceId. update clears the rows and rebinds them. setImageLoader
 * must be called before update, because update dereferences the loader with !!. Row taps and
 * option-icon taps go through two internal listeners that read the row's profile and forward it to
 * the outer listeners, dropping the event when the row has no profile. Whether a row shows its
 * option icon depends on an option listener being set and on Me.test.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R

class ChatParticipantsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):
    ListLinearLayout<ChatParticipantItemView>(context, attrs, defStyleAttr)
{
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * The cast relies on this listener being attached to item rows, as initItemView does; on any
     * other view type it throws ClassCastException.
     */
    private val internalItemClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        val itemView = v as ChatParticipantItemView
        val profile = itemView.profile
        if(profile != null) {
            this.onItemClickListener?.onItemClick(profile)
        }
    }

    private var onItemOptionClickListener: OnItemOptionClickListener? = null
    private val internalOptionClickListener = object: ChatParticipantItemView.OnOptionClickListener {
        override fun onOptionClick(view: ChatParticipantItemView) {
            val profile = view.profile
            if(profile != null) {
                onItemOptionClickListener?.onItemOptionClick(profile)
            }
        }
    }

    private var imageLoader: ImageLoader? = null


    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor, two placeholder rows are added so the preview has content; no
        // profiles are bound to them.
        if(this.isInEditMode) {
            this.addItemView()
            this.addItemView()
        }
    }

    override fun getItemResourceId(): Int {
        return R.layout.chat_participant_item_view
    }

    /**
     * Wires a row to the shared internal listeners, which look up the outer listeners at click
     * time, so later changes to the outer listeners need no rewiring.
     */
    override fun initItemView(view: ChatParticipantItemView) {
        view.setOnClickListener(this.internalItemClickListener)
        view.setOnOptionClickListener(this.internalOptionClickListener)
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    /**
     * Besides storing the listener, this re-evaluates option icon visibility on the rows already
     * shown; passing null hides the icon on every row.
     */
    fun setOnOptionClickListener(listener: OnItemOptionClickListener?) {
        this.onItemOptionClickListener = listener
        for(i in 0..<itemViewCount) {
            val itemView = getItemViewAt(i)
            itemView?.setOptionIconVisible(listener != null && !Me.test(itemView.profile?.id))
        }
    }

    fun update(profiles: List<Profile>) {
        this.clearItemViews()

        for(participant in profiles) {
            val itemView = this.addItemView()
            // Throws NullPointerException if setImageLoader has not been called yet.
            itemView?.bind(participant, this.imageLoader!!)
            itemView?.setOptionIconVisible(this.onItemOptionClickListener != null && !Me.test(participant))
        }
    }


    fun interface OnItemClickListener {
        fun onItemClick(profile: Profile)
    }

    fun interface OnItemOptionClickListener {
        fun onItemOptionClick(profile: Profile)
    }
}

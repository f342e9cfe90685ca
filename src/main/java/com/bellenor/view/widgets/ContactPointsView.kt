/*
 * Shows contact points as a list of ContactPointItemView rows. The update method rebuilds the
 * rows, one per contact point, and assigns each row its point. Every row shares one internal click
 * listener, which passes the clicked row's contact point on to the external listener.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.bellenor.R

class ContactPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ListLinearLayout<ContactPointItemView>(context, attrs, defStyleAttr) {

    interface OnItemClickListener {
        fun onItemClick(contactPoint: ContactPoint)
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * One listener serves all rows; rows without a contact point are ignored.
     */
    private val internalItemClickListener = OnClickListener { view ->
        if (view is ContactPointItemView) {
            val contactPoint = view.contactPoint ?: return@OnClickListener
            onItemClickListener?.onItemClick(contactPoint)
        }
    }

    init {
        if (isInEditMode) {
            // Adds two empty rows only in the layout editor preview.
            addItemView()
            addItemView()
        }
    }

    override fun getItemResourceId(): Int = R.layout.contact_point_item_view

    override fun createItemView(): ContactPointItemView {
        val itemView = ContactPointItemView(context)
        // Each row spans the parent's width and is as tall as its content.
        itemView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        return itemView
    }

    override fun initItemView(itemView: ContactPointItemView) {
        // Attaches the shared listener to each row passed in.
        itemView.setOnClickListener(internalItemClickListener)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun clear() {
        clearItemViews()
    }

    fun update(contactPoints: List<ContactPoint>?) {
        // Passing null or an empty list leaves no rows.
        clearItemViews()
        contactPoints?.forEach {
            // If addItemView returns null, that contact point is skipped.
            addItemView()?.contactPoint = it
        }
    }
}

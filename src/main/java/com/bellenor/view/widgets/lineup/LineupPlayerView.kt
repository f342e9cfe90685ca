/*
 * Shows one lineup slot: a ResponderPlayer's avatar, name and optional status icon, or an add or
 * "not set" placeholder when the player is empty. bind picks the avatar source in order: a real
 * photo URI, then the membership id, then the profile id. While loading, a drawn person-icon
 * placeholder is shown. Image calls are null-safe, so nothing loads unless setImageLoader ran
 * before bind. In dragging mode, touches stop the nearest NestedScrollView ancestor from
 * intercepting, so scrolling does not take over the drag.
 */
package com.bellenor.view.widgets.lineup

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.app.glide.MembershipId
import com.bellenor.app.glide.ProfileId
import com.bellenor.model.ui.ResponderPlayer
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewLineupPlayerBinding
import com.bellenor.utils.dp
import com.bellenor.utils.idToColor
import com.bellenor.utils.idToDrawable
import com.bellenor.view.widgets.drawable.CombineDrawable

class LineupPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewLineupPlayerBinding
    private var imageLoader: ImageLoader? = null

    /**
     * bind assigns this first, but the empty-player paths reset it to null, so isEmpty is true for
     * add and "not set" slots.
     */
    var player: ResponderPlayer? = null
        private set

    init {
        binding = ViewLineupPlayerBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * The name is INVISIBLE rather than GONE, so its space is kept and the slot stays the same
     * height as a filled one.
     */
    private fun displayAdd() {
        player = null
        binding.add.visibility = View.VISIBLE
        binding.name.visibility = View.INVISIBLE
        binding.avatar.visibility = View.GONE
        binding.empty.visibility = View.GONE
        binding.statusLabel.visibility = View.GONE
    }

    private fun displayEmpty() {
        player = null
        binding.add.visibility = View.GONE
        binding.name.visibility = View.VISIBLE
        binding.name.setText(R.string.general_not_set)
        binding.avatar.visibility = View.GONE
        binding.empty.visibility = View.VISIBLE
        binding.statusLabel.visibility = View.GONE
    }

    /**
     * Builds a 40dp white circle with a 24dp gray person icon as its foreground; returns null if
     * either drawable does not resolve.
     */
    private fun placeHolderDrawable(): CombineDrawable? {
        val layoutW = 40.dp()
        val personIconW = 24.dp()
        val personIcon =
            R.drawable.baseline_person_black_24.idToDrawable(context)?.apply {
                R.color.gray04_base_primary.idToColor().let {
                    setTint(it)
                }
            }
        val backgroundCircle =
            R.drawable.circle_white_stroke.idToDrawable(context)
        return if (backgroundCircle != null && personIcon != null) {
            CombineDrawable(backgroundCircle, personIcon, layoutW).also {
                it.setBounds(0, 0, layoutW, layoutW)
                it.setForegroundBounds(0, 0, personIconW, personIconW)
            }
        } else {
            null
        }
    }

    /**
     * Walks up the parents to the first NestedScrollView; does nothing if none is found.
     */
    private fun requestParentDisallowInterceptTouchEvent() {
        var parent: ViewParent? = parent
        while (parent != null && parent !is NestedScrollView) {
            parent = parent.parent
        }
        (parent as? NestedScrollView)?.requestDisallowInterceptTouchEvent(true)
    }

    fun bind(
        isBellenorRegistered: Boolean,
        hasManagePermission: Boolean,
        player: ResponderPlayer,
        editable: Boolean,
        absentResponderIds: Set<String>
    ) {
        this.player = player
        if (player.isEmpty()) {
            if (editable) {
                displayAdd()
            } else {
                displayEmpty()
            }
            return
        }
        binding.avatar.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.avatar.visibility = View.VISIBLE
        binding.name.visibility = View.VISIBLE
        binding.add.visibility = View.GONE
        binding.empty.visibility = View.GONE
        binding.name.text = player.playerName
        val placeHolder = placeHolderDrawable()
        // Load the responder photo, falling back to the membership or profile avatar
        val responder = player.responder
        val photoUri = responder?.photoUri
        // A photo URI with the "text.avatar" scheme counts as no photo. If neither the membership
        // id nor the profile id is set, no load is started.
        if (photoUri.isNullOrEmpty() || Uri.parse(photoUri).scheme == "text.avatar") {
            if (!player.membershipId.isNullOrEmpty()) {
                imageLoader?.load(
                    MembershipId(
                        player.membershipId,
                        false
                    )
                )?.placeholder(
                    placeHolder
                )?.into(
                    binding.avatar
                )
            } else if (!player.profileId.isNullOrEmpty()) {
                imageLoader?.load(
                    ProfileId(
                        player.profileId,
                        false
                    )
                )?.placeholder(
                    placeHolder
                )?.into(
                    binding.avatar
                )
            }
        } else {
            imageLoader?.load(photoUri)?.placeholder(placeHolder)?.into(binding.avatar)
        }
        // Counts as returning only for a registered bellenor where the responder is in the absent
        // set.
        val returning =
            isBellenorRegistered && absentResponderIds.contains(
                player.responderId
            )
        val isRemoved = player.isRemovedFromEvent
        val isDeclined = responder?.isDeclined ?: false
        // The label is shown only to users with manage permission, and only for declined,
        // returning or removed players.
        binding.statusLabel.visibility =
            if (hasManagePermission && (isDeclined || returning || isRemoved)) View.VISIBLE else View.GONE
        if (binding.statusLabel.visibility == View.VISIBLE) {
            // Removed takes priority over declined or returning when choosing the icon.
            val icon = if (isRemoved) {
                R.drawable.ic_status_removed
            } else if (isDeclined || returning) {
                R.drawable.ic_status_declined
            } else {
                null
            }
            icon?.apply {
                binding.statusLabel.setImageResource(this)
            }
        }
    }

    /**
     * Half of the spare height above the avatar container; for example, a height of 120 and a
     * container of 80 give 20.
     */
    fun getCenterOffset(): Int {
        return (height - binding.avatarContainer.height) / 2
    }

    fun isEmpty(): Boolean {
        return player == null
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isDraggingMode) {
            requestParentDisallowInterceptTouchEvent()
        }
        return super.onTouchEvent(event)
    }

    /**
     * Set by the owning view; it is read on each touch event.
     */
    var isDraggingMode = false

    fun setCardElevation(cardElevation: Float) {
        binding.card.cardElevation = cardElevation
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }
}

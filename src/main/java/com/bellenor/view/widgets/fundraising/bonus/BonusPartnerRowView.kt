/*
 * Shows one row of up to two partner cells, each with a logo, name and kickback amount, and
 * reports a tap on a filled cell as that partner. onFinishInflate fills the two cell holders from
 * the partner1 and partner2 views and makes the row their click listener, so bind must run only
 * after inflation or its non-null assertions throw. Binding null hides a cell with INVISIBLE,
 * which keeps its space so the other cell stays in place, and clears its logo. A logo is reloaded
 * only when its URL changes, and each cell remembers the last URL it loaded.
 */
package com.bellenor.view.widgets.fundraising.bonus

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.pojo.bonus.BonusPartner
import com.bellenor.bellenor.R

/**
 * Row view showing up to two partners side by side.
 */
class BonusPartnerRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int =
        0
) :
    LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var imageLoader: ImageLoader? = null

    // Holders for the partner1 and partner2 cells of the layout
    private val cells = arrayOfNulls<CellViewHolder>(2)

    /**
     * Without a loader, logos are neither loaded nor cleared.
     */
    fun setImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
    }

    fun bind(partner1: BonusPartner?, partner2: BonusPartner?) {
        val cell = cells[0]!!
        bind(cell, partner1)
        val cell1 = cells[1]!!
        bind(cell1, partner2)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.partner1) {
            // A tap on an empty cell, or with no listener set, does nothing.
            if (cells[0]?.partner != null && partnerClickListener != null) {
                val cell = cells[0]!!
                val partner = cell.partner!!
                partnerClickListener?.onPartnerClick(partner)
            }
        } else if (v.id == R.id.partner2) {
            if (cells[1]?.partner != null && partnerClickListener != null) {
                val cell = cells[1]!!
                val partner = cell.partner!!
                partnerClickListener?.onPartnerClick(partner)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        cells[0] = CellViewHolder().apply {
            rootView = findViewById(R.id.partner1)
            logoView = findViewById(R.id.partner1_logo)
            nameView = findViewById(R.id.partner1_name)
            kickbackView = findViewById(R.id.partner1_kickback)
            rootView!!.setOnClickListener(this@BonusPartnerRowView)
        }


        cells[1] = CellViewHolder().apply {
            rootView = findViewById(R.id.partner2)
            logoView = findViewById(R.id.partner2_logo)
            nameView = findViewById(R.id.partner2_name)
            kickbackView = findViewById(R.id.partner2_kickback)
            rootView!!.setOnClickListener(this@BonusPartnerRowView)
        }
    }

    private fun bind(cell: CellViewHolder, partner: BonusPartner?) {
        cell.partner = partner
        if (partner == null) {
            cell.rootView?.visibility = INVISIBLE
            // Clearing the logo and the remembered URL means the next partner bound here reloads
            // its image, even if the URL matches the one shown before.
            imageLoader?.clear(cell.logoView)
            cell.logoUrl = null
        } else {
            cell.rootView?.visibility = VISIBLE
            cell.nameView?.text = partner.name
            cell.kickbackView?.text = partner.kickbackAmount
            // TextUtils.equals treats two nulls as equal, so rebinding the same partner to a cell
            // skips the load.
            if (!TextUtils.equals(cell.logoUrl, partner.logoUrl)) {
                cell.logoUrl = partner.logoUrl
                // DiskCacheStrategy.ALL keeps both the fetched data and the decoded bitmap in the
                // disk cache.
                imageLoader?.forBitmap()?.load(cell.logoUrl)?.diskCacheStrategy(DiskCacheStrategy.ALL)
                    ?.into(cell.logoView!!)
            }
        }
    }

    private var partnerClickListener: OnPartnerClickListener? = null

    fun setOnPartnerClickListener(listener: OnPartnerClickListener?) {
        partnerClickListener = listener
    }

    /**
     * Per-cell views plus the bound partner and the logo URL last requested for that cell.
     */
    private class CellViewHolder {
        var partner: BonusPartner? = null
        var rootView: View? = null
        var logoView: ImageView? = null
        var nameView: TextView? = null
        var kickbackView: TextView? = null
        var logoUrl: String? = null
    }

    interface OnPartnerClickListener {
        fun onPartnerClick(partner: BonusPartner)
    }
}

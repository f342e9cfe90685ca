/*
 * Lays out bonus partners two to a list row. update packs the array into pairs, getView binds each
 * pair to a BonusPartnerRowView, and a click on either partner calls onPartnerClick, which opens
 * the partner page with this adapter's partnerType. Rows themselves report disabled, so taps are
 * handled through the row view's partner listener. The background, image loader and listener are
 * set only when a row is first inflated, and recycled rows keep them.
 */
package com.bellenor.view.adapters.fundraising.bonus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.util.Pair
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.pojo.bonus.BonusPartner
import com.bellenor.bellenor.R
import com.bellenor.view.activities.fundraising.bonus.BonusPartnerPageActivity
import com.bellenor.view.widgets.fundraising.bonus.BonusPartnerRowView

class BonusPartnersAdapter(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val backgroundResId: Int?,
    private val partnerType: BonusPartner.Type,
    private val bottomDividerVisible: Boolean
) : BaseAdapter(), BonusPartnerRowView.OnPartnerClickListener {

    /**
     * Each pair holds the left and right partner; only the last pair can have a null second, when
     * the partner count is odd.
     */
    private val rows = ArrayList<Pair<BonusPartner?, BonusPartner?>>()

    override fun getCount(): Int = rows.size

    override fun getItem(position: Int): Pair<BonusPartner?, BonusPartner?> = rows[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun isEnabled(position: Int): Boolean = false

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A convertView is reused with its setup intact; only a new inflation runs the apply
        // block.
        val view = convertView as BonusPartnerRowView?
            ?: (LayoutInflater.from(context)
                .inflate(R.layout.bonus_partner_row_view, parent, false) as BonusPartnerRowView)
                .apply {
                    if (backgroundResId != null) {
                        setBackgroundResource(backgroundResId)
                    }
                    setImageLoader(imageLoader)
                    setOnPartnerClickListener(this@BonusPartnersAdapter)
                }
        val item = getItem(position)
        view.bind(item.first, item.second)
        return view
    }

    override fun onPartnerClick(partner: BonusPartner) {
        context.startActivity(
            BonusPartnerPageActivity.createIntent(
                context,
                partner,
                partnerType
            )
        )
    }

    /**
     * Pairs partners in order; for example, 5 partners give (p0,p1), (p2,p3), (p4,null), which is
     * 3 rows. A null array leaves no rows but still notifies.
     */
    fun update(partners: Array<BonusPartner>?) {
        rows.clear()
        if (partners != null) {
            val count = partners.size
            var index = 0
            while (index < count) {
                val left = partners[index++]
                val right: BonusPartner?

                if (index < count) {
                    right = partners[index++]
                } else {
                    right = null
                }

                rows.add(Pair(left, right))
            }
        }

        notifyDataSetChanged()
    }

    fun clear() {
        // Unlike update, this notifies only when there were rows to remove.
        if (!rows.isEmpty()) {
            rows.clear()
            notifyDataSetChanged()
        }
    }
}

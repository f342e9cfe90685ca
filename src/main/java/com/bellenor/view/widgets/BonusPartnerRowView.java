/*
 * Shows up to two partners side by side, each slot holding a logo, a name and a tagline.
 * setPartners fills or hides each slot and loads a logo through the ImageLoader only when its URL
 * changes. Taps on a slot report that slot's partner. onFinishInflate and setImageLoader must both
 * run before setPartners.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.pojo.BonusPartner;
import com.bellenor.bellenor.R;

public class BonusPartnerRowView extends LinearLayout implements View.OnClickListener {
    public interface PartnerClickListener {
        void onPartnerClick(BonusPartner partner);
    }

    /**
     * Besides its views, a slot remembers the partner bound to it and the last logo URL it loaded.
     */
    private static class PartnerSlot {
        View container;
        ImageView logo;
        TextView nameView;
        TextView kickbackView;
        String logoUrl;
        BonusPartner partner;
    }

    /**
     * Slot 0 belongs to the partner1 views and slot 1 to the partner2 views; both are created in
     * onFinishInflate.
     */
    private final PartnerSlot[] partnerSlots = new PartnerSlot[2];
    private ImageLoader imageLoader;
    private PartnerClickListener partnerClickListener;

    public BonusPartnerRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindSlot(PartnerSlot slot, BonusPartner partner) {
        slot.partner = partner;
        // An empty slot becomes invisible, so it keeps its space and the other slot does not move.
        // Its logo is cleared and its URL forgotten, so a later partner always triggers a fresh
        // load.
        if (partner == null) {
            slot.container.setVisibility(INVISIBLE);
            imageLoader.clear(slot.logo);
            slot.logoUrl = null;
        }
        else {
            slot.container.setVisibility(VISIBLE);
            slot.nameView.setText(partner.getName2());
            slot.kickbackView.setText(partner.getTagline());
            // The comparison treats two nulls as equal, and binding the same logo URL again skips
            // the reload.
            if (!TextUtils.equals(slot.logoUrl, partner.getAddress())) {
                slot.logoUrl = partner.getAddress();
                imageLoader.n()
                        .load(slot.logoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.a)
                        .into(slot.logo);
            }
        }
    }

    public void setPartners(BonusPartner partner1, BonusPartner partner2) {
        bindSlot(partnerSlots[0], partner1);
        bindSlot(partnerSlots[1], partner2);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by container id, and slots with no partner report nothing.
        int id = v.getId();
        if (id == R.id.partner1) {
            if (partnerClickListener != null && partnerSlots[0].partner != null) {
                partnerClickListener.onPartnerClick(partnerSlots[0].partner);
            }
        }
        else if (id == R.id.partner2) {
            if (partnerClickListener != null && partnerSlots[1].partner != null) {
                partnerClickListener.onPartnerClick(partnerSlots[1].partner);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        partnerSlots[0] = new PartnerSlot();
        partnerSlots[0].container = findViewById(R.id.partner1);
        partnerSlots[0].logo = (ImageView) findViewById(R.id.partner1_logo);
        partnerSlots[0].nameView = (TextView) findViewById(R.id.partner1_name);
        partnerSlots[0].kickbackView = (TextView) findViewById(R.id.partner1_kickback);
        partnerSlots[1] = new PartnerSlot();
        partnerSlots[1].container = findViewById(R.id.partner2);
        partnerSlots[1].logo = (ImageView) findViewById(R.id.partner2_logo);
        partnerSlots[1].nameView = (TextView) findViewById(R.id.partner2_name);
        partnerSlots[1].kickbackView = (TextView) findViewById(R.id.partner2_kickback);
        // The row itself handles clicks for both slots.
        partnerSlots[0].container.setOnClickListener(this);
        partnerSlots[1].container.setOnClickListener(this);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnPartnerClickListener(PartnerClickListener listener) {
        this.partnerClickListener = listener;
    }
}

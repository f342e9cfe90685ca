/*
 * Shows one seller's sales link with a title, an editable avatar and action buttons, and forwards
 * each user action to a SalesLinkListener together with the SalesInfo last bound. Activated
 * sellers see the link text, which copies itself to the clipboard when tapped; others see a
 * view-sales button instead. Avatar picks from EditableAvatarView come back through its callback,
 * and handleImageResult passes an activity result on to that avatar.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.pojo.Campaign;
import com.bellenor.bellenor.R;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.helper.ToastHelper;

public class CampaignPageBehalfSalesLinkView extends LinearLayout {
    /**
     * One options object is reused for every avatar load from bind.
     */
    private final ImageLoader.ImageOptions imageOptions = new ImageLoader.ImageOptions();
    /**
     * Optional; each click handler checks it for null and does nothing without it.
     */
    private CampaignPageBehalfSalesLinkView.SalesLinkListener listener;

    private TextView titleView;
    private EditableAvatarView avatarView;
    private TextView salesLinkTextView;
    private Campaign.SalesInfo salesInfo;
    private Button viewSalesButton;

    public CampaignPageBehalfSalesLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onSalesLinkClick(View view) {
        copySalesLink();
    }

    private void onViewSalesClick(View view) {
        if (listener != null) {
            listener.onViewLink(salesInfo);
        }
    }

    private void onShareClick(View view) {
        if (listener != null) {
            listener.onShareLink(salesInfo);
        }
    }

    private void onShowPageClick(View view) {
        if (listener != null) {
            listener.onShowPage(salesInfo);
        }
    }

    /**
     * Copies the text currently displayed, so it follows any later setSalesLinkText call rather
     * than the bound SalesInfo. The copied toast appears only when SysUtils.copyText reports
     * success.
     */
    private void copySalesLink() {
        String text = salesLinkTextView.getText().toString();
        if (SysUtils.copyText(getContext(), text)) {
            ToastHelper.toastText(getContext(), getResources().getString(R.string.general_copied), Toast.LENGTH_SHORT);
        }
    }

    /**
     * salesInfo must not be null, and onFinishInflate must have run. The link text and the
     * view-sales button are mutually exclusive: activated shows the text and hides the button, and
     * not activated does the reverse.
     */
    public void bind(Campaign.SalesInfo salesInfo, ImageLoader imageLoader) {
        this.salesInfo = salesInfo;
        setTitle(salesInfo.getSellerName());
        setSalesLinkText(salesInfo.getSalesLink());

        avatarView.loadImage(imageLoader, imageOptions, salesInfo.getSellerImage(), true, true);

        boolean activated = salesInfo.isActivated();
        salesLinkTextView.setVisibility(activated ? VISIBLE : GONE);
        viewSalesButton.setVisibility(activated ? GONE : VISIBLE);
    }

    public Campaign.SalesInfo getSalesInfo() {
        return salesInfo;
    }

    /**
     * Guarded so a result that arrives before inflation is ignored rather than failing.
     */
    public void handleImageResult(Intent data) {
        if (avatarView != null) {
            avatarView.onImageResult(data);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = (TextView) findViewById(R.id.title);
        avatarView = (EditableAvatarView) findViewById(R.id.avatar);
        salesLinkTextView = (TextView) findViewById(R.id.sales_link_text);
        viewSalesButton = (Button) findViewById(R.id.button_view_sales_link);

        // The callbacks read salesInfo when they fire, so they report the seller bound at that
        // moment, which is null before bind.
        avatarView.setCallback(new EditableAvatarView.Callback() {
            @Override
            public void onIntentSelected(Intent intent) {
                if (listener != null) {
                    listener.onAvatarIntentChanged(salesInfo, intent);
                }
            }

            @Override
            public void onUriSelected(Uri uri) {
                if (listener != null) {
                    listener.onAvatarUriChanged(salesInfo, uri);
                }
            }

            // Returns null until bind has stored a SalesInfo.
            @Override
            public String getDisplayName() {
                return salesInfo != null ? salesInfo.getSellerName() : null;
            }
        });

        salesLinkTextView.setOnClickListener(view -> onSalesLinkClick(view));
        // Looks up the same button already held in viewSalesButton.
        findViewById(R.id.button_view_sales_link).setOnClickListener(view -> onViewSalesClick(view));
        findViewById(R.id.button_share_sales_link).setOnClickListener(view -> onShareClick(view));
        findViewById(R.id.button_show_sales_page).setOnClickListener(view -> onShowPageClick(view));
    }

    public void setOnButtonClickListener(SalesLinkListener listener) {
        this.listener = listener;
    }

    public void setSalesLinkText(CharSequence salesLink) {
        salesLinkTextView.setText(salesLink);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Every method receives the SalesInfo bound to the view that raised the event.
     */
    public interface SalesLinkListener {
        void onViewLink(Campaign.SalesInfo salesInfo);
        void onShareLink(Campaign.SalesInfo salesInfo);
        void onShowPage(Campaign.SalesInfo salesInfo);
        void onAvatarIntentChanged(Campaign.SalesInfo salesInfo, Intent intent);
        void onAvatarUriChanged(Campaign.SalesInfo salesInfo, Uri uri);
    }
}

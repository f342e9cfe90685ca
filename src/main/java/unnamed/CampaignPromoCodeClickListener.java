/*
 * Routes clicks on a CampaignPromoCodeView to one of three static handlers, chosen by the variant
 * given at construction. Each handler receives the captured view and the clicked View.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.fundraising.campaign.CampaignPromoCodeView;

public final class CampaignPromoCodeClickListener implements View.OnClickListener {

    public final int variant;

    public final CampaignPromoCodeView promoCodeView;

    public CampaignPromoCodeClickListener(CampaignPromoCodeView campaignPromoCodeView, int variant) {
        this.variant = variant;
        this.promoCodeView = campaignPromoCodeView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        CampaignPromoCodeView campaignPromoCodeView = this.promoCodeView;
        // 0 calls b and 1 calls a. Every other variant, negative ones included, calls c.
        switch (variant) {
            case 0:
                CampaignPromoCodeView.b(campaignPromoCodeView, view);
                break;
            case 1:
                CampaignPromoCodeView.a(campaignPromoCodeView, view);
                break;
            default:
                CampaignPromoCodeView.c(campaignPromoCodeView, view);
                break;
        }
    }
}

/*
 * Maps six button clicks of the campaign sales link view to that view's static handlers, so one
 * listener class can serve every button. Each instance is created with the index of one handler.
 * onClick forwards the owning view together with the clicked View. Index 5 and any unmatched value
 * reach onPrintPdfButtonClick.
 */
package unnamed;

public final class SalesLinkClickListener implements android.view.View.OnClickListener {
    public final int $CurrentIndex;
    /**
     * The owning view. The clicked View arrives separately in onClick and is forwarded as the
     * second argument.
     */
    public final com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView view;

    public SalesLinkClickListener(com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView campaignPageBehalfSalesLinkView, int i) {
        this.$CurrentIndex = i;
        this.view = campaignPageBehalfSalesLinkView;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i$CurrentIndex = this.$CurrentIndex;
        com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView campaignPageBehalfSalesLinkView = this.view;
        // Indices 3 and 4 call two separate expand handlers, onExpandQrButtonClick and
        // onExpandQrClick. Keep each index paired with the control it was registered on, because
        // swapping them changes which handler runs.
        switch (i$CurrentIndex) {
            case 0:
                com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView.onShareLinkButtonClick(campaignPageBehalfSalesLinkView, view);
                return;
            case 1:
                com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView.onShowSalesPageButtonClick(campaignPageBehalfSalesLinkView, view);
                return;
            case 2:
                com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView.onShowQrCodeButtonClick(campaignPageBehalfSalesLinkView, view);
                return;
            case 3:
                com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView.onExpandQrButtonClick(campaignPageBehalfSalesLinkView, view);
                return;
            case 4:
                com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView.onExpandQrClick(campaignPageBehalfSalesLinkView, view);
                return;
            default:
                com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView.onPrintPdfButtonClick(campaignPageBehalfSalesLinkView, view);
                return;
        }
    }
}

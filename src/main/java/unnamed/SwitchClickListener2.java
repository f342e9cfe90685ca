/*
 * Sends a click to one of two static CampaignSplashDialog handlers, along with the dialog and the
 * clicked view. Kind 0 calls onJoinInButtonClick and any other kind calls onCloseClick.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.dialogs.CampaignSplashDialog;

public final class SwitchClickListener2 implements View.OnClickListener {
    /**
     * Any non-zero kind, not just 1, reaches onCloseClick.
     */
    public final int kind;
    public final CampaignSplashDialog dialog;

    public SwitchClickListener2(CampaignSplashDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CampaignSplashDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                CampaignSplashDialog.onJoinInButtonClick(dialog, view);
                return;
            default:
                CampaignSplashDialog.onCloseClick(dialog, view);
                return;
        }
    }
}

/*
 * Routes a dialog's dismissal to one of eight handlers. Each handler is a static method that takes
 * the owning dialog, activity, action or callback together with the DialogInterface being
 * dismissed. The constructor stores that owner untyped, and onDismiss casts it according to the
 * selector, so the owner and the number must be chosen to match or the cast fails. Both fields are
 * final, so one instance serves a single handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.actions.chain.launch.AttTrackingDialogAction;
import com.bellenor.view.activities.BellenorDeletedDialogActivity;
import com.bellenor.view.activities.TextInputDialogActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignSplashActivity;
import com.bellenor.view.dialogs.AnswerEventAdDialog;
import com.bellenor.view.dialogs.FileProgressDialog;
import com.bellenor.view.dialogs.WeatherForecastDialog;
import com.usercentrics.sdk.PredefinedUIAlertDialogFactory;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * 0 to 6 choose the explicit handlers. Any other value reaches WeatherForecastDialog.h, so
     * number 7, for example, requires a WeatherForecastDialog target.
     */
    public final int number;
    // Receiver whose type depends on number
    public final Object target;

    public DialogDismissListener(Object obj, int number) {
        this.number = number;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.number) {
            case 0:
                AnswerEventAdDialog.e((AnswerEventAdDialog) this.target, dialogInterface);
                return;
            case 1:
                AttTrackingDialogAction.d((AttTrackingDialogAction) this.target, dialogInterface);
                return;
            case 2:
                CampaignSplashActivity.K((CampaignSplashActivity) this.target, dialogInterface);
                return;
            case 3:
                FileProgressDialog.a((FileProgressDialog) this.target, dialogInterface);
                return;
            case 4:
                // Here the target is a Function0 rather than a dialog owner, so
                // PredefinedUIAlertDialogFactory.c receives the callback itself.
                PredefinedUIAlertDialogFactory.c((Function0) this.target, dialogInterface);
                return;
            case 5:
                BellenorDeletedDialogActivity.L((BellenorDeletedDialogActivity) this.target, dialogInterface);
                return;
            case 6:
                TextInputDialogActivity.K((TextInputDialogActivity) this.target, dialogInterface);
                return;
            default:
                WeatherForecastDialog.h((WeatherForecastDialog) this.target, dialogInterface);
                return;
        }
    }
}

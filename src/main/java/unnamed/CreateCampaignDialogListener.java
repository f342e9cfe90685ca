/*
 * Lets one dialog button listener serve two unrelated dialogs by carrying a mode, a target and
 * three untyped arguments, which are cast at click time. Mode 0 forwards to
 * CreateCampaignHandler's contact-person tip confirmation, and any other mode forwards to
 * MainActivity's merge-profile choice handler.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.bellenor.model.entities.Profile;
import com.bellenor.router.handler.CreateCampaignHandler;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.view.activities.MainActivity;

public final class CreateCampaignDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * The target and the three arguments are typed Object so both cases can share one class. The
     * caller must supply values that match the casts for its mode, or onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public CreateCampaignDialogListener(int mode, Object target, Object arg1, Object arg2, Object arg3) {
        this.mode = mode;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches pass the dialog and the pressed button index through unchanged, so the
        // handler decides what each button means.
        switch (this.mode) {
            case 0:
                CreateCampaignHandler.confirmContactPersonTip$lambda$8((CreateCampaignHandler)this.target, (FragmentActivity)this.arg1, (ActivityResultLauncher)this.arg2, (Group)this.arg3, dialog, which);
                break;
            default:
                MainActivity.invokeMergeProfileChoice$lambda$25$lambda$24$lambda$23((MainActivity)this.target, (Profile)this.arg1, (String)this.arg2, (String)this.arg3, dialog, which);
                break;
        }
    }
}

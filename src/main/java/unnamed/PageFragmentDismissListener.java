/*
 * Routes a dialog's dismissal back into BellenorPageFragment by calling one of two static handlers
 * chosen by mode, so one listener class can be attached to different dialogs.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.fragments.BellenorPageFragment;

public final class PageFragmentDismissListener implements DialogInterface.OnDismissListener {
    public final BellenorPageFragment fragment;
    public final int mode;

    public PageFragmentDismissListener(BellenorPageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int currentMode = this.mode;
        BellenorPageFragment bellenorPageFragment = this.fragment;
        // Mode 0 calls onWaitingConfirmationDialogClick even though this runs on dismiss. Every
        // other mode calls onWithoutHostDialogDismissed.
        switch (currentMode) {
            case 0:
                BellenorPageFragment.onWaitingConfirmationDialogClick(bellenorPageFragment, dialogInterface);
                return;
            default:
                BellenorPageFragment.onWithoutHostDialogDismissed(bellenorPageFragment, dialogInterface);
                return;
        }
    }
}

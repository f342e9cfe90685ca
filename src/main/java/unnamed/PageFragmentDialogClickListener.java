/*
 * Lets one DialogInterface.OnClickListener class serve several dialogs of a BellenorPageFragment.
 * When a dialog button is pressed, onClick passes the fragment, the dialog and the button index to
 * one of four static fragment methods picked by kind.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.fragments.BellenorPageFragment;

public final class PageFragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * This is the fragment that each selected handler acts on. The listener keeps a strong
     * reference to it for as long as the listener itself is referenced.
     */
    public final BellenorPageFragment fragment;

    public PageFragmentDialogClickListener(BellenorPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The button index i is forwarded unchanged, so the fragment method, not this listener,
     * decides what each button means.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        BellenorPageFragment bellenorPageFragment = this.fragment;
        // Kind 3 and any unknown value reach onSendScheduledBellenorChosen.
        switch (i2) {
            case 0:
                BellenorPageFragment.onDeleteOrCancelConfirmed(bellenorPageFragment, dialogInterface, i);
                return;
            case 1:
                BellenorPageFragment.onShowWithoutHostConfirmed(bellenorPageFragment, dialogInterface, i);
                return;
            case 2:
                BellenorPageFragment.onDeleteBellenorClick(bellenorPageFragment, dialogInterface, i);
                return;
            default:
                BellenorPageFragment.onSendScheduledBellenorChosen(bellenorPageFragment, dialogInterface, i);
                return;
        }
    }
}

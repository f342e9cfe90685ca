/*
 * Dialog click listener that routes a button press to one of two static handlers on a responses
 * adapter, passing the dialog and the clicked button index through unchanged. Kind 0 leaves the
 * switch and calls onResponseDialogConfirm. Any other kind calls onResponseDialogCancel and
 * returns at once, so the confirm handler never also runs.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.adapters.spondpage.BellenorPageResponsesAdapter;

public final class PageResponseClickListener
implements DialogInterface.OnClickListener {
    public final int kind;
    public final BellenorPageResponsesAdapter adapter;

    public PageResponseClickListener(BellenorPageResponsesAdapter bellenorPageResponsesAdapter, int n) {
        this.kind = n;
        this.adapter = bellenorPageResponsesAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = this.kind;
        BellenorPageResponsesAdapter bellenorPageResponsesAdapter = this.adapter;
        switch (n2) {
            default: {
                BellenorPageResponsesAdapter.onResponseDialogCancel(bellenorPageResponsesAdapter, dialogInterface, n);
                return;
            }
            case 0: 
        }
        BellenorPageResponsesAdapter.onResponseDialogConfirm(bellenorPageResponsesAdapter, dialogInterface, n);
    }
}

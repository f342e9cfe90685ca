/*
 * Routes a view click to one of three static BehalfOfResponseView setup handlers, passing along
 * the stored view and the clicked view; the mode fixed at construction picks the handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.BehalfOfResponseView;

public final class BehalfOfResponseClickListener implements View.OnClickListener {
    public final int mode;
    public final BehalfOfResponseView responseView;

    public BehalfOfResponseClickListener(BehalfOfResponseView behalfOfResponseView, int n) {
        this.mode = n;
        this.responseView = behalfOfResponseView;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes through the empty case and out of the switch to setUp$lambda$6. Mode 1
        // reaches lambda$3, and any other value, such as 2, reaches lambda$4.
        switch (this.mode) {
            default: {
                BehalfOfResponseView.setUp$lambda$6$lambda$4(this.responseView, view);
                return;
            }
            case 1: {
                BehalfOfResponseView.setUp$lambda$6$lambda$3(this.responseView, view);
                return;
            }
            case 0: 
        }
        BehalfOfResponseView.setUp$lambda$6(this.responseView, view);
    }
}

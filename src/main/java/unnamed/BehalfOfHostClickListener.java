/*
 * Routes a view click to one of two static handlers on a captured BehalfOfHostAdapter, letting one
 * listener class serve both handlers with kind as the selector.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.spondpage.BehalfOfHostAdapter;

public final class BehalfOfHostClickListener implements View.OnClickListener {
    public final int kind;
    public final BehalfOfHostAdapter adapter;

    public BehalfOfHostClickListener(BehalfOfHostAdapter behalfOfHostAdapter, int n) {
        this.kind = n;
        this.adapter = behalfOfHostAdapter;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        BehalfOfHostAdapter behalfOfHostAdapter = this.adapter;
        // Kind 0 reaches onFirstClick after the switch; all other values use onSecondClick. The
        // clicked view is passed through unchanged.
        switch (n) {
            default: {
                BehalfOfHostAdapter.onSecondClick(behalfOfHostAdapter, view);
                return;
            }
            case 0: 
        }
        BehalfOfHostAdapter.onFirstClick(behalfOfHostAdapter, view);
    }
}

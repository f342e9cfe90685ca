/*
 * Routes a click to one of two static handlers on BellenorChildEventButtonsAdapter, passing the
 * bound adapter and the clicked view. Kind 0 picks the select people handler, and any other value
 * picks the message non selected handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.spondpage.ar.BellenorChildEventButtonsAdapter;

public final class ChildEventClickListener implements View.OnClickListener {
    public final int kind;
    public final BellenorChildEventButtonsAdapter adapter;

    public ChildEventClickListener(BellenorChildEventButtonsAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                BellenorChildEventButtonsAdapter.onSelectPeopleClick(this.adapter, view);
                return;
            }
            default: {
                BellenorChildEventButtonsAdapter.onMessageNonSelectedClick(this.adapter, view);
                return;
            }
        }
    }
}

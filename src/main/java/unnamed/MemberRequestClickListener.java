/*
 * Routes a click on a member-request row to one of three static handlers on MemberRequestAdapter,
 * chosen by the index fixed when the listener is built. The adapter and the row's
 * ViewBindingHolder are captured at construction. Each handler receives them together with the
 * clicked View, so an instance always reports the same holder.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.ViewBindingHolder;
import com.bellenor.view.adapters.groupmember.MemberRequestAdapter;

public final class MemberRequestClickListener implements View.OnClickListener {
    public final int dispatchIndex;
    public final MemberRequestAdapter adapter;
    public final ViewBindingHolder holder;

    public MemberRequestClickListener(MemberRequestAdapter adapter, ViewBindingHolder holder, int index) {
        this.dispatchIndex = index;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        int i = this.dispatchIndex;
        ViewBindingHolder viewHolder = this.holder;
        MemberRequestAdapter requestAdapter = this.adapter;
        // Index 0 calls onItemViewClick and 1 calls onActionButtonClick; every other value, not
        // only 2, calls onSecondaryButtonClick.
        switch (i) {
            case 0:
                MemberRequestAdapter.onItemViewClick(requestAdapter, viewHolder, view);
                return;
            case 1:
                MemberRequestAdapter.onActionButtonClick(requestAdapter, viewHolder, view);
                return;
            default:
                MemberRequestAdapter.onSecondaryButtonClick(requestAdapter, viewHolder, view);
                return;
        }
    }
}

/*
 * A click listener shared by several kinds of list row. Its mode picks one of four static
 * handlers, and the stored target, host and holder are cast to the types that handler takes. The
 * first constructor serves modes 0 to 2; the second always sets mode 3, which is also where any
 * value above 2 ends up.
 */
package com.bellenor.view.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.view.adapters.ListRecyclerAdapter;
import com.bellenor.view.adapters.SectionHeaderChoiceViewHolder;
import com.bellenor.view.adapters.ViewBindingHolder;

public final class RowClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object host;
    public final RecyclerView.ViewHolder holder;

    /**
     * The parameters cross over: the ListRecyclerAdapter goes into target and the activity into
     * host. This matches the casts for modes 0 to 2, where target is the adapter and host is the
     * activity.
     */
    public RowClickListener(ListRecyclerAdapter host, RecyclerView.ViewHolder holder, AbstractBellenorActivity target, int mode) {
        this.mode = mode;
        this.target = host;
        this.holder = holder;
        this.host = target;
    }

    /**
     * Here target is the activity and host is the adapter, the reverse of the other constructor,
     * which is the order the mode-3 handler's casts expect.
     */
    public RowClickListener(BellenorTaskDetailActivity target, BellenorTaskDetailActivity.TakenTaskOnBehalfOfAdapter host, ViewBindingHolder holder) {
        this.mode = 3;
        this.target = target;
        this.host = host;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                MatchConfirmationPreviewActivity.RecipientsAdapter.onRecipientItemClick((MatchConfirmationPreviewActivity.RecipientsAdapter) target, (ViewBindingHolder) holder, (MatchConfirmationPreviewActivity) host, v);
                return;
            case 1:
                ReportPostStep2Activity.AdminAdapter.onSectionItemClick((ReportPostStep2Activity.AdminAdapter) target, (ReportPostStep2Activity.ItemViewHolder) holder, (ReportPostStep2Activity) host, v);
                return;
            case 2:
                ReportPostStep2Activity.AdminAdapter.onSectionHeaderClick((ReportPostStep2Activity.AdminAdapter) target, (SectionHeaderChoiceViewHolder) holder, (ReportPostStep2Activity) host, v);
                return;
            default:
                BellenorTaskDetailActivity.TakenTaskOnBehalfOfAdapter.onDeclineButtonClicked((BellenorTaskDetailActivity) target, (BellenorTaskDetailActivity.TakenTaskOnBehalfOfAdapter) host, (ViewBindingHolder) holder, v);
                return;
        }
    }
}

/*
 * Shows one BehalfOfResponseView row for each participant response whose type is marked as shown.
 * The header and button listeners are stored, pushed to rows that already exist, and applied to
 * new rows in initItemView. bindResponses counts the shown responses, rebuilds all rows only when
 * that count differs from the current row count, and otherwise rebinds the existing rows in order.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.bellenor.model.entities.Event;
import com.bellenor.model.entities.EventParticipant;
import com.bellenor.model.providers.types.ResponseType;
import com.bellenor.bellenor.R;

import java.util.List;

public class BehalfOfResponsesView extends ListLinearLayout<BehalfOfResponseView> {
    private BehalfOfResponseView.OnBehalfHeaderClickListener headerClickListener;
    private BehalfOfResponseView.OnButtonClickListener buttonClickListener;

    public BehalfOfResponsesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is applied to attached children and to the views from getCachedItemViews, and
     * initItemView applies it to rows created later.
     */
    public void setOnBehalfHeaderClickListener(BehalfOfResponseView.OnBehalfHeaderClickListener listener) {
        this.headerClickListener = listener;
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            ((BehalfOfResponseView) getChildAt(index)).setOnBehalfHeaderClickListener(listener);
        }
        for (BehalfOfResponseView child : getCachedItemViews()) {
            child.setOnBehalfHeaderClickListener(listener);
        }
    }

    public void setOnButtonClickListener(BehalfOfResponseView.OnButtonClickListener listener) {
        this.buttonClickListener = listener;
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            ((BehalfOfResponseView) getChildAt(index)).setOnButtonClickListener(listener);
        }
        for (BehalfOfResponseView child : getCachedItemViews()) {
            child.setOnButtonClickListener(listener);
        }
    }

    @Override
    public void initItemView(BehalfOfResponseView item) {
        // A null listener is not applied to new rows.
        if (headerClickListener != null) {
            item.setOnBehalfHeaderClickListener(headerClickListener);
        }
        if (buttonClickListener != null) {
            item.setOnButtonClickListener(buttonClickListener);
        }
    }

    public void bindResponses(Event event, List<EventParticipant> responses, boolean showBehalfOfLabels) {
        // Single-response mode holds only when labels are off and the one shown response, if any,
        // is the user's own. Example: labels off with one shown self response gives true, while
        // two shown responses, or one that is not self, give false.
        boolean singleResponse = !showBehalfOfLabels;
        int index = 0;
        for (EventParticipant response : responses) {
            if (ResponseType.isResponseShown(response.getResponseType())) {
                index++;
                if (singleResponse) {
                    if (index > 1 || !response.isSelf()) {
                        singleResponse = false;
                    }
                }
            }
        }
        // Here index is the number of shown responses. Example: 3 shown responses and 3 rows
        // rebinds in place; 3 shown responses and 2 rows clears everything and adds 3 new rows.
        if (index != getItemViewCount()) {
            clearItemViews();
            for (EventParticipant response : responses) {
                if (ResponseType.isResponseShown(response.getResponseType())) {
                    BehalfOfResponseView view = addItemView();
                    view.bind(event, response, singleResponse);
                }
            }
        }
        else {
            // Reset so the loop walks the rows from the start, pairing each with the next shown
            // response.
            index = 0;
            for (EventParticipant response : responses) {
                if (ResponseType.isResponseShown(response.getResponseType())) {
                    BehalfOfResponseView view = getItemViewAt(index);
                    view.bind(event, response, singleResponse);
                    index++;
                }
            }
        }
    }

    @Override
    public int getItemResourceId() {
        return R.layout.behalf_of_response;
    }
}

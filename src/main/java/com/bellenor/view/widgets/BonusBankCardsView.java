/*
 * Lists bank card rows through RecyclableListView, with an "add card" footer that is hidden once
 * three or more cards are shown. A single click handler maps a tapped row back to its BonusSource
 * for the item listener. Footer taps go to the add listener.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bellenor.model.entities.BonusSource;
import com.bellenor.bellenor.R;

import java.util.List;

public class BonusBankCardsView extends RecyclableListView<BonusBankCardItemView> {
    public interface AddClickListener {
        void onAddClick();
    }

    public interface ItemClickListener {
        void onItemClick(BonusSource source);
    }

    private View footerView;
    private AddClickListener addClickListener;
    private ItemClickListener itemClickListener;
    /**
     * One handler is shared by every row. It ignores clicks when no listener is set or when the
     * view is not a card row.
     */
    private OnClickListener itemClickHandler = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null && v instanceof BonusBankCardItemView) {
                itemClickListener.onItemClick(((BonusBankCardItemView) v).getBonusSource());
            }
        }
    };

    public BonusBankCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter(context);
    }

    private void initFooter(Context context) {
        // Inflated without attaching, so addFooterView is what places the footer.
        footerView = LayoutInflater.from(context)
                .inflate(R.layout.bonus_add_bank_card_footer, this, false);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addClickListener != null) {
                    addClickListener.onAddClick();
                }
            }
        });
        addFooterView(footerView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Two empty sample rows appear in the layout editor.
        if (isInEditMode()) {
            addItemView();
            addItemView();
        }
    }

    public void setOnAddClickListener(AddClickListener listener) {
        this.addClickListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onBindItemView(BonusBankCardItemView item) {
        // Each bound row gets the shared handler.
        item.setOnClickListener(itemClickHandler);
    }

    public void bindBankCards(List<BonusSource> bankCards) {
        // The list is rebuilt from scratch each time. A null list leaves no rows and shows the
        // footer.
        clearItemViews();
        if (bankCards != null) {
            for (BonusSource card : bankCards) {
                BonusBankCardItemView view = addItemView();
                view.setBonusSource(card);
            }
        }
        // Example: three cards hide the footer, and two cards show it.
        footerView.setVisibility(getItemViewCount() >= 3 ? GONE : VISIBLE);
    }

    @Override
    protected int getItemResourceId() {
        return R.layout.bonus_bank_card_item;
    }
}

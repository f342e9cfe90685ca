/*
 * Shows the card number of one BonusSource and keeps that source so click handlers can read it
 * back.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.model.entities.BonusSource;
import com.bellenor.bellenor.R;

public class BonusBankCardItemView extends LinearLayout {
    private TextView cardNumberView;
    private BonusSource bonusSource;

    public BonusBankCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The text view is found here, so setBonusSource must not be called before inflation
        // finishes.
        cardNumberView = (TextView) findViewById(R.id.back_card_number);
    }

    public void setBonusSource(BonusSource bonusSource) {
        this.bonusSource = bonusSource;
        // A null source shows empty text, and getBonusSource then returns null.
        cardNumberView.setText(bonusSource != null ? bonusSource.getCardNumber() : "");
    }

    public BonusSource getBonusSource() {
        return bonusSource;
    }
}

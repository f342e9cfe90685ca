/*
 * Shows one group row with its avatar, name and bonus totals; the totals appear only after the
 * group's currency has been fetched. bindGroup stores the group, loads the avatar and subscribes
 * currencyListener to the currency store. Each currency delivered then runs bindBonusAmounts,
 * which reads the stored group to choose between formatted amounts and an empty-state message.
 * onFinishInflate must have run and setImageLoader must have been called before bindGroup, because
 * the views and imageLoader are used there without null checks.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.requests.BonusController;
import com.bellenor.model.entities.Group2;
import com.bellenor.model.pojo.Currency;
import com.bellenor.bellenor.R;
import com.bellenor.utils.SysUtils;

import lib.core.requests.DefaultResultListener;
import lib.core.requests.ResultListener;

public class BonusSupportedGroupItemView extends LinearLayout {
    private ImageLoader imageLoader;
    private Group2 group;

    private ImageView groupImageView;
    private TextView groupNameView;
    private View collectedView;
    private TextView collectedTextView;
    private View contributionView;
    private TextView contributionTextView;
    private TextView emptyStateTextView;
    private View bottomDividerView;

    /**
     * Tint passed to the avatar loader in bindGroup; read once from resources in init.
     */
    private int accentColor;

    /**
     * One listener instance is reused for every bindGroup call, so whichever currency arrives is
     * applied to the group stored at that moment.
     */
    private ResultListener<Currency> currencyListener = new DefaultResultListener<Currency>(true) {
        @Override
        protected void onData(Currency currency) {
            bindBonusAmounts(currency);
        }
    };

    public BonusSupportedGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        Resources res = context.getResources();
        accentColor = res.getColor(R.color.bellenor_cyan);
        res.getDimensionPixelSize(R.dimen.c16);

    }

    /**
     * Gives exactly one of three outcomes. If collected is above zero, the collected row shows,
     * and then either the contribution row (contribution above zero) or the your-contribution
     * empty text. If collected is zero or less, only the collected empty text shows. For collected
     * 500 and contribution 0, collectedView is visible, contributionView is gone and the empty
     * text is visible. With no group stored, all three stay hidden; a null currency still shows
     * the rows, but with blank text.
     */
    private void bindBonusAmounts(Currency currency) {
        String collectedAmount = null;
        String contributionAmount = null;
        String emptyAmount = null;
        if (group != null) {
            long collected = group.getBonusCollected();
            if (collected > 0) {
                collectedAmount = currency != null ? currency.exactFormat(currency.toPresent(collected)) : "";
                long contribution = group.getBonusContribution();
                if (contribution > 0) {
                    contributionAmount = currency != null ? currency.exactFormat(currency.toPresent(contribution)) : "";
                } else {
                    emptyAmount = getResources().getString(R.string.bonus_group_cell_your_contribution_empty_state);
                }
            } else {
                emptyAmount = getResources().getString(R.string.bonus_group_cell_collected_empty_state);
            }
        }
        // A null amount both hides the row and clears its text, so a reused row keeps no stale
        // value.
        collectedView.setVisibility(collectedAmount == null ? View.GONE : View.VISIBLE);
        collectedTextView.setText(collectedAmount);
        contributionView.setVisibility(contributionAmount == null ? View.GONE : View.VISIBLE);
        contributionTextView.setText(contributionAmount);
        emptyStateTextView.setVisibility(emptyAmount != null ? View.VISIBLE : View.GONE);
        emptyStateTextView.setText(emptyAmount);
    }

    public void bindGroup(Group2 group) {
        // A null group leaves the previous binding, including the stored group, untouched.
        if (group == null) {
            return;
        }
        // Stored before subscribing because bindBonusAmounts reads this field rather than taking
        // the group as an argument.
        this.group = group;
        imageLoader.loadAvatar(groupImageView, group.getImageUrl(), group.getImageId(), false, true, accentColor);
        groupNameView.setText(group.getName());

        BonusController.currencyStore().get(new Currency.Key(group.getCurrency(), SysUtils.getLanguage())).subscribe(currencyListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        groupImageView = (ImageView) findViewById(R.id.group_image);
        groupNameView = (TextView) findViewById(R.id.group_name);
        collectedView = findViewById(R.id.bonus_collected);
        collectedTextView = (TextView) findViewById(R.id.bonus_collected_text);
        contributionView = findViewById(R.id.bonus_contribution);
        contributionTextView = (TextView) findViewById(R.id.bonus_contribution_text);
        emptyStateTextView = (TextView) findViewById(R.id.bonus_empty_state_text);
        bottomDividerView = findViewById(R.id.bottom_divider);
    }

    public void setBottomDividerVisible(boolean visible) {
        if (bottomDividerView != null) {
            bottomDividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}

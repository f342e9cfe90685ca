/*
 * Displays one bonus-supported group as a row: its image, its name, and either formatted collected
 * and contribution amounts or an empty-state message. Child views are looked up in
 * onFinishInflate, and setImageLoader must be called before bind. bind stores the group, shows its
 * image and name, then asks the shared currency loader for the group's currency. The loader's
 * result reaches onCurrencyLoaded through currencyTarget, which reads the stored group's totals to
 * fill the amount rows.
 */
package com.bellenor.view.widgets.fundraising.bonus;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.entities.BonusGroupBalance;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.bellenor.R;
import com.bellenor.utils.SysUtils;

import org.jetbrains.annotations.Nullable;

public class BonusSupportedGroupItemView extends LinearLayout {

    /**
     * Set only by a non-null bind, and read later by onCurrencyLoaded, so a currency result is
     * applied to whichever group is bound when it arrives.
     */
    private BonusGroupBalance bonusSupportedGroup;

    private ImageView groupImageView;
    private TextView groupNameView;

    private View bonusCollectedView;
    private TextView bonusCollectedTextView;
    private View bonusContributionView;
    private TextView bonusContributionTextView;

    private TextView bonusEmptyStateTextView;

    private View bottomDividerView;

    /**
     * Colour handed to the image loader with each group image; read once from resources in init.
     */
    private int groupColor;

    private ImageLoader imageLoader;

    /**
     * One target is reused for every bind, so each currency load delivers into onCurrencyLoaded
     * for this view.
     */
    private DataTarget<Currency> currencyTarget = new SimpleDataTarget<Currency>(true) {
        @Override
        public void onDataUpdated(Currency data) {
            onCurrencyLoaded(data);
        }
    };

    private int dividerMargin;

    public BonusSupportedGroupItemView(Context context) {
        super(context);
        init(context);
    }

    public BonusSupportedGroupItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BonusSupportedGroupItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BonusSupportedGroupItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Called from every constructor, so the colour and margin resources are ready however the view
     * is created.
     */
    private void init(Context context) {
        groupColor = context.getResources().getColor(R.color.bellenor_cyan);
        dividerMargin = context.getResources().getDimensionPixelSize(R.dimen.c16);
    }

    /**
     * With no group bound, all three texts stay null and every row is hidden. If collected is zero
     * or less, only the collected empty-state message shows. Otherwise the collected row shows,
     * and either the user's amount or the contribution empty-state message shows as well. For
     * example, collected 500 and user 0 shows the formatted 500 together with the contribution
     * empty-state text.
     */
    private void onCurrencyLoaded(Currency currency) {
        String collectedText = null;
        String yourContributionText = null;
        String emptyStateText = null;

        if (bonusSupportedGroup != null) {
            long collected = bonusSupportedGroup.getTotalCollected();
            if (collected > 0) {
                if (currency != null) {
                    collectedText = currency.exactFormat(currency.toPresent(collected));
                } else {
                    // An empty string rather than null keeps the row visible with blank text,
                    // because visibility below depends only on null versus non-null.
                    collectedText = "";
                }
                long userCollected = bonusSupportedGroup.getUserCollected();
                if (userCollected > 0) {
                    if (currency != null) {
                        yourContributionText = currency.exactFormat(currency.toPresent(userCollected));
                    } else {
                        yourContributionText = "";
                    }
                } else {
                    emptyStateText = getResources().getString(R.string.bonus_group_cell_your_contribution_empty_state);
                }
            } else {
                emptyStateText = getResources().getString(R.string.bonus_group_cell_collected_empty_state);
            }
        }

        // Every row is set on each call, so content left from an earlier bind is refreshed or
        // hidden.
        bonusCollectedView.setVisibility(collectedText != null ? VISIBLE : GONE);
        bonusCollectedTextView.setText(collectedText);
        bonusContributionView.setVisibility(yourContributionText != null ? VISIBLE : GONE);
        bonusContributionTextView.setText(yourContributionText);

        bonusEmptyStateTextView.setVisibility(emptyStateText != null ? VISIBLE : GONE);
        bonusEmptyStateTextView.setText(emptyStateText);
    }

    public void bind(BonusGroupBalance bonusSupportedGroup) {
        // A null group is ignored and leaves the previous content showing.
        if (bonusSupportedGroup != null) {
            this.bonusSupportedGroup = bonusSupportedGroup;

            // imageLoader is not null-checked here, so setImageLoader must already have been
            // called.
            imageLoader.displayGroupImage(groupImageView, bonusSupportedGroup.getImageUrl(), bonusSupportedGroup.getGroupGid(), false, true, groupColor);
            groupNameView.setText(bonusSupportedGroup.getName());

            // The amounts are not set here; they appear only once the loader delivers to
            // currencyTarget.
            SharedLoaders.getCurrencyLoader().load(bonusSupportedGroup.getCurrency()).into(currencyTarget);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These casts assume the inflated layout contains these ids with matching view types.
        groupImageView = (ImageView) findViewById(R.id.group_image);
        groupNameView = (TextView) findViewById(R.id.group_name);
        bonusCollectedView = findViewById(R.id.bonus_collected);
        bonusCollectedTextView = (TextView) findViewById(R.id.bonus_collected_text);
        bonusContributionView = findViewById(R.id.bonus_contribution);
        bonusContributionTextView = (TextView) findViewById(R.id.bonus_contribution_text);

        bonusEmptyStateTextView = (TextView) findViewById(R.id.bonus_empty_state_text);

        bottomDividerView = findViewById(R.id.bottom_divider);
    }

    public void setBottomDividerVisible(boolean visible) {
        // The null check lets a layout omit the divider, and calls made before inflation finishes
        // do nothing.
        if (bottomDividerView != null) {
            bottomDividerView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}

/*
 * Displays one payment product row with a name, an optional quantity note, and either a price or a
 * progress spinner. The product, paid quantity, paid total and currency are stored by bind,
 * setProduct or setCurrency and then pushed into the child views. updateViews refreshes
 * everything, while setCurrency refreshes only the price. The private update methods dereference
 * the child views found in onFinishInflate, so binding must happen after inflation. The public
 * styling setters skip missing views.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.payment.PaymentProduct;
import com.bellenor.bellenor.R;
import com.bellenor.utils.StringUtils;

import unnamed.StringAndHashHelpers;

public class PaymentProductListItemView extends LinearLayout {

    private ImageView iconView;
    private TextView nameView;
    private TextView noteView;
    private TextView priceView;
    private ProgressBar progressView;

    private PaymentProduct product;
    private int paidQuantity;
    private long paidTotal;
    private Currency currency;

    @SuppressWarnings("UnusedDeclaration")
    public PaymentProductListItemView(Context context) {
        super(context);
    }

    @SuppressWarnings("UnusedDeclaration")
    public PaymentProductListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public PaymentProductListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("UnusedDeclaration")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PaymentProductListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void setProgressVisible(boolean visible) {
        progressView.setVisibility(visible ? VISIBLE : GONE);
        // The price becomes INVISIBLE rather than GONE, so it keeps its space while the spinner is
        // showing.
        priceView.setVisibility(visible ? INVISIBLE : VISIBLE);
    }

    private void updateNameView() {
        String name = "";
        PaymentProduct item = this.product;
        if (item != null) {
            name = StringUtils.notNull(item.getName());
            // The suffix appears only above one unit. A product named Tea with paidQuantity 3
            // shows "Tea ×3", using the multiplication sign.
            if (paidQuantity > 1) {
                name = StringAndHashHelpers.newBuilderTwoStrings(name, " \u00d7").append(paidQuantity).toString();
            }
        }
        nameView.setText(name);
    }

    private void updateNoteView() {
        boolean hasNote = false;
        PaymentProduct item = this.product;
        String text = null;
        // The note appears only while nothing is paid (paidQuantity below 1) and the product
        // allows more than one unit. For example, maxQuantity 5 is formatted into the string as
        // "5".
        if (item != null && paidQuantity < 1) {
            if (item.getMaxQuantity() > 1) {
                hasNote = true;
                text = getResources().getString(R.string.payment_request_variable_quantity_x, String.valueOf(item.getMaxQuantity()));
            }
        }
        if (hasNote) {
            noteView.setVisibility(VISIBLE);
            noteView.setText(text);
        } else {
            noteView.setVisibility(GONE);
        }
    }

    /**
     * Updates the price view's text based on the current state of this view.
     */
    private void updatePriceView() {
        String text = "";
        Currency currency = this.currency;
        PaymentProduct item = product;
        // Without both a currency and a product, the price text is cleared to empty.
        if (currency != null && item != null) {
            // A positive paidTotal overrides the product's total. Zero or a negative value falls
            // back to item.getTotal(). The chosen amount goes through toPresent before
            // simpleFormat.
            long total = (paidTotal > 0) ? paidTotal : item.getTotal();
            text = currency.simpleFormat(currency.toPresent(total));
        }
        priceView.setText(text);
    }

    private void updateViews() {
        updateNameView();
        updateNoteView();
        PaymentProduct product = this.product;
        // The spinner replaces the price when the product has a positive price but a total of
        // zero. In every other case the price stays visible.
        setProgressVisible(product != null && product.getPrice() > 0 && product.getTotal() == 0);
        updatePriceView();
    }

    /**
     * All four fields are assigned before a single refresh, so the name, note and price are
     * derived from the same state.
     */
    public void bind(Currency currency, PaymentProduct product, int paidQuantity, long paidTotal) {
        this.currency = currency;
        this.product = product;
        this.paidQuantity = paidQuantity;
        this.paidTotal = paidTotal;
        updateViews();
    }

    public PaymentProduct getProduct() {
        return product;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.product_icon);
        nameView = findViewById(R.id.product_name);
        noteView = findViewById(R.id.product_note);
        priceView = findViewById(R.id.product_price);
        progressView = findViewById(R.id.product_progress);
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
        updatePriceView();
    }

    public void setIconVisible(boolean visible) {
        // The null checks let these styling setters run before onFinishInflate, or with layouts
        // that lack the ids.
        if (iconView != null) {
            iconView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setNameTextSize(int unit, float size) {
        TextView view = nameView;
        if (view != null) {
            view.setTextSize(unit, size);
        }
    }

    public void setPriceTextColor(int color) {
        TextView view = priceView;
        if (view != null) {
            view.setTextColor(color);
        }
    }

    public void setPriceTextSize(int unit, float size) {
        TextView view = priceView;
        if (view != null) {
            view.setTextSize(unit, size);
        }
    }

    public void setProduct(PaymentProduct product) {
        this.product = product;
        updateViews();
    }

}

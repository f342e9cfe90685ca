/*
 * Shows a list of payment accounts as rows on top of ListLinearLayout. Each row is inflated from
 * payment_account_item_view and wired to one shared click listener that reports the row's account.
 * When the addable style attribute is true, an add row is placed as the footer during
 * construction, so account rows are inserted above it. update rebuilds the rows from a list and
 * marks the account whose gid matches the default. setDefaultAccount only re-marks the existing
 * rows.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bellenor.model.entities.PaymentAccount;
import com.bellenor.bellenor.R;

import java.util.ArrayList;

public class PaymentAccountsView extends ListLinearLayout<PaymentAccountItemView> {

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnItemClickListener {
        void onItemClick(PaymentAccount item);
    }

    private String defaultAccountGid;

    private OnAddClickListener onAddClickListener;
    private OnItemClickListener onItemClickListener;

    /**
     * One listener instance is shared by every row. It casts the clicked view, so it is attached
     * only to item rows through initItemView. Clicks on rows that have no account are ignored.
     */
    private View.OnClickListener internalItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PaymentAccountItemView view = (PaymentAccountItemView)v;
            if (onItemClickListener != null && view.getAccount() != null) {
                onItemClickListener.onItemClick(view.getAccount());
            }
        }
    };

    @SuppressWarnings("UnusedDeclaration")
    public PaymentAccountsView(Context context) {
        super(context);
        init(context, null);
    }

    @SuppressWarnings("UnusedDeclaration")
    public PaymentAccountsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public PaymentAccountsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public PaymentAccountsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Every constructor calls this after super, so the footer is in place before any item row is
     * added.
     */
    private void init(Context context, AttributeSet attrs) {
        // Apply custom styling
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.PaymentAccountsView);
        try {
            // The attribute defaults to false, so a layout that leaves it out gets no add row.
            boolean addable = styledAttrs.getBoolean(R.styleable.PaymentAccountsView_addable, false);
            if (addable) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.payment_account_item_add, this, false);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAddClickListener != null) {
                            onAddClickListener.onAddClick();
                        }
                    }
                });
                // As the footer, the add row survives clearItemViews and stays below every row
                // that addItemView inserts.
                addFooterView(view);
            }
        } finally {
            // Recycling in finally releases the TypedArray even if inflating the add row throws.
            styledAttrs.recycle();
        }
    }

    public String getDefaultAccountGid() {
        return defaultAccountGid;
    }

    @Override
    public int getItemResourceId() {
        return R.layout.payment_account_item_view;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor, ListLinearLayout skips clearing the children, and two placeholder
        // rows are added for the preview.
        if (isInEditMode()) {
            addItemView();
            addItemView();
        }
    }

    public void setDefaultAccount(String gid) {
        defaultAccountGid = gid;
        for (int i = 0, count = getItemViewCount(); i < count; i++) {
            PaymentAccountItemView itemView = getItemViewAt(i);
            PaymentAccount account = itemView.getAccount();
            // TextUtils.equals treats two null values as equal, so a null default gid marks an
            // account whose gid is also null. Rows with no account are always unmarked.
            itemView.setDefaultVisible(account != null && TextUtils.equals(gid, account.getGid()));
        }
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        onAddClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void update(ArrayList<PaymentAccount> items, String defaultGid) {
        // The default gid is stored before the rebuild, so getDefaultAccountGid matches the new
        // rows.
        defaultAccountGid = defaultGid;
        // The old rows go into the cache, and addItemView reuses them before inflating new ones.
        // That means initItemView, and with it the click listener, runs only for newly inflated
        // rows.
        clearItemViews();
        // A null list leaves no item rows, and only the footer remains if there is one.
        if (items != null) {
            for (PaymentAccount item : items) {
                PaymentAccountItemView itemView = addItemView();
                itemView.setAccount(item);
                // Each item must be non-null, because its gid is read directly.
                itemView.setDefaultVisible(TextUtils.equals(defaultGid, item.getGid()));
            }
        }
    }

    @Override
    public void initItemView(@NonNull PaymentAccountItemView view) {
        view.setOnClickListener(internalItemClickListener);
    }
}

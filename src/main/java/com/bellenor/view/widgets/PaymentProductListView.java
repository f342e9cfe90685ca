/*
 * Builds a list of payment product rows on ListLinearLayout, styled from XML attributes read once
 * in init. initItemView and reuseItemView apply that stored styling and the current currency to a
 * row, and addProduct then binds the row to a product. Row clicks go through one shared internal
 * listener to the single OnItemClickListener.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.payment.PaymentProduct;
import com.bellenor.bellenor.R;

public class PaymentProductListView extends ListLinearLayout<PaymentProductListItemView> {

	public interface OnItemClickListener {
		void onItemClick(PaymentProductListItemView itemView);
	}

	/**
	 * One instance is shared by every row. The outer listener is read at click time, so a listener
	 * set after rows exist still gets their clicks. Clicks from any other view type are ignored.
	 */
	private final View.OnClickListener internalItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v instanceof PaymentProductListItemView) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick((PaymentProductListItemView) v);
				}
			}
		}
	};

	private int nameTextSize;
	private int priceTextSize;
	private int priceTextColor;
	private boolean itemClickable;
	private boolean iconVisible;
	private OnItemClickListener onItemClickListener;

	private Currency currency;

	public PaymentProductListView(Context context) {
		super(context);
		init(context, null);
	}

	public PaymentProductListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PaymentProductListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public PaymentProductListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	/**
	 * With no attributes every field keeps its Java default: rows are not clickable, icons are
	 * hidden and the price color is 0. The XML defaults differ: clickable true, and the price
	 * color comes from text_primary.
	 */
	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			try (TypedArray typedArray =
					context.obtainStyledAttributes(attrs, R.styleable.PaymentProductListView)) {
				nameTextSize = typedArray.getDimensionPixelSize(R.styleable.PaymentProductListView_nameTextSize, 0);
				priceTextSize = typedArray.getDimensionPixelSize(R.styleable.PaymentProductListView_priceTextSize, 0);
				priceTextColor =
					typedArray.getColor(
						R.styleable.PaymentProductListView_priceTextColor,
						context.getResources().getColor(R.color.text_primary));
				itemClickable = typedArray.getBoolean(R.styleable.PaymentProductListView_itemClickable, true);
				iconVisible = typedArray.getBoolean(R.styleable.PaymentProductListView_iconVisible, false);
			}
		}
		// Two empty rows give the layout editor preview something to show.
		if (isInEditMode()) {
			addItemView();
			addItemView();
		}
	}

	/**
	 * The row is bound to whatever currency was set before this call, and selected and
	 * selectedPrice go to the row unchanged.
	 */
	public void addProduct(PaymentProduct product, int selected, long selectedPrice) {
		PaymentProductListItemView itemView = addItemView();
		itemView.bind(currency, product, selected, selectedPrice);
	}

	public void addProduct(PaymentProduct product) {
		addProduct(product, 0, 0l);
	}

	public void clearProducts() {
		clearItemViews();
	}

	@Override
	public int getItemResourceId() {
		return R.layout.payment_product_list_item_view;
	}

	@Override
	public void initItemView(PaymentProductListItemView itemView) {
		if (itemClickable) {
			itemView.setOnClickListener(internalItemClickListener);
		}
		itemView.setIconVisible(iconVisible);
		// Sizes are pixels from getDimensionPixelSize. A value of 0 means the attribute was
		// absent, so the layout's own text size is kept.
		if (nameTextSize > 0.0f) {
			itemView.setNameTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
		}
		if (priceTextSize > 0.0f) {
			itemView.setPriceTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
		}
		itemView.setPriceTextColor(priceTextColor);
		// A null currency is not pushed here and the row keeps its own value, whereas setCurrency
		// passes null through to existing rows.
		if (currency != null) {
			itemView.setCurrency(currency);
		}
	}

	public void removeProduct(int position) {
		// Out-of-range positions such as -1 or the current count are ignored instead of throwing.
		if (position >= 0 && position < getItemViewCount()) {
			removeItemView(position);
		}
	}

	@Override
	public void reuseItemView(PaymentProductListItemView itemView) {
		super.reuseItemView(itemView);
		itemView.setIconVisible(iconVisible);
		itemView.setClickable(itemClickable);
		if (currency != null) {
			itemView.setCurrency(currency);
		}
	}

	/**
	 * Stored for rows created later and pushed right away to every existing row.
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
		int size = getItemViewCount();
		for (int index = 0; index < size; index++) {
			PaymentProductListItemView itemView = getItemViewAt(index);
			itemView.setCurrency(currency);
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
		// Turning on itemClickable only affects rows set up afterwards. Clearing the listener with
		// null leaves itemClickable unchanged.
		if (!itemClickable && listener != null) {
			itemClickable = true;
		}
	}

}

/*
 * Shows a vertical list of extra-owner entries, each an item view bound to a Bundle, followed by a
 * footer view that asks to add an owner. Callers fill it with update or addExtraOwner, change
 * entries by index or by identity, and read the bundles back in display order with getExtraOwners.
 * Taps on entries are turned into an index and bundle for OnItemClickListener; taps on the footer
 * go to OnAddClickListener.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bellenor.bellenor.R;

import java.util.ArrayList;

public class PayoutExtraOwnersView extends ListLinearLayout<PayoutExtraOwnerItemView> {
	private OnAddClickListener onAddClickListener;
	private View addOwnerView;
	private OnItemClickListener onItemClickListener;

	/**
	 * Shared by every item view; skips the tap when no listener is set, the view has no bundle
	 * yet, or its position comes back negative.
	 */
	private OnClickListener internalItemClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			PayoutExtraOwnerItemView view = (PayoutExtraOwnerItemView) v;
			if (onItemClickListener != null && view.getExtraOwnerBundle() != null) {
				int position = getItemViewPosition(view);
				if (position >= 0) {
					onItemClickListener.onItemClick(position, view.getExtraOwnerBundle());
				}
			}
		}
	};

	public PayoutExtraOwnersView(Context context) {
		super(context);
		init(context);
	}

	public PayoutExtraOwnersView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PayoutExtraOwnersView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public PayoutExtraOwnersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context) {
		// Inflated with this as parent for layout params but not attached; addFooterView places
		// it.
		addOwnerView = LayoutInflater.from(context).inflate(R.layout.payout_extra_owner_item_add, this, false);
		addOwnerView.setOnClickListener(v -> {
			if (onAddClickListener != null) {
				onAddClickListener.onAddClick();
			}
		});
		addFooterView(addOwnerView);
	}

	public void addExtraOwner(Bundle extraOwnerBundle) {
		if (extraOwnerBundle != null) {
			addItemView().bind(extraOwnerBundle);
		}
	}

	public ArrayList<Bundle> getExtraOwners() {
		int ownerCount = getItemViewCount();
		// Bundles come back in display order, one per item view; a view with no bundle adds null.
		ArrayList<Bundle> list = new ArrayList<Bundle>(ownerCount);
		for (int i = 0; i < ownerCount; i++) {
			list.add(getItemViewAt(i).getExtraOwnerBundle());
		}
		return list;
	}

	@Override
	public int getItemResourceId() {
		return R.layout.payout_extra_owner_item_view;
	}

	@Override
	public void initItemView(PayoutExtraOwnerItemView itemView) {
		itemView.setOnClickListener(internalItemClickListener);
		// Called once per new item view to wire the shared click handler and show the divider.
		itemView.setDividerVisible(true);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Adds two unbound rows so the layout editor preview has content.
		if (isInEditMode()) {
			addItemView();
			addItemView();
		}
	}

	/**
	 * Matches by reference, not by contents, and removes only the first match; an unknown bundle
	 * leaves the list unchanged.
	 */
	public void removeExtraOwner(Bundle extraOwnerBundle) {
		int ownerCount = getItemViewCount();
		for (int i = 0; i < ownerCount; i++) {
			if (getItemViewAt(i).getExtraOwnerBundle() == extraOwnerBundle) {
				removeItemView(i);
				break;
			}
		}
	}

	public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
		this.onAddClickListener = onAddClickListener;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Replaces every item view; a null list leaves the view with only the footer.
	 */
	public void update(ArrayList<Bundle> extraOwners) {
		clearItemViews();
		if (extraOwners != null) {
			for (Bundle extraOwner : extraOwners) {
				addItemView().bind(extraOwner);
			}
		}
	}

	/**
	 * Out-of-range indexes and null bundles are ignored, and the existing view is rebound in
	 * place.
	 */
	public void updateExtraOwner(int index, Bundle extraOwner) {
		if (index >= 0 && index < getItemViewCount()) {
			if (extraOwner != null) {
				getItemViewAt(index).bind(extraOwner);
			}
		}
	}

	public interface OnAddClickListener {
		void onAddClick();
	}

	public interface OnItemClickListener {
		void onItemClick(int index, Bundle extraOwnerBundle);
	}
}

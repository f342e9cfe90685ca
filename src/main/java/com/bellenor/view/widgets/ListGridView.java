/*
 * Shows items from a sectioned adapter as a grid inside a ListView, where each list row is a
 * GridRowView holding one cell per column. When setAdapter receives a SectionListAdapter, it wraps
 * it in a SectionGridAdapter. That wrapper reports rows instead of items, packs section and row
 * into a Long key, and asks the delegate for each cell's view while a row binds. The column count,
 * spacing and padding come from XML attributes and are shared by the wrapper and every row it
 * creates. Item clicks and staggered animations act on the cells inside the rows, not on the list
 * rows.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bellenor.bellenor.R;
import com.bellenor.view.adapters.SectionAdapter;
import com.bellenor.view.adapters.SectionListAdapter;
import com.bellenor.view.adapters.SectionSource;

public class ListGridView extends ListView {
	/**
	 * Column count fixed for each wrapper at the moment asGridAdapter runs; XML attributes
	 * override the default of 2.
	 */
	private int mNumColumns = 2;
	/**
	 * Gap between cells in a row, in pixels; read when each row is created.
	 */
	private int mHorizontalSpacing;
	private int mVerticalSpacing;
	private int mLeftPadding;
	private int mRightPadding;
	private int mTopPadding;
	private int mBottomPadding;
	/**
	 * Receives taps on single cells; the ListView's own row click listener is not used for this.
	 */
	private OnItemClickListener mOnItemClickListener;

	public ListGridView(Context context) {
		super(context);
		init(context, null);
	}

	public ListGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ListGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ListGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListGridView);
			mNumColumns = typedArray.getInt(R.styleable.ListGridView_numColumns, 2);
			mHorizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.ListGridView_horizontalSpacing, 0);
			mVerticalSpacing = typedArray.getDimensionPixelSize(R.styleable.ListGridView_verticalSpacing, 0);
			mLeftPadding = typedArray.getDimensionPixelSize(R.styleable.ListGridView_leftPadding, 0);
			mRightPadding = typedArray.getDimensionPixelSize(R.styleable.ListGridView_rightPadding, 0);
			mTopPadding = typedArray.getDimensionPixelSize(R.styleable.ListGridView_topPadding, 0);
			mBottomPadding = typedArray.getDimensionPixelSize(R.styleable.ListGridView_bottomPadding, 0);
			typedArray.recycle();
		}
		// The transparent drawable goes in through super because the overrides below ignore every
		// later selector or divider, so rows never show a highlight or a divider line.
		Drawable emptyDrawable = getResources().getDrawable(android.R.color.transparent);
		super.setSelector(emptyDrawable);
		super.setDivider(emptyDrawable);
		if (mVerticalSpacing > 0) {
			// Vertical spacing between rows is drawn as the list's divider height.
			super.setDividerHeight(mVerticalSpacing);
		}
	}

	@Override
	public void setSelector(Drawable selector) {
	}

	@Override
	public void setDivider(Drawable divider) {
	}

	@Override
	public void setDividerHeight(int height) {
		// Stored so mVerticalSpacing keeps matching the divider height in use.
		mVerticalSpacing = height;
		super.setDividerHeight(height);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	/**
	 * Walks the visible list children and gives each visible cell a fresh animation from the
	 * factory. Cells in child 0, or all cells when delay is 0 or less, start at once. Later cells
	 * get a start time that grows by delay for every visible cell counted, including those in
	 * child 0. For example, with 2 columns and delay 50, child 1's cells start at start+100 and
	 * start+150.
	 */
	public void startItemAnimation(AnimationFactory animationFactory, int delay) {
		long start = AnimationUtils.currentAnimationTimeMillis();
		int rowCount = getChildCount();
		for (int i = 0; i < rowCount; i++) {
			final View rowChild = getChildAt(i);
			// Headers and empty-section views are not GridRowViews, so they are skipped; they
			// still count toward i.
			if (rowChild instanceof GridRowView) {
				ViewGroup rowView = (ViewGroup) rowChild;
				int columnCount = rowView.getChildCount();
				for (int j = 0; j < columnCount; j++) {
					final View columnChild = rowView.getChildAt(j);
					if (columnChild.getVisibility() == View.VISIBLE) {
						final Animation animation = animationFactory.createAnimation();
						// setAnimation with an explicit start time defers the animation;
						// startAnimation would run it immediately.
						if (delay > 0 && i >= 1) {
							animation.setStartTime(start);
							columnChild.setAnimation(animation);
						} else {
							columnChild.startAnimation(animation);
						}
						start += delay;
					}
				}
			}
		}
	}

	/**
	 * Cancels whatever animation each cell currently holds, visible or not; cells with none are
	 * left alone.
	 */
	public void stopItemAnimation() {
		int rowCount = getChildCount();
		for (int i = 0; i < rowCount; i++) {
			final View rowChild = getChildAt(i);
			if (rowChild instanceof GridRowView) {
				ViewGroup rowView = (ViewGroup) rowChild;
				int columnCount = rowView.getChildCount();
				for (int j = 0; j < columnCount; j++) {
					final View columnChild = rowView.getChildAt(j);
					Animation columnAnimation = columnChild.getAnimation();
					if (columnAnimation != null) {
						columnAnimation.cancel();
					}
				}
			}
		}
	}

	/**
	 * The wrapper takes the current column count, so later changes to mNumColumns do not reach an
	 * adapter that already exists.
	 */
	public ListAdapter asGridAdapter(SectionListAdapter adapter) {
		return new SectionGridAdapter<>(getContext(), mNumColumns, adapter);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Section adapters are wrapped and the wrapper goes through this method again; any other
		// adapter goes straight to the ListView.
		if (adapter instanceof SectionListAdapter) {
			setAdapter(asGridAdapter((SectionListAdapter) adapter));
		} else {
			super.setAdapter(adapter);
		}
	}

	/**
	 * One list row of the grid. It owns numColumns FrameLayout cells and reuses them each time the
	 * row is rebound.
	 */
	private class GridRowView<T> extends ViewGroup implements OnClickListener {
		private SectionListAdapter<T> mAdapter;
		private int mHorizontalSpacing;

		public GridRowView(Context context, int numColumns, int horizontalSpacing, int leftPadding, int topPadding, int rightPadding,
				int bottomPadding, SectionListAdapter<T> adapter) {
			super(context);
			mAdapter = adapter;
			mHorizontalSpacing = horizontalSpacing;
			setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
			// Cells are created once here; bind only changes their visibility and content.
			for (int i = 0; i < numColumns; i++) {
				FrameLayout columnView = new FrameLayout(context);
				columnView.setOnClickListener(this);
				addView(columnView);
			}
		}

		/**
		 * positionIndex is the row number within the section, and itemCount is the delegate's real
		 * item count. With 5 items and 2 columns, row 2 has startIndex 4 and visibleCount 1, so
		 * cell 1 becomes GONE. If startIndex passes itemCount, visibleCount goes negative and
		 * every cell is hidden.
		 */
		public void bind(String sectionId, int sectionIndex, int positionIndex) {
			int cellCount = getChildCount();
			int itemCount = mAdapter.getSectionItemsCount(sectionIndex);
			int startIndex = positionIndex * cellCount;
			int visibleCount = itemCount - startIndex;
			if (visibleCount > cellCount) {
				visibleCount = cellCount;
			}
			for (int i = 0; i < cellCount; i++) {
				FrameLayout cellView = (FrameLayout) getChildAt(i);
				if (i < visibleCount) {
					cellView.setVisibility(View.VISIBLE);
					View innerView = null;
					// The cell's current content is offered to the delegate as its convertView for
					// reuse.
					if (cellView.getChildCount() > 0) {
						innerView = cellView.getChildAt(0);
					}
					T item = mAdapter.getSectionItem(sectionIndex, startIndex + i);
					// The tag holds the item that onClick hands to the listener.
					cellView.setTag(item);
					View newInnerView = mAdapter.getSectionItemView(sectionId, sectionIndex, startIndex + i, itemCount, item, innerView, cellView);
					// A view is swapped in only when the delegate returns a different one; a
					// reused view is already attached.
					if (newInnerView != innerView) {
						if (cellView.getChildCount() > 0) {
							cellView.removeAllViews();
						}
						cellView.addView(newInnerView);
					}
				} else {
					cellView.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onClick(View v) {
			// Cells with a null tag are ignored. The listener receives the cell's inner view, not
			// the FrameLayout.
			if (mOnItemClickListener != null && v instanceof FrameLayout) {
				Object item = v.getTag();
				if (item != null) {
					mOnItemClickListener.onItemClick(((FrameLayout) v).getChildAt(0), item);
				}
			}
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			// Visible cells are placed left to right from the left padding, each centred
			// vertically within the row's full height. GONE cells take no room.
			int cellLeft = getPaddingLeft();
			int height = bottom - top;
			int childCount = getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				if (child.getVisibility() == VISIBLE) {
					int childWidth = child.getMeasuredWidth();
					int childHeight = child.getMeasuredHeight();
					int childTop = (height - childHeight) / 2;
					child.layout(cellLeft, childTop, cellLeft + childWidth, childTop + childHeight);
					cellLeft += (childWidth + mHorizontalSpacing);
				}
			}
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);
			// With numColumns of at least one, each cell gets an equal share of the width left
			// after padding and the gaps. For example, width 1000, padding 20 on each side,
			// spacing 10 and 2 columns give (960 - 10) / 2 = 475.
			int maxWidth = width - getPaddingLeft() - getPaddingRight();
			int maxHeight = height - getPaddingTop() - getPaddingBottom();
			int childCount = getChildCount();
			int cellWidth = (maxWidth - mHorizontalSpacing * (childCount - 1)) / childCount;
			// Guards against padding and spacing that are wider than the row.
			if (cellWidth < 0) {
				cellWidth = 0;
			}
			int totalHeight = 0;
			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				if (child.getVisibility() != GONE) {
					child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
							MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
					int childHeight = child.getMeasuredHeight();
					if (totalHeight < childHeight) {
						totalHeight = childHeight;
					}
				}
			}
			// The row is as tall as its tallest non-GONE cell plus vertical padding; the width is
			// taken from the spec size.
			setMeasuredDimension(width, totalHeight + getPaddingTop() + getPaddingBottom());
		}
	}

	public interface OnItemClickListener {
		void onItemClick(View columnView, Object item);
	}

	/**
	 * Makes a sectioned item adapter look like a sectioned row adapter. Headers and empty views
	 * pass through to the delegate unchanged.
	 */
	private class SectionGridAdapter<T> extends SectionAdapter<Long> implements SectionSource<Long> {
		private int mNumColumns = 2;
		private SectionListAdapter<T> mDelegate;

		public SectionGridAdapter(Context context, int numColumns, SectionListAdapter<T> delegate) {
			super(context);
			setSectionSource(this);
			mNumColumns = numColumns;
			mDelegate = delegate;
			// Forwards the delegate's change notices so the list rebuilds its rows when the
			// underlying items change.
			delegate.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		@Override
		public int getSectionsCount() {
			return mDelegate.getSectionsCount();
		}

		@Override
		public String getSectionId(int index) {
			return mDelegate.getSectionId(index);
		}

		@Override
		public View getSectionHeaderView(String sectionId, int sectionIndex, View convertView, ViewGroup parent) {
			return mDelegate.getSectionHeaderView(sectionId, sectionIndex, convertView, parent);
		}

		@Override
		public int getSectionItemsCount(int sectionIndex) {
			// Ceiling division: 5 items in 2 columns give 2 rows plus 1 for the remainder, so 3.
			int count = mDelegate.getSectionItemsCount(sectionIndex);
			int rows = count / mNumColumns;
			if (count % mNumColumns > 0) {
				rows++;
			}
			return rows;
		}

		@Override
		public Long getSectionItem(int sectionIndex, int itemIndex) {
			// Section index goes in the high 32 bits and row index in the low 32 bits. Masking the
			// row keeps a negative int from overwriting the section bits.
			return ((long) sectionIndex) << 32 | (itemIndex & 0xFFFFFFFFL);
		}

		@Override
		public View getSectionItemView(String sectionId, int sectionIndex, int positionIndex, int totalItems, Long item, View convertView,
				ViewGroup parent) {
			GridRowView<T> rowView;
			if (convertView == null) {
				// New rows take the outer view's spacing and padding as they stand now, and they
				// bind against the delegate, not this wrapper.
				rowView = new GridRowView<>(getContext(), mNumColumns, mHorizontalSpacing, mLeftPadding, mTopPadding, mRightPadding, mBottomPadding,
						mDelegate);
			} else {
				// Recycled views from this adapter's item type are assumed to be GridRowViews
				// built here.
				rowView = (GridRowView<T>) convertView;
			}
			rowView.bind(sectionId, sectionIndex, positionIndex);
			return rowView;
		}

		@Override
		public boolean hasEmptySectionView(String sectionId, int sectionIndex) {
			return mDelegate.hasEmptySectionView(sectionId, sectionIndex);
		}

		@Override
		public View getSectionEmptyView(String sectionId, int sectionIndex, View convertView, ViewGroup parent) {
			return mDelegate.getSectionEmptyView(sectionId, sectionIndex, convertView, parent);
		}

		@Override
		public boolean isSectionHeaderVisible(String sectionId, int sectionIndex, int positionIndex, int totalItems) {
			return mDelegate.isSectionHeaderVisible(sectionId, sectionIndex, positionIndex, totalItems);
		}
	}
}

/*
 * Shows a paged list of payment receipts, with subclasses supplying the adapter, the empty-state
 * view and the receipts browser. Once the activity exists, it installs the adapter, creates the
 * browser with itself as the observer and starts a refresh. The browser's callbacks then show or
 * hide the top progress view and the footer spinner, and push the browser's items into the
 * adapter. Scrolling near the end asks the browser for more. onDestroyView cancels both loads and
 * drops the browser and the adapter, so onDataSetChanged and onScroll skip their work afterwards.
 */
package com.bellenor.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bellenor.controller.browsers.DataSetBrowser;
import com.bellenor.controller.browsers.PaymentReceiptsBrowser;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.bellenor.R;
import com.bellenor.view.adapters.ReceiptListAdapter;
import com.bellenor.view.helper.ToastHelper;

import org.jetbrains.annotations.Nullable;

public abstract class ReceiptListFragment
		extends ListFragment
		implements DataSetBrowser.BrowserObserver, AbsListView.OnScrollListener {


	protected PaymentReceiptsBrowser browser;


	@Override
	public void onActivityCreated(@Nullable Bundle state) {
		super.onActivityCreated(state);
		// The adapter is set before the browser exists, so any data-set callback arriving after
		// the refresh starts has an adapter to update.
		this.adapter = createListAdapter();
		setListAdapter(this.adapter);
		// Create browser.
		this.browser = createReceiptsBrowser(this);
		// Start refreshing.
		if (this.browser != null) {
			// A subclass may return null here, and then nothing loads and onScroll never asks for
			// more.
			this.browser.refresh();
		}
		// Listen to scrolls for loading more.
		getListView().setOnScrollListener(this);
	}


	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
		// progressView is captured here, ahead of onActivityCreated, whose refresh callbacks show
		// and hide it.
		View fragmentView = inflater.inflate(R.layout.fragment_receipt_list, container, false);
		this.progressView = fragmentView.findViewById(R.id.progress);
		return fragmentView;
	}


	// CHECKSTYLE.OFF: LineLength
	protected abstract ReceiptListAdapter createListAdapter();
	/**
	 * The attached flag is passed as false because the base class adds the view to the list's
	 * parent itself; returning null means there is no empty state.
	 */
	protected abstract View createEmptyStateView(LayoutInflater inflater, ViewGroup parent, boolean attached);
	protected abstract PaymentReceiptsBrowser createReceiptsBrowser(DataSetBrowser.BrowserObserver observer);
	// CHECKSTYLE.ON


	// DataSetBrowser.BrowserObserver.


	/**
	 * @see DataSetBrowser.BrowserObserver
	 */

	@Override
	public void onDataSetChanged() {
		// Both references are nulled in onDestroyView, so a late callback must find them missing.
		if (isAlive() && (this.adapter != null) && (this.browser != null)) {
			this.adapter.update(this.browser.getDataSet().getItems());
		}
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (this.browser != null) {
			// Both pending loads are cancelled before the reference is dropped.
			this.browser.cancelLoadingMore();
			this.browser.cancelRefreshing();
			this.browser = null;
		}
		this.adapter = null;
	}


	@Override
	public void onListViewCreated(ListView listView) {
		super.onListViewCreated(listView);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Set up empty state view.
		if (listView.getParent() instanceof FrameLayout) {
			FrameLayout parent = (FrameLayout)listView.getParent();
			View emptyView = createEmptyStateView(inflater, parent, false);
			if (emptyView != null) {
				parent.addView(emptyView);
				listView.setEmptyView(emptyView);
			}
		}
		// Set up `loading more` footer.
		View loadingMoreFooter = inflater.inflate(R.layout.loading_more_footer, listView, false);
		if (loadingMoreFooter != null) {
			listView.addFooterView(loadingMoreFooter);
			this.loadingMoreView = loadingMoreFooter.findViewById(R.id.loading_more_content);
			if (this.loadingMoreView != null) {
				// The footer stays in the list, but its content is hidden until
				// onLoadingMoreStarted.
				this.loadingMoreView.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * @see DataSetBrowser.BrowserObserver
	 */

	@Override
	public void onLoadingMoreFinished(BellenorError error) {
		if (!isAlive()) {
			return;
		}
		// The error is ignored here, and only refresh errors are toasted.
		setLoadingMoreVisible(false);
	}


	/**
	 * @see DataSetBrowser.BrowserObserver
	 */

	@Override
	public void onLoadingMoreStarted() {
		if (!isAlive()) {
			return;
		}
		setLoadingMoreVisible(true);
	}


	/**
	 * @see DataSetBrowser.BrowserObserver
	 */

	@Override
	public void onRefreshingFinished(BellenorError error) {
		if (!isAlive()) {
			return;
		}
		setProgressVisible(false);
		// A null error means the refresh succeeded, so no toast is shown.
		if (error != null) {
			ToastHelper.toastError(error);
		}
	}


	/**
	 * @see DataSetBrowser.BrowserObserver
	 */

	@Override
	public void onRefreshingStarted() {
		if (!isAlive()) {
			return;
		}
		setProgressVisible(true);
	}


	@Override
	public void onScroll(AbsListView listView, int firstVisibleIndex, int visibleCount, int totalCount) {
		// With totalCount 20 and visibleCount 8, this fires once firstVisibleIndex reaches 10,
		// when the last visible row is 17, within two of the end. The footer counts in totalCount,
		// and the call repeats on every scroll event in that range.
		if ((this.browser != null) && ((totalCount - visibleCount) <= (firstVisibleIndex + 2))) {
			this.browser.loadMore();
		}
	}


	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {}


	protected void setLoadingMoreVisible(boolean visible) {
		if (this.loadingMoreView != null) {
			this.loadingMoreView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}


	protected void setProgressVisible(boolean visible) {
		if (this.progressView != null) {
			this.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
		if (this.adapter != null) {
			// The adapter's not-empty flag follows the progress view: true while refreshing, false
			// once the refresh finishes.
			this.adapter.setNotEmpty(visible);
		}
	}


	// FIELDS


	protected ReceiptListAdapter adapter;
	private View loadingMoreView;
	private View progressView;


}

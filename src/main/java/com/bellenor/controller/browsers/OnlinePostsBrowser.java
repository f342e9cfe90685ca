/*
 * Pages posts from the server, stores them locally and tracks paging progress with a SyncCursor
 * that carries a sync version. A refresh reads the stored cursor, posts and version on the IO
 * thread. If the cursor's version equals the stored version, the local posts are the result.
 * Otherwise the local posts are shown while the first page is fetched and saved, and a new cursor
 * and version are stored. Loading more sends the current syncing cursor, and events from other
 * sources schedule a delayed refresh that waits while a load-more runs.
 */
package com.bellenor.controller.browsers;

import android.text.TextUtils;

import com.bellenor.Runtime;
import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.business.EventDispatcher;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.posts.PostsChangedEvent;
import com.bellenor.controller.events.posts.PostsResetEvent;
import com.bellenor.model.SortOrder;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.dao.RemoteEntityDao;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostSummary;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.sdk.domain.usecase.ActionUseCase;
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase;
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase;
import com.bellenor.utils.Delayer;
import com.bellenor.utils.Logger;
import com.bellenor.utils.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Browses posts fetched from the server, keeping them in local storage together with a sync cursor and version.
 * Refreshes triggered by events are delayed, and postponed while loading more is in progress.
 */
public abstract class OnlinePostsBrowser extends PostsBrowser {
	/**
	 * Supplies the HTTP sender for every request and the session state checked before an automatic
	 * load-more.
	 */
	private final SessionController mController;

	/**
	 * Position the next load-more continues from. It is set only on the main thread after a
	 * refresh or load-more succeeds, and cleared by resetNextPageCursor. hasNextPage treats null
	 * as more pages available.
	 */
	private SyncCursor mSyncingCursor;
	/**
	 * Set when the delayed refresh fires during a load-more. It is cleared when a refresh or
	 * load-more starts and by cancelLoadingMore.
	 */
	private boolean mPendingRefresh;
	/**
	 * scheduleRefresh triggers this. If a load-more is running, the refresh is only marked
	 * pending, and the load-more's completion handler starts it.
	 */
	private final Delayer mRefreshDelayer = new Delayer(500, new Runnable() {
		@Override
		public void run() {
			if (isLoadingMore()) {
				mPendingRefresh = true;
				logw("pending refresh after loading more finish");
			} else {
				refresh(true);
			}
		}
	});

	public OnlinePostsBrowser(SessionController controller, PostType postType, int maxCountForEachPage,
			SortOrder sortOrder, int rdcId, boolean needForeground, BrowserObserver browserObserver,
			DataSetObserver<PostSummary> dataSetObserver) {
		super(postType, maxCountForEachPage, sortOrder, rdcId, needForeground, browserObserver, dataSetObserver);
		mController = controller;
	}

	/**
	 * A full page means older posts may follow, so the cursor moves to the last post's timestamp
	 * and gid. With a page size of 20, 20 posts move the cursor to post 20, while 12 posts or none
	 * end it. A null cursor is left untouched.
	 */
	private void calcSyncCursor(List<Post> posts, SyncCursor cursor) {
		if (cursor == null) {
			return;
		}
		if (posts != null && !posts.isEmpty() && posts.size() >= getMaxCountForEachPage()) {
			Post lastPost = posts.get(posts.size() - 1);
			cursor.update(lastPost.getTimestamp(), lastPost.getGid());
		} else {
			// A page smaller than the page size is the last one.
			cursor.end();
		}
	}

	/**
	 * Gives null when the browser has no post type or a type other than these three, so no badge
	 * header is requested or read.
	 */
	private String getBadgeHeaderKey() {
		if (getPostType() == null) {
			return null;
		}
		switch (getPostType()) {
			case PLAIN:
				return "X-Bellenor-PostBadgeCount";
			case PAYMENT:
				return "X-Bellenor-PaymentBadgeCount";
			case POLL:
				return "X-Bellenor-PollBadgeCount";
			default:
				return null;
		}
	}

	/**
	 * Only payment browsers request this header.
	 */
	private String getInstalmentsDueBadgeHeaderKey() {
		if (PostType.PAYMENT == getPostType()) {
			return "X-Bellenor-InstalmentsDueBadgeCount";
		}
		return null;
	}

	/**
	 * Only payment browsers request this header.
	 */
	private String getSubscriptionBadgeHeaderKey() {
		if (PostType.PAYMENT == getPostType()) {
			return "X-Bellenor-SubscriptionBadgeCount";
		}
		return null;
	}

	/**
	 * Each of the three headers is parsed on its own. A missing, empty or non-integer value leaves
	 * that count null and logs parse failures. For example, a payment response with only the
	 * payment badge header "3" gives updatePaymentsCount(3, null, null).
	 */
	private void handleBadgeResponse(HttpResponse response) {
		ActionUseCase badgeUseCase = null;
		Integer badgeCount = null;
		String header = getBadgeHeaderKey();
		if (header != null) {
			String badgeCountStr = response.header(header);
			if (!TextUtils.isEmpty(badgeCountStr)) {
				try {
					badgeCount = Integer.parseInt(badgeCountStr);
				} catch (Exception e) {
					Logger.loge(getClass().getSimpleName(), "invalid badge count header : " + header, e);
					badgeCount = null;
				}
			}
		}
		Integer subscriptionBadgeCount = null;
		header = getSubscriptionBadgeHeaderKey();
		if (header != null) {
			String badgeCountStr = response.header(header);
			if (!TextUtils.isEmpty(badgeCountStr)) {
				try {
					subscriptionBadgeCount = Integer.parseInt(badgeCountStr);
				} catch (Exception e) {
					Logger.loge(getClass().getSimpleName(), "invalid badge count header : " + header, e);
					subscriptionBadgeCount = null;
				}
			}
		}
		Integer instalmentsDueBadgeCount = null;
		header = getInstalmentsDueBadgeHeaderKey();
		if (header != null) {
			String badgeCountStr = response.header(header);
			if (!TextUtils.isEmpty(badgeCountStr)) {
				try {
					instalmentsDueBadgeCount = Integer.parseInt(badgeCountStr);
				} catch (Exception e) {
					Logger.loge(getClass().getSimpleName(), "invalid badge count header : " + header, e);
					instalmentsDueBadgeCount = null;
				}
			}
		}
		// The badge use case is enqueued only when at least one count was read and the type is
		// PLAIN, PAYMENT or POLL.
		if (badgeCount != null || subscriptionBadgeCount != null || instalmentsDueBadgeCount != null) {
			PostType postType = getPostType();
			if (postType != null) {
				switch (postType) {
					case PLAIN:
						badgeUseCase = UpdateBadgeCountsUseCase.updatePostsCount(badgeCount, subscriptionBadgeCount,
								instalmentsDueBadgeCount);
						break;
					case PAYMENT:
						badgeUseCase = UpdateBadgeCountsUseCase.updatePaymentsCount(badgeCount, subscriptionBadgeCount,
								instalmentsDueBadgeCount);
						break;
					case POLL:
						badgeUseCase = UpdateBadgeCountsUseCase.updatePollsCount(badgeCount, subscriptionBadgeCount,
								instalmentsDueBadgeCount);
						break;
				}
				if (badgeUseCase != null) {
					badgeUseCase.enqueue();
				}
			}
		}
	}

	/**
	 * A null cursor asks for the newest page. A cursor adds maxTimestamp, plus prevId when it has
	 * one. Badge headers are declared as expected so handleBadgeResponse can read them from the
	 * response.
	 */
	private HttpRequest createRequest(SyncCursor syncCursor) {
		HttpRequest.Builder builder = getHttpSender().httpGet("GetPosts", getRequestPath());
		if (getPostType() != null) {
			builder.param("type", getPostType().toProtocolString());
		}
		// Runs after the type parameter is added and before the cursor, max and includeComments
		// parameters.
		onPrepareRequest(builder);
		if (syncCursor != null) {
			builder.param("maxTimestamp", syncCursor.getUtcTimeString());
			if (!TextUtils.isEmpty(syncCursor.getPrevId())) {
				builder.param("prevId", syncCursor.getPrevId());
			}
		}
		String badgeHeader = getBadgeHeaderKey();
		if (badgeHeader != null) {
			builder.expectResponseHeader(badgeHeader);
		}
		badgeHeader = getSubscriptionBadgeHeaderKey();
		if (badgeHeader != null) {
			builder.expectResponseHeader(badgeHeader);
		}
		badgeHeader = getInstalmentsDueBadgeHeaderKey();
		if (badgeHeader != null) {
			builder.expectResponseHeader(badgeHeader);
		}
		builder.singleParam("max", getMaxCountForEachPage());
		builder.singleParam("includeComments", true);
		return builder.build();
	}

	/**
	 * With no cursor this gives Long.MAX_VALUE. With a cursor it gives the cursor's timestamp,
	 * with Long.MIN_VALUE passed as the fallback.
	 */
	protected static long getSyncedTimestamp(SyncCursor syncCursor) {
		if (syncCursor != null) {
			return syncCursor.getTimestamp(Long.MIN_VALUE);
		} else {
			return Long.MAX_VALUE;
		}
	}

	private void notifyPostsChanged() {
		Event notification = new PostsChangedEvent(getPostType());
		// The source is this browser so that its own onEvent ignores the notification.
		notification.setSource(this);
		EventDispatcher.getInstance().dispatchEvent(notification);
	}

	/**
	 * Reads badge counts, then saves the posts, calling onPreSavePost for each and accepting all
	 * of them. It then moves the given cursor, enqueues a profile sync for the profiles marked for
	 * these posts, and clears each post's dirty mark. Posts whose summary cannot be read back are
	 * skipped, and a response with no posts gives null.
	 */
	protected ArrayList<PostSummary> saveResponse(HttpResponse response, SyncCursor syncCursor) {
		handleBadgeResponse(response);
		List<Post> posts = SavePostsProcess.savePostsResponse(response, true, new Predicate<Post>() {
			@Override
			public boolean apply(Post post) {
				onPreSavePost(post);
				return true;
			}
		});
		calcSyncCursor(posts, syncCursor);
		if (posts != null && !posts.isEmpty()) {
			SyncMissingProfilesUseCase syncMissingProfilesUseCase = new SyncMissingProfilesUseCase();
			MarkDirtyProfilesProcess.markForPosts(syncMissingProfilesUseCase, posts);
			syncMissingProfilesUseCase.enqueue();
			RemoteEntityDao postDao = DaoManager.getPostDao();
			for (Post post : posts) {
				postDao.clearDirtyMark(post.getGid());
			}
			// Convert posts to post summaries.
			ArrayList<PostSummary> loadedPosts = new ArrayList<>(posts.size());
			for (Post post : posts) {
				PostSummary postSummary = DaoManager.getPostSummaryDao().get(post.getGid(), 0);
				if (postSummary != null) {
					loadedPosts.add(postSummary);
				}
			}
			return loadedPosts;
		}
		return null;
	}

	/**
	 * Clearing the flag stops a refresh deferred for the cancelled load-more from being started by
	 * a later load-more's completion.
	 */
	@Override
	public void cancelLoadingMore() {
		super.cancelLoadingMore();
		mPendingRefresh = false;
	}

	public SessionController getController() {
		return mController;
	}

	public AsyncHttpSender getHttpSender() {
		return mController.getHttpSender();
	}

	/**
	 * Called during refresh only when a stored cursor exists, and always with that cursor.
	 */
	protected abstract ArrayList<PostSummary> loadLocalPosts(SyncCursor syncCursor);

	protected abstract SyncCursor loadSyncCursor();

	protected abstract Long loadSyncVersion();

	/**
	 * Lets subclasses add their own query parameters to every GetPosts request.
	 */
	protected abstract void onPrepareRequest(HttpRequest.Builder builder);

	protected String getRequestPath() {
		return "core/v1/posts";
	}

	protected SyncCursor getSyncingCursor() {
		return mSyncingCursor;
	}

	/**
	 * Load-more copies this version into its new cursor, so stored cursors keep the version of the
	 * last server refresh.
	 */
	protected Long getSyncingCursorVersion() {
		return mSyncingCursor != null ? mSyncingCursor.getVersion() : null;
	}

	/**
	 * A payment browser also accepts club payment posts. Otherwise the types must be identical,
	 * null included.
	 */
	public boolean isCompatible(PostType postType) {
		return postType == getPostType() || getPostType() == PostType.PAYMENT && postType == PostType.CLUB_PAYMENT;
	}

	@Override
	public void onEvent(Event event) {
		super.onEvent(event);
		if (event.getSource() == this) {
			// Ignore notifications sent by self.
			return;
		}
		switch (event.type()) {
			case GROUPS_CHANGED:
				scheduleRefresh();
				break;
			case POSTS_CHANGED: {
				PostType postType = ((PostsChangedEvent) event).postType;
				// A null post type on the event or on this browser matches everything.
				if (postType == null || postType == getPostType() || getPostType() == null) {
					scheduleRefresh();
				}
				break;
			}
			case POSTS_RESET: {
				PostsResetEvent resetEvent = (PostsResetEvent) event;
				if (resetEvent.getPostType() == null || resetEvent.getPostType() == getPostType()
						|| getPostType() == null) {
					scheduleRefresh();
				}
				break;
			}
		}
	}

	/**
	 * Hook run on each post before it is saved; it does nothing by default.
	 */
	protected void onPreSavePost(Post post) {
	}

	protected abstract void saveSyncCursor(SyncCursor syncCursor);

	protected abstract void saveSyncVersion(Long timestamp);

	/**
	 * Paging state lives in mSyncingCursor, so the base class's next-page cursor is not used.
	 */
	@Override
	protected final void updateNextPageCursor(HttpResponse response, ArrayList<PostSummary> loadedPosts) {
		// The next page is tracked by the syncing cursor instead.
	}

	@Override
	protected void resetNextPageCursor() {
		mSyncingCursor = null;
	}

	protected void scheduleRefresh() {
		mRefreshDelayer.trigger();
	}

	/**
	 * Only a cursor marked as ended stops paging, and nothing pages before a successful refresh.
	 */
	@Override
	public boolean hasNextPage() {
		return isSuccessfulRefreshed() && (mSyncingCursor == null || !mSyncingCursor.isEnd());
	}

	@Override
	protected CancelHandle startRefreshingAsync() {
		// A refresh that is starting supersedes any pending one.
		mPendingRefresh = false;
		final AsyncHandle handle = new AsyncHandle();
		Runtime.postToIOThread(new Runnable() {
			@Override
			public void run() {
				if (handle.isCancelled()) {
					return;
				}
				// Load local syncCursor, posts, version.
				SyncCursor syncCursor = loadSyncCursor();
				// Without a stored cursor the local posts are not read, so a first run shows
				// nothing until the server answers.
				ArrayList<PostSummary> loadedPosts = syncCursor != null ? loadLocalPosts(syncCursor) : null;
				Long version = loadSyncVersion();
				if (handle.isCancelled()) {
					return;
				}
				final ArrayList<PostSummary> loadedPostsCopy = loadedPosts;
				// Both values must be non-null and equal. For example, cursor version 1000 with
				// stored version 1000 uses the local posts, while a stored version of 1500 or null
				// fetches from the server.
				if (syncCursor != null && version != null && Objects.equals(syncCursor.getVersion(), version)) {
					// The local cursor matches the saved version, so the local posts are used as the refresh result.
					Runtime.postToMainThread(new Runnable() {
						@Override
						public void run() {
							if (handle.isCancelled()) {
								return;
							}
							onRefreshingSucceeded(handle, null, loadedPostsCopy);
							// The local cursor is adopted so that load-more continues from where
							// the earlier sync stopped.
							setSyncingCursor(syncCursor);
							// Fewer local posts than a page: load more right away.
							if ((loadedPostsCopy == null || loadedPostsCopy.size() < getMaxCountForEachPage())) {
								if (getController().getSessionState() == SessionState.LOGGED_IN) {
									loadMore();
								}
							}
						}
					});
					return;
				}
				if (loadedPosts != null) {
					// Show local posts while fetching from the server.
					Runtime.postToMainThread(new Runnable() {
						@Override
						public void run() {
							if (handle.isCancelled()) {
								return;
							}
							updateDataSet(loadedPostsCopy);
						}
					});
				}
				// Fetch the first page from the server.
				final ArrayList<PostSummary> posts = loadedPosts;
				// The server refresh always starts from the newest page, whatever the local cursor
				// says.
				HttpRequest request = OnlinePostsBrowser.this.createRequest(null);
				handle.bind(getHttpSender().enqueue(request, new AsyncHttpSender.HttpCallback() {
					@Override
					public void onFailure(final BellenorError error) {
						if (handle.isCancelled()) {
							return;
						}
						final AsyncHandle handle1 = handle;
						Runtime.postToMainThread(new Runnable() {
							@Override
							public void run() {
								if (handle1.isCancelled()) {
									return;
								}
								onRefreshingFailed(handle1, error, posts);
							}
						});
					}

					@Override
					public void onResponse(final HttpResponse response) {
						if (handle.isCancelled()) {
							return;
						}
						// A fresh cursor replaces the stored progress, so older pages are fetched
						// again through load-more.
						final SyncCursor syncCursor1 = new SyncCursor();
						final ArrayList<PostSummary> loadedPosts1 = saveResponse(response, syncCursor1);
						if (handle.isCancelled()) {
							return;
						}
						// The same server time is saved as the sync version and inside the cursor,
						// so the next refresh finds them equal and uses the local posts.
						syncCursor1.setVersion(Runtime.serverTimeMillis());
						saveSyncVersion(syncCursor1.getVersion());
						saveSyncCursor(syncCursor1);
						// Other browsers are notified only after storage is written. Because the
						// source is set to this browser, it ignores the notification itself.
						triggerPostsChanged(OnlinePostsBrowser.this);
						if (handle.isCancelled()) {
							return;
						}
						final AsyncHandle handle1 = handle;
						Runtime.postToMainThread(new Runnable() {
							@Override
							public void run() {
								if (handle1.isCancelled()) {
									return;
								}
								onRefreshingSucceeded(handle1, response, loadedPosts1);
								// The cursor is set only after success has been reported, in the
								// same main-thread task.
								updateSyncingCursor(OnlinePostsBrowser.this, syncCursor1);
							}
						});
					}
				}));
			}
		});
		return handle;
	}

	static void updateSyncingCursor(OnlinePostsBrowser postsBrowser, SyncCursor syncCursor) {
		postsBrowser.setSyncingCursor(syncCursor);
	}

	/**
	 * Assigns the field directly, which has the same effect as updateSyncingCursor.
	 */
	static void assignSyncingCursor(OnlinePostsBrowser postsBrowser, SyncCursor syncCursor) {
		postsBrowser.mSyncingCursor = syncCursor;
	}

	private void setSyncingCursor(SyncCursor syncCursor) {
		mSyncingCursor = syncCursor;
	}

	@Override
	protected AsyncHandle startLoadingMoreAsync() {
		mPendingRefresh = false;
		// The request is built on the calling thread from whatever cursor is current at that
		// moment.
		HttpRequest request = createRequest(getSyncingCursor());
		final AsyncHandle handle = new AsyncHandle();
		// The version is captured before the request, so the new cursor keeps the version of the
		// refresh it continues.
		final Long version = getSyncingCursorVersion();
		handle.bind(getHttpSender().enqueue(request, new AsyncHttpSender.HttpCallback() {
			@Override
			public void onFailure(final BellenorError error) {
				if (handle.isCancelled()) {
					return;
				}
				Runtime.postToMainThread(new Runnable() {
					@Override
					public void run() {
						if (handle.isCancelled()) {
							return;
						}
						onLoadingMoreFailed(handle, error);
						// A refresh deferred during this load-more runs once the load-more ends,
						// whether it failed or succeeded.
						if (mPendingRefresh) {
							refresh();
						}
					}
				});
			}

			@Override
			public void onResponse(final HttpResponse response) {
				if (handle.isCancelled()) {
					return;
				}
				final SyncCursor syncCursor = new SyncCursor();
				final ArrayList<PostSummary> loadedPosts = saveResponse(response, syncCursor);
				// The stored sync version is not touched here, so a later refresh still matches
				// and uses the local posts.
				syncCursor.setVersion(version);
				saveSyncCursor(syncCursor);
				triggerPostsChanged(OnlinePostsBrowser.this);
				if (handle.isCancelled()) {
					return;
				}
				Runtime.postToMainThread(new Runnable() {
					@Override
					public void run() {
						if (handle.isCancelled()) {
							return;
						}
						onLoadingMoreSucceeded(handle, response, loadedPosts);
						updateSyncingCursor(OnlinePostsBrowser.this, syncCursor);
						// The deferred refresh starts only after the new cursor is in place.
						if (mPendingRefresh) {
							refresh();
						}
					}
				});
			}
		}));
		return handle;
	}

	static void triggerPostsChanged(OnlinePostsBrowser postsBrowser) {
		postsBrowser.notifyPostsChanged();
	}

	static boolean isPendingRefresh(OnlinePostsBrowser postsBrowser) {
		return postsBrowser.mPendingRefresh;
	}

	static void setPendingRefresh(OnlinePostsBrowser postsBrowser, boolean value) {
		postsBrowser.mPendingRefresh = value;
	}

	/**
	 * Builds the same GetPosts request that load-more sends for the given cursor.
	 */
	static HttpRequest buildSyncRequest(OnlinePostsBrowser postsBrowser, SyncCursor syncCursor) {
		return postsBrowser.createRequest(syncCursor);
	}
}

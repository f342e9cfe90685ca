/*
 * Shows one post, chosen by the "post_gid" intent extra, as a single list: the post view is the
 * list header, the comment composer sits in the footer, and a MergeAdapter in between holds the
 * comments title row, an optional native ad and the comment rows. The shared PostViewModel drives
 * the screen through its post flow. The first non-null value goes to onPostLoaded, which hides the
 * progress, sets up mentions, the toolbar avatar, read and seen marking and tracking. Every later
 * value goes to update, which rebinds the post view and the comments and rebuilds the menu. The
 * options menu and the toolbar actions are worked out again from the current post each time: its
 * type, ownership and group permissions. postPageView and commentBar are assigned in
 * onListViewCreated, launchers are registered in onCreate, and the list adapter is built in
 * onViewCreated before the observers that read all of these start.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.transition.Transition
import com.commonsware.cwac.merge.MergeAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.ad.AdRequest
import com.bellenor.ad.AdUnit
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.CustomSizeTarget
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.feature.checkout.CheckoutLauncher
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher
import com.bellenor.feature.mention.MentionManager
import com.bellenor.feature.mention.candidate.PostMentionCandidates
import com.bellenor.feature.mention.core.MentionTextProcessor
import com.bellenor.feature.mention.listener.DefaultMentionClickListener
import com.bellenor.model.SortOrder
import com.bellenor.model.persist.PaymentTodoPreferences
import com.bellenor.notification.Notifier
import com.bellenor.sdk.domain.exception.isNotFound
import com.bellenor.sdk.domain.model.activity.ActivitySummary
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.poll.PollOnBehalfOf
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.ClubPaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.usecase.activity.MarkActivitySummariesAsReadUseCase
import com.bellenor.sdk.domain.usecase.post.DeletePostUseCase
import com.bellenor.sdk.domain.usecase.post.MarkPostAsReadUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ClearPostCommentsUnreadTimestampUseCase
import com.bellenor.sdk.domain.usecase.bellenor.GetPostCommentsUnreadTimestampUseCase
import com.bellenor.sdk.ui.model.UiPayoutAccountWithStatus
import com.bellenor.sdk.ui.util.GroupNameBuilder
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PayoutAccountWithStatusViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.R
import com.bellenor.text.SpanFormatter
import com.bellenor.utils.KeyboardUtil
import com.bellenor.view.actions.ExportPostResponsesAction
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.ClonePostFlowSelectTopLevelGroupActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.CreateEventFromPaymentActivity
import com.bellenor.view.activities.CreateSubgroupActivity
import com.bellenor.view.activities.DeletePaymentConfirmationActivity
import com.bellenor.view.activities.DeletePollConfirmationActivity
import com.bellenor.view.activities.PaymentDialogActivity
import com.bellenor.view.activities.PaymentPostEditActivity
import com.bellenor.view.activities.PickTimePollActivity
import com.bellenor.view.activities.PlainPostEditActivity
import com.bellenor.view.activities.PollPostEditActivity
import com.bellenor.view.activities.PostCommentThreadActivity
import com.bellenor.view.activities.PostPageActivity
import com.bellenor.view.activities.ReportPostStep1Activity
import com.bellenor.view.activities.SharePostSelectSubgroupsActivity
import com.bellenor.view.activities.UpdateAppActivity
import com.bellenor.view.adapters.CommentListAdapter
import com.bellenor.view.dialogs.AdInfoDialog
import com.bellenor.view.dialogs.PickEmojiDialog
import com.bellenor.view.dialogs.ViewReactionsBottomSheetDialog
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.VisibilityHelper
import com.bellenor.view.menus.InvitePaymentPopupMenu
import com.bellenor.view.menus.PostCommentPopupMenu
import com.bellenor.view.widgets.CommentItemView
import com.bellenor.view.widgets.MessageComposerBar
import com.bellenor.view.widgets.PostPageView
import com.bellenor.view.widgets.ad.NativeAdInCommentView
import com.bellenor.view.widgets.drawable.CircularBitmapDrawable
import com.bellenor.vm.AdViewModel
import com.bellenor.vm.FloatingWidgetViewModel
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class PostPageFragment : ListFragment() {
	/**
	 * Read once from the "post_gid" extra. A missing extra becomes an empty string, which makes
	 * onViewCreated close the page. NONE skips locking, so this must only be read from one thread.
	 */
	internal val postGid by lazy(LazyThreadSafetyMode.NONE) {
		intent.getStringExtra("post_gid") ?: ""
	}
	/**
	 * Feeds mention suggestions from the successfully loaded posts and the unanswered poll
	 * respondents. It is lazy, so it is built only when the MentionManager's candidate block runs
	 * in onPostLoaded.
	 */
	private val mentionCandidates by lazy {
		PostMentionCandidates(
			requireContext(),
			postViewModel.post.mapNotNull { it.getOrNull() },
			postViewModel.unansweredPollRespondents
		)
	}
	private val imageLoader by lazy(LazyThreadSafetyMode.NONE) { ImageLoader.from(requireContext()) }
	// shared per post in the activity's view model store, keyed by the post gid
	private val postViewModel: PostViewModel by lazy {
		val key = postGid
		// canonicalName is null only for local or anonymous classes, and the key can't be built
		// without it.
		val canonicalName = requireNotNull(PostViewModel::class.java.canonicalName) {
			"Local and anonymous classes can not be ViewModels"
		}
		// The key is "canonicalName:postGid". The provider's default key depends only on the
		// class, so without the gid suffix every post opened in the same activity would get the
		// same PostViewModel.
		ViewModelProvider(requireActivity().viewModelStore, object : ViewModelProvider.Factory {
			@Suppress("UNCHECKED_CAST")
			override fun <T : ViewModel> create(modelClass: Class<T>): T = PostViewModel(key) as T
		})["$canonicalName:$key", PostViewModel::class.java]
	}
	private lateinit var adapter: MergeAdapter
	private lateinit var commentsAdapter: PostCommentsAdapter
	internal lateinit var postPageView: PostPageView
	private lateinit var commentsHeaderView: View
	internal lateinit var commentsAdView: NativeAdInCommentView
	private lateinit var commentHeaderTextView: TextView
	private lateinit var showMoreCommentsView: View
	/**
	 * Cached so the MergeAdapter row is only switched when visibility really changes.
	 * createListAdapter also reuses it for a re-created view.
	 */
	private var commentsHeaderVisible = false
	private var commentsAdVisible = false
	private lateinit var progressBar: View
	/**
	 * Starts false, so the first setProgressVisible(true) in onViewCreated takes effect.
	 */
	private var progressVisible = false
	private var action: PostPageActivity.Action? = null
	private var mentionManager: MentionManager? = null
	internal lateinit var commentBar: MessageComposerBar
	private lateinit var commentDisabledView: View
	private var helper: VisibilityHelper? = null
	/**
	 * This flag and commentsMixpanelTracked make each tracking event fire at most once per
	 * fragment instance.
	 */
	private var postDetailsMixpanelTracked = false
	private var commentsMixpanelTracked = false
	/**
	 * Tells the first post emission, which runs onPostLoaded, apart from later ones, which only
	 * run update.
	 */
	private var isPostLoaded = false
	/**
	 * Comment to scroll to once it is part of the list, see [scrollToComment].
	 */
	private var scrollPendingCommentGid: String? = null

	// from payment widget
	private var fromPaymentWidget = false
	/**
	 * Only set when the "entry_point" argument really is a PaymentEntryPoint; any other value is
	 * dropped to null.
	 */
	private var entryPoint: PaymentEntryPoint? = null
	private lateinit var checkoutLauncher: CheckoutLauncher
	private lateinit var legacyPaymentLauncher: ActivityResultLauncher<Intent>
	internal lateinit var selectMediaLauncher: SelectSingleImageLauncher
	private lateinit var mentionClickListener: DefaultMentionClickListener
	private val currencyViewModel: DynamicCurrencyViewModel by activityViewModels()
	private val adViewModel: AdViewModel by activityViewModels()
	private val payoutViewModel by activityViewModels<PayoutAccountWithStatusViewModel>()
	private val widgetViewModel by activityViewModels<FloatingWidgetViewModel> {
		FloatingWidgetViewModel.Factory(true, false, true)
	}

	/**
	 * Rows are added in a fixed order: title row, ad, then the comments adapter. The comments
	 * adapter must stay last because getPositionOfComment walks backwards from the end and stops
	 * at the first item that isn't a Comment. This also assigns the lateinit views that
	 * updateCommentsView reads, so it has to run before any post emission is handled.
	 */
	private fun createListAdapter(): BaseAdapter {
		val context = requireContext()
		val inflater = LayoutInflater.from(context)
		adapter = MergeAdapter()
		commentsHeaderView = inflater.inflate(R.layout.comments_header, listView, false)
		commentHeaderTextView = commentsHeaderView.findViewById(R.id.title)!!
		// The second argument is false, so this row is not enabled for list item clicks. Its
		// visibility is controlled only through setActive.
		adapter.addView(commentsHeaderView, false)
		adapter.setActive(commentsHeaderView, commentsHeaderVisible)
		showMoreCommentsView = commentsHeaderView.findViewById(R.id.show_more_comments)!!
		showMoreCommentsView.setOnClickListener { _ -> showMoreComments() }
		commentsAdView = NativeAdInCommentView(context).apply {
			layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
		}
		commentsAdView.setInfoClickListener { AdInfoDialog(context).show() }
		adapter.addView(commentsAdView, false)
		adapter.setActive(commentsAdView, commentsAdVisible)
		commentsAdapter = PostCommentsAdapter(context, imageLoader)
		// The list starts with 10 visible comments; showMoreComments raises this limit in steps of
		// 10.
		commentsAdapter.maxVisibleCount = DEFAULT_COMMENTS_COUNT_SHOWN
		adapter.addAdapter(commentsAdapter)
		return adapter
	}

	/**
	 * Setup order: an empty gid closes the page before any listener, adapter or observer is
	 * registered. Otherwise the adapter is installed and the progress is shown, and only then are
	 * the view-model flows observed, so their callbacks always find the views.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (postGid.isEmpty()) {
			finishActivity()
			return
		}
		mentionClickListener.lifecycleOwner = viewLifecycleOwner
		activity?.let { activity ->
			KeyboardUtil.registerSoftInputChangedListener(
				activity.window
			) { visible ->
				commentBar.onKeyboardVisibilityChange(visible)
				// When the keyboard opens, the scroll to the composer is posted so it runs on a
				// later main-looper pass, after the keyboard change has been handled.
				if (visible) {
					commentBar.post(scrollToBottomRunnable)
				}
			}
		}

		// determine the target action to take if any
		val actionString = intent.getStringExtra("action")
		// valueOf throws IllegalArgumentException for any string that is not a
		// PostPageActivity.Action constant. A blank or missing extra leaves action null.
		if (actionString != null && !actionString.isEmpty()) {
			action = PostPageActivity.Action.valueOf(actionString)
		}
		getToolbar()?.setOnClickListener { _ -> onToolbarClick() }
		setListAdapter(createListAdapter())
		// The progress stays visible until onPostLoaded hides it on the first post emission.
		setProgressVisible(true)

		// clear notification
		Notifier.getInstance().clearPostNotification(postGid)

		// update UI
		payoutViewModel.observeAccountWithStatus(viewLifecycleOwner) { data: UiPayoutAccountWithStatus? ->
			data?.let {
				postPageView.bindPayout(
					it.account,
					it.isUnableToReceiveFunds
				)
			}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			// Not-found errors get a toast that depends on the post type, through
			// showPostNotFoundError, but only once the type is known. Every other error, and any
			// error before a post has loaded, gets the generic error toast.
			postViewModel.error.collectLatest { error ->
				if (error != null && !showPostNotFoundError(error, post?.type)) {
					ToastHelper.toastError(error)
				}
			}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			postViewModel.caution.collectLatest { caution ->
				caution?.let { ToastHelper.toastError(it) }
			}
		}
		// A null post means there is nothing to show, so the page closes. The first real post
		// refreshes the seen state (except for club payments) and goes through onPostLoaded. Later
		// posts go straight to update, since onPostLoaded already calls update itself.
		postViewModel.post.observeDataStateOnStarted(viewLifecycleOwner) {
			if (it == null) {
				finishActivity()
				return@observeDataStateOnStarted
			}
			if (isPostLoaded) {
				update(it)
			} else {
				if (it.type != PostType.CLUB_PAYMENT) {
					postViewModel.refreshPostSeen()
				}
				isPostLoaded = true
				onPostLoaded(it)
			}
		}
		postViewModel.seenByProfileIds.observeLatestOnStarted(viewLifecycleOwner, ::onSeenByProfileIdsChanged)
		viewLifecycleOwner.lifecycleScope.launch {
			// A currency change re-binds the current post, so amounts are shown again with the new
			// currency.
			currencyViewModel.currency.collectLatest { currency ->
				bindPostCurrency(currency)
				post?.let { current -> postPageView.bind(current) }
			}
		}
		// This uses the fragment's scope, not the view's, so marking can finish even if the view
		// is destroyed first. Any exception is swallowed and does not reach the UI.
		lifecycleScope.launch {
			try {
				MarkActivitySummariesAsReadUseCase(ActivitySummary.ReadTarget.Post(postGid)).invoke()
			} catch (e: Exception) {
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			// For these four request codes, RESULT_OK means the flow finished (cloned, event
			// created, deleted), and the page closes. Cancelled results and other codes change
			// nothing.
			REQUEST_CLONE_PAYMENT, REQUEST_CREATE_EVENT, REQUEST_CONFIRM_DELETE, REQUEST_CLONE_POLL -> if (resultCode == Activity.RESULT_OK) {
				finishActivity()
			}
		}
	}

	/**
	 * Activity-result launchers must be registered before the fragment is started, which is why
	 * they are created here and not in onViewCreated. The avatar target gets its size here, once,
	 * before any image load can use it.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val arguments = arguments
		if (arguments != null) {
			fromPaymentWidget = arguments.getBoolean("fromPaymentWidget", false)
			// getSerializable can return anything stored under the key; a type check keeps only a
			// PaymentEntryPoint.
			val typeSerializable = arguments.getSerializable("entry_point")
			entryPoint =
				if (typeSerializable is PaymentEntryPoint) typeSerializable else null
		}
		val size = toolbarAvatarSize
		ownerAvatarTarget.setSize(size, size)
		checkoutLauncher =
			CheckoutLauncher(Objects.requireNonNull(requireActivity()))
		legacyPaymentLauncher =
			registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
				PaymentDialogActivity.showResultDialog(
					context,
					result.resultCode,
					result.data
				)
			}
		// The picked image is wrapped in a one-item list, because the composer takes a list of
		// photos.
		selectMediaLauncher = SelectSingleImageLauncher(
			Objects.requireNonNull(requireActivity()),
			this
		) { info: MediaInfo ->
			val photos = ArrayList<MediaInfo>()
			photos.add(info)
			commentBar.onPickingPhotoResult(false, photos)
			// The scroll to the composer runs 200 ms later, after the photo has been handed to the
			// bar.
			commentBar.postDelayed(scrollToBottomRunnable, 200L)
		}
		mentionClickListener = DefaultMentionClickListener(
			Objects.requireNonNull(requireContext())
		)
		setHasOptionsMenu(true)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_post_page, container, false)
		progressBar = view.findViewById(R.id.progress)!!
		return view
	}

	/**
	 * Undoes the registrations made in onViewCreated. It also clears the stored unread-comments
	 * timestamp for the post that was shown, so the next visit fetches a fresh one in update.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		activity?.window?.let { window ->
			KeyboardUtil.unregisterSoftInputChangedListener(
				window
			)
		}
		post?.let {
			ClearPostCommentsUnreadTimestampUseCase(it.id).invoke()
		}
		helper?.unregisterListener(commentsHeaderView)
	}

	/**
	 * Shows either the progress bar or the list, never both. It does nothing when the state has
	 * not changed, and the list may already be gone, which is why listView is null-checked.
	 */
	private fun setProgressVisible(visible: Boolean) {
		if (progressVisible != visible) {
			progressVisible = visible
			progressBar.visibility = if (visible) View.VISIBLE else View.GONE
			listView?.visibility = if (visible) View.GONE else View.VISIBLE
		}
	}

	/**
	 * Runs for every post emission. A post the client is too old for sends the user to the update
	 * screen and closes the page before anything is bound. Payment posts push their account id and
	 * currency into the shared view models before postPageView.bind, so the payout and currency
	 * observers work on the right account.
	 */
	private fun update(post: Post) {
		if (post.isClientOutOfDate) {
			// Client is out of date so need to block using the post!
			UpdateAppActivity.launchFromPost(requireContext())
			finishActivity()
			return
		}
		if (post is PaymentPost) {
			payoutViewModel.accountId = post.payment.accountId
			currencyViewModel.currencyCode = post.payment.currency
		} else if (post is ClubPaymentPost) {
			currencyViewModel.currencyCode = post.clubPayment.currency
		}
		val type = post.type
		val group = post.group
		val groupInfo = group?.group
		// if available, set the subtitle to the post target group/subgroups
		if (type != PostType.PAYMENT && groupInfo != null) {
			setSubtitle(GroupNameBuilder(Objects.requireNonNull(requireContext()), groupInfo.name)
				.expandSubgroups(true)
				.sortSubgroupsByName()
				.subgroupReferences(post.subgroups)
				.build())
		} else {
			setSubtitle(null)
		}
		invalidateOptionsMenu()
		postPageView.bind(post)
		val showComments = supportComments(type)
		if (showComments) {
			// The unread timestamp is fetched only while it is still null, so the comments marked
			// as new stay the same across later updates. A null result is fetched again on the
			// next update.
			if (commentsAdapter.unreadTimestamp == null) {
				commentsAdapter.unreadTimestamp = GetPostCommentsUnreadTimestampUseCase(postGid).invoke()
			}
			commentsAdapter.update(post.comments, post.isCommentsDisabled)
		} else {
			commentsAdapter.clear()
		}
		updateCommentsView()
		// The requested action runs only once: it is cleared after the first update that shows
		// comments. COMMENT focuses the composer 200 ms later, unless comments are disabled, and
		// scrolls to the end. VIEW_COMMENTS only scrolls.
		if (action != null && showComments) {
			when (action) {
				PostPageActivity.Action.COMMENT -> {
					if (!post.isCommentsDisabled) {
						commentBar.postDelayed({
							commentBar.focusOnText()
						}, 200)
					}
					scrollToBottom()
				}
				PostPageActivity.Action.VIEW_COMMENTS -> scrollToBottom()
				else -> { /* no op */
				}
			}
			action = null
		}
		updateCommentNotifySection(post)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_post_page, menu)
		super.onCreateOptionsMenu(menu, inflater)
	}

	/**
	 * Visibility is worked out again on every prepare from the current post. With no post, all
	 * items are hidden. Club payment posts can only show toggle_widget. Example: a poll post with
	 * manage rights, subgroups and PUBLISH_POLLS, whose poll is not select-member, shows share,
	 * delete, edit, clone, export_responses and toggle_push.
	 */
	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)
		val post = post
		if (post == null) {
			for (i in 0 until menu.size()) {
				menu.getItem(i).isVisible = false
			}
			return
		}
		// Special case for club payment posts
		if (post is ClubPaymentPost) {
			menu.forEach {
				it.isVisible = when (it.itemId) {
					R.id.toggle_widget -> {
						post.clubPayment.let { cp ->
							// A club payment post should be shown only when all following conditions are met:
							// 1. It is unanswered.
							// 2. It is expired (today included).
							cp.isUnanswered && cp.isExpiredToday()
						}.also { visible ->
							if (visible) {
								setupWidgetMenu(it)
							}
						}
					}
					else -> false
				}
			}
			return
		}
		// canManage is read once and reused by every branch below.
		val canManage = post.canManage()
		val type = post.type
		for (i in 0 until menu.size()) {
			val item = menu.getItem(i)
			item.isVisible = when (item.itemId) {
					R.id.share -> {
						canManage && post.subgroups.isNotEmpty() && (type == PostType.PLAIN || type == PostType.POLL)
					}
					R.id.delete, R.id.edit -> {
						canManage
					}
					R.id.invite -> {
						canManage && type == PostType.PAYMENT
					}
					R.id.clone -> {
						// "Clone" is hidden for select-member polls
						(post !is PollPost || post.poll.type != PollType.SELECT_MEMBER) &&
							(type == PostType.PAYMENT && post.isOwned && post.hasGroupPermission(GroupPermission.PUBLISH_PAYMENTS) ||
								type == PostType.POLL && canManage && post.hasGroupPermission(GroupPermission.PUBLISH_POLLS))
					}
					R.id.create_subgroup -> {
						type == PostType.PAYMENT && post.hasGroupPermission(GroupPermission.MANAGE_SETTINGS)
					}
					R.id.create_event -> {
						when {
							!post.hasGroupPermission(GroupPermission.PUBLISH_EVENTS) -> false
							// The same menu item gets a different title depending on the post
							// type. The title is only changed when the item will be shown.
							type == PostType.PAYMENT -> canManage.also { if (it) item.setTitle(R.string.payment_request_create_event) }
							type == PostType.POLL && (post as PollPost).poll.type == PollType.TIME -> true.also { item.setTitle(R.string.poll_create_event) }
							else -> false
						}
					}
					R.id.toggle_widget -> {
						when (post) {
							is PaymentPost -> post.payment.let { p ->
								// A payment post should be shown in floating widget only when all following conditions are met:
								// 1. It is mandatory.
								// 2. It is unanswered.
								// 3. It is expired (today included).
								(p.isMandatory && p.getResponseType() == PaymentResponseType.UNANSWERED && p.isExpiredToday())
							}
							else -> false
						}.also { visible ->
							if (visible) {
								setupWidgetMenu(item)
							}
						}
					}
					// Shown for every non-payment post. The title offers the opposite of the
					// current mute state.
					R.id.toggle_push -> {
						(type != PostType.PAYMENT).also { visible ->
							if (visible) {
								val titleId = if (post.isMuted) R.string.bellenor_setting_unmute else R.string.bellenor_setting_mute
								item.setTitle(titleId)
							}
						}
					}
					R.id.export_responses -> {
						canManage && type == PostType.POLL
					}
					R.id.report_post -> {
						!post.isOwned && type == PostType.PLAIN
					}
					// Shown only while the poll is open and at least one on-behalf-of entry has
					// not voted blank yet.
					R.id.vote_blank -> {
						if (post is PollPost) {
							!post.poll.isExpired && post.poll.onBehalfOfs.any { !it.isBlankVoted }
						} else {
							false
						}
					}
					else -> false
				}
		}
	}

	/**
	 * Each handled item returns true. toggle_widget runs onHideWidgetClick and then also reaches
	 * super.onOptionsItemSelected.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.share -> {
				eShare()
				return true
			}
			R.id.delete -> {
				eDelete()
				return true
			}
			R.id.edit -> {
				eEdit()
				return true
			}
			R.id.invite -> {
				eInvite()
				return true
			}
			R.id.clone -> {
				eClone()
				return true
			}
			R.id.create_subgroup -> {
				eCreateSubgroup()
				return true
			}
			R.id.create_event -> {
				eCreateEvent()
				return true
			}
			R.id.toggle_widget -> {
				onHideWidgetClick()
			}
			R.id.toggle_push -> {
				eTogglePush()
				return true
			}
			R.id.vote_blank -> {
				eVoteBlank()
				return true
			}
			R.id.export_responses -> {
				eExportResponses()
				return true
			}
			R.id.report_post -> {
				eReportPost()
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * Repeats the menu's share conditions, because the post can change between preparing the menu
	 * and the tap. The subgroup ids are copied into an ArrayList for the intent.
	 */
	private fun eShare() {
		val post = post
		val groupId = post?.groupId
		if (post != null && !groupId.isNullOrEmpty() && post.subgroups.isNotEmpty() && post.canManage()) {
			val subgroupIds = ArrayList<String>(post.subgroups.size)
			for (subgroup in post.subgroups) {
				subgroupIds.add(subgroup.id)
			}
			startActivity(
				SharePostSelectSubgroupsActivity.createIntent(
					requireContext(),
					postGid,
					post.type,
					groupId,
					subgroupIds
				)
			)
		}
	}

	/**
	 * Payment and poll deletions go through confirmation screens started with
	 * REQUEST_CONFIRM_DELETE, so onActivityResult closes the page on success. Plain posts are
	 * confirmed in a dialog and deleted right here; a plain post that is later reported gone is
	 * handled by the post observer.
	 */
	private fun eDelete() {
		val post = post
		if (post != null && post.canManage()) {
			if (post is PaymentPost) {
				startActivityForResult(DeletePaymentConfirmationActivity.createIntent(
					requireContext(),
					postGid,
					post.payment.title
				), REQUEST_CONFIRM_DELETE)
			} else if (post is PollPost) {
				startActivityForResult(
					DeletePollConfirmationActivity.createIntent(
						requireContext(),
						postGid
					), REQUEST_CONFIRM_DELETE
				)
			} else {
				DialogUtils.queryDangerousConfirm(
					requireContext(),
					getString(R.string.post_delete_post),
					getString(R.string.post_confirm_delete),
					getString(R.string.general_yes),
					getString(R.string.general_no),
					{ deletePostDirectly() },
					null
				)
			}
		}
	}

	/**
	 * Each post kind opens its own edit screen; any other post kind does nothing.
	 */
	private fun eEdit() {
		val post = post
		if (post != null && post.canManage()) {
			val context = requireContext()
			if (post is PaymentPost) {
				startActivity(PaymentPostEditActivity.createIntentToUpdate(context, post))
			} else if (post is PollPost) {
				startActivity(PollPostEditActivity.createIntentToUpdate(context, post))
			} else if (post is PlainPost) {
				startActivity(PlainPostEditActivity.createIntentToUpdate(context, post))
			}
		}
	}

	private fun eInvite() {
		val post = post
		if (post != null && post.canManage() && post.type == PostType.PAYMENT) {
			val anchor = getToolbar()?.findViewById<View>(R.id.invite)
			InvitePaymentPopupMenu.show(requireContext(), post, anchor)
		}
	}

	/**
	 * Payment clones go through a context menu that offers existing or new recipients. Poll clones
	 * start the group-selection flow with REQUEST_CLONE_POLL, so a successful clone closes this
	 * page.
	 */
	private fun eClone() {
		val post: Post = post ?: return
		if (post is PaymentPost) {
			val canPublishPayments = post.hasGroupPermission(GroupPermission.PUBLISH_PAYMENTS)
			val context = requireContext()
			CloneContextMenu(MENU_CLONE_EXISTING_RECIPIENTS, canPublishPayments, MENU_CLONE_NEW_RECIPIENTS, this, post, context).show()
		} else if (post is PollPost) {
			startActivityForResult(
				ClonePostFlowSelectTopLevelGroupActivity.createIntent(
					requireContext(),
					post
				), REQUEST_CLONE_POLL
			)
		}
	}

	/**
	 * Poll posts go straight to picking a time option. Payment posts first show a confirmation
	 * whose message formats the full group and subgroup name into the description. Continue starts
	 * the event screen with REQUEST_CREATE_EVENT.
	 */
	private fun eCreateEvent() {
		val post = post
		if (post != null && post.hasGroupPermission(GroupPermission.PUBLISH_EVENTS)) {
			val type = post.type
			if (type == PostType.POLL) {
				PickTimePollActivity.launch(requireContext(), postGid)
			} else if (type == PostType.PAYMENT && post.canManage()) {
				// show confirmation
				val groupName = post.group?.name ?: ""
				val fullGroupName: CharSequence = GroupNameBuilder(requireContext(), groupName)
					.expandSubgroups(true)
					.sortSubgroupsByName()
					.subgroupReferences(post.subgroups)
					.build()
				val desc = getString(R.string.payment_request_create_event_description)
				val builder = MaterialAlertDialogBuilder(requireContext())
				builder.setTitle(R.string.payment_request_create_event_title)
				builder.setMessage(SpanFormatter.format(Locale.US, desc, fullGroupName))
				builder.setPositiveButton(R.string.general_continue) { _: DialogInterface?, _: Int -> startActivityForResult(
					CreateEventFromPaymentActivity.createIntent(requireContext(), postGid),
					REQUEST_CREATE_EVENT
				) }
				builder.setNegativeButton(R.string.general_action_cancel, null)
				builder.show()
			}
		}
	}

	private fun eCreateSubgroup() {
		val post = post ?: return
		if (post is PaymentPost) {
			val groupReference = post.group
			if (groupReference != null) {
				val group = groupReference.group
				if (group != null && group.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
					val subgroupColors = resources.getIntArray(R.array.subgroup_colors)
					// Picks subgroup colors in turn by subgroup count. With 5 colors and 7
					// existing subgroups the index is 7 % 5 = 2.
					val i = group.subgroupsCount % subgroupColors.size
					val color = subgroupColors[i]
					val intent = CreateSubgroupActivity.createIntent(
						requireContext(),
						group.id,
						group.activity,
						color
					)
					// Passes the payment's gid to the new subgroup screen as "from_payment".
					intent.putExtra("from_payment", postGid)
					startActivity(intent)
				}
			}
		}
	}

	/**
	 * The deletion runs under a modal progress, and any failure is shown as an error toast.
	 */
	private fun deletePostDirectly() {
		withModalProgress {
			DeletePostUseCase(postGid).invoke()
		}.onFailure {
			ToastHelper.toastError(it)
		}
	}

	/**
	 * Toggles whether this payment is hidden from the floating widget. On success it shows a
	 * checkmark and rebuilds the menu 200 ms later, which runs setupWidgetMenu again against the
	 * stored hidden flag.
	 */
	private fun onHideWidgetClick() {
		widgetViewModel.togglePaymentVisibility(postGid, modalProgress)
			.onSuccess {
				ToastHelper.toastCheckmark(requireContext())
				com.bellenor.Runtime.getMainThreadDispatcher().postDelayed(200L) { invalidateOptionsMenu() }
			}
	}

	/**
	 * The title follows the stored hidden state of this post: unhide when hidden, hide otherwise.
	 */
	private fun setupWidgetMenu(item: MenuItem) {
		if (PaymentTodoPreferences.isPaymentHidden(postGid)) {
			item.setTitle(R.string.payment_unhide_widget)
		} else {
			item.setTitle(R.string.payment_hide_widget)
		}
	}

	private fun eReportPost() {
		startActivity(ReportPostStep1Activity.createIntent(requireContext(), postGid))
	}

	/**
	 * With several on-behalf-of entries the user picks one from a menu. With exactly one, the
	 * blank vote is sent at once. With none, or when the poll has expired, nothing happens.
	 */
	private fun eVoteBlank() {
		val post = post
		if (post is PollPost) {
			val poll = post.poll
			if (!poll.isExpired) {
				when {
					poll.onBehalfOfs.size > 1 -> {
						VoteBlankContextMenu(poll, this, requireContext()).show()
					}
					poll.onBehalfOfs.isNotEmpty() -> {
						// do not present an extra dialog
						val onBehalfOf = poll.onBehalfOfs.first()
						votePollOnBlank(onBehalfOf)
					}
				}
			}
		}
	}

	private fun eExportResponses() {
		val post = post ?: return
		ExportPostResponsesAction(
			Objects.requireNonNull(requireContext()),
			Objects.requireNonNull(viewLifecycleOwner),
			post
		).execute()
	}

	internal fun votePollOnBlank(onBehalfOf: PollOnBehalfOf) {
		postViewModel.votePollBlank(postGid, onBehalfOf.membershipId)
	}

	/**
	 * The old mute state is captured before toggling, so the toast matches the new state: a post
	 * that was unmuted shows the "stop notifications" message.
	 */
	private fun eTogglePush() {
		val post = post ?: return
		val oldMute = post.isMuted
		withSimpleProgress {
			togglePush(oldMute)
		}.onSuccess {
			ToastHelper.toastText(
				if (!oldMute) R.string.toast_bellenor_stop_notifications_successfully
				else R.string.toast_bellenor_start_notifications_successfully
			)
		}.onFailure {
			ToastHelper.toastError(it)
		}
	}

	/**
	 * Prefers the owner's membership profile in this context. Otherwise it falls back to the plain
	 * profile together with the post's group id. It does nothing when neither id is present.
	 */
	private fun onToolbarClick() {
		// launch a profile page for the post owner
		val post = post
		val owner = post?.owner
		val membershipId = owner?.contextMembershipId
		if (!membershipId.isNullOrEmpty()) {
			val route = BellenorRoute.ViewMembershipProfile(membershipId)
			ComposeHostActivity.start(requireContext(), route)
		} else {
			owner?.profileId?.let { profileId ->
				if (profileId.isNotEmpty()) {
					val groupId = post?.group?.id
					val route = BellenorRoute.ViewIProfile(profileId, groupId)
					ComposeHostActivity.start(requireContext(), route)
				}
			}
		}
	}

	/**
	 * Only a non-null bitmap on an AbstractBellenorActivity with a toolbar is used. The title
	 * margin is set only when it differs, and the logo is drawn as a circle cropped to a
	 * toolbar-sized square.
	 */
	private fun setToolbarAvatar(bitmap: Bitmap?) {
		if (bitmap != null) {
			val activity = activity
			if (activity is AbstractBellenorActivity) {
				val toolbar = activity.toolbar
				if (toolbar != null) {
					val space = resources.getDimensionPixelSize(R.dimen.c16)
					if (toolbar.titleMarginStart != space) {
						toolbar.titleMarginStart = space
					}
					val size = toolbarAvatarSize
					val drawable = CircularBitmapDrawable(bitmap, size)
					drawable.setBounds(0, 0, size, size)
					drawable.setScaleType(ImageView.ScaleType.CENTER_CROP)
					toolbar.setLogo(drawable)
				}
			}
		}
	}

	private val toolbarAvatarSize: Int
		get() = resources.getDimensionPixelSize(R.dimen.profile_picture_size_small)
	/**
	 * Receives the owner's avatar bitmap loaded in onPostLoaded and places it in the toolbar. Its
	 * size is set in onCreate.
	 */
	private val ownerAvatarTarget: CustomSizeTarget<Bitmap> = object : CustomSizeTarget<Bitmap>() {
		override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
			setToolbarAvatar(resource)
		}
	}
	/**
	 * The current value of the post flow. It is null while nothing has loaded, or when the state
	 * holds no post.
	 */
	internal val post: Post?
		get() = postViewModel.post.value.getOrNull()

	/**
	 * Subscribes at most one ad stream at a time, and only for plain posts and polls that have no
	 * comments yet. Each ad emitted is put into the ad row, and updateCommentsView decides whether
	 * that row shows.
	 */
	private fun subscribeAdIfNeeded(post: Post?) {
		if (adSubscribed) {
			return
		}
		post ?: return
		// Only Post(PLAIN) and Poll.
		if (post.type != PostType.PLAIN && post.type != PostType.POLL) {
			return
		}
		// No comments
		if (post.comments.isNotEmpty()) {
			return
		}
		adSubscribed = true
		val groupActivity = post.group?.activity
		val groupType = post.group?.type
		viewLifecycleOwner.lifecycleScope.launch {
			try {
				adViewModel.subscribeNativeAd(
					AdRequest.Builder()
						.unit(AdUnit.NO_COMMENTS_YET)
						.groupActivity(groupActivity)
						.groupType(groupType)
						.build()
				).collectLatest { ad ->
					commentsAdView.ad = ad
					updateCommentsView()
				}
			} finally {
				// Reset when collection ends or its scope is cancelled, so a later call can
				// subscribe again.
				adSubscribed = false
			}
		}
	}

	private var adSubscribed: Boolean = false
	/**
	 * Runs once, on the first post emission. The progress is hidden and update binds the content
	 * before the ad subscription, mentions, toolbar, read marking and tracking are set up.
	 */
	private fun onPostLoaded(post: Post) {
		// hide progress image
		setProgressVisible(false)

		// display the post content
		update(post)

		// Ad
		subscribeAdIfNeeded(post)
		val groupId = post.group?.id
		mentionClickListener.groupId = post.group?.id
		// The mention manager is created at most once, and only for posts that support comments
		// and have a group id. Its candidate block looks up a MembershipsViewModel keyed by
		// "canonicalName:groupId", so pages for posts in the same group reuse one instance.
		if (mentionManager == null && supportComments(post.type) && !groupId.isNullOrEmpty()) {
			mentionManager = MentionManager.create(
				requireContext(),
				viewLifecycleOwner,
				commentBar.editText,
				imageLoader,
				true) {
				// memberships of the post's group, shared per group in the activity's view model store
				val viewModelStore = requireActivity().viewModelStore
				val canonicalName = requireNotNull(MembershipsViewModel::class.java.canonicalName) {
					"Local and anonymous classes can not be ViewModels"
				}
				val membershipsViewModel = ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
					@Suppress("UNCHECKED_CAST")
					override fun <T : ViewModel> create(modelClass: Class<T>): T = MembershipsViewModel(groupId) as T
				})["$canonicalName:$groupId", MembershipsViewModel::class.java]
				mentionCandidates.translate(membershipsViewModel.getMentionCandidates())
			}
			mentionManager?.setMentionClickListener(mentionClickListener)
		}
		val type = post.type
		// Only plain posts and polls show the owner's avatar and name in the toolbar, and only
		// then does a toolbar tap open the owner's profile.
		val clickable = type == PostType.PLAIN || type == PostType.POLL
		if (clickable && post.owner != null) {
			post.owner?.let { owner ->
				// load the owner avatar for the toolbar
				val avatarUrl = owner.avatar?.url
				imageLoader.displayProfileImageBitmap(ownerAvatarTarget, avatarUrl)

				// set the title to the owner name
				setTitle(owner.displayName)
			}
		}

		// enable clicking on the toolbar for the owner profile
		getToolbar()?.isClickable = clickable

		// mark as read
		if (post.isUnread) {
			// Read marking uses the fragment scope and ignores failures, the same way as the
			// activity-summary marking in onViewCreated.
			lifecycleScope.launch {
				try {
					MarkPostAsReadUseCase(postGid).invoke()
				} catch (e: Exception) {
				}
			}
		}

		// Tracking
		if (!postDetailsMixpanelTracked && type == PostType.PLAIN) {
			BellenorAnalytics.getInstance().enterPostDetails()
			postDetailsMixpanelTracked = true
		}
		// Tracking waits until the comments title row is on screen, then fires after 1 second.
		// trackEnterComment sets the flag only when the post and the list still exist.
		if (!commentsMixpanelTracked) {
			// Create a visibility helper when the header become visible on the screen -- then track the event
			helper = VisibilityHelper(
				commentsHeaderView,
				1,
				null
			) { _: View, visible: Boolean ->
				if (visible && !commentsMixpanelTracked) {
					commentsHeaderView.postDelayed({ trackEnterComment() }, 1000L)
				}
			}
				.also { it.registerListener(commentsHeaderView) }
		}

		// Mark post as seen when post has been loaded successfully
		if (post.type != PostType.CLUB_PAYMENT) postViewModel.markPostAsSeen()
	}

	/**
	 * canScrollVertically(-1) is true when the list is not scrolled to the top. This is reported
	 * together with whether the post has comments.
	 */
	private fun trackEnterComment() {
		val post = post
		val listView = listView
		if (post != null && listView != null) {
			val canScrollUp = listView.canScrollVertically(-1)
			BellenorAnalytics.getInstance().enterComments(
				post.group?.activity,
				post.comments.isNotEmpty(),
				"post",
				canScrollUp
			)
			commentsMixpanelTracked = true
		}
	}

	/**
	 * Only posts the user does not own enable the comment-notify section.
	 */
	private fun updateCommentNotifySection(post: Post) {
		commentBar.setCommentNotifySectionEnabled(!post.isOwned)
	}

	// comments
	internal fun updateCommentsView() {
		val post = post
		if (post != null) {
			val type = post.type
			val enabled = type == PostType.PLAIN || type == PostType.POLL
			val commentingAllowed = !post.isCommentsDisabled
			val showComments = enabled && commentingAllowed
			commentBar.visibility = if (showComments) View.VISIBLE else View.GONE
			commentDisabledView.visibility = if (enabled && !commentingAllowed) View.VISIBLE else View.GONE
			val visible =
				if (showComments) true else !commentsAdapter.isEmpty

			// header
			if (commentsHeaderVisible != visible) {
				commentsHeaderVisible = visible
				adapter.setActive(commentsHeaderView, visible)
			}
			// The ad shows only when the title row shows, the post has no comments and an ad has
			// arrived. setActive is applied on every call.
			commentsAdVisible = visible && post.comments.isEmpty() && commentsAdView.ad != null
			adapter.setActive(commentsAdView, commentsAdVisible)
			commentHeaderTextView.setText(
				getString(if (commentsAdVisible) R.string.general_no_comments else R.string.general_comments)
			)

			// "show more" link
			if (enabled) {
				showMoreCommentsView.visibility =
					if (commentsAdapter.hasInvisibleComments()) View.VISIBLE else View.GONE
				// evaluate the comment to scroll to
				val gidToScroll = scrollPendingCommentGid
				if (!gidToScroll.isNullOrEmpty()) {
					val position = getPositionOfComment(gidToScroll)
					if (position >= 0) {
						scrollPendingCommentGid = null
						listView?.smoothScrollToPosition(position)
					}
				}
			}
		}
	}

	/**
	 * Each tap raises the limit by 10: 10 → 20 → 30.
	 */
	private fun showMoreComments() {
		val maxVisibleCount = commentsAdapter.maxVisibleCount
		commentsAdapter.maxVisibleCount = maxVisibleCount + MORE_COMMENTS_COUNT_SHOWN
		updateCommentsView()
	}

	/**
	 * Selects list position adapter.count - 1. It does nothing when the adapter has fewer than two
	 * rows.
	 */
	private fun scrollToBottom(smoothScroll: Boolean = false) {
		val count = adapter.count - 1
		if (count > 0) {
			listView!!.setSelection(count)
			if (smoothScroll) {
				listView!!.smoothScrollToPosition(count)
			}
		}
	}

	/**
	 * adapter.count plus the header count is the list position just after the last adapter row,
	 * where the footer with the composer sits. With one header and 5 rows, that is position 6.
	 */
	private val scrollToBottomRunnable = Runnable {
		if (listView != null) {
			val position = adapter.count + (listView?.headerViewsCount ?: 0)
			if (position > 0) {
				listView?.setSelection(position)
				listView?.smoothScrollToPosition(position)
			}
		}
	}

	/**
	 * A null text is sent as an empty string, and an attached image must have a url, otherwise
	 * requireNotNull throws. If sending fails, the text and photo go back into the composer only
	 * when it is still empty, so nothing the user has typed since is overwritten.
	 */
	internal fun sendComment(text: String?, mentions: List<Mention>, notifyHostsOnly: Boolean, image: MediaInfo?) {
		val tmpText: String = text ?: ""

		val newComment = NewComment(
			null,
			tmpText,
			image?.let {
				NewComment.Image(
					requireNotNull(image.url),
					image.width,
					image.height
				)
			},
			mentions,
			notifyHostsOnly
		)
		postViewModel.createComment(newComment)
			.onFailure {
				// restore comment text/attachments in the comment bar
				if (commentBar.isEmpty) {
					commentBar.setTextMessage(
						MentionTextProcessor.decodeText(
							text,
							mentions
						)
					)
					image?.let { commentBar.addPhoto(it) }
				}

				// only show errors that are not "not found" errors
				if (!showPostNotFoundError(it, post?.type)) {
					Alerts.alertCommentsError(
						requireContext(), it, mentions,
						post?.group?.name
					)
				}
			}
	}

	/**
	 * Returns true when the error was shown as a not-found toast for the given post type. With an
	 * unknown type, or any other error, it returns false and the caller shows its own error.
	 */
	private fun showPostNotFoundError(error: Throwable, type: PostType?): Boolean {
		if (type != null && error.isNotFound()) {
			val messageId = when (type) {
				PostType.POLL -> R.string.prompt_invalid_poll
				PostType.PAYMENT, PostType.CLUB_PAYMENT -> R.string.prompt_invalid_payment_request
				PostType.PLAIN -> R.string.prompt_invalid_post
			}
			ToastHelper.toastText(messageId)
			return true
		}
		return false
	}

	private fun onShowCommentReactions(comment: Comment) {
		ViewReactionsBottomSheetDialog.show(
			requireContext(), imageLoader,
			comment.reactions, post?.group?.id
		)
	}

	/**
	 * When no post is loaded, the return inside the argument list leaves before the menu is
	 * created.
	 */
	private fun onCommentClick(comment: Comment) {
		PostCommentPopupMenu(
			Objects.requireNonNull(requireContext()),
			this,
			comment,
			post ?: return
		)
			.show()
	}

	private fun onAddReactionOnComment(comment: Comment) {
		PickEmojiDialog.show(
			requireContext(),
			post?.group?.activity,
			comment.reactions
		) { emojiId: String?, unreact: Boolean ->
			BellenorAnalytics.getInstance().addReaction("comment", emojiId)
			postViewModel.changeCommentReaction(comment.id, if (unreact) null else emojiId)
				.onFailure { ToastHelper.toastError(it) }
		}
	}

	/**
	 * Opens the comment thread with the reply flag. When the post is unknown, comments are passed
	 * as disabled.
	 */
	private fun onReplyComment(comment: Comment) {
		val intent = PostCommentThreadActivity.createIntent(
			requireContext(),
			postGid,
			comment.id,
			post?.isCommentsDisabled ?: true
		)
		intent.putExtra("reply", true)
		intent.putExtra("from_post", true)
		startActivity(intent)
	}

	/**
	 * Opens the thread for a comment; when a nested comment is given, its gid is added so the
	 * thread can point at it.
	 */
	private fun viewCommentThread(comment: Comment, nestedComment: Comment? = null) {
		// create and show the intent for the comment thread
		val intent = PostCommentThreadActivity.createIntent(
			requireContext(),
			postGid,
			comment.id,
			post?.isCommentsDisabled ?: true
		)
		intent.putExtra("from_post", true)
		nestedComment?.let { intent.putExtra("nested_comment_gid", it.id) }
		startActivity(intent)
	}

	private fun supportComments(postType: PostType): Boolean {
		return postType == PostType.PLAIN || postType == PostType.POLL
	}

	/**
	 * When the comment is not in the list yet, its gid is stored and updateCommentsView scrolls to
	 * it on a later update.
	 */
	private fun scrollToComment(commentGid: String) {
		// find the position of the comment
		// if no comment is found, set it as pending so once on update it will be handled
		val position = getPositionOfComment(commentGid)
		if (position < 0) {
			scrollPendingCommentGid = commentGid
			return
		}

		// if the position is valid now scroll to it
		listView?.smoothScrollToPosition(position)
	}

	/**
	 * Walks from the last adapter row backwards and stops at the first row that isn't a Comment.
	 * This works because comments are the last rows of the MergeAdapter. The index is shifted by
	 * the list header count: with one header, adapter index 3 is list position 4. Returns -1 when
	 * the comment is not found.
	 */
	private fun getPositionOfComment(commentGid: String): Int {
		for (i in adapter.count - 1 downTo 0) {
			val item = adapter.getItem(i)
			if (item !is Comment) break
			if (TextUtils.equals(commentGid, item.id)) {
				return i + (listView?.headerViewsCount ?: 0)
			}
		}
		return -1
	}

	/**
	 * Only comment rows react to taps; the title and ad rows are ignored.
	 */
	override fun onListItemClick(l: AdapterView<*>, v: View, position: Int, id: Long) {
		if (v is CommentItemView) {
			v.comment?.let { onCommentClick(it) }
		}
	}

	private fun onSeenByProfileIdsChanged(ids: Set<String>) {
		postPageView.updateSeenStatus(ids)
	}

	/**
	 * Adds the post view as a non-selectable header and hands it everything it needs to bind and
	 * to start payments. The footer holds the composer and the comments-disabled notice. The
	 * composer starts hidden until updateCommentsView decides to show it.
	 */
	override fun onListViewCreated(listView: ListView) {
		super.onListViewCreated(listView)
		val inflater = LayoutInflater.from(requireContext())
		postPageView = inflater.inflate(R.layout.post_page_view, listView, false) as PostPageView
		listView.addHeaderView(postPageView, null, false)
		listView.setOnItemClickListener { l: AdapterView<*>, v: View, position: Int, id: Long ->
			onListItemClick(l, v, position, id)
		}
		postPageView.setLifecycle(viewLifecycleOwner.lifecycle)
		postPageView.setViewModel(postViewModel)
		postPageView.setImageLoader(imageLoader)
		postPageView.setCheckoutLauncher(checkoutLauncher)
		postPageView.setLegacyPaymentLauncher(legacyPaymentLauncher)
		postPageView.setFromPaymentWidget(fromPaymentWidget)
		postPageView.setEntryPoint(entryPoint)
		postPageView.setHostCallback(ListViewHostCallback(this))

		// footer for comment widgets
		val footerView = inflater.inflate(R.layout.comment_footer, listView, false)
		listView.addFooterView(footerView, null, false)
		commentDisabledView = footerView.findViewById(R.id.comment_disabled)!!
		commentBar = footerView.findViewById(R.id.comment_composer_bar)!!
		commentBar.setImageLoader(imageLoader)
		commentBar.visibility = View.GONE
		commentBar.setCallback(MessageComposerCallback(this))
	}

	/**
	 * Comment rows in ascending order. Every callback on a row is routed back to this fragment.
	 */
	inner class PostCommentsAdapter(context: Context, imageLoader: ImageLoader)
		: CommentListAdapter(context, imageLoader, SortOrder.ASC) {
		override fun createCommentItemView(inflater: LayoutInflater, parent: ViewGroup): CommentItemView {
			val itemView = inflater.inflate(R.layout.comment_with_replies_item_view, parent, false) as CommentItemView
			itemView.setOnMentionClickListener(mentionClickListener)
			itemView.setOnAddReactionClickListener { comment -> onAddReactionOnComment(comment) }
			itemView.setOnReactionsClickListener { comment -> onShowCommentReactions(comment) }
			itemView.setOnReplyClickListener { comment -> onReplyComment(comment) }
			itemView.setOnViewPreviousRepliesClickListener { comment -> viewCommentThread(comment, null) }
			itemView.setOnNestedCommentClickListener { comment, nestedComment -> viewCommentThread(comment, nestedComment) }
			itemView.setOnClickListener { itemView.comment?.let { comment -> onCommentClick(comment) } }
			return itemView
		}

		/**
		 * New comments are highlighted, and the divider is hidden on the last row. With 3 rows,
		 * positions 0 and 1 get dividers and position 2 does not.
		 */
		override fun bindCommentItemView(itemView: CommentItemView, comment: Comment, position: Int, isNew: Boolean) {
			itemView.highlight(isNew)
			itemView.replyDisabled = isReplyDisabled
			itemView.bind(comment)
			itemView.setDividerVisible(position < count - 1)
		}
	}

	/**
	 * The request codes 8002 to 8005 are distinct, so onActivityResult can tell apart the flows
	 * that should close the page.
	 */
	companion object {
		internal const val REQUEST_CLONE_PAYMENT = 8002
		private const val REQUEST_CREATE_EVENT = 8003
		private const val REQUEST_CONFIRM_DELETE = 8004
		private const val REQUEST_CLONE_POLL = 8005
		private const val MENU_CLONE_EXISTING_RECIPIENTS = 1
		private const val MENU_CLONE_NEW_RECIPIENTS = 2
		private const val DEFAULT_COMMENTS_COUNT_SHOWN = 10
		private const val MORE_COMMENTS_COUNT_SHOWN = 10
	}
}

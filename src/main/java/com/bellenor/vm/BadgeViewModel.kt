/*
 * Keeps the app's badge counts in state flows, fed by three streams that the init block starts and
 * collects in viewModelScope, so collection stops when the ViewModel is cleared. Each emission is
 * written into private flows. A fourth coroutine combines four of them into the home total. Public
 * getters expose those same flows, and the observe methods hand each one to observeLatestOnStarted
 * with a lifecycle owner. The mark and refresh methods run badge use cases on demand.
 */
package com.bellenor.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.usecase.badge.MarkActivitiesAsSeenUseCase
import com.bellenor.sdk.domain.usecase.badge.MarkChatsAsSeenUseCase
import com.bellenor.sdk.domain.usecase.badge.ObserveBadgeCountsUseCase
import com.bellenor.sdk.domain.usecase.badge.RefreshPostBadgeCountsUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupInvitesUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ObserveUnansweredSpondsCountUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.observeLatestOnStarted
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Every use case is created anew at each call, so this class needs no constructor arguments.
 */
class BadgeViewModel : ViewModel() {

  /**
   * Integer counts read 0 until their stream first emits.
   */
  private val _activityBadgeCount = MutableStateFlow(0)
  private val _chatBadgeCount = MutableStateFlow(0)
  /**
   * Before the first emission this holds the SubscriptionBadge defaults of -1 and -1, not zeros.
   */
  private val _subscriptionBadge = MutableStateFlow(SubscriptionBadge())
  private val _postBadgeCount = MutableStateFlow(0)
  private val _pollBadgeCount = MutableStateFlow(0)
  private val _paymentBadgeCount = MutableStateFlow(0)
  private val _paymentTabBadgeCount = MutableStateFlow(0)
  private val _bellenorBadgeCount = MutableStateFlow(0)
  private val _groupBadgeCount = MutableStateFlow(0)
  private val _homeBadgeCount = MutableStateFlow(0)

  init {
    viewModelScope.launch {
      // collectLatest cancels work on an older emission once a newer one arrives, so only the
      // latest counts are written.
      ObserveBadgeCountsUseCase().invoke().collectLatest { counts ->
        _activityBadgeCount.value = counts.activities
        _chatBadgeCount.value = counts.chats
        _subscriptionBadge.value = SubscriptionBadge(counts.subscriptions, counts.instalments)
        _postBadgeCount.value = counts.posts
        _pollBadgeCount.value = counts.polls
        _paymentBadgeCount.value = counts.payments
        // Negative parts count as 0 here, while paymentBadgeCount keeps the raw value. For
        // example, payments -1 and instalments 3 give a tab count of 3.
        _paymentTabBadgeCount.value =
            max(0, counts.payments) + max(0, counts.instalments)
      }
    }
    viewModelScope.launch {
      // The unanswered count is stored as emitted, without clamping. Negatives are only dropped
      // later, inside the home sum.
      ObserveUnansweredSpondsCountUseCase().invoke().collectLatest { count ->
        _bellenorBadgeCount.value = count
      }
    }
    viewModelScope.launch {
      // The badge is the size of the invite list, so an empty list shows 0.
      ObserveGroupInvitesUseCase().invoke().map { it.size }.collectLatest { count ->
        _groupBadgeCount.value = count
      }
    }
    // combine emits only once every source has a value. All four are StateFlows starting at 0, so
    // home reads 0 at once. For example, bellenor 2, post 1, poll 0 and tab 3 give 6.
    viewModelScope.launch {
      // Home badge is the sum of the non-negative bellenor, post, poll and payment tab counts.
      combine(
          _bellenorBadgeCount,
          _postBadgeCount,
          _pollBadgeCount,
          _paymentTabBadgeCount,
      ) { a, b, c, d ->
        max(0, a) + max(0, b) + max(0, c) + max(0, d)
      }
          .collectLatest { homeTotal -> _homeBadgeCount.value = homeTotal }
    }
  }

  /**
   * Each getter returns the very flow the init collectors write to, so a reader always sees the
   * current value.
   */
  val bellenorBadgeCount: MutableStateFlow<Int>

    get() = _bellenorBadgeCount

  val groupBadgeCount: MutableStateFlow<Int>

    get() = _groupBadgeCount

  val homeBadgeCount: MutableStateFlow<Int>

    get() = _homeBadgeCount

  val activityBadgeCount: MutableStateFlow<Int>

    get() = _activityBadgeCount

  val chatBadgeCount: MutableStateFlow<Int>

    get() = _chatBadgeCount

  val subscriptionBadge: MutableStateFlow<SubscriptionBadge>

    get() = _subscriptionBadge

  val postBadgeCount: MutableStateFlow<Int>

    get() = _postBadgeCount

  val pollBadgeCount: MutableStateFlow<Int>

    get() = _pollBadgeCount

  val paymentBadgeCount: MutableStateFlow<Int>

    get() = _paymentBadgeCount

  val paymentTabBadgeCount: MutableStateFlow<Int>

    get() = _paymentTabBadgeCount

  /**
   * The use case runs through launchCatching, and its CoroutineResult goes back to the caller.
   */
  fun markActivitiesAsSeen(): CoroutineResult<Unit> {
    return launchCatching { MarkActivitiesAsSeenUseCase().invoke() }
  }

  /**
   * Works the same way as markActivitiesAsSeen, but for chats.
   */
  fun markChatsAsSeen(): CoroutineResult<Unit> {
    return launchCatching { MarkChatsAsSeenUseCase().invoke() }
  }

  /**
   * Each observe method passes one flow, the owner and the observer to observeLatestOnStarted.
   * This lets Observer-based callers follow a badge without touching the flows.
   */
  fun observeActivityBadgeCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
    activityBadgeCount.observeLatestOnStarted(lifecycleOwner, observer)
  }

  fun observeChatBadgeCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
    chatBadgeCount.observeLatestOnStarted(lifecycleOwner, observer)
  }

  fun observeGroupBadgeCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
    groupBadgeCount.observeLatestOnStarted(lifecycleOwner, observer)
  }

  /**
   * The home count follows its four inputs through the combine in init, so it needs no refresh of
   * its own.
   */
  fun observeHomeBadgeCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
    homeBadgeCount.observeLatestOnStarted(lifecycleOwner, observer)
  }

  fun observePaymentBadgeCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
    paymentBadgeCount.observeLatestOnStarted(lifecycleOwner, observer)
  }

  fun observePaymentTabBadgeCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
    paymentTabBadgeCount.observeLatestOnStarted(lifecycleOwner, observer)
  }

  fun observePollBadgeCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
    pollBadgeCount.observeLatestOnStarted(lifecycleOwner, observer)
  }

  fun observePostBadgeCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
    postBadgeCount.observeLatestOnStarted(lifecycleOwner, observer)
  }

  fun observeBellenorBadgeCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
    bellenorBadgeCount.observeLatestOnStarted(lifecycleOwner, observer)
  }

  /**
   * Observers here get a whole SubscriptionBadge, so the active and instalment counts always
   * arrive together.
   */
  fun observeSubscriptionBadge(
      lifecycleOwner: LifecycleOwner,
      observer: Observer<SubscriptionBadge>,
  ) {
    subscriptionBadge.observeLatestOnStarted(lifecycleOwner, observer)
  }

  /**
   * This is launched in viewModelScope and returns nothing, so, unlike the mark methods, the
   * caller gets no result to inspect.
   */
  fun refreshPostBadgeCounts() {
    viewModelScope.launch { RefreshPostBadgeCountsUseCase().invoke() }
  }

  /**
   * Holds the subscriptions and instalments fields of one counts emission. The -1 defaults appear
   * only before the first emission.
   */
  data class SubscriptionBadge(
      val activeCount: Int = -1,
      val instalmentDueCount: Int = -1,
  )
}

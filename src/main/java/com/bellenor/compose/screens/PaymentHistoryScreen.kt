/*
 * Shows a payment history screen with two tabs, Paid and Received, each backed by a paged list of
 * receipts. PaymentHistoryScreen creates one two-page PagerState that both the tab row and the
 * HorizontalPager read, so swiping and tapping stay in step. Each pager page renders
 * ReceiptListScreen with either the view model's performed or received flow. ReceiptListScreen
 * collects the paging data and shows a spinner, an empty-state message or a lazy list of date
 * headers and receipt rows. Clicking a receipt first emits it to the view model's viewingReceipt
 * flow and then calls onReceipt with a flag that tells which tab it came from.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.ReceiptListItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.ui.model.UiPaymentReceipt
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptsViewModel
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.sdk.util.time.format.MonthFormat
import com.bellenor.sdk.util.time.format.YearFormat
import com.bellenor.sdk.util.time.now
import com.bellenor.bellenor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime

/**
 * Entry point of the screen. startOnReceived picks the page shown first. onReceipt gets the
 * clicked receipt plus true when it came from the Received tab and false when it came from the
 * Paid tab.
 */
@Composable
internal fun PaymentHistoryScreen(
    model: PaymentReceiptsViewModel = viewModel(),
    currencyModel: CurrencyViewModel = viewModel(),
    startOnReceived: Boolean = false,
    onReceipt: (PaymentReceipt, Boolean) -> Unit = { _, _ -> },
    onBack: () -> Unit,
) {
    // The scope is tied to this composable's time in composition, so tab-click animations launched
    // in it are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // pageCount is fixed at 2 to match the two tab titles. For example, startOnReceived = true
    // opens page 1, the Received list.
    val pagerState = rememberPagerState(initialPage = if (startOnReceived) 1 else 0, pageCount = { 2 })
    // The title order must match the page indices handled in pagerPageContent, where index 0 is
    // paid and index 1 is received.
    val tabs = listOf(
        stringResource(R.string.general_paid),
        stringResource(R.string.general_received),
    )

    ProgressScaffold(
        topBar = {
            paymentHistoryTopBar(onBack)
        },
    ) { _ ->
        paymentHistoryContent(pagerState, tabs, coroutineScope, model, currencyModel, onReceipt)
    }
}

@Composable
private fun paymentHistoryContent(
    state: PagerState,
    tabs: List<String>,
    scope: CoroutineScope,
    model: PaymentReceiptsViewModel,
    currencyModel: CurrencyViewModel,
    onReceipt: (PaymentReceipt, Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // selectedTabIndex is read from state.currentPage, so swiping the pager also moves the
        // highlighted tab without any separate selection state.
        PrimaryTabRow(
            selectedTabIndex = state.currentPage,
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = contentColorFor(MaterialTheme.colorScheme.background),
            indicator = { tabIndicator(state, this) },
        ) {
            // Tab clicks drive the pager through the shared state and coroutine scope rather than
            // changing a selected index directly.
            tabRowContent(tabs, state, scope)
        }

        // The pager shares its state with the tab row above, and the page index it passes in picks
        // which list to show.
        HorizontalPager(state, Modifier.fillMaxSize()) { page ->
            pagerPageContent(model, currencyModel, onReceipt, this, page)
        }
    }
}

@Composable
private fun paymentHistoryTopBar(onBack: () -> Unit) {
    BellenorTopBar(
        title = stringResource(id = R.string.settings_payment_history),
        navigationIcon = onBack,
    )
}

@Composable
private fun tabIndicator(
    state: PagerState,
    scope: TabIndicatorScope,
) {
    // tabIndicatorOffset(state.currentPage) places the indicator under the tab for the pager's
    // current page.
    TabRowDefaults.PrimaryIndicator(
        modifier = with(scope) {
            Modifier.tabIndicatorOffset(state.currentPage)
        },
        width = Dp.Unspecified,
    )
}

@Composable
private fun tabTitle(title: String) {
    Text(title)
}

@Composable
private fun tabRowContent(
    tabs: List<String>,
    state: PagerState,
    scope: CoroutineScope,
) {
    // One Tab is built per title, and its list index doubles as the pager page it scrolls to.
    tabs.forEachIndexed { index, title ->
        val selected = state.currentPage == index
        Tab(
            selected = selected,
            onClick = { scrollToPage(scope, state, index) },
            text = { tabTitle(title) },
            selectedContentColor = MaterialTheme.colorScheme.primary,
            unselectedContentColor = MaterialTheme.colorScheme.onBackground,
        )
    }
}

/**
 * animateScrollToPage is a suspending call, so it is launched in the given scope, and each click
 * starts its own coroutine.
 */
private fun scrollToPage(
    scope: CoroutineScope,
    state: PagerState,
    index: Int,
) {
    scope.launch { state.animateScrollToPage(index) }
}

@Composable
private fun pagerPageContent(
    model: PaymentReceiptsViewModel,
    currencyModel: CurrencyViewModel,
    onReceipt: (PaymentReceipt, Boolean) -> Unit,
    scope: PagerScope,
    page: Int,
) {
    // Only pages 0 and 1 produce content, which covers every page while pageCount stays at 2.
    when (page) {
        0 -> ReceiptListScreen(
            flow = if (LocalInspectionMode.current) {
                MutableStateFlow(
                    PagingData.from(
                        listOf(
                            UiPaymentReceipt.Item(PaymentReceipt.mock("1")),
                            UiPaymentReceipt.Item(PaymentReceipt.mock("2")),
                            UiPaymentReceipt.Item(PaymentReceipt.mock("3")),
                            UiPaymentReceipt.Item(PaymentReceipt.mock("4")),
                            UiPaymentReceipt.Item(PaymentReceipt.mock("5")),
                        ),
                    ),
                )
            } else {
                // The performed flow feeds the Paid tab. Its empty state passes no description.
                model.performed
            },
            model = currencyModel,
            isPerformed = true,
            title = stringResource(R.string.payment_history_empty_state_title),
            description = null,
            onReceiptClick = { onReceiptViewedQuietly(model, onReceipt, it) },
        )

        1 -> ReceiptListScreen(
            flow = if (LocalInspectionMode.current) {
                MutableStateFlow(
                    PagingData.from(
                        listOf(
                            UiPaymentReceipt.Item(PaymentReceipt.mock("1")),
                            UiPaymentReceipt.Item(PaymentReceipt.mock("2")),
                            UiPaymentReceipt.Item(PaymentReceipt.mock("3")),
                            UiPaymentReceipt.Item(PaymentReceipt.mock("4")),
                            UiPaymentReceipt.Item(PaymentReceipt.mock("5")),
                        ),
                    ),
                )
            } else {
                // The received flow feeds the Received tab, whose empty state has both a title and
                // a description.
                model.received
            },
            model = currencyModel,
            isPerformed = false,
            title = stringResource(R.string.payout_received_empty_state_title),
            description = stringResource(R.string.payout_received_empty_state_description),
            onReceiptClick = { onReceiptViewed(model, onReceipt, it) },
        )
    }
}

/**
 * Used by the Paid tab. tryEmit does not suspend, which lets it run inside a plain click callback,
 * and the receipt is emitted before onReceipt runs.
 */
private fun onReceiptViewedQuietly(
    model: PaymentReceiptsViewModel,
    onReceipt: (PaymentReceipt, Boolean) -> Unit,
    it: PaymentReceipt,
) {
    model.viewingReceipt.tryEmit(it)
    onReceipt(it, false)
}

/**
 * Same as onReceiptViewedQuietly except that it passes true, marking the receipt as coming from
 * the Received tab.
 */
private fun onReceiptViewed(
    model: PaymentReceiptsViewModel,
    onReceipt: (PaymentReceipt, Boolean) -> Unit,
    it: PaymentReceipt,
) {
    model.viewingReceipt.tryEmit(it)
    onReceipt(it, true)
}

/**
 * Picks one of three states from the paging load state and item count: spinner, empty message or
 * list. Only the flow and strings differ between the two tabs.
 */
@Composable
fun ReceiptListScreen(
    flow: Flow<PagingData<UiPaymentReceipt>>,
    model: CurrencyViewModel = viewModel(),
    isPerformed: Boolean = false,
    title: String,
    description: String? = null,
    onReceiptClick: (PaymentReceipt) -> Unit,
) {
    // collectAsLazyPagingItems collects the flow while this composable is in composition and
    // exposes load states and an indexed item count.
    val list = flow.collectAsLazyPagingItems()
    // Only a refresh load shows the full-screen spinner. Loads that append further pages leave the
    // list on screen.
    val isLoading = list.loadState.refresh is LoadState.Loading
    // remember keeps one formatter per composition instead of rebuilding it on every
    // recomposition. The past formatter shows only the month, while pastYears adds the year.
    val past = remember { DateTimeFormatter.Builder().month(MonthFormat.MMMM).build() }
    val pastYears = remember { DateTimeFormatter.Builder().month(MonthFormat.MMMM).year(YearFormat.YYYY).build() }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (isLoading) {
            CircularProgressIndicator()
        } else if (list.itemCount == 0) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 50.dp),
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium,
                )
                if (description != null) {
                    Text(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimensions.c16),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                receiptListContent(list, model, isPerformed, onReceiptClick, past, pastYears, this)
            }
        }
    }
}

private fun receiptListContent(
    list: LazyPagingItems<UiPaymentReceipt>,
    model: CurrencyViewModel,
    isPerformed: Boolean,
    onReceiptClick: (PaymentReceipt) -> Unit,
    past: DateTimeFormatter,
    pastYears: DateTimeFormatter,
    scope: LazyListScope,
) {
    // Headers are keyed by their timestamp string and items by receipt id. Stable keys let
    // LazyColumn keep scroll position and item state as pages load.
    scope.items(
        count = list.itemCount,
        key = list.itemKey(key = { item ->
            when (item) {
                is UiPaymentReceipt.Header -> item.timestamp.toString()
                is UiPaymentReceipt.Item -> item.receipt.id
            }
        }),
        contentType = list.itemContentType(contentType = { item ->
            when (item) {
                is UiPaymentReceipt.Header -> "header"
                is UiPaymentReceipt.Item -> "item"
            }
        }),
    ) { index ->
        val item = list[index]

        when (item) {
            is UiPaymentReceipt.Header -> {
                Column {
                    HorizontalDivider(thickness = Dimensions.divider)

                    Text(
                        text = (if (isThisYear(item.dateTime)) past else pastYears).format(item.dateTime),
                        modifier = Modifier
                            .padding(Dimensions.c16)
                            .fillMaxWidth(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
            }
            is UiPaymentReceipt.Item -> ReceiptListItem(item.receipt, model, isPerformed, onReceiptClick)
            null -> {/* everything's okay, this is loading item */}
        }
    }

    if (list.loadState.append is LoadState.Loading) {
        scope.item(key = "load_more_loading") {
        }
    }
}

/**
 * Only the year fields are compared, using the SDK's now() extension on LocalDateTime. For
 * example, any date in the current year returns true regardless of month.
 */
private fun isThisYear(dateTime: LocalDateTime) = dateTime.year == LocalDateTime.now().year

@Preview
@Composable
private fun Preview() {
    BellenorTheme {
        // The preview relies on the default viewModel() instances, and in inspection mode both
        // pages show the fixed mock receipts.
        PaymentHistoryScreen(onBack = {})
    }
}

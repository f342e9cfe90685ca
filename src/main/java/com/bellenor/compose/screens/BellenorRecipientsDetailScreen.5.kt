package com.bellenor.compose.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupChildrenViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupMemberFieldsDefViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel

@Composable
fun BellenorRecipientsDetailScreen(
    bellenorId: String,
    type: BellenorResponseType? = null,
    showPaymentDetails: Boolean? = null,
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val bellenorViewModel = viewModelWithKey(bellenorId) { BellenorViewModel(it) }
    val bellenorState by bellenorViewModel.bellenor.collectAsState()
    val paymentReceipts by bellenorViewModel.paymentReceipts.collectAsState()
    val seenByIds by bellenorViewModel.seenByRecipientIds.collectAsState()

    // The bellenor effect below calls the latest onBack without restarting when the caller passes a
    // new lambda.
    val onBackUpdated by rememberUpdatedState(onBack)

    // Until the first load finishes, only a back button shows. Returning here means no group,
    // currency or receipt view model is created yet.
    if (bellenorState.isInitial) {
        ProgressScaffold(
            topBar = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        ) {}
        return
    }
    val bellenor = bellenorState.getOrNull()

    // Leave the screen once the bellenor is missing or deleted.
    LaunchedEffect(bellenor) {
        if (bellenor == null || bellenor.isDeleted) {
            onBackUpdated()
        }
    }
    // Nothing is drawn while the effect above navigates away.
    if (bellenor == null || bellenor.isDeleted) {
        return
    }

    // A bellenor without a group uses an empty id, so the keyed view models below still get a
    // non-null key.
    val groupId = bellenor.groupId ?: ""
    val groupMemberFieldsDefViewModel = viewModel<GroupMemberFieldsDefViewModel>()
    val fieldsDef by groupMemberFieldsDefViewModel.fieldsDef.collectAsState()
    // Runs again only when groupId changes, not on every recomposition.
    LaunchedEffect(groupId) {
        groupMemberFieldsDefViewModel.groupId = groupId
    }
    val groupChildrenViewModel = viewModel<GroupChildrenViewModel>()
    val childrenNames by groupChildrenViewModel.childrenNames.collectAsState()
    LaunchedEffect(groupId) {
        groupChildrenViewModel.groupId = groupId
    }
    val memberships by viewModelWithKey(groupId) { MembershipsViewModel(it) }
        .memberships.collectAsState()
    val currencyViewModel = viewModel<DynamicCurrencyViewModel>()
    val dynamicCurrency by currencyViewModel.currency.collectAsState()
    LaunchedEffect(bellenor.paymentCurrency) {
        currencyViewModel.currencyCode = bellenor.paymentCurrency ?: ""
    }
    val availabilityBellenorId = bellenor.availabilityRequestId ?: ""
    // Always created, even when the bellenor has no availability request, so the same view models are
    // requested on every composition.
    val availabilityBellenor = viewModelWithKey(availabilityBellenorId) { BellenorViewModel(it) }
        .bellenor.collectAsState().value.getOrNull()

    // Keyed on Unit, so seen-by data refreshes once each time the screen enters composition.
    LaunchedEffect(Unit) {
        bellenorViewModel.refreshBellenorSeen()
    }
    // Receipts are fetched again whenever the bellenor changes, but only while payments are visible.
    LaunchedEffect(bellenor) {
        if (isPaymentVisible(bellenor)) {
            bellenorViewModel.refreshPaymentReceipts()
        }
    }

    // The action lambdas are remembered, so they are rebuilt only when the bellenor, context or
    // lifecycle owner changes.
    BellenorRecipientsDetailContent(
        bellenor,
        type,
        showPaymentDetails,
        paymentReceipts,
        seenByIds,
        fieldsDef,
        childrenNames,
        memberships,
        dynamicCurrency,
        availabilityBellenor,
        onBackUpdated,
        remember(context, lifecycleOwner, bellenor) { {
            context.startApp(
                lifecycleOwner,
                CommonThirdPartyIntegration(bellenor.routeUrl),
            )
        } },
        remember(context, bellenor) { {
            context.composeNavigator.route(
                BellenorTypesRoute(bellenor),
            )
        } },
        remember(context, bellenor) { {
            context.composeNavigator.route(
                BellenorEditRoute(bellenor.parentBellenorId, keyBellenorIds = listOf(bellenor.id)),
            )
        } },
    )
}

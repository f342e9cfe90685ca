package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bellenor.bellenor.R
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.payout.PayoutAccountFieldView
import com.bellenor.compose.components.payout.PayoutExtraOwnersView
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import com.bellenor.view.helper.ToastHelper

/**
 * Last step of the payout-account flow: the bank fields the country requires, the payout schedule
 * and the extra owners of the account being built in [vm]; Save creates the account.
 */
@Composable
fun CreatePayoutAccountFlow3Screen(
    chosenCountry: String?,
    vm: EditingPayoutAccountViewModel,
    onSelectIntervalClick: (PayoutSchedule?) -> Unit,
    onAddExtraOwnerClick: () -> Unit,
    onEditExtraOwnerClick: () -> Unit,
    onSaveSuccess: (PayoutAccount) -> Unit,
    onCancel: () -> Unit,
) {
    val account by vm.account.collectAsState()
    val country by vm.country.collectAsState()
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.payout_new_method),
                subtitle = stringResource(R.string.title_step_x_of_x, 3, 3),
                navigationIcon = onCancel,
            )
        },
        floatingActionButton = { callback ->
            CommonExtendedFloatingButton(text = stringResource(R.string.general_action_save)) {
                vm.createPayoutAccount(callback)
                    .onSuccess { created -> created?.let(onSaveSuccess) }
                    .onFailure { ToastHelper.toastError(it) }
            }
        },
    ) { _ ->
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            country?.getRequiredFields(account.isBusiness).orEmpty().filter { it.startsWith("bank_") }.forEach { field ->
                PayoutAccountFieldView(
                    value = account.fields[field].orEmpty(),
                    onValueChange = { value -> vm.commitChange { it.copy(fields = it.fields + (field to value)) } },
                    tag = field,
                    label = field,
                )
            }
            PreferenceView(
                title = stringResource(R.string.payout_schedule),
                subtitle = account.payoutSchedule?.name,
                onClick = { onSelectIntervalClick(account.payoutSchedule) },
            )
            PayoutExtraOwnersView(
                owners = account.extraOwners,
                onOwnerClick = { owner ->
                    vm.setActiveExtraOwner(owner.mapValues { it.value.orEmpty() })
                    onEditExtraOwnerClick()
                },
                onAddClick = onAddExtraOwnerClick,
            )
        }
    }
}

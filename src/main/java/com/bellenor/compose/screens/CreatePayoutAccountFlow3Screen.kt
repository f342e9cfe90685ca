/*
 * Third and final step of creating a payout account. It reads the account and the country from the
 * view model, draws one editable field for each bank field of the account type, and writes every
 * edit back into the account's field map through commitChange. The schedule row and the
 * extra-owner list hand their clicks to the caller. Save calls createPayoutAccount with the
 * progress callback the scaffold provides. A created account goes to onSaveSuccess, and a failure
 * is toasted.
 */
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
import com.bellenor.compose.components.payout.InputType
import com.bellenor.compose.components.payout.PayoutAccountFieldView
import com.bellenor.compose.components.payout.PayoutExtraOwnersView
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutCountry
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
                // A success that yields a null account neither navigates nor shows a toast.
                vm.createPayoutAccount(callback)
                    .onSuccess { created -> created?.let(onSaveSuccess) }
                    .onFailure { ToastHelper.toastError(it) }
            }
        },
    ) { _ ->
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // The bank fields are among the country's extra fields for the account type (its required
            // ones are asked in step 2).
            val bankFields = country?.run { if (account.isBusiness) businessExtraFields else privateExtraFields }.orEmpty()
            // Only keys starting with "bank_" are drawn. For example, ["bank_iban",
            // "address_city"] shows just the IBAN field. With no country loaded, the list is
            // empty.
            bankFields.filter { it.startsWith("bank_") }.forEach { field ->
                val (label, example) = bankFieldLabel(field, country ?: return@forEach)
                PayoutAccountFieldView(
                    value = account.fields[field].orEmpty(),
                    onValueChange = { value -> vm.commitChange { it.copy(fields = it.fields + (field to value)) } },
                    tag = field,
                    label = label,
                    placeholder = example,
                    keyboardOptions = if (field == "bank_sortCode") InputType.NUMBER else InputType.TEXT_CAP_CHARACTERS,
                )
            }
            // The subtitle is the schedule's enum name, or empty when no schedule is set. The
            // click passes the current schedule so the picker can preselect it.
            PreferenceView(
                title = stringResource(R.string.payout_schedule),
                subtitle = account.payoutSchedule?.name,
                onClick = { onSelectIntervalClick(account.payoutSchedule) },
            )
            // Null owner values become empty strings. The active owner is set before
            // onEditExtraOwnerClick so that the editor opens on that owner.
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

/**
 * A bank field's label and the country's example for it, as the payout forms name them
 * (PayoutFormView): Norway's IBAN is asked as its bank account number.
 */
@Composable
private fun bankFieldLabel(field: String, country: PayoutCountry): Pair<String, String> = when (field) {
    "bank_iban" -> stringResource(if (country.countryCode == "NO") R.string.payment_bank_account else R.string.payout_iban) to country.ibanEx
    "bank_accountNumber" -> stringResource(R.string.general_account_number) to country.accountNumberEx
    "bank_sortCode" -> stringResource(R.string.payout_account_sort_code) to ""
    "bank_routingNumber" -> stringResource(R.string.payout_routing_number) to country.routingNumberEx
    "bank_bsb" -> stringResource(R.string.payout_bsb) to country.branchNumberEx
    "bank_transitNumber" -> stringResource(R.string.payout_transit_number) to country.branchNumberEx
    "bank_institutionNumber" -> stringResource(R.string.payout_institution_number) to country.bankNumberEx
    else -> field to ""
}

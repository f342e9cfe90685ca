/*
 * Gives thirty zero-argument factories a single Function0 class. The variant fixed at construction
 * picks which static function invoke calls, and that function's return value, whatever its type,
 * is handed back as Object. The targets come from the payout-account and subgroup screens,
 * CustomMemberFieldDef, CurrencyLoader, and several Stripe and Ktor classes. A caller must already
 * know which type to cast the result to, since nothing here checks it.
 */
package unnamed;

import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.controller.loaders.CurrencyLoader;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.stripe.android.customersheet.CustomerSheetComposeKt;
import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.customersheet.injection.CustomerSheetDataCommonModule;
import com.stripe.android.financialconnections.model.CreditBalance;
import com.stripe.android.view.CvcEditText;

import io.ktor.client.plugins.api.CreatePluginUtilsKt;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;

    public ProviderFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target is called afresh on every invoke and nothing is cached here, so whether the
        // same object comes back each time depends on the target.
        switch (this.variant) {
            case 0:
                return CreatePayoutAccountFlow2ScreenKt.noOpCallback();
            case 1:
                return CreatePayoutAccountFlow3ScreenKt.doNothingSaveFlow();
            case 2:
                return CreatePayoutAccountFlow3ScreenKt.doNothingSave();
            case 3:
                return CreatePayoutAccountFlow3ScreenKt.createSortCodeState();
            case 4:
                return CreatePayoutAccountFlow3ScreenKt.createBsbState();
            case 5:
                return CreatePayoutAccountFlow3ScreenKt.createTransitNumberState();
            case 6:
                return CreatePayoutAccountFlow3ScreenKt.createInstitutionNumberState();
            case 7:
                return CreatePayoutAccountFlow3ScreenKt.createTaxIdState();
            case 8:
                return CreatePayoutAccountFlow3ScreenKt.doNothingOwnerSheet();
            case 9:
                return CreatePayoutAccountFlow3ScreenKt.doNothingDialog();
            case 10:
                return CreatePayoutAccountFlow3ScreenKt.createExtraOwnersState();
            case 11:
                return CreatePayoutAccountFlow3ScreenKt.createIbanState();
            case 12:
                return CreatePayoutAccountFlow3ScreenKt.createRoutingNumberState();
            case 13:
                return CreatePayoutAccountFlow3ScreenKt.doNothingPreview();
            case 14:
                return CreatePayoutAccountFlow3ScreenKt.createAccountNumberState();
            case 15:
                // Variants 15 and 19 step outside the screen functions into Ktor and Stripe code;
                // the branch order alone ties each number to its target.
                return CreatePluginUtilsKt.a();
            case 16:
                return CreateSubgroupPickAdminScreenKt.ignoreResult();
            case 17:
                return CreateSubgroupPickAdminScreenKt.emptyUnitAction();
            case 18:
                return CreateSubgroupPickAdminScreenKt.noOpAction();
            case 19:
                return CreditBalance.c();
            case 20:
                return CurrencyLoader.createInstance();
            case 21:
                // Variants 21 to 25 each call a different CustomMemberFieldDef function, so
                // shifting any number here changes which result a caller receives.
                return CustomMemberFieldDef.typeSerializer();
            case 22:
                return CustomMemberFieldDef.optionsSerializer();
            case 23:
                return CustomMemberFieldDef.visibilitySerializer();
            case 24:
                return CustomMemberFieldDef.permissionSerializer();
            case 25:
                return CustomMemberFieldDef.valuesSerializer();
            case 26:
                return CustomerSheetComposeKt.b();
            case 27:
                return CustomerSheetDataCommonModule.Companion.a();
            case 28:
                return CustomerSheetViewModel.c();
            // Variant 29 and every unmatched value fall through to this default.
            default:
                return CvcEditText.d();
        }
    }
}

/*
 * Acts as a two-argument lambda that produces one value chosen by kind. Kinds 0–27 treat the
 * arguments as a Koin Scope and ParametersHolder and return what a provider function builds, so an
 * instance fits where Koin expects a definition factory. Kind 28 and the default instead take a
 * List with a CardBrand, or a Boolean with a TextFieldState, and return the result of a card
 * number controller function. The only state is the final kind, so one object per kind can be
 * reused for every call.
 */
package unnamed;

import com.bellenor.sdk.di.module.DatabaseModuleKt;
import com.bellenor.sdk.di.module.DatasourceModuleKt;
import com.stripe.android.model.CardBrand;
import com.stripe.android.ui.core.elements.DefaultCardNumberController;
import com.stripe.android.uicore.elements.TextFieldState;

import java.util.List;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class KoinDefinitionDispatcher implements Function2 {
    // Selects which definition this lambda forwards to.
    public final int kind;

    /**
     * There is no range check: values above 28 reach the default branch.
     */
    public KoinDefinitionDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Arguments are cast per branch, so the caller must pass types that fit kind. A mismatch
     * raises ClassCastException when invoke runs, not when the object is built. For example, kind
     * 9 casts first to Scope and second to ParametersHolder and returns whatever
     * provideDatabaseManager returns.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Object definition;
        Object result;
        switch (this.kind) {
            case 0:
                // Kinds 0–24 all call provider functions in the database module class with the
                // same Scope and ParametersHolder pair.
                definition = DatabaseModuleKt.provideActivityDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 1:
                definition = DatabaseModuleKt.providePendingActionDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 2:
                definition = DatabaseModuleKt.provideTaskTemplateDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 3:
                definition = DatabaseModuleKt.providePostDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 4:
                definition = DatabaseModuleKt.provideFrcHomeSectionDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 5:
                definition = DatabaseModuleKt.providePaymentSubscriptionDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 6:
                definition = DatabaseModuleKt.providePaymentReceiptDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 7:
                definition = DatabaseModuleKt.provideBellenorDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 8:
                definition = DatabaseModuleKt.provideCurrencyDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 9:
                definition = DatabaseModuleKt.provideDatabaseManager((Scope) first, (ParametersHolder) second);
                return definition;
            case 10:
                definition = DatabaseModuleKt.provideImageColorDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 11:
                definition = DatabaseModuleKt.provideCalendarSyncRecordDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 12:
                definition = DatabaseModuleKt.provideDatabaseComponent((Scope) first, (ParametersHolder) second);
                return definition;
            case 13:
                definition = DatabaseModuleKt.provideTempAuthInfoDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 14:
                definition = DatabaseModuleKt.provideCampaignDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 15:
                definition = DatabaseModuleKt.provideCampaignThemeDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 16:
                definition = DatabaseModuleKt.provideCampaignTemplateDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 17:
                definition = DatabaseModuleKt.provideSessionPropertyDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 18:
                definition = DatabaseModuleKt.provideCampaignsOverviewDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 19:
                definition = DatabaseModuleKt.provideLineupDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 20:
                definition = DatabaseModuleKt.provideContactPointDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 21:
                definition = DatabaseModuleKt.provideProfileDbStore((Scope) first, (ParametersHolder) second);
                return definition;
            case 22:
                definition = DatabaseModuleKt.provideGroupDbStore((Scope) first, (ParametersHolder) second);
                return definition;
            case 23:
                definition = DatabaseModuleKt.provideProfileMergeDbStore((Scope) first, (ParametersHolder) second);
                return definition;
            case 24:
                definition = DatabaseModuleKt.providePrivatePayoutAccountDao((Scope) first, (ParametersHolder) second);
                return definition;
            case 25:
                // Kinds 25–27 switch to the datasource module class but keep the same argument
                // pair.
                definition = DatasourceModuleKt.createCampaignTemplateSource((Scope) first, (ParametersHolder) second);
                return definition;
            case 26:
                definition = DatasourceModuleKt.createCampaignThemeSource((Scope) first, (ParametersHolder) second);
                return definition;
            case 27:
                definition = DatasourceModuleKt.createFrcHomeSectionSource((Scope) first, (ParametersHolder) second);
                return definition;
            case 28:
                // Kind 28 leaves the Koin shape: first must be a List and second a CardBrand.
                result = DefaultCardNumberController.a((List) first, (CardBrand) second);
                return result;
            default:
                // Reached for kind 29 and any larger value; first is cast to Boolean, so any other
                // type of first argument fails here.
                result = DefaultCardNumberController.e((Boolean) first, (TextFieldState) second);
                return result;
        }
    }
}

/*
 * Lets one class stand in for many unrelated two-argument callbacks, covering Compose screen
 * items, lazy grid span lookups, HTTP parsing and retry hooks, Stripe view model callbacks and
 * Koin definitions. The instance holds nothing but its index, so invoke casts both untyped
 * arguments to the types the selected target expects and returns that target's result unchanged.
 * Callers must pair an index with arguments of matching types; a mismatch surfaces only when
 * invoke runs, as a ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.saveable.SaverScope;

import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt;
import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.di.KoinModuleKt;
import com.bellenor.sdk.domain.model.group.GroupInvite;
import com.bellenor.sdk.domain.model.group.GroupRole;
import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount;
import com.bellenor.sdk.domain.model.push.PushType;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.sdk.util.media.MediaInfo;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentState;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentViewModel;
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution;
import com.stripe.android.financialconnections.presentation.Async;

import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.models.Source;
import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryModifyRequestContext;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.cio.HttpParserKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Dispatches to one of several two-argument lambdas, selected by index.
public final class IndexedFunction2 implements Function2 {

    /**
     * Set once at construction and the only state, so two instances with the same index behave
     * identically and one instance can be shared.
     */
    public final int index;

    public IndexedFunction2(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.index) {
            case 0:
                // Example: new IndexedFunction2(0).invoke(3, pushType) casts 3 to Integer and the
                // second argument to PushType before calling pushTypeItem.
                return GlobalNotificationSettingScreenKt.pushTypeItem((Integer) first, (PushType) second);
            case 1:
                return GroupPushSettingsDetailScreenKt.stringPairItem((String) first, (String) second);
            case 2:
                return GroupRoleAndPermissionScreenKt.firstRoleToggle((GroupRole) first, (Boolean) second);
            case 3:
                return GroupRoleAndPermissionScreenKt.secondRoleToggle((GroupRole) first, (Boolean) second);
            case 4:
                return GroupSettingsScreenKt.mediaInfoCallback((MediaInfo) first, (StartStopCallback) second);
            case 5:
                // Cases 5 and 6 both take the grid item span scope first and differ only in the
                // item type cast from the second argument.
                return GroupsScreenKt.contactPointGroupCountSpan((LazyGridItemSpanScope) first, (ContactPointGroupCount) second);
            case 6:
                return GroupsScreenKt.groupInviteSpan((LazyGridItemSpanScope) first, (GroupInvite) second);
            case 7:
                // Cases 7 and 8 share argument types, a Character and an Integer, so swapping
                // their indexes would compile and run but call the other target.
                return HttpParserKt.a((Character) first, (Integer) second);
            case 8:
                return HttpParserKt.b((Character) first, (Integer) second);
            case 9:
                return HttpRequestRetryConfig.g((HttpRetryModifyRequestContext) first, (HttpRequestBuilder) second);
            case 10:
                // Cases 10 and 11 list their targets b before a, so the index, not the letter
                // order, fixes which one runs.
                return IDConsentContentViewModel.b((IDConsentContentState) first, (Async) second);
            case 11:
                return IDConsentContentViewModel.a((IDConsentContentState) first, (Async) second);
            case 12:
                return InlineSourcesSheetContentKt.b((Integer) first, (Source) second);
            case 13:
                // Cases 13 to 15 belong to the Stripe institution picker; 14 and 15 take the same
                // state and Async types.
                return InstitutionPickerScreenKt.j((FinancialConnectionsInstitution) first, (Boolean) second);
            case 14:
                return InstitutionPickerViewModel.a((InstitutionPickerState) first, (Async) second);
            case 15:
                return InstitutionPickerViewModel.c((InstitutionPickerState) first, (Async) second);
            case 16:
                // Indexes 16 through 27 map to twelve Koin definitions that all take a Scope and a
                // ParametersHolder; only the case order ties each index to a definition, so
                // renumbering these cases must be matched at every construction site.
                return KoinModuleKt.firstDefinition((Scope) first, (ParametersHolder) second);
            case 17:
                return KoinModuleKt.secondDefinition((Scope) first, (ParametersHolder) second);
            case 18:
                return KoinModuleKt.thirdDefinition((Scope) first, (ParametersHolder) second);
            case 19:
                return KoinModuleKt.fourthDefinition((Scope) first, (ParametersHolder) second);
            case 20:
                return KoinModuleKt.fifthDefinition((Scope) first, (ParametersHolder) second);
            case 21:
                return KoinModuleKt.sixthDefinition((Scope) first, (ParametersHolder) second);
            case 22:
                return KoinModuleKt.seventhDefinition((Scope) first, (ParametersHolder) second);
            case 23:
                return KoinModuleKt.eighthDefinition((Scope) first, (ParametersHolder) second);
            case 24:
                return KoinModuleKt.ninthDefinition((Scope) first, (ParametersHolder) second);
            case 25:
                return KoinModuleKt.tenthDefinition((Scope) first, (ParametersHolder) second);
            case 26:
                return KoinModuleKt.eleventhDefinition((Scope) first, (ParametersHolder) second);
            case 27:
                return KoinModuleKt.twelfthDefinition((Scope) first, (ParametersHolder) second);
            case 28:
                return LazyGridIntervalContent.j((LazyGridItemSpanScope) first, (Integer) second);
            // The default covers index 29 and every value outside 0 to 28, negatives included, so
            // an unexpected index calls LazyGridState.a rather than failing outright.
            default:
                return LazyGridState.a((SaverScope) first, (LazyGridState) second);
        }
    }
}

/*
 * Binds a captured Set to a one-argument Function1. invoke casts its argument to the type the
 * selected target expects and calls that target with the set first and the argument second. Ten
 * targets across stores, an API class, a repository, a helper and activities are selected by a
 * kind fixed at construction. The set reference is passed on as held, with no copy made here.
 */
package unnamed;

import com.bellenor.model.entities.MembershipRoleRelation;
import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.bellenor.sdk.data.datastore.CampaignTodoStateStore;
import com.bellenor.sdk.data.datastore.PaymentTodoStateStore;
import com.bellenor.sdk.data.network.api.GroupApi;
import com.bellenor.sdk.data.repository.ProfileRepositoryImpl;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.bellenor.view.activities.SelectMatchPlayerActivity;
import com.bellenor.view.activities.SelectMemberToRequestPaymentActivity;
import com.bellenor.view.helper.FrcPermissionHelper;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel;

import io.ktor.client.request.HttpRequestBuilder;

import java.util.Set;

import kotlin.jvm.functions.Function1;

// Function1 shell around a captured Set
public final class SetArgLambda implements Function1 {
    public final int kind;
    /**
     * Passed unchanged as the first argument of every branch. Nothing here checks it for null.
     */
    public final Set set;

    public SetArgLambda(Set set, int kind) {
        this.kind = kind;
        this.set = set;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.kind;
        Set items = this.set;
        // Kinds 3 and 4 both take HttpRequestBuilder, 2 and 5 take MembershipRoleRelation, and 8
        // and the default take BellenorRespondent. Swapping indices within such a pair passes the
        // cast but silently calls a different target.
        switch (variant) {
            case 0:
                return AccountPickerViewModel.c(items, (AccountPickerState) arg);
            case 1:
                // In cases 1 and 6 the argument is cast to the very store class that owns the
                // target. The store instance therefore arrives through invoke while the set is the
                // captured value.
                return CampaignTodoStateStore.i(items, (CampaignTodoStateStore) arg);
            case 2:
                return FrcPermissionHelper.b(items, (MembershipRoleRelation) arg);
            case 3:
                return GroupApi.b(items, (HttpRequestBuilder) arg);
            case 4:
                return GroupApi.c(items, (HttpRequestBuilder) arg);
            case 5:
                return GroupDbStoreImpl.c(items, (MembershipRoleRelation) arg);
            case 6:
                return PaymentTodoStateStore.j(items, (PaymentTodoStateStore) arg);
            case 7:
                return ProfileRepositoryImpl.f(items, (EventBusEvent) arg);
            case 8:
                return SelectMatchPlayerActivity.T(items, (BellenorRespondent) arg);
            // Any kind outside 0 to 8, for example 10 or -1, lands here.
            default:
                return SelectMemberToRequestPaymentActivity.T(items, (BellenorRespondent) arg);
        }
    }
}

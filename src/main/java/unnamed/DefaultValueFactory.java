/*
 * Zero-argument function that, on each invoke(), returns the result of one of thirty static lambda
 * methods on API model classes, picked by the integer fixed at construction. Ids 0 to 28 each map
 * to one named method, and any other id, negative ones included, reaches the
 * ApiPaymentSubscription entry. The object holds only that id and keeps no result, so every call
 * runs the chosen method again and returns what it yields, typed as Object.
 */
package unnamed;

import com.bellenor.sdk.data.network.model.group.ApiGroupInvite;
import com.bellenor.sdk.data.network.model.group.ApiGroupRole;
import com.bellenor.sdk.data.network.model.group.ApiGroupSignupMemberMatch;
import com.bellenor.sdk.data.network.model.group.ApiMembership;
import com.bellenor.sdk.data.network.model.group.ApiMembershipRequest;
import com.bellenor.sdk.data.network.model.group.ApiMissingSponds;
import com.bellenor.sdk.data.network.model.payment.ApiPayment;
import com.bellenor.sdk.data.network.model.payment.ApiPaymentInstalment;
import com.bellenor.sdk.data.network.model.payment.ApiPaymentReceipt;
import com.bellenor.sdk.data.network.model.payment.ApiPaymentSelection;
import com.bellenor.sdk.data.network.model.payment.ApiPaymentSubscription;
import com.bellenor.sdk.data.network.model.profile.ApiMyProfile;
import com.bellenor.sdk.data.network.model.bellenor.ApiMatchInfo;

import kotlin.jvm.functions.Function0;

/**
 * Because it implements the raw Function0 type, callers get an untyped Object and must cast it to
 * whatever the chosen method returns.
 */
public final class DefaultValueFactory implements Function0 {
    // Selects which factory invoke() forwards to
    public final int classId;

    /**
     * The id is stored as given with no range check, so new DefaultValueFactory(99) behaves
     * exactly like id 29.
     */
    public DefaultValueFactory(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ApiGroupInvite.Role.Member.memberSerializer$lambda$0();
            case 1:
                return ApiGroupRole.createPermissionsSerializer$lambda$0();
            case 2:
                return ApiGroupSignupMemberMatch.childSerializers$lambda$0();
            case 3:
                return ApiMatchInfo.matchTypeSerializer$lambda$0();
            case 4:
                return ApiMembership.childSerializers$lambda$0();
            case 5:
                return ApiMembership.childSerializers$lambda$1();
            case 6:
                return ApiMembership.childSerializers$lambda$2();
            case 7:
                return ApiMembership.childSerializers$lambda$3();
            case 8:
                return ApiMembership.childSerializers$lambda$4();
            // Ids do not follow the lambda suffix order, so each class's mapping must be read case
            // by case: ApiMembershipRequest uses 11 for lambda$0, 9 for lambda$1 and 10 for
            // lambda$2, and ApiPayment uses 23 for lambda$0 and 22 for lambda$1.
            case 9:
                return ApiMembershipRequest.childSerializers$lambda$1();
            case 10:
                return ApiMembershipRequest.childSerializers$lambda$2();
            case 11:
                return ApiMembershipRequest.childSerializers$lambda$0();
            case 12:
                return ApiMissingSponds.seriesListSerializer$lambda$0();
            case 13:
                return ApiMissingSponds.eventListSerializer$lambda$0();
            case 14:
                return ApiMissingSponds.Event.bellenorTypeSerializer$lambda$0();
            case 15:
                return ApiMissingSponds.Event.subGroupNamesSerializer$lambda$0();
            case 16:
                return ApiMissingSponds.Series.repeatIntervalSerializer$lambda$0();
            case 17:
                return ApiMissingSponds.Series.subGroupNamesSerializer$lambda$0();
            case 18:
                return ApiMyProfile.contactMethodSerializer$lambda$0();
            case 19:
                return ApiMyProfile.genderSerializer$lambda$0();
            case 20:
                return ApiMyProfile.stringListSerializer$lambda$0();
            case 21:
                return ApiMyProfile.Preferences.groupPushPreferencesSerializer$lambda$0();
            case 22:
                return ApiPayment.childSerializers$lambda$1();
            case 23:
                return ApiPayment.childSerializers$lambda$0();
            case 24:
                return ApiPayment.childSerializers$lambda$2();
            case 25:
                return ApiPaymentInstalment.createStatusSerializer$lambda$0();
            case 26:
                return ApiPaymentInstalment.createItemsSerializer$lambda$0();
            case 27:
                return ApiPaymentReceipt.itemsSerializer$lambda$0();
            case 28:
                return ApiPaymentSelection.selectedProductsSerializer$lambda$0();
            // Catches id 29 and every id not listed above, so a new entry needs its own explicit
            // case and id, or it would share this branch.
            default:
                return ApiPaymentSubscription.childSerializers$lambda$1();
        }
    }
}

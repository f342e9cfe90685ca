/*
 * Supplies serializers for the API model classes on demand: the constructor fixes an index, and
 * each call to invoke runs the one static serializer getter that the index selects and returns its
 * result. One class can thus stand in for many no-argument lambdas, with instances differing only
 * in their index.
 */
package unnamed;

import com.bellenor.sdk.data.network.model.fundraising.ApiFrcHomeSection;
import com.bellenor.sdk.data.network.model.group.ApiCustomMemberFieldDef;
import com.bellenor.sdk.data.network.model.group.ApiGroup;
import com.bellenor.sdk.data.network.model.group.ApiGroupInvite;

import kotlin.jvm.functions.Function0;

public final class ApiStaticGetterSupplier implements Function0 {
    /**
     * Read only by invoke and fixed at construction, so an instance goes to the same getter on
     * every call; values 0 to 28 each have their own case.
     */
    public final int index;

    public ApiStaticGetterSupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached here: each call runs the getter again, so any reuse of serializer
        // objects comes from the getters themselves.
        switch (this.index) {
            case 0:
                return ApiCustomMemberFieldDef.fieldTypeSerializer();
            // Cases 1 to 12 serve ApiFrcHomeSection and its nested Background, ButtonLayout,
            // ImageScaling, MediaDisplay, Type and TypeData types.
            case 1:
                return ApiFrcHomeSection.typeSerializer();
            case 2:
                return ApiFrcHomeSection.Background.enumSerializer();
            case 3:
                return ApiFrcHomeSection.ButtonLayout.enumSerializer();
            case 4:
                return ApiFrcHomeSection.ImageScaling.enumSerializer();
            case 5:
                return ApiFrcHomeSection.MediaDisplay.enumSerializer();
            case 6:
                return ApiFrcHomeSection.Type.enumSerializer();
            case 7:
                return ApiFrcHomeSection.TypeData.buttonsSerializer();
            case 8:
                return ApiFrcHomeSection.TypeData.backgroundSerializer();
            case 9:
                return ApiFrcHomeSection.TypeData.buttonLayoutSerializer();
            case 10:
                return ApiFrcHomeSection.TypeData.mediaDisplaySerializer();
            case 11:
                return ApiFrcHomeSection.TypeData.imagesSerializer();
            case 12:
                return ApiFrcHomeSection.TypeData.scalingSerializer();
            // Cases 13 to 25 serve ApiGroup, and cases 26 to 28 plus the default serve
            // ApiGroupInvite and its Role types.
            case 13:
                return ApiGroup.groupTypeSerializer();
            case 14:
                return ApiGroup.fieldDefsSerializer();
            case 15:
                return ApiGroup.payoutAccountsSerializer();
            case 16:
                return ApiGroup.membershipRequestsSerializer();
            case 17:
                return ApiGroup.membersSerializer();
            case 18:
                return ApiGroup.subGroupsSerializer();
            case 19:
                return ApiGroup.rolesSerializer();
            case 20:
                return ApiGroup.organizationTypeSerializer();
            case 21:
                return ApiGroup.primaryContactTypeSerializer();
            case 22:
                return ApiGroup.eventVisibilitySerializer();
            case 23:
                return ApiGroup.guardianPermissionsSerializer();
            case 24:
                return ApiGroup.memberPermissionsSerializer();
            case 25:
                return ApiGroup.addressFormatSerializer();
            case 26:
                return ApiGroupInvite.groupTypeSerializer();
            case 27:
                return ApiGroupInvite.roleListSerializer();
            case 28:
                return ApiGroupInvite.Role.roleSerializer();
            // Example: index 29, 100 or -1 all land here and return the Admin serializer, so an
            // index outside 0 to 28 gives no error and yields this serializer instead.
            default:
                return ApiGroupInvite.Role.Admin.adminSerializer();
        }
    }
}

/*
 * Supplies one serializer from a fixed table of static factory methods on the API model classes,
 * picked by an int given at construction. Because each instance is a Function0, the factory call
 * waits until invoke() runs, and each invoke() calls the factory again rather than keeping an
 * earlier result. Selectors 0 through 28 have explicit cases. Every other value, including
 * negatives and 29 or more, falls through to the ResponseBundle decline-messages serializer.
 */
package unnamed;

import com.bellenor.sdk.data.network.model.group.ApiSharedGroupInfo;
import com.bellenor.sdk.data.network.model.series.ApiSeries;
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor;

import kotlin.jvm.functions.Function0;

public final class ApiDefaultsFactory implements Function0 {
    // Chooses which serializer invoke() returns.
    public final int selector;

    /**
     * The selector is not range-checked, so an unknown value is not rejected here. It only shows
     * up later, when invoke() quietly returns the fallback serializer.
     */
    public ApiDefaultsFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 2 cover ApiSeries, 3 to 5 ApiSharedGroupInfo, 6 to 12 ApiBellenor, and 13 to
        // 28 the nested ApiBellenor types. Cases 0 and 9, and 1 and 10, have matching names but come
        // from different classes, so those selectors are not interchangeable.
        switch (selector) {
            case 0: {
                return ApiSeries.createAutoReminderTypeSerializer();
            }
            case 1: {
                return ApiSeries.createEventVisibilitySerializer();
            }
            case 2: {
                return ApiSeries.createBellenorListSerializer();
            }
            case 3: {
                return ApiSharedGroupInfo.typeSerializer();
            }
            case 4: {
                return ApiSharedGroupInfo.addressFormatSerializer();
            }
            case 5: {
                return ApiSharedGroupInfo.editableFieldsSerializer();
            }
            case 6: {
                return ApiBellenor.getBellenorTypeSerializer();
            }
            case 7: {
                return ApiBellenor.getOwnerListSerializer();
            }
            case 8: {
                return ApiBellenor.getStringSetSerializer();
            }
            case 9: {
                return ApiBellenor.getAutoReminderTypeSerializer();
            }
            case 10: {
                return ApiBellenor.getEventVisibilitySerializer();
            }
            case 11: {
                return ApiBellenor.getAttachmentListSerializer();
            }
            case 12: {
                return ApiBellenor.getCommentListSerializer();
            }
            case 13: {
                return ApiBellenor.Children.createEventsSerializer();
            }
            case 14: {
                return ApiBellenor.Children.createRecipientSelectionsSerializer();
            }
            case 15: {
                return ApiBellenor.Children.createHostSelectionsSerializer();
            }
            case 16: {
                return ApiBellenor.GroupRecipient.groupTypeSerializer();
            }
            case 17: {
                return ApiBellenor.GroupRecipient.subGroupsSerializer();
            }
            case 18: {
                return ApiBellenor.GroupRecipient.membersSerializer();
            }
            case 19: {
                return ApiBellenor.Owner.responseSerializer();
            }
            case 20: {
                return ApiBellenor.Recipients.profilesSerializer();
            }
            case 21: {
                return ApiBellenor.Recipients.guardiansSerializer();
            }
            case 22: {
                return ApiBellenor.Recipients.groupMembersSerializer();
            }
            case 23: {
                // Cases 23 to 28, together with the fallback after the switch, cover all seven
                // ResponseBundle serializers. A new case 29 would take over selector 29 from the
                // decline-messages fallback.
                return ApiBellenor.ResponseBundle.acceptedIdsSerializer();
            }
            case 24: {
                return ApiBellenor.ResponseBundle.declinedIdsSerializer();
            }
            case 25: {
                return ApiBellenor.ResponseBundle.unansweredIdsSerializer();
            }
            case 26: {
                return ApiBellenor.ResponseBundle.waitinglistIdsSerializer();
            }
            case 27: {
                return ApiBellenor.ResponseBundle.participantIdsSerializer();
            }
            case 28: {
                return ApiBellenor.ResponseBundle.unconfirmedIdsSerializer();
            }
        }

        // Reached for every selector outside 0 to 28, for example -1 or 29. A mistyped selector
        // therefore returns this serializer instead of failing.
        return ApiBellenor.ResponseBundle.declineMessagesSerializer();
    }
}

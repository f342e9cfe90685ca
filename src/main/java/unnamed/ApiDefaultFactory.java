/*
 * Maps an integer kind, fixed at construction, to one static accessor on the chat, comment,
 * payment and member-field model classes, and returns whatever that accessor gives back on each
 * invoke. Kinds 0 through 28 each select one named accessor. Every other int, whether negative or
 * above 28, falls through to ApiCustomMemberFieldDef.thirdLazyValue. The instance keeps no state
 * beyond kind, so a given instance always routes to the same accessor.
 */
package unnamed;

import com.bellenor.sdk.data.network.model.chat.ApiChatAgeEligibility;
import com.bellenor.sdk.data.network.model.chat.ApiChatMessage;
import com.bellenor.sdk.data.network.model.chat.ApiChatThread;
import com.bellenor.sdk.data.network.model.chat.ApiCommunity;
import com.bellenor.sdk.data.network.model.comment.ApiComment;
import com.bellenor.sdk.data.network.model.group.ApiCoreMemberFieldDef;
import com.bellenor.sdk.data.network.model.group.ApiCustomMemberFieldDef;
import com.bellenor.sdk.data.network.model.payment.ApiClubPayment;
import com.bellenor.sdk.data.network.model.payment.ApiClubPaymentRespondent;

import kotlin.jvm.functions.Function0;

/** Returns one of several lazily created model values, chosen by {@code kind}. */
public final class ApiDefaultFactory implements Function0 {
    /**
     * Selector read on every invoke; it is final, so the routing chosen at construction never
     * changes.
     */
    public final int kind;

    public ApiDefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind numbers do not follow the accessor suffixes: kind 1 calls secondLazyValue, kind 3
        // calls firstLazyValue and kind 4 calls fifthLazyValue, so read each case rather than
        // inferring from its position.
        switch (this.kind) {
            case 0:
                return ApiChatAgeEligibility.lazyValue();
            case 1:
                return ApiChatMessage.secondLazyValue();
            case 2:
                return ApiChatMessage.thirdLazyValue();
            case 3:
                return ApiChatMessage.firstLazyValue();
            case 4:
                return ApiChatMessage.fifthLazyValue();
            case 5:
                return ApiChatMessage.fourthLazyValue();
            case 6:
                return ApiChatMessage.Attachment.lazyValue();
            case 7:
                return ApiChatMessage.Campaign.secondLazyValue();
            case 8:
                return ApiChatMessage.Campaign.firstLazyValue();
            case 9:
                return ApiChatMessage.ClubMessage.lazyValue();
            case 10:
                return ApiChatMessage.InternalPromo.lazyValue();
            case 11:
                return ApiChatMessage.Post.lazyValue();
            case 12:
                return ApiChatThread.secondLazyValue();
            case 13:
                return ApiChatThread.firstLazyValue();
            case 14:
                return ApiClubPayment.secondLazyValue();
            case 15:
                return ApiClubPayment.thirdLazyValue();
            case 16:
                return ApiClubPayment.fifthLazyValue();
            case 17:
                return ApiClubPayment.fourthLazyValue();
            case 18:
                return ApiClubPayment.firstLazyValue();
            case 19:
                return ApiClubPaymentRespondent.lazyValue();
            case 20:
                // Kinds 20 and 21 go to the ApiComment serializer accessors rather than to a
                // lazyValue-style accessor.
                return ApiComment.reactionsSerializer();
            case 21:
                return ApiComment.childrenSerializer();
            case 22:
                return ApiComment.Notifications.lazyValue();
            case 23:
                return ApiCommunity.lazyValue();
            case 24:
                return ApiCoreMemberFieldDef.secondLazyValue();
            case 25:
                return ApiCoreMemberFieldDef.firstLazyValue();
            case 26:
                return ApiCustomMemberFieldDef.secondLazyValue();
            case 27:
                return ApiCustomMemberFieldDef.firstLazyValue();
            case 28:
                return ApiCustomMemberFieldDef.fourthLazyValue();
            // Catches kind 29 as well as any unlisted value, so kind 99 or -1 also returns
            // ApiCustomMemberFieldDef.thirdLazyValue; a new kind needs its own case above this one
            // or it will be swallowed here.
            default:
                return ApiCustomMemberFieldDef.thirdLazyValue();
        }
    }
}

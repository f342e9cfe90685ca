/*
 * Captures six values for a new-conversation card call and, when invoked with a Composer and a
 * boxed int, passes them unchanged ahead of those two arguments to NewConversationCardKt.c for
 * kind 0 or NewConversationCardKt.g for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewConversationComposable implements Function2 {
    public final int $$changedBits;
    public final int $$defaultBits;
    public final HomeCards.HomeNewConversationData $card;
    public final Function0 $onCardClick;
    public final List $teamParticipantsInOrder;
    public final AvatarWrapper $wrapper;
    public final int kind;

    /**
     * The selector is the last parameter, not the first field assigned: new
     * NewConversationComposable(card, list, wrapper, onClick, 1, 0, 1) stores $$changedBits 1,
     * $$defaultBits 0 and kind 1, which selects g.
     */
    public NewConversationComposable(HomeCards.HomeNewConversationData homeNewConversationData, List list, AvatarWrapper avatarWrapper, Function0 function0, int i, int i2, int i3) {
        this.kind = i3;
        this.$card = homeNewConversationData;
        this.$teamParticipantsInOrder = list;
        this.$wrapper = avatarWrapper;
        this.$onCardClick = function0;
        this.$$changedBits = i;
        this.$$defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 is unboxed with intValue(), so a null second argument throws
                // NullPointerException in either branch.
                return NewConversationCardKt.c(this.$card, this.$teamParticipantsInOrder, this.$wrapper, this.$onCardClick, this.$$changedBits, this.$$defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NewConversationCardKt.g(this.$card, this.$teamParticipantsInOrder, this.$wrapper, this.$onCardClick, this.$$changedBits, this.$$defaultBits, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

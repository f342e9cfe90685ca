/*
 * One-argument Kotlin function whose selector, set at construction, picks one of thirty static
 * handlers in screens, activities, fragments, a DAO and serialization code. The argument is cast
 * to the type that handler takes, and the handler's result is returned. The selector is the only
 * state, so an instance fixes just which handler runs.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.domain.model.auth.Token;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.post.PostRespondent;
import com.bellenor.view.activities.PickTimePollActivity;
import com.bellenor.view.activities.PostCommentThreadActivity;
import com.bellenor.view.fragments.PostAttachmentsFragment;
import com.bellenor.view.fragments.PostPageFragment;
import com.bellenor.view.widgets.PostPageGeneralView;
import com.stripe.android.link.serialization.PopupPayload;
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class ScreenFunctionDispatcher implements Function1 {
    public final int $className;

    /**
     * The selector is not range checked; any value outside 0 to 28 reaches onRespondentChecked,
     * the same as 29.
     */
    public ScreenFunctionDispatcher(int i) {
        this.$className = i;
    }

    @Override
    public final Object invoke(Object arg1) {
        final var i = this.$className;
        // Each case does its own cast, so the argument's runtime type must match the selected
        // case: a String given to selector 1 throws ClassCastException, while selectors 2, 3, 4,
        // 9, 11, 12, 13, 18 and 19 all accept a String.
        var arg = arg1;

        return switch (i) {
            case 0 -> PhoneNumberElementUIKt.l((SemanticsPropertyReceiver) arg);
            case 1 -> PickContactPersonScreenKt.onMembershipSelected((Membership) arg);
            case 2 -> PickContactPersonScreenKt.onIdSelected((String) arg);
            case 3 -> PickContactPersonScreenKt.onIdClicked((String) arg);
            case 4 -> PickContactPersonScreenKt.onIdChanged((String) arg);
            // The cast to Integer fails on other boxed numbers such as Long, while null passes it.
            case 5 -> PickContactPersonScreenKt.onIndexChange((Integer) arg);
            case 6 -> PickNewPrimaryEmailScreenKt.onTokenReceived((Token) arg);
            // Selectors 7, 8, 17, 20, 23 and 25 all take a Throwable, so any exception or error
            // type passes the cast.
            case 7 -> PickNewPrimaryEmailScreenKt.onSendFailure((Throwable) arg);
            case 8 -> PickNewPrimaryEmailScreenKt.onVerifyFailure((Throwable) arg);
            case 9 -> PickTimePollActivity.onTimeSelected((String) arg);
            case 10 -> PopupPayload.c((JsonBuilder) arg);
            case 11 -> PostAttachmentsFragment.onAttachmentError((String) arg);
            case 12 -> PostCommentThreadActivity.onProfileClick((String) arg);
            case 13 -> PostCommentThreadActivity.onMembershipClick((String) arg);
            case 14 -> PostDao_Impl.insertEntity((SQLiteConnection) arg);
            case 15 -> PostDao_Impl.deleteEntity((SQLiteConnection) arg);
            case 16 -> PostDao_Impl.updateEntity((SQLiteConnection) arg);
            case 17 -> PostPageFragment.onLoadFailure((Throwable) arg);
            case 18 -> PostPageFragment.onErrorMessage((String) arg);
            case 19 -> PostPageFragment.onInfoMessage((String) arg);
            case 20 -> PostPageGeneralView.onLoadFailure((Throwable) arg);
            case 21 -> PostRecipientsDetailScreenKt.onRespondentClick((PostRespondent) arg);
            // Selectors 22 and 24 cast to Unit, so only Unit.INSTANCE or null gets through.
            case 22 -> PostRecipientsDetailScreenKt.onSendSuccess((Unit) arg);
            case 23 -> PostRecipientsDetailScreenKt.onSendFailure((Throwable) arg);
            case 24 -> PostRecipientsDetailScreenKt.onUpdateSuccess((Unit) arg);
            case 25 -> PostRecipientsDetailScreenKt.onUpdateFailure((Throwable) arg);
            case 26 -> PostRecipientsDetailScreenKt.onRespondentLongClick((PostRespondent) arg);
            case 27 -> PostRecipientsDetailScreenKt.onRespondentAction((PostRespondent) arg);
            case 28 -> PostRecipientsDetailScreenKt.onRespondentOpen((PostRespondent) arg);
            default -> PostRecipientsDetailScreenKt.onRespondentChecked((PostRespondent) arg);
        };
    }
}

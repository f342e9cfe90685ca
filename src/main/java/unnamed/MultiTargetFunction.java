/*
 * Stateless one-argument function that forwards its argument to one of thirty static helpers,
 * chosen by type, and returns the helper's result. The targets group by argument class: semantics
 * receivers, Throwables from failed operations, chat message statuses, profiles and read receipts
 * for display names, a String, an HTTP method and database connections for DAO queries. Only type
 * is stored, so instances with the same type behave identically.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.screens.CelebrationScreenKt;
import com.bellenor.compose.screens.ChangePasswordScreenKt;
import com.bellenor.compose.screens.ChangeProfileCountryScreenKt;
import com.bellenor.compose.screens.ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.ChangeProfileNameScreenKt;
import com.bellenor.compose.screens.ChangeProfileTimezoneScreenKt;
import com.bellenor.sdk.ChatMyLastReadDao_Impl;
import com.bellenor.sdk.ChatThreadDao_Impl;
import com.bellenor.sdk.data.repository.ChatMessagePagingRepositoryImpl;
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl;
import com.bellenor.sdk.data.service.ChatSessionImpl;
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus;
import com.bellenor.sdk.domain.model.chat.ChatReadReceipt;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.bellenor.view.activities.ChatMessagingActivity;
import com.bellenor.view.activities.ChatSettingsActivity;
import com.bellenor.view.activities.ChatSettingsGroupActivity;
import com.bellenor.view.adapters.chat.ChatMessagingAdapter;
import com.bellenor.view.fragments.ChatThreadsFragment;
import com.bellenor.vm.ChatMessagingViewModel;
import com.stripe.android.stripe3ds2.transactions.ChallengeResponseData;
import com.stripe.android.stripe3ds2.views.ChallengeZoneSelectView;

import io.ktor.http.HttpMethod;
import io.ktor.http.cio.internals.CharsKt;

import kotlin.jvm.functions.Function1;

public final class MultiTargetFunction implements Function1 {
    // Selects which target method invoke() dispatches to.
    public final int type;

    /**
     * Cases 0 to 28 have their own branches, and every other int, including 29, goes to the
     * default.
     */
    public MultiTargetFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            // Cases 0 and 2 apply Compose semantics settings to the receiver they are given.
            case 0:
                return CelebrationScreenKt.enableTestTagResourceIds((SemanticsPropertyReceiver) obj);
            case 1:
                return ChallengeZoneSelectView.a((ChallengeResponseData.ChallengeSelectOption) obj);
            case 2:
                return ChangePasswordScreenKt.setNewPasswordContentType((SemanticsPropertyReceiver) obj);
            // Cases 3 to 6, 9 to 13, 21 to 24, 28 and the default all take a Throwable from a
            // failed operation.
            case 3:
                return ChangeProfileCountryScreenKt.onUpdateError((Throwable) obj);
            case 4:
                return ChangeProfileGenderScreenKt.showSaveError((Throwable) obj);
            case 5:
                return ChangeProfileNameScreenKt.showErrorToast((Throwable) obj);
            case 6:
                return ChangeProfileTimezoneScreenKt.showSaveError((Throwable) obj);
            // Case 7 passes an HttpMethod to the helper b, and case 8 tests a message status.
            case 7:
                return CharsKt.b((HttpMethod) obj);
            case 8:
                return ChatMessagePagingRepositoryImpl.TemporaryPagingAdapter.isStatusAccepted((ChatMessageStatus) obj);
            case 9:
                return ChatMessagingActivity.deleteMessageFailed((Throwable) obj);
            case 10:
                return ChatMessagingActivity.reactivateChatFailed((Throwable) obj);
            case 11:
                return ChatMessagingActivity.archiveChatFailed((Throwable) obj);
            case 12:
                return ChatMessagingActivity.viaAnotherGroupFailed((Throwable) obj);
            case 13:
                return ChatMessagingActivity.onRequestFailed((Throwable) obj);
            // Cases 14, 15 and 27 derive a display name from a read receipt or a profile.
            case 14:
                return ChatMessagingAdapter.getReadReceiptFullName((ChatReadReceipt) obj);
            case 15:
                return ChatMessagingViewModel.displayNameOf((Profile) obj);
            // Cases 16 to 18, 25 and 26 run queries on the given SQLiteConnection, so they must be
            // invoked with a connection, not a model object.
            case 16:
                return ChatMyLastReadDao_Impl.queryAllUnreported((SQLiteConnection) obj);
            case 17:
                return ChatMyLastReadDao_Impl.queryNextUnreported((SQLiteConnection) obj);
            case 18:
                return ChatMyLastReadDao_Impl.queryAll((SQLiteConnection) obj);
            case 19:
                return ChatSessionImpl.isSending((ChatMessageStatus) obj);
            // Case 20 takes a String and builds a group view model from it.
            case 20:
                return ChatSettingsActivity.createGroupViewModel((String) obj);
            case 21:
                return ChatSettingsActivity.onArchiveChatFailed((Throwable) obj);
            case 22:
                return ChatSettingsGroupActivity.onRemovePersonError((Throwable) obj);
            case 23:
                return ChatSettingsGroupActivity.onNameChatGroupError((Throwable) obj);
            case 24:
                return ChatSettingsGroupActivity.onLeaveError((Throwable) obj);
            case 25:
                return ChatThreadDao_Impl.queryPinnedEntries((SQLiteConnection) obj);
            case 26:
                return ChatThreadDao_Impl.queryPinnedCount((SQLiteConnection) obj);
            case 27:
                return ChatThreadRepositoryImpl.profileDisplayName((Profile) obj);
            case 28:
                return ChatThreadsFragment.toastRequestError((Throwable) obj);
            default:
                return ChatThreadsFragment.toastMarkChatUnreadError((Throwable) obj);
        }
    }
}

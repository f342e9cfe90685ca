/*
 * Turns one string plus a mode into a one-argument function, so many single-key statements and
 * helpers share one class. Most modes run a PostDao_Impl statement against a SQLiteConnection
 * supplied at invocation. Other modes build a view model from CreationExtras, pass an
 * EventBusEvent to two PostRepositoryImpl helpers, or hand a SharedPreferences.Editor to
 * Preferences.removeKey. The remaining modes run statements of other DAOs. The string always goes
 * first and the invocation argument second, and the type that argument must have depends on the
 * mode.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.model.persist.Preferences;
import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.PrivatePayoutAccountDao_Impl;
import com.bellenor.sdk.ProfileDao_Impl;
import com.bellenor.sdk.SearchedLocationDao_Impl;
import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;

import kotlin.jvm.functions.Function1;

public final class PostQueryLambda implements Function1 {
    public final int mode;
    /**
     * Passed unchanged to whichever target the mode selects. Its meaning differs by target.
     */
    public final String value;

    public PostQueryLambda(String str, int i) {
        mode = i;
        value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode is not checked at construction, so any unlisted value falls through to the default
        // branch.
        int i = mode;
        String str = value;
        switch (i) {
            case 0:
                // Modes 0 to 20 all take a SQLiteConnection. Passing another non-null type throws
                // ClassCastException at the cast, before the DAO is reached.
                return PostDao_Impl.runGetPaymentProducts(str, (SQLiteConnection) obj);
            case 1:
                return PostDao_Impl.executeIsPostUnread(str, (SQLiteConnection) obj);
            case 2:
                return PostDao_Impl.runDeleteClubPayment(str, (SQLiteConnection) obj);
            case 3:
                return PostDao_Impl.runDeleteClubPaymentReceiptRelations(str, (SQLiteConnection) obj);
            case 4:
                return PostDao_Impl.runObservePostExists(str, (SQLiteConnection) obj);
            case 5:
                return PostDao_Impl.runDeleteClubPaymentRespondents(str, (SQLiteConnection) obj);
            case 6:
                return PostDao_Impl.runDeleteListEntry(str, (SQLiteConnection) obj);
            case 7:
                return PostDao_Impl.runExistsPost(str, (SQLiteConnection) obj);
            case 8:
                return PostDao_Impl.executeForPostId(str, (SQLiteConnection) obj);
            case 9:
                return PostDao_Impl.deleteClubPaymentDetailsForPost(str, (SQLiteConnection) obj);
            case 10:
                return PostDao_Impl.runDeletePost(str, (SQLiteConnection) obj);
            case 11:
                return PostDao_Impl.runMarkPostAsRead(str, (SQLiteConnection) obj);
            case 12:
                return PostDao_Impl.executeDeletePaymentRespondents(str, (SQLiteConnection) obj);
            case 13:
                return PostDao_Impl.runExistsPaymentCollectionStats(str, (SQLiteConnection) obj);
            case 14:
                return PostDao_Impl.getPostGroupId2(str, (SQLiteConnection) obj);
            case 15:
                return PostDao_Impl.runDeleteSyncUpToDate(str, (SQLiteConnection) obj);
            case 16:
                return PostDao_Impl.runGetClubLogoByPaymentId(str, (SQLiteConnection) obj);
            case 17:
                return PostDao_Impl.executeDeletePoll(str, (SQLiteConnection) obj);
            case 18:
                return PostDao_Impl.executeDeletePaymentDetails(str, (SQLiteConnection) obj);
            case 19:
                return PostDao_Impl.getSeenBy(str, (SQLiteConnection) obj);
            case 20:
                return PostDao_Impl.executeGetPaymentProductPrices(str, (SQLiteConnection) obj);
            // Modes 21 to 24 and 28 expect other argument types. They take CreationExtras,
            // EventBusEvent (twice), SharedPreferences.Editor and SemanticsPropertyReceiver
            // respectively, so the mode and the caller's argument must be chosen together.
            case 21:
                return PostRecipientsDetailScreenKt.createPostViewModel(str, (CreationExtras) obj);
            case 22:
                return PostRepositoryImpl.matchesPostEvent(str, (EventBusEvent) obj);
            case 23:
                return PostRepositoryImpl.observeUnansweredPollRespondents2(str, (EventBusEvent) obj);
            case 24:
                return Preferences.removeKey(str, (SharedPreferences.Editor) obj);
            // Modes 25 to 27 go back to a SQLiteConnection but target other DAOs.
            case 25:
                return PrivatePayoutAccountDao_Impl.deleteByIdOnConnection(str, (SQLiteConnection) obj);
            case 26:
                return ProfileDao_Impl.checkProfileExists(str, (SQLiteConnection) obj);
            case 27:
                return ProfileDao_Impl.runDeleteDirtyProfileId(str, (SQLiteConnection) obj);
            case 28:
                return SavedPaymentMethodTabKt.a(str, (SemanticsPropertyReceiver) obj);
            // Default serves mode 29 and every value outside 0 to 28, so an unexpected mode runs
            // SearchedLocationDao_Impl.findByPlaceIdStatement.
            default:
                return SearchedLocationDao_Impl.findByPlaceIdStatement(str, (SQLiteConnection) obj);
        }
    }
}

/*
 * Captures three values so that a later one-argument call can complete a four-argument static
 * function. The targets cover a video upload state update, invitation and membership profile
 * handlers, and a wallet option handler. Each branch casts the captured objects and the incoming
 * argument to the types its target expects. The two constructors fill the same three fields from
 * different parameter orders, so the branch and the constructor used must agree on which slot
 * holds what.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.screens.ViewInvitationsScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.sdk.data.video.VideoUploadDao_Impl;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.GroupSignup;
import com.bellenor.sdk.domain.model.group.Guardian;
import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds;
import com.bellenor.sdk.domain.model.group.MembershipRequest;
import com.bellenor.sdk.domain.model.video.VideoUploadState;
import com.bellenor.sdk.ui.viewmodel.group.GroupSignupsViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.link.ui.wallet.AddPaymentMethodOption;
import com.stripe.android.link.ui.wallet.WalletScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/* One-argument lambda with three captured values, chosen by {@code type}. */
public final class MultiArgFunction1 implements Function1 {
    public final int type;
    /**
     * The fields are typed Object so that one class can hold the differing captures of all six
     * branches. Each branch restores the type by casting.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;

    /**
     * Stores first, second and third into firstValue, secondValue and thirdValue in that order,
     * with type as the second parameter.
     */
    public MultiArgFunction1(Object first, int i, Object second, Object third) {
        this.type = i;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.type) {
            case 0:
                // The incoming argument supplies the SQLiteConnection, while the DAO, the
                // VideoUploadState and the String come from the captures.
                return VideoUploadDao_Impl.updateStateLambda((VideoUploadDao_Impl) this.firstValue, (VideoUploadState) this.secondValue, (String) this.thirdValue, (SQLiteConnection) argument);
            case 1:
                return ViewInvitationsScreenKt.signupActionLambda((GroupSignupsViewModel) this.firstValue, (GroupSignup) this.secondValue, (StartStopCallback) this.thirdValue, (Integer) argument);
            case 2:
                return ViewMemberRequestProfileScreenKt.membershipLambda((Context) this.firstValue, (MembershipRequest) this.secondValue, (State) this.thirdValue, (MembershipAndMissingSponds) argument);
            case 3:
                // Cases 3 and 4 pass thirdValue first, matching the String-first constructor. For
                // example, new MultiArgFunction1("a", "b", 3, ctx) later calls
                // customFieldLambda("a", ctx, "b", field).
                return ViewMembershipProfileScreenKt.customFieldLambda((String) this.thirdValue, (Context) this.firstValue, (String) this.secondValue, (CustomMemberFieldDef) argument);
            case 4:
                return ViewMembershipProfileScreenKt.guardianLambda((String) this.thirdValue, (Function3) this.firstValue, (String) this.secondValue, (Guardian) argument);
            default:
                // This catch-all runs for 5 and any other type. It expects a Function1, a
                // CoroutineScope and another Function1 in the three slots.
                return WalletScreenKt.w((Function1) this.firstValue, (CoroutineScope) this.secondValue, (Function1) this.thirdValue, (AddPaymentMethodOption) argument);
        }
    }

    /**
     * Parameters map out of order: str goes to thirdValue, str2 to secondValue and obj to
     * firstValue. This lines up with the argument order used by cases 3 and 4.
     */
    public MultiArgFunction1(String str, String str2, int i, Object obj) {
        this.type = i;
        this.thirdValue = str;
        this.firstValue = obj;
        this.secondValue = str2;
    }
}

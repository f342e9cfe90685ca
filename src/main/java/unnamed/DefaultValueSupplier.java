/*
 * Produces a value on demand by calling one of thirty no-argument static members, chosen by the
 * classId fixed at construction. Nothing is cached: each invoke calls the target again, so whether
 * the result is shared or new depends on that target. The id is the only state the instance holds.
 */
package unnamed;

import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.BottomAppBarDefaults;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;

import coil3.decode.BlackholeDecoder;

import com.otaliastudios.transcoder.internal.data.Bridge;
import com.bellenor.compose.screens.BindPhoneNumberScreenKt;
import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;
import com.bellenor.sdk.data.network.auth.AuthConfig;
import com.bellenor.sdk.domain.model.auth.AuthInfo;
import com.bellenor.sdk.domain.model.payout.BusinessStructure;
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType;
import com.stripe.android.financialconnections.model.Balance;
import com.stripe.android.financialconnections.model.BalanceRefresh;
import com.stripe.android.financialconnections.model.Body;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;
import com.stripe.android.ui.core.elements.BlikConfig;
import com.stripe.android.view.BecsDebitBsbEditText;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.ktor.client.plugins.auth.AuthKt;
import io.ktor.http.content.BlockingBridgeKt;

import kotlin.jvm.functions.Function0;

/**
 * Serves as a lazily evaluated default or factory wherever a Function0 is expected.
 */
public final class DefaultValueSupplier implements Function0 {
    // Selects the delegate called by invoke.
    public final int classId;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The switch has no bounds check. Ids 29 and above, and any negative id, all return the
        // BusinessStructure serializer from the default branch.
        switch (this.classId) {
            case 0:
                // Cases 0 and 1 each return a value read from AuthConfig; it is boxed, because
                // invoke returns Object.
                return AuthConfig.storageExpireMillis();
            case 1:
                return AuthConfig.frcExpireMillis();
            case 2:
                // This goes through the Companion object rather than a static method on AuthConfig
                // itself.
                return AuthConfig.Companion.createDefault();
            case 3:
                // Cases 3, 6 and the default each call a createSerializer method, one per model
                // type.
                return AuthInfo.createSerializer();
            case 4:
                // Cases 4 and 5 call two different AuthKt members, so swapping the ids swaps the
                // result.
                return AuthKt.c();
            case 5:
                return AuthKt.b();
            case 6:
                return AutoReminderType.createSerializer();
            case 7:
                return AutofillHighlightKt.a();
            case 8:
                return BacsMandateConfirmationActivity.A();
            case 9:
                // Cases 9 to 13 come from two model classes and their nested types, so each id
                // reaches a different member.
                return Balance.d();
            case 10:
                return Balance.c();
            case 11:
                return Balance.Type.a();
            case 12:
                return BalanceRefresh.c();
            case 13:
                return BalanceRefresh.BalanceRefreshStatus.a();
            case 14:
                // Whatever the target returns is passed through as is; nothing here checks or
                // converts it.
                return BaseVerifyCodeScreenKt.doNothing();
            case 15:
                return BasicEdgeToEdgeDialog_androidKt.a();
            case 16:
                return BasicText_androidKt.b();
            case 17:
                return BecsDebitBsbEditText.c();
            case 18:
                return BindPhoneNumberScreenKt.noOp();
            case 19:
                // Of the two ids that reach BindPhoneNumberScreenKt, this one calls
                // createEmptyStringState and case 18 calls noOp.
                return BindPhoneNumberScreenKt.createEmptyStringState();
            case 20:
                return BlackholeDecoder.Factory.a();
            case 21:
                return BlikConfig.a();
            case 22:
                return BlockingBridgeKt.a();
            case 23:
                return Body.c();
            case 24:
                return BottomAppBarDefaults.a();
            case 25:
                // Three ids, 25 to 27, reach the same class through different members.
                return BottomBarButtonComponentKt.f();
            case 26:
                return BottomBarButtonComponentKt.d();
            case 27:
                return BottomBarButtonComponentKt.b();
            case 28:
                return Bridge.a();
            default:
                return BusinessStructure.createSerializer();
        }
    }

    /**
     * The same id always reaches the same target, because classId is final.
     */
    public DefaultValueSupplier(int i) {
        this.classId = i;
    }
}

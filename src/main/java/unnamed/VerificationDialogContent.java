/*
 * Replays a verification dialog composable. The modifier, LinkAccount, two no-argument callbacks,
 * a one-argument result callback and a changed-flags int are captured at construction. Invoke adds
 * the Composer and unboxed int it receives, then calls VerificationDialogKt.e for index 0 or .g
 * for any other index.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.verification.VerificationDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerificationDialogContent implements Function2 {
    public final /* synthetic */ Function0 onConfirm;
    public final /* synthetic */ int index;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Function0 onCancel;
    public final /* synthetic */ Function1 onResult;
    public final /* synthetic */ LinkAccount account;

    /**
     * The int i is the changed-flags word and j, last, is the index. The first Function0 becomes
     * onCancel and the second onConfirm, so callers must keep that order.
     */
    public /* synthetic */ VerificationDialogContent(Modifier modifier, LinkAccount linkAccount, Function0 function0, Function0 function02, Function1 function1, int i, int j) {
        this.index = j;
        this.modifier = modifier;
        this.account = linkAccount;
        this.onCancel = function0;
        this.onConfirm = function02;
        this.onResult = function1;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // The int argument is unboxed before the switch, so a null here throws
        // NullPointerException whatever the index.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                return VerificationDialogKt.e(this.modifier, this.account, this.onCancel, this.onConfirm, this.onResult, this.changedFlags, (Composer) composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                return VerificationDialogKt.g(this.modifier, this.account, this.onCancel, this.onConfirm, this.onResult, this.changedFlags, (Composer) composer2, intValue);
        }
    }
}

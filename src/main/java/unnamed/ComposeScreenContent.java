/*
 * Captures one untyped argument and two ints for a later composable call, replayed through
 * invoke() with a Composer and an int. kind picks the target, and arg is cast to whatever type
 * that target takes, so kind and arg must agree.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.nav.BellenorNavGraphKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewModel;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;

import kotlin.jvm.functions.Function2;

public final class ComposeScreenContent implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final Object arg;
    public final int first;
    public final int second;

    /**
     * Always sets kind 3, so arg is an AttendanceStatus and invoke() reaches the default branch.
     */
    public ComposeScreenContent(int i, AttendanceStatus attendanceStatus, int i2) {
        this.kind = 3;
        this.first = i;
        this.arg = attendanceStatus;
        this.second = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return BacsMandateConfirmationFormKt.c((BacsMandateConfirmationViewModel) this.arg, this.first, this.second, composer, intValue);
            case 1:
                return MediaInputSheetContentKt.f((String) this.arg, this.first, this.second, composer, intValue);
            // Case 2 passes arg uncast, so any object is accepted here.
            case 2:
                return BellenorNavGraphKt.recomposeNavContent(this.arg, this.first, this.second, composer, intValue);
            default:
                return BellenorRecipientsDetailScreenKt.attendanceStatusLabel(this.first, (AttendanceStatus) this.arg, this.second, composer, intValue);
        }
    }

    /**
     * The caller supplies kind. For 0 arg must be a BacsMandateConfirmationViewModel and for 1 a
     * String, or invoke() throws ClassCastException.
     */
    public ComposeScreenContent(int i, int i2, int i3, Object obj) {
        this.kind = i3;
        this.arg = obj;
        this.first = i;
        this.second = i2;
    }
}

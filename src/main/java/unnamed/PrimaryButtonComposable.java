/*
 * Holds an Integer, a String and an int so one of two composables can be called later through
 * invoke() with a Composer and an int. Both constructors fill the same fields, and which one was
 * used decides the target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonKt;

import kotlin.jvm.functions.Function2;

public final class PrimaryButtonComposable implements Function2 {
    // Set by the constructor used: 0 for the recipients screen, 1 for the primary button.
    public final int kind;
    public final int value;
    public final Integer number;
    public final String text;

    /**
     * Putting the Integer before the String selects the recipients screen wrapper.
     */
    public PrimaryButtonComposable(Integer num, String str, int i) {
        this.kind = 0;
        this.value = i;
        this.number = num;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return PostRecipientsDetailScreenKt.emptyStateViewWrapper(this.number, this.text, this.value, composer, intValue);
            default:
                return PrimaryButtonKt.a(this.number, this.text, this.value, composer, intValue);
        }
    }

    /**
     * Putting the String before the Integer selects the primary button. The arguments are still
     * passed number first, then text.
     */
    public PrimaryButtonComposable(String str, Integer num, int i) {
        this.kind = 1;
        this.value = i;
        this.number = num;
        this.text = str;
    }
}

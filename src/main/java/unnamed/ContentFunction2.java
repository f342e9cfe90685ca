/*
 * Adapts a stored flag and function to a two-argument function. Depending on kind, the call goes
 * either to a retry-delay helper of the Ktor client or to a payment sheet screen composable.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryDelayContext;

import kotlin.jvm.functions.Function2;

/* Two-argument lambda whose body is chosen by kind. */
public final class ContentFunction2 implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Function2 function;

    public ContentFunction2(boolean z, Function2 function2, int i2) {
        this.kind = i2;
        this.flag = z;
        this.function = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        Function2 function2 = this.function;
        boolean z = this.flag;
        // Kind 0 reads the arguments as a retry-delay context and an Integer. Any other kind reads
        // them as a Composer and an Integer. The Integer is passed on boxed, so no unboxing
        // happens here.
        switch (i2) {
            case 0:
                return HttpRequestRetryConfig.e(z, function2, (HttpRetryDelayContext) obj, (Integer) obj2);
            default:
                return PaymentSheetScreenKt.u(z, function2, (Composer) obj, (Integer) obj2);
        }
    }
}

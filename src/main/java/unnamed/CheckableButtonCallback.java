/*
 * Zero-argument callback shared by four button composables: it captures an interval, a
 * MutableLongState named time and an enabled State, and on invoke passes the three, in that order,
 * to a static method of CheckableButtonKt, CheckableIconButtonKt, BellenorButtonKt or
 * BellenorIconButtonKt chosen by id. The same state objects are passed on every call, so changes
 * made to them between calls are visible to the called method.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;

import com.bellenor.compose.components.button.CheckableButtonKt;
import com.bellenor.compose.components.button.CheckableIconButtonKt;
import com.bellenor.compose.components.button.BellenorButtonKt;
import com.bellenor.compose.components.button.BellenorIconButtonKt;

import kotlin.jvm.functions.Function0;

public final class CheckableButtonCallback implements Function0 {
    public final long interval;
    public final MutableLongState time;
    public final State enabled;
    public final int id;

    public CheckableButtonCallback(long interval, MutableLongState time, State enabled, int id) {
        this.id = id;
        this.interval = interval;
        this.time = time;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        CheckableButtonCallback lambda = this;
        final int id = lambda.id;
        // Id 3 and any unlisted id fall to BellenorIconButtonKt.m.
        return switch (id) {
            case 0 -> CheckableButtonKt.d(lambda.interval, lambda.time, lambda.enabled);
            case 1 -> CheckableIconButtonKt.h(lambda.interval, lambda.time, lambda.enabled);
            case 2 -> BellenorButtonKt.f(lambda.interval, lambda.time, lambda.enabled);
            default -> BellenorIconButtonKt.m(lambda.interval, lambda.time, lambda.enabled);
        };
    }
}

/*
 * Turns a captured Runnable into a no-argument Kotlin function. invoke hands the Runnable to one
 * of six static helpers, picked by selector, and returns whatever that helper returns.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.bellenor.app.Permissions;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;

import kotlin.jvm.functions.Function0;

public final class RunnableInvoker implements Function0 {
    public final int selector;
    public final Runnable runnable;

    public RunnableInvoker(Runnable r, int s) { this.selector = s; this.runnable = r; }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0 -> { return CreatePayoutAccountFlow3ScreenKt.runSaveRunnable(runnable); }
            case 1 -> { return CreatePayoutAccountFlow3ScreenKt.runRunnableAction(runnable); }
            case 2 -> { return Permissions.runAndReturn(runnable); }
            case 3 -> { return Permissions.runCallback(runnable); }
            case 4 -> { return Permissions.invokeRunnable(runnable); }
            // Selector 5 and any value outside 0 to 4 end up in RoomDatabase.d.
            default -> { return RoomDatabase.d(runnable); }
        }
    }
}

/*
 * Adapts four callbacks of a CardScanGoogleLauncher to the single Function1 interface, so one
 * class can stand in for each of them. The launcher is captured at construction, and caseIndex
 * picks which static helper receives it together with the cast invoke argument.
 */
package unnamed;

import androidx.activity.result.IntentSenderRequest;

import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher;

import kotlin.jvm.functions.Function1;

public final class CardScanLauncherCallback implements Function1 {
    // Selects which target invoke() dispatches to.
    public final int caseIndex;
    public final CardScanGoogleLauncher launcher;

    public CardScanLauncherCallback(CardScanGoogleLauncher launcher, int caseIndex) {
        this.caseIndex = caseIndex;
        this.launcher = launcher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        CardScanGoogleLauncher launcher = this.launcher;
        // In this nested ternary, 0 calls b and 2 calls a with a Throwable, and 1 calls d with an
        // IntentSenderRequest. Any other index, e.g. 3 or -1, falls through to c with an
        // IntentSenderRequest. An argument of the wrong type throws ClassCastException.
        return i != 0 ? i != 1 ? i != 2 ? CardScanGoogleLauncher.c(launcher, (IntentSenderRequest) obj) : CardScanGoogleLauncher.a(launcher, (Throwable) obj) : CardScanGoogleLauncher.d(launcher, (IntentSenderRequest) obj) : CardScanGoogleLauncher.b(launcher, (Throwable) obj);
    }
}

/*
 * Captures one object and one boolean and, when invoked with no arguments, hands both to one of
 * nine static functions chosen by the selector fixed at construction. Selector 0 falls out of the
 * switch to the call after it. Selectors 1 through 7 each have their own branch, and any other
 * value reaches the default branch. Each branch casts the target to the type its callee expects,
 * so pairing a selector with the wrong target type throws ClassCastException only when invoke
 * runs, not when the object is built.
 */
package unnamed;

import android.view.Window;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.room.coroutines.ConnectionPoolImpl;

import com.bellenor.ad.CustomAd;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.view.activities.ComposeLineupActivity;
import com.bellenor.view.activities.LaunchActivity;

import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class BoundFlagFunction0 implements Function0 {
    // Chooses which call receives the bound target and flag
    public final int selector;
    /**
     * Held as Object so one class can serve every branch; its runtime type must match what the
     * selector's branch casts it to.
     */
    public final Object target;
    public final boolean flag;

    public BoundFlagFunction0(Object object, boolean bl, int n) {
        this.selector = n;
        this.target = object;
        this.flag = bl;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return BellenorAnalytics.trackCreatedGroupComplete((BellenorAnalytics)this.target, this.flag);
            }
            case 7: {
                return PullRefreshIndicatorKt.g(this.flag, (PullRefreshState)this.target);
            }
            case 6: {
                return LoginScreenKt.createCallingCodeState((UserIdentifier)this.target, this.flag);
            }
            case 5: {
                return LaunchActivity.homeScreenLogMessage(this.flag, (CustomAd)this.target);
            }
            case 4: {
                return HelpCenterSearchTopBarKt.b((Window)this.target, this.flag);
            }
            case 3: {
                return CoreTextFieldKt.c(this.flag, (LegacyPlatformTextInputServiceAdapter)this.target);
            }
            case 2: {
                return ConnectionPoolImpl.a((ConnectionPoolImpl)this.target, this.flag);
            }
            case 1: {
                return ComposeLineupActivity.launchSelectPlayer((ComposeLineupActivity)this.target, this.flag);
            }
            case 0: 
        }
        return BasicTextFieldKt.j(this.flag, (MutableSharedFlow)this.target);
    }

    /**
     * Mirrors the first constructor with the boolean and object swapped. Both store identical
     * fields, so the argument order a caller uses has no effect on what invoke does.
     */
    public BoundFlagFunction0(boolean bl, Object object, int n) {
        this.selector = n;
        this.flag = bl;
        this.target = object;
    }
}

/*
 * Binds a NavHostController to one of three navigation graph functions, so the pair can be handed
 * around as a one-argument function.
 */
package unnamed;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.bellenor.compose.nav.BellenorNavGraphKt;
import com.bellenor.sdk.domain.model.post.PostRespondent;

import kotlin.jvm.functions.Function1;

public final class NavHostInvoker implements Function1 {
    public final int kind;
    public final NavHostController controller;

    public NavHostInvoker(NavHostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        NavHostController controller = this.controller;
        // The expected type of argument depends on kind: a String for 0, a NavGraphBuilder for 1,
        // and a PostRespondent for any other value. Any other type throws ClassCastException.
        switch(this.kind) {
            case 0: {
                return BellenorNavGraphKt.navigateTo(controller, ((String)argument));
            }
            case 1: {
                return BellenorNavGraphKt.buildNavGraph(controller, ((NavGraphBuilder)argument));
            }
            default: {
                return BellenorNavGraphKt.openPostRespondent(controller, ((PostRespondent)argument));
            }
        }
    }
}

/*
 * Adapts a three-argument Compose call to one of three composables, each receiving the stored long
 * value and payload object along with the call's arguments. Kind decides both the target and the
 * types that payload and the arguments are cast to, so the payload given at construction must
 * match the chosen kind.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;

import kotlin.jvm.functions.Function3;

public final class ComposableTripleLambda implements Function3 {
    public final int kind;
    /**
     * Forwarded unchanged to every target: as the first argument for case 0 and the default, and
     * second, after the description, for case 1.
     */
    public final long packedValue;
    public final Object payload;

    /**
     * Fixes kind at 1, so the payload string becomes the description for OAuthConsentScreenKt.o.
     */
    public ComposableTripleLambda(String value, long key) {
        this.kind = 1;
        this.payload = value;
        this.packedValue = key;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Shared by case 1 and the default branch to hold the unboxed third argument; a null third
        // argument throws NullPointerException on unboxing.
        int changed;
        switch (kind) {
            case 0:
                Painter painter = (Painter) payload;
                String primaryCta = (String) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                return LinkInlineSignupKt.a(packedValue, painter, primaryCta, composer, flags);
            case 1:
                String description = (String) payload;
                RowScope rowScope = (RowScope) first;
                Composer composer2 = (Composer) second;
                changed = (Integer) third;
                return OAuthConsentScreenKt.o(description, packedValue, rowScope, composer2, changed);
            // Any kind other than 0 or 1 lands here and expects payload to be a PullRefreshState
            // and first to be a Boolean; a payload of another type throws ClassCastException.
            default:
                PullRefreshState state = (PullRefreshState) payload;
                boolean multiple = (Boolean) first;
                Composer composerValue = (Composer) second;
                changed = (Integer) third;
                return PullRefreshIndicatorKt.f(packedValue, state, multiple, composerValue, changed);
        }
    }

    /**
     * The caller must pair kind with a payload of the type its branch casts to, for example a
     * Painter for kind 0.
     */
    public ComposableTripleLambda(long key, Object value, int kind) {
        this.kind = kind;
        this.packedValue = key;
        this.payload = value;
    }
}

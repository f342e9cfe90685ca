/*
 * Packs a boolean flag and a case number into one three-argument function object. Each invoke
 * passes the stored flag first, then the three incoming arguments cast to the types the chosen
 * target expects, and returns whatever that target returns. The case number is fixed at
 * construction, so one instance always reaches the same target.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;

import com.bellenor.compose.components.ComposeMemberFieldsViewKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function3;

/**
 * Implements the raw Function3, so arguments arrive as Object and are narrowed by casts inside
 * invoke. A wrong argument type fails with ClassCastException only at call time, while a null
 * argument passes any cast and is handed on.
 */
public final class BooleanComposableDispatch implements Function3 {
    public final int caseId;
    public final boolean flag;

    /**
     * The constructor takes the flag first and the case number second, the reverse of the field
     * order.
     */
    public BooleanComposableDispatch(boolean z, int i) {
        this.caseId = i;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Cases 0 to 9 each pick one target. Any other value, such as 10, -1 or 42, falls to the
        // default branch and reaches TextFieldUIKt.l.
        switch (this.caseId) {
            case 0:
                return ComposeMemberFieldsViewKt.j(this.flag, (String) obj, (Context) obj2, (Boolean) obj3);
            case 1:
                return EditCustomMemberFieldScreenKt.n(this.flag, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return GroupSettingsScreenKt.P(this.flag, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return GroupSettingsScreenKt.K(this.flag, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return GroupSettingsScreenKt.Z(this.flag, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                // Unlike its neighbours, this case takes a retry context, a request builder and a
                // Throwable rather than a scope, a Composer and an Integer.
                return HttpRequestRetryConfig.a(this.flag, (HttpRetryShouldRetryContext) obj, (HttpRequestBuilder) obj2, (Throwable) obj3);
            case 6:
                return LinkInlineSignupKt.i(this.flag, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return SelectGroupAgeScreenKt.H(this.flag, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return SharedPartnerAuthKt.y(this.flag, (Brush) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return SharedPartnerAuthKt.b(this.flag, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return TextFieldUIKt.l(this.flag, (TextFieldIcon.Trailing) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}

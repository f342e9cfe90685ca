/*
 * Replays a Link content composable with a stored account, callback and changed flags, taking the
 * composer and an int at call time. Variant 0 forwards to one LinkContentKt function and any other
 * variant forwards to another, with identical argument order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkContentComposable implements Function2 {
    public final LinkAccount account;
    public final Function1 callback;
    public final int changedFlags;
    public final int variant;

    /**
     * The account and callback are passed on as given; nothing here checks them for null.
     */
    public LinkContentComposable(LinkAccount account, Function1 callback, int changedFlags, int variant) {
        this.variant = variant;
        this.account = account;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object forceObject) {
        switch (this.variant) {
            case 0:
                Composer firstComposer = (Composer) composerObject;
                int firstForce = (Integer) forceObject;
                return LinkContentKt.c(this.account, this.callback, this.changedFlags, firstComposer, firstForce);
            default:
                Composer secondComposer = (Composer) composerObject;
                int secondForce = (Integer) forceObject;
                return LinkContentKt.r(this.account, this.callback, this.changedFlags, secondComposer, secondForce);
        }
    }
}

/*
 * Defers one of two calls on the Link activity view model's companion, each taking the stored
 * native Link arguments. Index 0 selects a and any other index selects b, and invoke returns
 * whatever the chosen call returns.
 */
package unnamed;

import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.NativeLinkArgs;

import kotlin.jvm.functions.Function0;

public final class LinkArgsDispatcher implements Function0 {
    public final NativeLinkArgs args;
    public final int index;

    public LinkArgsDispatcher(NativeLinkArgs nativeLinkArgs, int i) {
        this.index = i;
        this.args = nativeLinkArgs;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NativeLinkArgs nativeLinkArgs = this.args;
        switch (this.index) {
            case 0:
                return ((LinkActivityViewModel.Companion) null).a(nativeLinkArgs);
            default:
                return ((LinkActivityViewModel.Companion) null).b(nativeLinkArgs);
        }
    }
}

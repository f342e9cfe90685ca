/*
 * Turns CreationExtras into a view model for a native link flow, using a NativeLinkComponent, a
 * LinkAccount and a one-argument callback captured at construction. Mode 0 goes through the
 * OAuthConsentViewModel companion and any other mode through the PaymentMethodViewModel companion.
 * In both cases the captured values and the extras are passed to a companion method, and its
 * result is returned.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.android.link.injection.NativeLinkComponent;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.oauth.OAuthConsentViewModel;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel;

import kotlin.jvm.functions.Function1;

public final class LinkViewModelFactory implements Function1 {
    public final int mode;
    public final NativeLinkComponent component;
    public final LinkAccount account;
    /**
     * Forwarded unchanged to the companion call in both modes. This class never invokes it.
     */
    public final Function1 callback;

    public LinkViewModelFactory(final NativeLinkComponent component, final LinkAccount account, final Function1 callback, final int mode) {
        this.mode = mode;
        this.component = component;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            case 0: {
                final Function1 callback = this.callback;
                // The single argument must be CreationExtras, because the cast throws
                // ClassCastException for anything else.
                final CreationExtras creationExtras = (CreationExtras)o;
                final OAuthConsentViewModel.Companion companion = null;
                return companion.a(this.component, this.account, callback, creationExtras);
            }
            default: {
                final Function1 callback = this.callback;
                final CreationExtras creationExtras = (CreationExtras)o;
                final PaymentMethodViewModel.Companion companion = null;
                return companion.a(this.component, this.account, callback, creationExtras);
            }
        }
    }
}

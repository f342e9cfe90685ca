/*
 * Wraps an OverlayPresenter as a one-argument function that routes an incoming value to one of
 * four static presenter helpers chosen by kind. Before the call it casts the value to the type
 * that helper expects: an OverlayState, an AppConfig, a Set or an IntercomEvent.
 */
package unnamed;

import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.data.IntercomEvent;
import io.intercom.android.sdk.models.OverlayState;
import io.intercom.android.sdk.overlay.OverlayPresenter;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class OverlayPresenterCallback implements Function1<Object, Object> {
    public final OverlayPresenter overlayPresenter;
    public final int kind;

    public OverlayPresenterCallback(final OverlayPresenter overlayPresenter, final int kind) {
        this.kind = kind;
        this.overlayPresenter = overlayPresenter;
    }

    @Override
    public final Object invoke(final Object value) {
        // Each branch casts on its own, so the caller must pass the value type that matches this
        // instance's kind; kinds other than 0 to 2 expect an IntercomEvent.
        switch (this.kind) {
            case 2:
                return OverlayPresenter.e(this.overlayPresenter, (OverlayState)value);
            case 1:
                return OverlayPresenter.g(this.overlayPresenter, (AppConfig)value);
            case 0:
                return OverlayPresenter.b(this.overlayPresenter, (Set)value);
            default:
                return OverlayPresenter.f(this.overlayPresenter, (IntercomEvent)value);
        }
    }
}

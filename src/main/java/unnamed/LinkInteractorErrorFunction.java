/*
 * Adapts three error handlers of a LinkControllerInteractor to a one-argument function over a
 * Throwable, which is cast before the switch. Kind 0 calls LinkControllerInteractor.f, kind 1
 * leaves the switch and calls LinkControllerInteractor.r, and any other value calls
 * LinkControllerInteractor.m.
 */
package unnamed;

import com.stripe.android.link.LinkControllerInteractor;

import kotlin.jvm.functions.Function1;

public final class LinkInteractorErrorFunction
implements Function1 {
    public final int kind;
    public final LinkControllerInteractor interactor;

    public LinkInteractorErrorFunction(LinkControllerInteractor linkControllerInteractor, int n) {
        this.kind = n;
        this.interactor = linkControllerInteractor;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        LinkControllerInteractor linkControllerInteractor = this.interactor;
        Throwable throwable = (Throwable)object;
        switch (n) {
            default: {
                return LinkControllerInteractor.m(linkControllerInteractor, throwable);
            }
            case 0: {
                return LinkControllerInteractor.f(linkControllerInteractor, throwable);
            }
            case 1: 
        }
        return LinkControllerInteractor.r(linkControllerInteractor, throwable);
    }
}

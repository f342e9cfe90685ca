/*
 * Holds a boolean and a selector and implements three callback interfaces, each of which forwards
 * the boolean and its argument to a static function. accept casts to Retryable and calls
 * AsyncHttpTransport.c for selector 5 or RateLimiter.b otherwise; invoke casts to Unit and calls a
 * fragment's onActionResult; run calls Scopes.a for selector 2, Scopes.g for 3 and Scopes.e
 * otherwise. Each method reads the selector on its own, so one value routes differently per
 * interface: selector 0 reaches PostPageFragment from invoke, RateLimiter.b from accept and
 * Scopes.e from run.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.fragments.PostPageFragment;
import com.bellenor.view.fragments.BellenorPageFragment;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.Scopes;
import io.sentry.hints.Retryable;
import io.sentry.transport.AsyncHttpTransport;
import io.sentry.transport.RateLimiter;
import io.sentry.util.HintUtils;

import kotlin.Unit;

public final class ScopeCallbackDispatcher implements CatchingHandle.SuccessCallback, HintUtils.SentryConsumer, ScopeCallback {
    public final int $className;
    public final boolean flag;

    public ScopeCallbackDispatcher(boolean z, int i) {
        this.$className = i;
        this.flag = z;
    }

    @Override
    public final void accept(Object obj) {
        var $className = this.$className;
        var obj_c = (Retryable)obj;

        switch ($className) {
            case 5:
                AsyncHttpTransport.c(this.flag, obj_c);
                break;

            default:
                RateLimiter.b(this.flag, obj_c);
                break;
        }
    }

    /**
     * Selector 0 routes to PostPageFragment, and every other value routes to BellenorPageFragment.
     */
    @Override
    public final void invoke(Object obj) {
        final var aBoolean = this.$className;
        final var flag = this.flag;
        final var obj_c = (Unit)obj;

        if (aBoolean == 0) {
            PostPageFragment.onActionResult(flag, obj_c);
        } else {
            BellenorPageFragment.onActionResult(flag, obj_c);
        }

    }

    @Override
    public final void run(IScope obj) {
        int i = this.$className;
        boolean flag = this.flag;
        IScope iScope = obj;

        switch (i) {
            case 2:
                Scopes.a(flag, iScope);
                break;
            case 3:
                Scopes.g(flag, iScope);
                break;
            default:
                Scopes.e(flag, iScope);
                break;
        }
    }
}

/*
 * Forwards a single argument to one of fifteen static handlers of the Stripe API repository, each
 * called with the stored repository instance. Kind, set once at construction, picks the handler
 * and, with it, the type the argument must have.
 */
package unnamed;

import com.stripe.android.core.networking.RequestId;
import com.stripe.android.networking.StripeApiRepository;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class StripeApiResultHandler implements Function1 {
    public final StripeApiRepository repository;
    /**
     * Every invoke on this instance goes to the same handler.
     */
    public final int kind;

    public StripeApiResultHandler(StripeApiRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    /**
     * The expected argument type depends on kind: kinds 0 to 13 cast it to kotlin.Result, every
     * other kind casts it to RequestId, and a mismatched pair throws ClassCastException.
     */
    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                return StripeApiRepository.z(repository, (Result) result);
            case 1:
                return StripeApiRepository.H(repository, (Result) result);
            case 2:
                return StripeApiRepository.e(repository, (Result) result);
            case 3:
                return StripeApiRepository.y(repository, (Result) result);
            case 4:
                return StripeApiRepository.g(repository, (Result) result);
            case 5:
                return StripeApiRepository.A(repository, (Result) result);
            case 6:
                return StripeApiRepository.u(repository, (Result) result);
            case 7:
                return StripeApiRepository.t(repository, (Result) result);
            case 8:
                return StripeApiRepository.D(repository, (Result) result);
            case 9:
                return StripeApiRepository.I(repository, (Result) result);
            case 10:
                return StripeApiRepository.F(repository, (Result) result);
            case 11:
                return StripeApiRepository.N(repository, (Result) result);
            case 12:
                return StripeApiRepository.K(repository, (Result) result);
            case 13:
                return StripeApiRepository.h(repository, (Result) result);
            // This is the only branch that takes a RequestId; kind 14 and any unlisted value, for
            // example 99, arrive here.
            default:
                return StripeApiRepository.L(repository, (RequestId) result);
        }
    }
}

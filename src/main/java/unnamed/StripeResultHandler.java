/*
 * Captures a StripeApiRepository and a Set so that a Result can later be handed back, through
 * Function1, to one of eight static repository functions. The repository and set are read into
 * locals before the switch. They are passed unchanged, ahead of the argument cast to Result.
 */
package unnamed;

import com.stripe.android.networking.StripeApiRepository;

import java.util.Set;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

/** Passes a request result back to the Stripe API repository, chosen by {@code kind}. */
public final class StripeResultHandler implements Function1 {
    public final int kind;
    public final StripeApiRepository repository;
    public final Set keys;

    @Override
    public final Object invoke(final Object result) {
        final StripeApiRepository repository = this.repository;
        final Set keys = this.keys;
        // Kinds 0 to 6 each pick one function. Any other value, such as 7 or -1, calls
        // StripeApiRepository.k, and an argument that is not a Result throws ClassCastException.
        switch (kind) {
            case 6: {
                return StripeApiRepository.O(repository, keys, (Result)result);
            }
            case 5: {
                return StripeApiRepository.E(repository, keys, (Result)result);
            }
            case 4: {
                return StripeApiRepository.G(repository, keys, (Result)result);
            }
            case 3: {
                return StripeApiRepository.p(repository, keys, (Result)result);
            }
            case 2: {
                return StripeApiRepository.x(repository, keys, (Result)result);
            }
            case 1: {
                return StripeApiRepository.j(repository, keys, (Result)result);
            }
            case 0: {
                return StripeApiRepository.r(repository, keys, (Result)result);
            }
            default:
                return StripeApiRepository.k(repository, keys, (Result)result);
        }
    }

    public StripeResultHandler(final StripeApiRepository stripeApiRepository, final Set set, final int kind) {
        this.kind = kind;
        this.repository = stripeApiRepository;
        this.keys = set;
    }
}

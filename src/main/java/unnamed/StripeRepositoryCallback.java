/*
 * Adapts a StripeApiRepository step into a Function1 over a kotlin Result. The captured
 * repository, scope set and key string are passed, together with the incoming Result, to one of
 * two static StripeApiRepository methods.
 */
package unnamed;

import com.stripe.android.networking.StripeApiRepository;

import java.util.Set;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class StripeRepositoryCallback implements Function1 {
    public final int index;
    public final String key;
    public final StripeApiRepository repository;
    public final Set scopes;

    public StripeRepositoryCallback(StripeApiRepository stripeApiRepository, Set set, String str, int i) {
        this.index = i;
        this.repository = stripeApiRepository;
        this.scopes = set;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 selects M and every other index n. A non-Result argument makes the cast throw.
        switch (this.index) {
            case 0:
                return StripeApiRepository.M(this.repository, this.scopes, this.key, (Result) obj);
            default:
                return StripeApiRepository.n(this.repository, this.scopes, this.key, (Result) obj);
        }
    }
}

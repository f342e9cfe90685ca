package unnamed;

import java.util.function.Supplier;

import org.apache.commons.lang3.Validate;

/**
 * Deferred message supplier: the message and its arguments are passed to a Validate function only
 * when get is called. caseIndex 0 to 4 select e, d, a, b and c, and any other value selects f. The
 * array is stored without copying.
 */
public final class ValidateSupplier implements Supplier {
    public final int caseIndex;
    public final String message;
    public final Object[] messageArgs;

    public ValidateSupplier(String message, Object[] messageArgs, int caseIndex) {
        this.caseIndex = caseIndex;
        this.message = message;
        this.messageArgs = messageArgs;
    }

    @Override
    public final Object get() {
                int i = this.caseIndex;
                switch (i) {
                               case 0: {
                        return 
               Validate.e(message, messageArgs);

                               }

               case 1: {
                        return 
               Validate.d(message, messageArgs);

                               }

               case 2: {
                        return 
               Validate.a(message, messageArgs);

                               }

               case 3: {
                        return 
               Validate.b(message, messageArgs);

                               }

               case 4: {
                        return 
               Validate.c(message, messageArgs);

                               }

            default: {
                        return 
               Validate.f(message, messageArgs);

                               }
        }
    }
}

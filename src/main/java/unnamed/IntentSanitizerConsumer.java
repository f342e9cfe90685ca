/*
 * Consumer that receives a String key and passes it to IntentSanitizer.a when id is 0 or
 * IntentSanitizer.b otherwise; nothing is returned or stored.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {
    public final int id;

    public IntentSanitizerConsumer(int id) {
        this.id = id;
    }

    @Override
    public final void accept(Object obj) {
        IntentSanitizerConsumer lambda = this;
        final int id = lambda.id;
        // The cast runs before the switch, so a non-String argument fails for every id.
        final String key = (String) obj;
        switch (id) {
            case 0:
                IntentSanitizer.a(key);
                return;
            default:
                IntentSanitizer.b(key);
                return;
        }
    }
}

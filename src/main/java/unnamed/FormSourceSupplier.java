/*
 * Defers a FormDslKt call on the stored Source until invoke runs, with the index choosing which
 * helper.
 */
package unnamed;

import io.ktor.client.request.forms.FormDslKt;

import kotlin.jvm.functions.Function0;

import kotlinx.io.Source;

public final class FormSourceSupplier implements Function0 {
    public final int index;
    public final Source source;

    public FormSourceSupplier(Source source, int n) {
        this.index = n;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Source source = this.source;
        // Index 0 selects h; all other values select a.
        switch (this.index) {
            case 0: {
                return FormDslKt.h(source);
            }
        }
        return FormDslKt.a(source);
    }
}

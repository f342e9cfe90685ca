/*
 * Has the shape of a Koin definition: given a Scope and a ParametersHolder, it returns the result
 * of one of thirty static RepositoryModuleKt functions chosen by variant. Only the variant is
 * stored, so every instance with the same number behaves identically. The two arguments come fresh
 * on each call. Variants 0 to 28 each map to one target, and every other value, including negative
 * ones, maps to lambda$module$lambda$61$lambda$59.
 */
package unnamed;

import com.bellenor.sdk.di.module.RepositoryModuleKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RepositoryModuleAdapter implements Function2 {
    /**
     * The only state; it selects the target and never changes after construction.
     */
    public final int variant;

    public RepositoryModuleAdapter(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object pObj1, Object pObj2) {
        // Variant numbers follow no pattern in the target names. For example, 1 maps to
        // lambda$30$lambda$10$lambda$9 and 25 to lambda$30$lambda$10$lambda$5, so the mapping must
        // be read from this switch rather than inferred.
        switch (this.variant) {
            case 0:
                // Every branch casts the first argument to Scope and the second to
                // ParametersHolder. Arguments of other types fail with a ClassCastException
                // whichever variant is set.
                return RepositoryModuleKt.lambda$module$lambda$21$lambda$1$lambda$0((Scope) pObj1, (ParametersHolder) pObj2);
            case 1:
                return RepositoryModuleKt.lambda$module$lambda$30$lambda$10$lambda$9((Scope) pObj1, (ParametersHolder) pObj2);
            case 2:
                return RepositoryModuleKt.lambda$module$lambda$33$lambda$13$lambda$12((Scope) pObj1, (ParametersHolder) pObj2);
            case 3:
                return RepositoryModuleKt.lambda$module$lambda$30$lambda$8$lambda$7((Scope) pObj1, (ParametersHolder) pObj2);
            case 4:
                return RepositoryModuleKt.lambda$module$lambda$21$lambda$3$lambda$2((Scope) pObj1, (ParametersHolder) pObj2);
            case 5:
                return RepositoryModuleKt.lambda$module$lambda$48$lambda$28$lambda$27((Scope) pObj1, (ParametersHolder) pObj2);
            case 6:
                return RepositoryModuleKt.lambda$module$lambda$33$lambda$17$lambda$16((Scope) pObj1, (ParametersHolder) pObj2);
            case 7:
                return RepositoryModuleKt.lambda$module$lambda$39$lambda$23$lambda$22((Scope) pObj1, (ParametersHolder) pObj2);
            case 8:
                return RepositoryModuleKt.lambda$module$lambda$21$lambda$5$lambda$4((Scope) pObj1, (ParametersHolder) pObj2);
            case 9:
                return RepositoryModuleKt.lambda$module$lambda$42$lambda$41$lambda$40((Scope) pObj1, (ParametersHolder) pObj2);
            case 10:
                // Variants 10 and 13 share the trailing name part lambda$45$lambda$44 under
                // different outer parts, 41 and 42, so they are separate targets.
                return RepositoryModuleKt.lambda$module$lambda$41$lambda$45$lambda$44((Scope) pObj1, (ParametersHolder) pObj2);
            case 11:
                return RepositoryModuleKt.lambda$module$lambda$34$lambda$20$lambda$19((Scope) pObj1, (ParametersHolder) pObj2);
            case 12:
                return RepositoryModuleKt.lambda$module$lambda$41$lambda$38$lambda$37((Scope) pObj1, (ParametersHolder) pObj2);
            case 13:
                return RepositoryModuleKt.lambda$module$lambda$42$lambda$45$lambda$44((Scope) pObj1, (ParametersHolder) pObj2);
            case 14:
                return RepositoryModuleKt.lambda$module$lambda$33$lambda$15$lambda$14((Scope) pObj1, (ParametersHolder) pObj2);
            case 15:
                return RepositoryModuleKt.lambda$module$lambda$59$lambda$49$lambda$35((Scope) pObj1, (ParametersHolder) pObj2);
            case 16:
                return RepositoryModuleKt.lambda$module$lambda$45$lambda$29$lambda$23((Scope) pObj1, (ParametersHolder) pObj2);
            case 17:
                return RepositoryModuleKt.lambda$module$lambda$46$lambda$34((Scope) pObj1, (ParametersHolder) pObj2);
            case 18:
                // Variants 5, 18, 21 and 22 all call functions under lambda$48$lambda$28,
                // differing only in the final number: 27, 24, 26 and 25.
                return RepositoryModuleKt.lambda$module$lambda$48$lambda$28$lambda$24((Scope) pObj1, (ParametersHolder) pObj2);
            case 19:
                return RepositoryModuleKt.lambda$module$lambda$45$lambda$29$lambda$25((Scope) pObj1, (ParametersHolder) pObj2);
            case 20:
                return RepositoryModuleKt.lambda$module$lambda$54$lambda$38$lambda$33((Scope) pObj1, (ParametersHolder) pObj2);
            case 21:
                return RepositoryModuleKt.lambda$module$lambda$48$lambda$28$lambda$26((Scope) pObj1, (ParametersHolder) pObj2);
            case 22:
                return RepositoryModuleKt.lambda$module$lambda$48$lambda$28$lambda$25((Scope) pObj1, (ParametersHolder) pObj2);
            case 23:
                return RepositoryModuleKt.lambda$module$lambda$34$lambda$18$lambda$17((Scope) pObj1, (ParametersHolder) pObj2);
            case 24:
                return RepositoryModuleKt.lambda$module$lambda$42$lambda$43$lambda$42((Scope) pObj1, (ParametersHolder) pObj2);
            case 25:
                return RepositoryModuleKt.lambda$module$lambda$30$lambda$10$lambda$5((Scope) pObj1, (ParametersHolder) pObj2);
            case 26:
                return RepositoryModuleKt.lambda$module$lambda$21$lambda$2$lambda$1((Scope) pObj1, (ParametersHolder) pObj2);
            case 27:
                return RepositoryModuleKt.lambda$module$lambda$54$lambda$37$lambda$29((Scope) pObj1, (ParametersHolder) pObj2);
            case 28:
                return RepositoryModuleKt.lambda$module$lambda$53$lambda$36$lambda$35((Scope) pObj1, (ParametersHolder) pObj2);
            default:
                // Reached by any number outside 0 to 28, so a mistyped variant silently resolves
                // to this target instead of failing.
                return RepositoryModuleKt.lambda$module$lambda$61$lambda$59((Scope) pObj1, (ParametersHolder) pObj2);
        }
    }
}

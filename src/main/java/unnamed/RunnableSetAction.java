/*
 * Adapts a Runnable into a Function1 over a Set by passing both to a Permissions method. Kind 0
 * selects runIfPresent and every other kind selects runWithPermissions.
 */
package unnamed;

import com.bellenor.app.Permissions;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class RunnableSetAction implements Function1 {
    public final Runnable action;
    public final int kind;

    public RunnableSetAction(Runnable runnable, int i) {
        this.kind = i;
        this.action = runnable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Permissions.runIfPresent(this.action, (Set) obj);
            default:
                return Permissions.runWithPermissions(this.action, (Set) obj);
        }
    }
}

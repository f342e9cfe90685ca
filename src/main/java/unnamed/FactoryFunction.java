/*
 * Interprets its single argument by kind: kind 0 treats it as a DisplayableSavedPaymentMethod and
 * calls the factory's a, other kinds treat it as a Boolean and call b; both branches pass the
 * stored factory first.
 */
package unnamed;

import com.stripe.android.paymentelement.embedded.manage.DefaultEmbeddedManageScreenInteractorFactory;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;

import kotlin.jvm.functions.Function1;

public final class FactoryFunction implements Function1 {

    public final int kind;
    public final DefaultEmbeddedManageScreenInteractorFactory factory;

    public FactoryFunction(DefaultEmbeddedManageScreenInteractorFactory defaultEmbeddedManageScreenInteractorFactory, int kind) {
        this.kind = kind;
        this.factory = defaultEmbeddedManageScreenInteractorFactory;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast happens inside each branch, so the argument's type has to match the kind chosen
        // at construction.
        switch (this.kind) {
            default: {
                return DefaultEmbeddedManageScreenInteractorFactory.b(this.factory, (Boolean) object);
            }
            case 0:
        }
        return DefaultEmbeddedManageScreenInteractorFactory.a(this.factory, (DisplayableSavedPaymentMethod) object);
    }
}

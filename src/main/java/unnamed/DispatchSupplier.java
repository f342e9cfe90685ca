/*
 * Packs a target, an int index and an extra argument into a no-argument function. invoke() hands
 * them, in the order each callee expects, to an option-click handler, a dropdown field helper, an
 * enum descriptor helper or a Regex helper, chosen by kind.
 */
package unnamed;

public final class DispatchSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;

    public final java.lang.Object target;
    public final java.lang.Object argument;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        int i = kind;
        int i2 = index;
        java.lang.Object obj = argument;
        java.lang.Object obj2 = target;
        switch (i) {
            case 0:
                return com.bellenor.compose.components.dialog.CommonOptionDialogKt.invokeOptionClick((kotlin.jvm.functions.Function1) obj2, i2, (kotlin.jvm.functions.Function0) obj);
            case 1:
                return com.stripe.android.uicore.elements.DropdownFieldUIKt.h((com.stripe.android.uicore.elements.DropdownFieldController) obj2, i2, (androidx.compose.runtime.MutableState) obj);
            case 2:
                return kotlinx.serialization.internal.EnumDescriptor.d(i2, (java.lang.String) obj2, (kotlinx.serialization.internal.EnumDescriptor) obj);
            default:
                return kotlin.text.Regex.a((kotlin.text.Regex) obj2, (java.lang.CharSequence) obj, i2);
        }
    }

    /**
     * General constructor: the caller supplies kind. target and argument must have the types that
     * kind's branch casts them to, or invoke() throws ClassCastException.
     */
    public DispatchSupplier(java.lang.Object obj, int i, java.lang.Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
        this.argument = obj2;
    }

    /**
     * Fixes kind to 2. invoke() then passes index first, so (3, "name", descriptor) becomes
     * EnumDescriptor.d(3, "name", descriptor).
     */
    public DispatchSupplier(int i, java.lang.String str, kotlinx.serialization.internal.EnumDescriptor enumDescriptor) {
        this.kind = 2;
        this.index = i;
        this.target = str;
        this.argument = enumDescriptor;
    }

    /**
     * Fixes kind to 3, with the index last in both the constructor and the call: (regex, input, 5)
     * becomes Regex.a(regex, input, 5).
     */
    public DispatchSupplier(kotlin.text.Regex regex, java.lang.CharSequence charSequence, int i) {
        this.kind = 3;
        this.target = regex;
        this.argument = charSequence;
        this.index = i;
    }
}

/*
 * Wraps a custom member field definition as a two-argument composable callback, so one class
 * serves seven render functions from three screen files. The index given at construction picks the
 * target. invoke casts the first argument to Composer, unboxes the second as the flags int, and
 * passes both along with the stored field definition.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposeCustomMemberFieldsViewKt;
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;

import kotlin.jvm.functions.Function2;

public final class CustomFieldComposableLambda implements Function2 {
    /**
     * Selects the render target: 0 to 5 map to one function each, and any other value reaches
     * memberDetailsSpinnerContent.
     */
    public final int index;
    public final CustomMemberFieldDef fieldDef;

    public CustomFieldComposableLambda(CustomMemberFieldDef customMemberFieldDef, int i) {
        this.index = i;
        this.fieldDef = customMemberFieldDef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        CustomMemberFieldDef customMemberFieldDef = this.fieldDef;
        Composer composer = (Composer) obj;
        // A second argument that is not an Integer throws ClassCastException at the cast, and a
        // null one throws NullPointerException on unboxing.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ComposeCustomMemberFieldsViewKt.textRequiredLabel(customMemberFieldDef, composer, intValue);
            case 1:
                return ComposeCustomMemberFieldsViewKt.textFieldName(customMemberFieldDef, composer, intValue);
            case 2:
                return ComposeCustomMemberFieldsViewKt.selectableRequiredLabel(customMemberFieldDef, composer, intValue);
            case 3:
                return ComposeCustomMemberFieldsViewKt.selectableFieldName(customMemberFieldDef, composer, intValue);
            case 4:
                return SignupGroupFlowEditCustomFieldScreenKt.textFieldLabel(customMemberFieldDef, composer, intValue);
            case 5:
                return SignupGroupFlowEditCustomFieldScreenKt.numberFieldLabel(customMemberFieldDef, composer, intValue);
            default:
                return BellenorRecipientsDetailScreenKt.memberDetailsSpinnerContent(customMemberFieldDef, composer, intValue);
        }
    }
}

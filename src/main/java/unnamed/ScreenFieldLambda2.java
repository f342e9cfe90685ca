/*
 * Captures sixteen values for one of two composable field calls and replays them when invoked with
 * a Composer and an int, forwarding eighteen arguments in total. The first constructor sets index
 * 0 and feeds ComposeMemberFieldsViewKt.e; the second sets index 1 and feeds TextFieldKt.b. Both
 * fill the same fields, so invoke must cast each generic field back to the type its constructor
 * stored. The captured ints pass through untouched, while the Composer and int come fresh from
 * each call.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;

import com.bellenor.compose.components.ComposeMemberFieldsViewKt;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.Membership;
import com.stripe.android.financialconnections.ui.components.TextFieldKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenFieldLambda2 implements Function2 {
    public final int index;
    /**
     * The Object fields change meaning with the index: companion holds a Membership or
     * KeyboardOptions, settings a GroupMemberFieldsDef or KeyboardActions, kind a GroupType or a
     * label Function2, and handler a Function0 or a VisualTransformation.
     */
    public final Object subject;
    public final Object companion;
    public final Object settings;
    public final boolean enabled;
    public final boolean readOnly;
    public final Object kind;
    public final boolean singleLine;
    public final Modifier modifier;
    public final Object handler;
    public final Function1 onChange;
    /**
     * For index 0 these three hold Function0 values; for index 1 they hold Function2 content
     * lambdas, and invoke casts them accordingly.
     */
    public final Function leading;
    public final Function trailing;
    public final Function placeholder;
    /**
     * These three ints are captured once and passed on unchanged on every invoke, separate from
     * the int that invoke receives as its second argument.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameter order here matches the argument order of ComposeMemberFieldsViewKt.e, so the
     * forwarding call in invoke reads the fields back in the same sequence.
     */
    public ScreenFieldLambda2(Membership membership, Membership otherMembership, GroupMemberFieldsDef groupMemberFieldsDef, boolean enabled, boolean readOnly, GroupType groupType, boolean singleLine, Modifier modifier, Function0 onClick, Function1 onChange, Function0 leadingAction, Function0 trailingAction, Function0 placeholderAction, int changed, int changed1, int defaults) {
        this.index = 0;
        this.subject = membership;
        this.companion = otherMembership;
        this.settings = groupMemberFieldsDef;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.kind = groupType;
        this.singleLine = singleLine;
        this.modifier = modifier;
        this.handler = onClick;
        this.onChange = onChange;
        this.leading = leadingAction;
        this.trailing = trailingAction;
        this.placeholder = placeholderAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Parameter order differs from the first constructor and matches TextFieldKt.b: a text String
     * takes the subject slot, and the keyboard settings take the slots that the Memberships and
     * field definition use in index 0.
     */
    public ScreenFieldLambda2(String text, boolean enabled, Modifier modifier, Function1 onChange, boolean readOnly, boolean singleLine, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function2 labelContent, VisualTransformation visualTransformation, Function2 leadingContent, Function2 trailingContent, Function2 placeholderContent, int changed, int changed1, int defaults) {
        this.index = 1;
        this.subject = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onChange = onChange;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.companion = keyboardOptions;
        this.settings = keyboardActions;
        this.kind = labelContent;
        this.handler = visualTransformation;
        this.leading = leadingContent;
        this.trailing = trailingContent;
        this.placeholder = placeholderContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Passing a wrong type into either constructor is not caught there; it surfaces in the
        // casts below as a ClassCastException when the lambda first runs.
        switch (this.index) {
            case 0:
                Membership membership = (Membership) this.subject;
                Membership otherMembership = (Membership) this.companion;
                GroupMemberFieldsDef groupMemberFieldsDef = (GroupMemberFieldsDef) this.settings;
                GroupType groupType = (GroupType) this.kind;
                Function0 onClick = (Function0) this.handler;
                Function0 leadingAction = (Function0) this.leading;
                Function0 trailingAction = (Function0) this.trailing;
                Function0 placeholderAction = (Function0) this.placeholder;
                return ComposeMemberFieldsViewKt.e(membership, otherMembership, groupMemberFieldsDef, this.enabled, this.readOnly, groupType, this.singleLine, this.modifier, onClick, this.onChange, leadingAction, trailingAction, placeholderAction, this.changed, this.changed1, this.defaults, (Composer) first, ((Integer) second).intValue());
            // Only the second constructor sets index 1, so this branch runs exactly for instances
            // built with a text String.
            default:
                String text = (String) this.subject;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.companion;
                KeyboardActions keyboardActions = (KeyboardActions) this.settings;
                Function2 labelContent = (Function2) this.kind;
                VisualTransformation visualTransformation = (VisualTransformation) this.handler;
                Function2 leadingContent = (Function2) this.leading;
                Function2 trailingContent = (Function2) this.trailing;
                Function2 placeholderContent = (Function2) this.placeholder;
                return TextFieldKt.b(text, this.enabled, this.modifier, this.onChange, this.readOnly, this.singleLine, keyboardOptions, keyboardActions, labelContent, visualTransformation, leadingContent, trailingContent, placeholderContent, this.changed, this.changed1, this.defaults, (Composer) first, ((Integer) second).intValue());
        }
    }
}

/*
 * Captures every argument of a composable call so that Compose can re-run it as a Function2 of
 * composer and changed flags. Kind 0 replays respondentDetailsItem for the recipients detail
 * screen, and kinds 1 and 2 replay one of two TextFieldDefaults methods. Both constructors write
 * into the same Object, boolean and int slots, and invoke casts each slot back by kind, so a
 * slot's type depends on which constructor and kind filled it. The boxed changed argument is
 * unboxed to int and passed last, after the composer.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import com.bellenor.compose.screens.MemberDetailsSelection;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.util.StartStopCallback;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableFunction implements Function2 {
    public final int kind;
    /**
     * The Object slots carry different types per kind, so read the constructor assignments rather
     * than the field names to learn what a slot holds.
     */
    public final Object defaults;
    public final Object onValueChange;
    public final Object transformation;
    public final Object interactionSource;
    public final Object trailingIcon;
    public final Object placeholder;
    public final Object leadingIcon;
    public final Object label2;
    public final Object shape;
    public final Object colors;
    public final Object paddings;
    public final String label;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    /**
     * widthPx, heightPx and flags are forwarded as the three ints just before the composer; for
     * kind 0 they hold the $changed, $changed1 and $default values given to the constructor.
     */
    public final int widthPx;
    public final int heightPx;
    public final int flags;

    /**
     * Kind is fixed at 0 here. Parameters land in slots by position, not by name: searchQuery goes
     * to label, the leadingIcon map to transformation, dependencyErrors to leadingIcon, currency
     * to label2, readOnly to enabled, registrationEnabled to readOnly and currentAttendance to
     * shape, and invoke reads each back from that same slot.
     */
    public ComposableFunction(Bellenor model, BellenorRespondent item, String searchQuery, Map leadingIcon, Map storedAttendance, GroupMemberFieldsDef columns, MemberDetailsSelection selection, Map dependencyErrors, Currency currency, boolean readOnly, boolean registrationEnabled, AttendanceStatus currentAttendance, boolean showConstraintsSection, Function1 onStatusChange, StartStopCallback constraints, int $changed, int $changed1, int $default) {
        this.kind = 0;
        this.defaults = model;
        this.onValueChange = item;
        this.label = searchQuery;
        this.transformation = leadingIcon;
        this.interactionSource = storedAttendance;
        this.trailingIcon = columns;
        this.placeholder = selection;
        this.leadingIcon = dependencyErrors;
        this.label2 = currency;
        this.enabled = readOnly;
        this.readOnly = registrationEnabled;
        this.shape = currentAttendance;
        this.singleLine = showConstraintsSection;
        this.colors = onStatusChange;
        this.paddings = constraints;
        this.widthPx = $changed;
        this.heightPx = $changed1;
        this.flags = $default;
    }

    /**
     * This constructor serves kinds 1 and 2, with kind passed in by the caller. shape, colors and
     * contentPadding are typed Object because their meaning shifts with kind: for kind 1 invoke
     * casts them to TextFieldColors, PaddingValues and Function2, and for kind 2 to Shape,
     * TextFieldColors and PaddingValues. Values typed for the other kind fail with
     * ClassCastException only when invoke runs.
     */
    public ComposableFunction(TextFieldDefaults defaults, String value, Function2 onValueChange, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean singleLine, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Object shape, Object colors, Object contentPadding, int widthPx, int heightPx, int flags, int kind) {
        this.kind = kind;
        this.defaults = defaults;
        this.label = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.transformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.leadingIcon = label;
        this.trailingIcon = placeholder;
        this.placeholder = leadingIcon;
        this.label2 = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.paddings = contentPadding;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Any kind other than 0 or 1 takes the default branch, so a value such as 5 behaves as
        // kind 2. For both text-field kinds, the label, placeholder, leadingIcon and trailingIcon
        // lambdas are read back from the leadingIcon, trailingIcon, placeholder and label2 slots,
        // in that order.
        switch (this.kind) {
            case 0:
                return BellenorRecipientsDetailScreenKt.respondentDetailsItem((Bellenor) this.defaults, (BellenorRespondent) this.onValueChange, this.label, (Map) this.transformation, (Map) this.interactionSource, (GroupMemberFieldsDef) this.trailingIcon, (MemberDetailsSelection) this.placeholder, (Map) this.leadingIcon, (Currency) this.label2, this.enabled, this.readOnly, (AttendanceStatus) this.shape, this.singleLine, (Function1) this.colors, (StartStopCallback) this.paddings, this.widthPx, this.heightPx, this.flags, (Composer) $composer, ((Integer) $changed).intValue());
            case 1:
                return TextFieldDefaults.a((TextFieldDefaults) this.defaults, this.label, (Function2) this.onValueChange, this.enabled, this.readOnly, (VisualTransformation) this.transformation, (InteractionSource) this.interactionSource, this.singleLine, (Function2) this.leadingIcon, (Function2) this.trailingIcon, (Function2) this.placeholder, (Function2) this.label2, (TextFieldColors) this.shape, (PaddingValues) this.colors, (Function2) this.paddings, this.widthPx, this.heightPx, this.flags, (Composer) $composer, ((Integer) $changed).intValue());
            default:
                return TextFieldDefaults.f((TextFieldDefaults) this.defaults, this.label, (Function2) this.onValueChange, this.enabled, this.readOnly, (VisualTransformation) this.transformation, (InteractionSource) this.interactionSource, this.singleLine, (Function2) this.leadingIcon, (Function2) this.trailingIcon, (Function2) this.placeholder, (Function2) this.label2, (Shape) this.shape, (TextFieldColors) this.colors, (PaddingValues) this.paddings, this.widthPx, this.heightPx, this.flags, (Composer) $composer, ((Integer) $changed).intValue());
        }
    }
}

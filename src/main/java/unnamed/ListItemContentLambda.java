/*
 * Binds every argument of a BaseListItemKt list item call except the Composer and the Integer, so
 * the item can be passed on as a Function2 and drawn later. The constructor used fixes the kind.
 * The String pair builds kind 0, routed to callBaseListItemWithText, and the AnnotatedString
 * overload builds kind 1, routed to callBaseListItem.
 */
package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import com.bellenor.compose.components.item.BaseListItemKt;

import kotlin.jvm.functions.Function2;

public final class ListItemContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds either a String (kind 0) or an AnnotatedString (kind 1). CharSequence covers both, so
     * one field serves the two constructors, and invoke casts it back to the type its kind was
     * built with.
     */
    public final CharSequence text;
    public final String title;
    public final Modifier modifier;
    public final int flags;
    public final ListItemColors colors;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function2 supporting;
    public final float startPadding;
    public final float endPadding;
    public final int index;
    public final int count;

    /**
     * Here the AnnotatedString lands in text and the String in title. invoke passes text before
     * title, keeping the argument order this constructor received.
     */
    public ListItemContentLambda(AnnotatedString annotatedString, String str, Modifier modifier, int i, ListItemColors listItemColors, Function2 function2, Function2 function22, Function2 function23, float f, float f2, int i2, int i3) {
        this.kind = 1;
        this.text = annotatedString;
        this.title = str;
        this.modifier = modifier;
        this.flags = i;
        this.colors = listItemColors;
        this.leading = function2;
        this.trailing = function22;
        this.supporting = function23;
        this.startPadding = f;
        this.endPadding = f2;
        this.index = i2;
        this.count = i3;
    }

    /**
     * The first String becomes title and the second becomes text, the reverse slot order from the
     * other constructor. invoke again passes them in the order received.
     */
    public ListItemContentLambda(String str, String str2, Modifier modifier, int i, ListItemColors listItemColors, Function2 function2, Function2 function22, Function2 function23, float f, float f2, int i2, int i3) {
        this.kind = 0;
        this.title = str;
        this.text = str2;
        this.modifier = modifier;
        this.flags = i;
        this.colors = listItemColors;
        this.leading = function2;
        this.trailing = function22;
        this.supporting = function23;
        this.startPadding = f;
        this.endPadding = f2;
        this.index = i2;
        this.count = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind is final and is set only by the two constructors, so only 0 or 1 can occur. The
        // cast of text in each branch therefore matches the type that was stored.
        switch (this.kind) {
            case 0:
                return BaseListItemKt.callBaseListItemWithText(this.title, (String) this.text, this.modifier, this.flags, this.colors, this.leading, this.trailing, this.supporting, this.startPadding, this.endPadding, this.index, this.count, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BaseListItemKt.callBaseListItem((AnnotatedString) this.text, this.title, this.modifier, this.flags, this.colors, this.leading, this.trailing, this.supporting, this.startPadding, this.endPadding, this.index, this.count, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

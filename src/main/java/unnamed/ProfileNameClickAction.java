/*
 * Zero-argument callback that captures a field key, a title and a content lambda and passes all
 * three to one of two screen functions when invoked. The constructor chosen fixes kind. The two
 * constructors differ only in where the Function2 sits, so overload resolution alone decides
 * between the field click and the field action.
 */
package unnamed;

import com.bellenor.compose.screens.membership.ViewContactProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileNameClickAction implements Function0 {
    public final int kind;
    public final Function2 $content;
    public final String $key;
    public final String $title;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both branches pass key, title and content in the same order; only the target
                // differs.
                return ViewContactProfileScreenKt.onFieldClick(this.$key, this.$title, this.$content);
            default:
                return ViewContactProfileScreenKt.onFieldAction(this.$key, this.$title, this.$content);
        }
    }

    /**
     * Function2 in second position gives kind 1, so invoke calls onFieldAction.
     */
    public ProfileNameClickAction(String str, Function2 function2, String str2) {
        this.kind = 1;
        this.$key = str;
        this.$content = function2;
        this.$title = str2;
    }

    /**
     * Function2 in first position gives kind 0, so invoke calls onFieldClick.
     */
    public ProfileNameClickAction(Function2 function2, String str, String str2) {
        this.kind = 0;
        this.$content = function2;
        this.$key = str;
        this.$title = str2;
    }
}

/*
 * Packs the arguments of one of two recipient-list item composables into a three-argument function
 * of a scope, a Composer and an Integer. Each constructor fixes classId and fills the shared
 * Object and boolean fields with its own types. invoke then casts those fields back to what its
 * variant needs. Variant 0 gives a ColumnScope to the post-respondent column content, and variant
 * 1 gives a LazyItemScope to the lazy item content.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.post.PostRespondent;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RecipientsListItem implements Function3 {
    // Selects the delegate called by invoke; the Object fields hold different types per variant.
    public final int classId;
    /**
     * Variant 0 stores a Function1 here; variant 1 stores the item's model object.
     */
    public final Object firstValue;
    public final boolean firstFlag;
    /**
     * The second constructor puts a PostRespondent here, and the first puts a List.
     */
    public final Object itemValue;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Variant 0 stores a second Function1 here; variant 1 stores the response type.
     */
    public final Object secondValue;
    /**
     * The second constructor stores a MutableState here.
     */
    public final Object firstHandler;
    /**
     * The second constructor stores a second MutableState here.
     */
    public final Object secondHandler;

    /**
     * Variant 1 is a lazy-list item for a Bellenor. firstHandler holds a Function0 and secondHandler
     * holds a Function2.
     */
    public RecipientsListItem(Bellenor bellenor, BellenorResponseType bellenorResponseType, List list, boolean z, boolean z2, boolean z3, Function0 function0, Function2 function2) {
        // Written as a literal, so this constructor can only produce the lazy-item variant.
        this.classId = 1;
        this.firstValue = bellenor;
        this.secondValue = bellenorResponseType;
        this.firstFlag = z;
        this.itemValue = list;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.firstHandler = function0;
        this.secondHandler = function2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                // The call order differs from field order: firstFlag goes first and the two
                // MutableState handlers go last before the scope. obj must be a ColumnScope.
                return PostRecipientsDetailScreenKt.respondentColumnContent(this.firstFlag, (Function1) this.firstValue, (PostRespondent) this.itemValue, this.secondFlag, this.thirdFlag, (Function1) this.secondValue, (MutableState) this.firstHandler, (MutableState) this.secondHandler, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // These casts match only the fields set by the Bellenor constructor, and the first
            // argument must be a LazyItemScope.
            default:
                return BellenorRecipientsDetailScreenKt.recipientLazyItemContent((Bellenor) this.firstValue, (BellenorResponseType) this.secondValue, (List) this.itemValue, this.firstFlag, this.secondFlag, this.thirdFlag, (Function0) this.firstHandler, (Function2) this.secondHandler, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Variant 0 for a post respondent. The MutableState values fill the handler fields, the
     * Function1 values fill firstValue and secondValue, and the three flags keep their order.
     */
    public RecipientsListItem(MutableState mutableState, MutableState mutableState2, PostRespondent postRespondent, Function1 function1, Function1 function12, boolean z, boolean z2, boolean z3) {
        this.classId = 0;
        this.firstHandler = mutableState;
        this.secondHandler = mutableState2;
        this.itemValue = postRespondent;
        this.firstValue = function1;
        this.secondValue = function12;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
    }
}

/*
 * Captures every argument of the recipients detail screen so the call can be replayed later with
 * only a Composer and a changed value, as the Function2 contract supplies. kind decides whether
 * the stored values go to the ComposableLambdaImpl kept in bellenor or straight to the screen
 * function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback (Composer, changed) holding fourteen argument slots and two flag ints, all
 * passed on in the same order. For kind 0, bellenor holds a ComposableLambdaImpl rather than a Bellenor.
 * The other thirteen slots go through uncast. For every other kind each slot is cast to the
 * screen's parameter type, so each must hold exactly that type. changedFlags and changedFlags2 are
 * forwarded as stored. Only changed varies per call.
 */
public final class BellenorRecipientsDetailComposer implements Function2 {
    public final int kind;
    public final Object bellenor;
    public final Object responseType;
    public final Object flag;
    public final Object items;
    public final Object ids;
    public final Object fields;
    public final Object extras;
    public final Object entries;
    public final Object currency;
    public final Object otherBellenor;
    public final Object onFirst;
    public final Object onSecond;
    public final Object onSelect;
    public final Object onDismiss;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * kind comes last in the parameter list even though it is stored first. The other arguments
     * keep the order in which invoke passes them on, so a new parameter must go at the same
     * position in the constructor, the fields and both calls.
     */
    public BellenorRecipientsDetailComposer(Object bellenor, Object responseType, Object flag, Object items, Object ids, Object fields, Object extras, Object entries, Object currency, Object otherBellenor, Object onFirst, Object onSecond, Object onSelect, Object onDismiss, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.bellenor = bellenor;
        this.responseType = responseType;
        this.flag = flag;
        this.items = items;
        this.ids = ids;
        this.fields = fields;
        this.extras = extras;
        this.entries = entries;
        this.currency = currency;
        this.otherBellenor = otherBellenor;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // changed arrives boxed. A null here throws NullPointerException on unboxing, and a value
        // that is not an Integer throws ClassCastException, both before any branch runs.
        int changedValue = ((Integer)changed).intValue();
        // bellenor is read once into a local because the two branches cast it to different types.
        Object bellenor = this.bellenor;
        // Only 0 selects the lambda path. Kind 1, -1 or any other value goes to the screen
        // function.
        switch(this.kind) {
            case 0: {
                return ComposableLambdaImpl.p(((ComposableLambdaImpl)bellenor), this.responseType, this.flag, this.items, this.ids, this.fields, this.extras, this.entries, this.currency, this.otherBellenor, this.onFirst, this.onSecond, this.onSelect, this.onDismiss, this.changedFlags, this.changedFlags2, ((Composer)composer), changedValue);
            }
            default: {
                // The two flag ints are passed after all screen arguments and before the Composer
                // and changedValue, the same order the kind 0 call uses.
                return BellenorRecipientsDetailScreenKt.recomposeRecipientsDetailScreen(((Bellenor)bellenor), ((BellenorResponseType)this.responseType), ((Boolean)this.flag), ((List)this.items), ((Set)this.ids), ((GroupMemberFieldsDef)this.fields), ((Map)this.extras), ((List)this.entries), ((Currency)this.currency), ((Bellenor)this.otherBellenor), ((Function0)this.onFirst), ((Function0)this.onSecond), ((Function1)this.onSelect), ((Function0)this.onDismiss), this.changedFlags, this.changedFlags2, ((Composer)composer), changedValue);
            }
        }
    }
}

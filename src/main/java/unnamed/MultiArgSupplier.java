/*
 * A zero-argument Kotlin function that captures up to six values and, when invoked, passes them to
 * one of five unrelated targets: sendReaction on the chat message repository, helpers in
 * DateInputKt and DatePickerKt, an entity query on EntityResolver, or a helper in the transcoder's
 * PipelinesKt. Each constructor takes a distinct parameter list, records its values in the shared
 * slots and fixes the kind, so the constructor used decides which target invoke calls and which
 * casts it applies. The slot names do not follow call order; each branch reads them back in the
 * order its target needs.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.MutableState;

import com.otaliastudios.transcoder.internal.Codecs;
import com.otaliastudios.transcoder.internal.pipeline.PipelinesKt;
import com.otaliastudios.transcoder.sink.DataSink;
import com.otaliastudios.transcoder.source.DataSource;
import com.otaliastudios.transcoder.time.TimeInterpolator;
import com.bellenor.model.orm.EntityResolver;
import com.bellenor.sdk.data.repository.ChatMessageCoreRepositoryImpl;
import com.bellenor.sdk.domain.model.reaction.Reaction;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

public final class MultiArgSupplier implements Function0 {
    // Selects which target invoke forwards to; each constructor sets its own value.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The single primitive slot, set by every constructor and passed at the third to sixth
     * argument position depending on the target.
     */
    public final int intArg;
    public final Object fifth;

    /**
     * Kind 1: the date input values are stored in parameter order, with the MutableState in fifth.
     */
    public MultiArgSupplier(DateInputValidator first, CalendarModel second, DateInputFormat third, Locale fourth, int intArg, MutableState fifth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.intArg = intArg;
        this.fifth = fifth;
    }

    /**
     * Kind 4: the MediaFormat goes to third and the Codecs to fourth, even though the int comes
     * third in the parameter list.
     */
    public MultiArgSupplier(DataSource first, TimeInterpolator second, int intArg, MediaFormat third, Codecs fourth, DataSink fifth) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public MultiArgSupplier(EntityResolver first, String second, Object[] third, List fourth, String[] fifth, int intArg) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.intArg = intArg;
    }

    /**
     * Kind 0: the Reaction is kept in fifth and the two trailing strings in third and fourth;
     * invoke restores the constructor's argument order.
     */
    public MultiArgSupplier(ChatMessageCoreRepositoryImpl first, String second, int intArg, Reaction fifth, String third, String fourth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 2: the two Long values are boxed, so they may be null, and they are passed through
     * without unboxing.
     */
    public MultiArgSupplier(Long first, Long second, IntRange third, int intArg, SelectableDates fourth, Locale fifth) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.intArg = intArg;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChatMessageCoreRepositoryImpl.sendReaction((ChatMessageCoreRepositoryImpl) this.first, (String) this.second, this.intArg, (Reaction) this.fifth, (String) this.third, (String) this.fourth);
            case 1:
                return DateInputKt.d((DateInputValidator) this.first, (CalendarModel) this.second, (DateInputFormat) this.third, (Locale) this.fourth, this.intArg, (MutableState) this.fifth);
            case 2:
                return DatePickerKt.s((Long) this.first, (Long) this.second, (IntRange) this.third, this.intArg, (SelectableDates) this.fourth, (Locale) this.fifth);
            case 3:
                return EntityResolver.queryEntities((EntityResolver) this.first, (String) this.second, (Object[]) this.third, (List) this.fourth, (String[]) this.fifth, this.intArg);
            // Any kind other than 0 to 3 lands here; only the DataSource constructor sets 4.
            default:
                return PipelinesKt.c((DataSource) this.first, (TimeInterpolator) this.second, this.intArg, (MediaFormat) this.third, (Codecs) this.fourth, (DataSink) this.fifth);
        }
    }
}

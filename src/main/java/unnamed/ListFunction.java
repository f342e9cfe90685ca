/*
 * Binds one List to a selector and exposes it as a Function1, whose argument is cast per selector
 * and passed along with the list. The argument is an Integer index, a Long, an editing account, a
 * placement scope, a lazy list scope, a Koin application, an arbitrary element, or a FormBuilder
 * for the default. Each branch returns whatever its called function returns.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.ui.layout.Placeable;

import com.otaliastudios.transcoder.internal.thumbnails.DefaultThumbnailsEngine;
import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;
import com.bellenor.ktsql.DataSet;
import com.bellenor.sdk.data.network.api.StorageApi;
import com.bellenor.sdk.di.SdkKoin;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;

import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;
import io.ktor.client.request.forms.FormBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$4;

import org.koin.core.KoinApplication;

public final class ListFunction implements Function1 {
    public final int selector;
    /**
     * The same stored list reference is passed on every invocation, so changes made to that list
     * are seen by later calls.
     */
    public final List list;

    public ListFunction(List list, int selector) {
        this.selector = selector;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int selector = this.selector;
        List list = this.list;
        switch (selector) {
            case 0:
                // Selector 0 is the only branch that passes the argument before the list rather
                // than after it.
                return DataSet.columnNameAt((Integer) obj, list);
            case 1:
                return DefaultThumbnailsEngine.b(list, (Long) obj);
            case 2:
                return EditPayoutExtraOwnerScreenKt.withExtraOwners(list, (UiEditingPayoutAccount) obj);
            case 3:
                return PagerMeasureKt.e(list, (Placeable.PlacementScope) obj);
            case 4:
                return PreviewUriKt.c(list, (LazyListScope) obj);
            case 5:
                return SdkKoin.registerModules(list, (KoinApplication) obj);
            case 6:
                // Selector 6 passes the argument without a cast, so an element of any type is
                // accepted.
                return SequencesKt___SequencesKt$minus$4.a(list, obj);
            default:
                return StorageApi.appendUploadFileParts(list, (FormBuilder) obj);
        }
    }
}

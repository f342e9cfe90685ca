/*
 * Binds a captured ArrayList into a one-argument Kotlin function. invoke passes the list, with the
 * call argument cast to the type each branch expects, to one of four static functions chosen by
 * selector.
 */
package unnamed;

import com.bellenor.sdk.data.repository.GroupRepositoryImpl;
import com.squareup.kotlinpoet.FileSpec;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

public final class ListMapper implements Function1 {
    public final ArrayList list;
    public final int selector;

    public ListMapper(ArrayList l, int s) { this.selector = s; this.list = l; }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0 -> { return CreateTicketViewModel.d(list, (CreateTicketViewModel.CreateTicketFormUiState.Content) obj); }
            case 1 -> { return FileSpec.a((String) obj, list); }
            case 2 -> { return GroupRepositoryImpl.reorderMemberFieldDefs2(list, (List) obj); }
            // Any selector above 2, or a negative one, reaches this branch, and obj must then be a
            // String.
            default -> { return TextStreamsKt.a((String) obj, list); }
        }
    }
}

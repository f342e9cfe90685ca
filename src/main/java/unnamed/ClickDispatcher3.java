/*
 * Routes a View click to one of twenty-three static handlers, so one listener class can serve many
 * screens, adapters and library widgets. The creator stores two context objects and a kind.
 * onClick() casts first and second to the types the chosen handler expects and passes them on with
 * the clicked view. Kinds 0 to 21 each have their own case. Any other value, including negative
 * ones, falls through to the header theme handler at the end.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.bellenor.view.activities.RegisterBellenorAttendanceActivity;
import com.bellenor.view.activities.SelectCountryActivity;
import com.bellenor.view.activities.SelectCountryOrNationalityActivity;
import com.bellenor.view.activities.TestAdapterActivity;
import com.bellenor.view.adapters.GenericViewHolder;
import com.bellenor.view.adapters.ListRecyclerAdapter;
import com.bellenor.view.adapters.PostPagingAdapter;
import com.bellenor.view.adapters.PostPagingPlainAdapter;
import com.bellenor.view.adapters.SectionHeaderChoiceViewHolder;
import com.bellenor.view.adapters.SelectMemberFromEventResponseAdapter;
import com.bellenor.view.adapters.BellenorAttendancePickerAdapter;
import com.bellenor.view.adapters.ViewBindingHolder;
import com.bellenor.view.adapters.lineup.SubstituteAdapter;
import com.bellenor.view.adapters.payments.SubscriptionInstalmentAdapter;
import com.bellenor.view.adapters.payments.SubscriptionProductAdapter;
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentsAdapter;
import com.bellenor.view.dialogs.RegistrationFeeRequiredDialog;
import com.bellenor.view.fragments.PostPageFragment;
import com.bellenor.view.widgets.CommentItemView;
import com.stripe.android.view.ShippingMethodAdapter;
import com.usercentrics.sdk.models.settings.PredefinedUILink;
import com.usercentrics.sdk.ui.components.cards.ToggleEntrySectionKt;
import com.usercentrics.sdk.ui.components.cards.UContentToggleEntryPM;
import com.usercentrics.sdk.ui.firstLayer.UCFirstLayerViewModel;
import com.usercentrics.sdk.ui.firstLayer.component.UCFirstLayerLinksKt;
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader;
import com.usercentrics.sdk.ui.theme.UCThemeData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher3 implements View.OnClickListener {
    // selects which click handler onClick() forwards to
    public final int kind;
    /**
     * Its runtime type depends on kind. For kind 6 it must be the member-selection adapter, for
     * kind 8 a Snackbar and for kind 19 a Function1. A mismatch makes the cast in onClick() throw
     * ClassCastException.
     */
    public final Object first;
    /**
     * Second handler argument, usually a view holder, item or nested listener. Kind 0 expects the
     * post page fragment here and kind 8 the wrapped OnClickListener. The same cast rule as for
     * first applies.
     */
    public final Object second;

    /**
     * Nothing is checked here. A wrong pairing of kind and argument types only shows up when the
     * view is clicked.
     */
    public ClickDispatcher3(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so the final handler runs only for kinds outside
        // 0 to 21.
        switch (this.kind) {
            case 0: {
                // Argument order differs between cases. Here the comment item view comes first and
                // the fragment second, while kind 6 puts the adapter first and the holder second.
                PostPageFragment.PostCommentsAdapter.forwardCommentClick((CommentItemView)this.first, (PostPageFragment)this.second, view);
                return;
            }
            case 1: {
                // Kinds 1 and 2 take the same view-holder type as first but pair it with different
                // adapters.
                PostPagingAdapter.handleItemClick((PostPagingAdapter.PostPagingItemViewHolder)this.first, (PostPagingAdapter)this.second, view);
                return;
            }
            case 2: {
                PostPagingPlainAdapter.onCommentClicked((PostPagingAdapter.PostPagingItemViewHolder)this.first, (PostPagingPlainAdapter)this.second, view);
                return;
            }
            case 3: {
                // first is the activity and second its inner attendance adapter, the reverse of
                // the adapter-first cases.
                RegisterBellenorAttendanceActivity.AttendanceAdapter.onStatusClick((RegisterBellenorAttendanceActivity)this.first, (RegisterBellenorAttendanceActivity.AttendanceAdapter)this.second, view);
                return;
            }
            case 4: {
                // first is a Function0 callback handed on together with the dialog.
                RegistrationFeeRequiredDialog.onContinueClick((Function0)this.first, (RegistrationFeeRequiredDialog)this.second, view);
                return;
            }
            case 5: {
                SelectCountryOrNationalityActivity.onSuggestionClick((SelectCountryOrNationalityActivity)this.first, (SelectCountryActivity.Country)this.second, view);
                return;
            }
            case 6: {
                SelectMemberFromEventResponseAdapter.onItemViewClick((SelectMemberFromEventResponseAdapter)this.first, (GenericViewHolder)this.second, view);
                return;
            }
            case 7: {
                ShippingMethodAdapter.b((ShippingMethodAdapter)this.first, (ShippingMethodAdapter.ShippingMethodViewHolder)this.second, view);
                return;
            }
            case 8: {
                // Kind 8 hands a Snackbar and the listener stored for it to the library's own
                // handler.
                Snackbar.a((Snackbar)this.first, (View.OnClickListener)this.second, view);
                return;
            }
            case 9: {
                // Kinds 9 and 10 share the attendance picker adapter. Kind 9 needs its item holder
                // and kind 10 a section header holder.
                BellenorAttendancePickerAdapter.toggleSectionItemClick((BellenorAttendancePickerAdapter)this.first, (BellenorAttendancePickerAdapter.ItemViewHolder)this.second, view);
                return;
            }
            case 10: {
                BellenorAttendancePickerAdapter.toggleSectionHeaderClick((BellenorAttendancePickerAdapter)this.first, (SectionHeaderChoiceViewHolder)this.second, view);
                return;
            }
            case 11: {
                BellenorCommentsAdapter.dispatchCommentClick((CommentItemView)this.first, (BellenorCommentsAdapter)this.second, view);
                return;
            }
            case 12: {
                // Kinds 12 and 13 both take a ViewBindingHolder but route to different payment
                // adapters.
                SubscriptionInstalmentAdapter.onInstalmentClick((SubscriptionInstalmentAdapter)this.first, (ViewBindingHolder)this.second, view);
                return;
            }
            case 13: {
                SubscriptionProductAdapter.onProductClick((SubscriptionProductAdapter)this.first, (ViewBindingHolder)this.second, view);
                return;
            }
            case 14: {
                SubstituteAdapter.dispatchItemClick((GenericViewHolder)this.first, (SubstituteAdapter)this.second, view);
                return;
            }
            case 15: {
                // Kind 15 pairs the test activity with a list adapter. Kinds 16 to 18 use the
                // activity's inner profile adapters instead.
                TestAdapterActivity.onRefreshClick((TestAdapterActivity)this.first, (ListRecyclerAdapter)this.second, view);
                return;
            }
            case 16: {
                TestAdapterActivity.ProfileChoiceAdapter.onItemClick((TestAdapterActivity.ProfileChoiceAdapter)this.first, (TestAdapterActivity.ProfileViewHolder)this.second, view);
                return;
            }
            case 17: {
                TestAdapterActivity.ProfileSectionChoiceAdapter.onSectionHeaderClick((TestAdapterActivity.ProfileSectionChoiceAdapter)this.first, (SectionHeaderChoiceViewHolder)this.second, view);
                return;
            }
            case 18: {
                TestAdapterActivity.ProfileSectionChoiceAdapter.onSectionItemClick((TestAdapterActivity.ProfileSectionChoiceAdapter)this.first, (TestAdapterActivity.ProfileViewHolder)this.second, view);
                return;
            }
            case 19: {
                // first is a Function1 callback and second the toggle entry model it belongs to.
                ToggleEntrySectionKt.a((Function1)this.first, (UContentToggleEntryPM)this.second, view);
                return;
            }
            case 20: {
                // Kinds 20 and 21 both receive a PredefinedUILink as second. The first is a view
                // model in kind 20 and a header in kind 21.
                UCFirstLayerLinksKt.a((UCFirstLayerViewModel)this.first, (PredefinedUILink)this.second, view);
                return;
            }
            case 21: {
                UCSecondLayerHeader.a((UCSecondLayerHeader)this.first, (PredefinedUILink)this.second, view);
                return;
            }
        }
        // Reached for every kind not matched above. second must then be a UCThemeData.
        UCSecondLayerHeader.c((UCSecondLayerHeader)this.first, (UCThemeData)this.second, view);
    }
}

/*
 * Single-argument function that routes its input to one of 30 static targets chosen by a fixed id.
 * The targets are chat-thread error toasts, Compose semantics and layout callbacks, choice-list
 * item tests, post view-model factories, codec and code-writer helpers and date-picker value
 * helpers. Each branch casts the argument to the type its target expects and returns that target's
 * result unchanged.
 */
package unnamed;

import android.media.MediaCodecInfo;

import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.material.ChipKt;
import androidx.compose.material3.internal.ChildParentSemanticsKt;
import androidx.compose.material3.internal.ChildSemanticsNode;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;

import com.otaliastudios.transcoder.internal.Codecs$encoders$1;
import com.bellenor.compose.components.dialog.CommonDatePickerDialogKt;
import com.bellenor.sdk.util.CollatorComparator;
import com.bellenor.view.activities.ClubPaymentPickProductsActivity;
import com.bellenor.view.activities.ClubPaymentReviewOrderActivity;
import com.bellenor.view.adapters.ChoiceRecyclerAdapter;
import com.bellenor.view.fragments.ChatThreadsFragment;
import com.squareup.kotlinpoet.CodeWriter;
import com.stripe.android.checkout.Checkout;
import com.stripe.android.checkout.InternalState;
import com.stripe.android.common.coroutines.CoalescingOrchestrator;

import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.jvm.functions.Function1;

public final class ComposeLookupFunction
implements Function1 {
    /**
     * Valid selectors run from 0 to 28. Any other value takes the final ignoreLongValue branch.
     */
    public final int id;

    public ComposeLookupFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.id) {
            // Ids 0 to 4 each take a Throwable and show a different chat-thread failure toast.
            case 0: {
                return ChatThreadsFragment.toastMarkUnreadError((Throwable)object);
            }
            case 1: {
                return ChatThreadsFragment.toastUnpinError((Throwable)object);
            }
            case 2: {
                return ChatThreadsFragment.toastMarkChatsReadError((Throwable)object);
            }
            case 3: {
                return ChatThreadsFragment.toastArchiveChatError((Throwable)object);
            }
            case 4: {
                return ChatThreadsFragment.toastArchiveChatsError((Throwable)object);
            }
            // Ids 5 to 7 each hand their cast argument to a one-letter static, and the result is
            // returned as is.
            case 5: {
                return Checkout.b((InternalState)object);
            }
            case 6: {
                return ChildParentSemanticsKt.a((SemanticsPropertyReceiver)object);
            }
            case 7: {
                return ChildSemanticsNode.b((TraversableNode)object);
            }
            // Two classes named ChipKt are used here. Ids 8 and 11 call the imported
            // androidx.compose.material one, and ids 9 and 10 call the fully qualified material3
            // one.
            case 8: {
                return ChipKt.f((SemanticsPropertyReceiver)object);
            }
            case 9: {
                return androidx.compose.material3.ChipKt.f((SemanticsPropertyReceiver)object);
            }
            case 10: {
                return androidx.compose.material3.ChipKt.p((SemanticsPropertyReceiver)object);
            }
            case 11: {
                return ChipKt.j((SemanticsPropertyReceiver)object);
            }
            case 12: {
                return ChoicePillKt.c((String)object);
            }
            // Ids 13 to 17 each take one ChoiceRecyclerAdapter.ItemWrapper. Apart from 14, which
            // toggles selection, the names of the called methods suggest tests on the disabled or
            // selected state.
            case 13: {
                return ChoiceRecyclerAdapter.isDisabledItem((ChoiceRecyclerAdapter.ItemWrapper)object);
            }
            case 14: {
                return ChoiceRecyclerAdapter.toggleSelection((ChoiceRecyclerAdapter.ItemWrapper)object);
            }
            case 15: {
                return ChoiceRecyclerAdapter.isSelectedNotDisabled((ChoiceRecyclerAdapter.ItemWrapper)object);
            }
            case 16: {
                return ChoiceRecyclerAdapter.isDisabledCounted((ChoiceRecyclerAdapter.ItemWrapper)object);
            }
            case 17: {
                return ChoiceRecyclerAdapter.isSelectedItem((ChoiceRecyclerAdapter.ItemWrapper)object);
            }
            case 18: {
                return ClickableTextKt.a((TextLayoutResult)object);
            }
            // Ids 19 and 20 build a post view model from a String for the pick-products and
            // review-order screens respectively.
            case 19: {
                return ClubPaymentPickProductsActivity.createPostViewModel((String)object);
            }
            case 20: {
                return ClubPaymentReviewOrderActivity.createPostViewModel((String)object);
            }
            // Unlike its neighbours, this branch passes the argument through without a cast.
            case 21: {
                return CoalescingOrchestrator.a(object);
            }
            case 22: {
                return CodeBlockKt.b((TextLayoutResult)object);
            }
            case 23: {
                return CodeWriter.a((String)object);
            }
            case 24: {
                return CodeWriter.b((String)object);
            }
            case 25: {
                return Codecs$encoders$1.c((MediaCodecInfo)object);
            }
            case 26: {
                return CollatorComparator.Companion.identity((String)object);
            }
            case 27: {
                return CommonDatePickerDialogKt.applyTestTagResourceIds((SemanticsPropertyReceiver)object);
            }
            // Ids 28 and the fallback both expect a Long, so a value of another type throws
            // ClassCastException here.
            case 28: {
                return CommonDatePickerDialogKt.ignoreMillis((Long)object);
            }
        }
        // Reached for any id outside 0 to 28. An unexpected id therefore fails with
        // ClassCastException unless its argument happens to be a Long.
        return CommonDatePickerDialogKt.ignoreLongValue((Long)object);
    }
}

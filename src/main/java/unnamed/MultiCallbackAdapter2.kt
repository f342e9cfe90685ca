/*
 * Implements four unrelated callback interfaces with one object that holds a kind tag and four
 * captured values. invoke and upload branch on kind to pick a target, while create and
 * onColorClick ignore kind and always use one fixed target. Each method casts p1 to p4 to the
 * types its target expects. An object built for one interface therefore fails with
 * ClassCastException if it is used through another.
 */
package unnamed

import android.graphics.Point
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.bellenor.compose.screens.onColorSelected
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.FileUploadListener
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.payment.ClubPayment
import com.bellenor.sdk.domain.model.payment.InitiatedClubPayment
import com.bellenor.sdk.domain.model.payment.InitiatedPayment
import com.bellenor.sdk.domain.model.payment.Payment
import com.bellenor.sdk.domain.model.payment.PaymentRespondent
import com.bellenor.utils.CatchingHandle
import com.bellenor.view.activities.CreateGroupFileActivity
import com.bellenor.view.activities.PostAttachmentEditActivity
import com.bellenor.view.activities.SelectPaymentProductsActivity
import com.bellenor.view.dialogs.FileProgressDialog
import com.bellenor.view.widgets.PostPageClubPaymentView
import com.bellenor.view.widgets.PostPagePaymentView
import com.bellenor.view.widgets.SelectSubgroupColorView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Shared callback implementation; kind selects which target the captured values are passed to.
class MultiCallbackAdapter2(
  @JvmField val kind: Int,
  @JvmField val p1: Any,
  @JvmField val p2: Any,
  @JvmField val p3: Any,
  @JvmField val p4: Any,
) : CatchingHandle.SuccessCallback<Any?>, FileProgressDialog.FileUploader, DefaultTrackSelector.TrackInfo.Factory, SelectSubgroupColorView.OnColorClickListener {
  /**
   * Swaps the first two values, storing target in p1 and text in p2. A call whose second argument
   * is statically a String resolves to this overload, because it is more specific than the primary
   * constructor.
   */
  constructor(kind: Int, text: String, target: Any, argument: Any, extra: Any) : this(kind, target, text, argument, extra)

  /**
   * Kinds 4 and 5 go to the two post-page payment views. Every other kind, 0 included, goes to
   * SelectPaymentProductsActivity, and that branch reads the PaymentRespondent from p1 and the
   * activity from p3.
   */
  override fun invoke(value: Any?) { when (kind) {
    4 -> PostPageClubPaymentView.launchClubPaymentCheckout(p1 as PostPageClubPaymentView, p3 as ClubPayment, p2 as String, p4 as String, value as InitiatedClubPayment)
    5 -> PostPagePaymentView.launchPaymentCheckout(p1 as PostPagePaymentView, p3 as PaymentRespondent, p2 as String, p4 as String, value as InitiatedPayment)
    else -> SelectPaymentProductsActivity.onPaymentInitiated(p1 as PaymentRespondent, p3 as SelectPaymentProductsActivity, p2 as String, p4 as Payment, value as InitiatedPayment)
  } }

  /**
   * This method ignores kind. It requires p1 to p4 to hold parameters, a String, an IntArray and a
   * Point, and it passes the per-call renderer index, group and format supports after them.
   */
  override fun create(
    rendererIndex: Int,
    group: TrackGroup,
    formatSupports: IntArray,
  ): List<*> = DefaultTrackSelector.d(p1 as DefaultTrackSelector.Parameters, p2 as String, p3 as IntArray, p4 as Point, rendererIndex, group, formatSupports)

  override fun onColorClick(index: Int) = onColorSelected(p1 as Ref.LongRef, p2 as CoroutineScope, p3 as SheetState, p4 as MutableState<Long>, index)

  /**
   * Kind 0 passes the Ref.ObjectRef boxes themselves, not their contents, so values placed in them
   * after this object was built are visible to the upload. Every other kind uses an Intent and an
   * Attachment instead.
   */
  override fun upload(listener: FileUploadListener?): CancelHandle = when (kind) {
    0 -> CreateGroupFileActivity.startFileUpload(p1 as CreateGroupFileActivity, p2 as String, p3 as Ref.ObjectRef<Uri>, p4 as Ref.ObjectRef<String>, listener)
    else -> PostAttachmentEditActivity.startAttachmentUpload(p1 as PostAttachmentEditActivity, p2 as String, p3 as Intent, p4 as Attachment, listener)
  }
}

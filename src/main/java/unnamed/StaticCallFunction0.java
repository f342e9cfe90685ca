/*
 * Defers a one-argument static call until invoke is called. The stored kind picks one of thirty
 * targets spread over activities, stores, launchers and library helpers, and the stored argument
 * is cast to the type that target takes. Kinds 1 to 28 have their own branches, kind 0 falls
 * through to the call after the switch, and every other value uses the default branch. No result
 * is kept, so each invoke repeats the call.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material.ripple.AndroidRippleIndicationInstance;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool;

import com.otaliastudios.transcoder.internal.audio.AudioEngine;
import com.otaliastudios.transcoder.internal.codec.DecoderData;
import com.bellenor.compose.components.AdaptableIcon;
import com.bellenor.feature.media.ui.launcher.AbstractTakeMediaLauncher;
import com.bellenor.sdk.data.datastore.BaseJsonDataStore;
import com.bellenor.sdk.data.filestore.BaseFileStore;
import com.bellenor.utils.AutoPlayHelper;
import com.bellenor.view.actions.chain.launch.AdvertPromotionAction;
import com.bellenor.view.activities.ARChildEventsActivity;
import com.bellenor.view.activities.AddMembershipFlowSelectTopLevelGroupActivity;
import com.bellenor.view.activities.AddBellenorHostsActivity;
import com.bellenor.view.activities.ApproveMemberRequestToSubgroupsActivity;
import com.bellenor.view.activities.BaseCommentThreadActivity;
import com.bellenor.view.dialogs.AnswerEventAdDialog;
import com.bellenor.view.fragments.BaseTasksFragment;
import com.squareup.kotlinpoet.AnnotationSpec;
import com.stripe.android.attestation.AttestationActivity;
import com.stripe.android.attestation.AttestationArgs;
import com.stripe.android.attestation.AttestationViewModel;
import com.stripe.android.uicore.elements.AddressElementKt;
import com.stripe.android.uicore.elements.AddressInputMode;
import com.stripe.android.uicore.elements.AddressTextFieldController;
import com.stripe.android.uicore.elements.AddressTextFieldUIKt;
import com.stripe.android.view.BecsDebitWidget;
import com.vanniktech.emoji.androidxemoji2.AndroidxEmoji2;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

public final class StaticCallFunction0 implements Function0 {
  /**
   * Its runtime type must fit the cast for the kind. Several kinds take a type other than the
   * class that owns the target: kind 21 needs a DecoderData though the call is on AudioEngine, and
   * kind 20 needs AttestationArgs for AttestationViewModel.b.
   */
  public final Object arg;

  /**
   * Values outside 0 to 28, negatives included, select BecsDebitWidget.a.
   */
  public final int kind;

  /**
   * Nothing is checked at construction. A wrong kind and argument pairing only fails with
   * ClassCastException when invoke runs, and a null argument passes every cast.
   */
  public StaticCallFunction0(Object arg, int kind) {
    this.kind = kind;
    this.arg = arg;
  }

  /**
   * Takes no input and returns whatever the chosen target returns, without conversion.
   */
  @Override
  public final Object invoke() {
    int kind = this.kind;
    Object arg = this.arg;
    switch (kind) {
      default:
        // Kinds such as 29 or -1 arrive here and then need a BecsDebitWidget argument.
        return BecsDebitWidget.a((BecsDebitWidget)arg);
      case 28:
        return BasicTextKt.c((AnnotatedString)arg);
      case 27:
        return BaseTasksFragment.readSelectionMode((BaseTasksFragment)arg);
      case 26:
        return BaseJsonDataStore.createDelegateStore((BaseJsonDataStore)arg);
      case 25:
        return BaseFileStore.createCanonicalPath((BaseFileStore)arg);
      case 24:
        return BaseCommentThreadActivity.createLazyValue((BaseCommentThreadActivity)arg);
      case 23:
        return BackdropScaffoldState.c((BackdropScaffoldState)arg);
      case 22:
        return AutoPlayHelper.createScrollListener((AutoPlayHelper)arg);
      case 21:
        return AudioEngine.b((DecoderData)arg);
      case 20:
        return AttestationViewModel.b((AttestationArgs)arg);
      case 19:
        return AttestationActivity.r((AttestationActivity)arg);
      case 18:
        return ApproveMemberRequestToSubgroupsActivity.readMembershipRequest((ApproveMemberRequestToSubgroupsActivity)arg);
      case 17:
        return AnswerEventAdDialog.createDismissTimer((AnswerEventAdDialog)arg);
      case 16:
        return Answer.MediaAnswer.MediaItem.a((Answer.MediaAnswer.MediaItem)arg);
      case 15:
        return AnnotationSpec.a((AnnotationSpec)arg);
      case 14:
        return AndroidxEmoji2.a((AndroidxEmoji2)arg);
      case 13:
        // Casts to TextContextMenuDataProvider rather than to the class that owns the call, so the
        // argument need not be a toolbar provider.
        return AndroidTextContextMenuToolbarProvider.g((TextContextMenuDataProvider)arg);
      case 12:
        return AndroidSQLiteDriverConnectionPool.a((AndroidSQLiteDriverConnectionPool)arg);
      case 11:
        return AndroidRippleNode.a((AndroidRippleNode)arg);
      case 10:
        return AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance)arg);
      case 9:
        return AdvertPromotionAction.createAdvertListener((AdvertPromotionAction)arg);
      case 8:
        // Kinds 8 and 7 both target address UI helpers but need different argument types: an
        // AddressTextFieldController for 8 and an AddressInputMode for 7.
        return AddressTextFieldUIKt.a((AddressTextFieldController)arg);
      case 7:
        return AddressElementKt.a((AddressInputMode)arg);
      case 6:
        return AddBellenorHostsActivity.readBellenorGidExtra((AddBellenorHostsActivity)arg);
      case 5:
        return AddMembershipFlowSelectTopLevelGroupActivity.resolvePermission((AddMembershipFlowSelectTopLevelGroupActivity)arg);
      case 4:
        return AdaptableIcon.onIconClick((AdaptableIcon)arg);
      case 3:
        return ActivityResultCallerLauncher.a((ActivityResultCallerLauncher)arg);
      case 2:
        return AbstractTakeMediaLauncher.getDefaultPrefs((AbstractTakeMediaLauncher)arg);
      case 1:
        return AbstractLongTimeSource.a((AbstractLongTimeSource)arg);
      // Kind 0 leaves the switch and is served by the call below.
      case 0:
        break;
    } 
    // Only kind 0 reaches this line.
    return ARChildEventsActivity.createImageLoader((ARChildEventsActivity)arg);
  }
}

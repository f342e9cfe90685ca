/*
 * Stores up to four objects and one boolean so that a screen or repository operation can run later
 * as a no-argument function. The kind tag, fixed at construction, picks which of eleven methods
 * invoke calls, and how the stored slots are cast and ordered into that method's parameters. The
 * typed constructors set kinds 6, 7, 8 and 10 and put each argument in the slot that its case
 * reads. The general constructor leaves it to the caller to pair kind with slot types. Nothing is
 * checked before invoke, so a mismatch shows up there as a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import com.bellenor.compose.screens.AddEmailScreenKt;
import com.bellenor.compose.screens.ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.ExportPayoutsScreenKt;
import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.group.SubgroupViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.EditProfileViewModel;
import com.bellenor.vm.ManageContactPointViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredScreenAction implements Function0 {
  // Selects which target the call is forwarded to.
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  /**
   * The boolean goes to every target, but its position differs by kind. It is first for kinds 0 to
   * 4 and 9, second for 6, third for 10, fourth for 8 and last for 5 and 7.
   */
  public final boolean flag;

  /**
   * Kind 8 fills the slots in the order that case 8 reads them. So ids, repository, visibilities,
   * notifyMembers and profileDirectory reach BellenorRepositoryImpl.w in constructor order.
   */
  public DeferredScreenAction(List ids, BellenorRepositoryImpl repository, Set visibilities,
                              boolean notifyMembers, HashSet profileDirectory) {
    this.kind = 8;
    this.first = ids;
    this.second = repository;
    this.third = visibilities;
    this.flag = notifyMembers;
    this.fourth = profileDirectory;
  }

  /**
   * For kind 6, hasPublishedAnnouncement is stored in second, and case 6 passes second last. The
   * call therefore gets group, markObserved, showMessageDialog, savedMessage and
   * hasPublishedAnnouncement in constructor order.
   */
  public DeferredScreenAction(Group first, boolean markObserved, MutableState showMessageDialog,
                              State savedMessage, MutableState hasPublishedAnnouncement) {
    this.kind = 6;
    this.first = first;
    this.flag = markObserved;
    this.third = showMessageDialog;
    this.fourth = savedMessage;
    this.second = hasPublishedAnnouncement;
  }

  /**
   * This constructor serves any kind without a typed constructor. The caller must give objects
   * that match that case's casts. For example, kind 9 needs a BellenorRepositoryImpl in first and
   * Strings in second and third.
   */
  public DeferredScreenAction(Object first, Object second, Object third, Object fourth, boolean flag, int kind) {
    this.kind = kind;
    this.flag = flag;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * Kind 7 stores its arguments so that ModalBottomSheetKt.e gets them in constructor order.
   */
  public DeferredScreenAction(ModalBottomSheetValue targetValue, Density density, Function1 positionalThreshold,
                              AnimationSpec animationSpec, boolean skipIntermediate) {
    this.kind = 7;
    this.first = targetValue;
    this.second = density;
    this.third = positionalThreshold;
    this.fourth = animationSpec;
    this.flag = skipIntermediate;
  }

  /**
   * Kind 10 has no case of its own and is handled by default. The constructor puts url in fourth
   * and showError in third, and the default case swaps them back. So b0 gets scope, ctx,
   * closeOnSuccess, url and showError in constructor order.
   */
  public DeferredScreenAction(CoroutineScope scope, Context ctx, boolean closeOnSuccess, String url,
                              MutableState showError) {
    this.kind = 10;
    this.first = scope;
    this.second = ctx;
    this.flag = closeOnSuccess;
    this.fourth = url;
    this.third = showError;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: return AddEmailScreenKt.e(flag, ((ManageContactPointViewModel) first), ((StartStopCallback) second), ((MutableState) third), ((State) fourth));
      case 1: return ChangeProfileGenderScreenKt.b(flag, ((EditProfileViewModel) first), ((StartStopCallback) second), ((MutableState) third), ((State) fourth));
      case 2: return DeleteGroupConfirmationScreenKt.s(flag, ((SubgroupViewModel) first), ((StartStopCallback) second), ((GroupViewModel) third), ((State) fourth));
      case 3: return ExportPayoutsScreenKt.f(flag, ((PrivatePayoutAccountViewModel) first), ((StartStopCallback) second), ((MutableState) third), ((MutableState) fourth));
      case 4: return GroupPersonalContactInfoSettingsScreenKt.e(flag, ((Function2) first), ((StartStopCallback) second), ((MutableState) third), ((MutableState) fourth));
      case 5: return GroupSettingsScreenKt.U(((Activity) first), ((Group) second), ((List) third), ((Profile) fourth), flag);
      case 6: return GroupSettingsScreenKt.e0((Group) first, flag, (MutableState) third, (State) fourth, (MutableState) second);
      case 7: return ModalBottomSheetKt.e(((ModalBottomSheetValue) first), ((Density) second), ((Function1) third), ((AnimationSpec) fourth), flag);
      case 8: return BellenorRepositoryImpl.w((List) first, (BellenorRepositoryImpl) second, (Set) third, flag, (HashSet) fourth);
      case 9: return BellenorRepositoryImpl.s(flag, (BellenorRepositoryImpl) first, (String) second, (String) third, (SpondsFilter) fourth);
      // Kind 10 reaches this case, as does any value below 0 or above 9.
      default: return ViewMembershipProfileScreenKt.b0(((CoroutineScope) first), ((Context) second), flag, ((String) fourth), ((MutableState) third));
    }
  }
}

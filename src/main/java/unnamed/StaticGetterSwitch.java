/*
 * Turns a selector number into a zero-argument function that returns one of thirty static values,
 * including API model serializers, app bar values and AppearanceVariablesJs entries. Selector is
 * the only state kept. Each call to invoke runs the chosen static method again rather than caching
 * its result.
 */
package unnamed;

import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarKt;

import com.bellenor.sdk.data.datastore.AppReviewStore;
import com.bellenor.sdk.data.network.auth.plugin.Auth;
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor;
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenorTask;
import com.bellenor.sdk.data.network.model.bellenor.ApiSpotlightPlayers;
import com.bellenor.sdk.data.network.model.bellenor.ApiTaskTemplate;
import com.bellenor.sdk.domain.model.attachment.Attachment;
import com.bellenor.sdk.domain.model.attachment.AttachmentType;
import com.stripe.android.connect.webview.serialization.AppearanceVariablesJs;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentScreenKt;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.jvm.functions.Function0;

public final class StaticGetterSwitch implements Function0 {

 /**
  * Values 0 to 28 each map to one static method. Any other value, including a negative one,
  * returns Auth.Plugin.secondLazyInitializer().
  */
 public final int selector;

 public StaticGetterSwitch(int selector) {
  this.selector = selector;
 }

 @Override
 public final Object invoke() {
  switch (this.selector) {
   case 0:
    return ApiBellenor.ResponseBundle.registeredAttendanceSerializer();
   case 1:
    return ApiBellenor.BellenorTasks.taskListSerializerAlt();
   case 2:
    return ApiBellenor.BellenorTasks.taskListSerializer();
   case 3:
    return ApiBellenorTask.taskTypeSerializer();
   case 4:
    return ApiBellenorTask.unansweredSerializer();
   case 5:
    return ApiBellenorTask.acceptedSerializer();
   case 6:
    return ApiBellenorTask.declinedSerializer();
   case 7:
    return ApiSpotlightPlayers.winnersSerializer();
   case 8:
    return ApiTaskTemplate.taskTypeSerializer();
   case 9:
    // From here on several cases call single-letter static methods, so the number-to-method table
    // below is the only record of which value each selector returns.
    return AppBarDslKt.a();
   case 10:
    return AppBarKt.t();
   case 11:
    return AppBarKt.n();
   case 12:
    return AppIdentityInjector.j();
   case 13:
    return AppReviewStore.getReviewStore();
   case 14:
    // Cases 14 to 24 all read from AppearanceVariablesJs in an order that does not follow the
    // method letters. For example, selector 14 calls d and selector 16 calls a, so a selector must
    // be looked up here rather than worked out from the letter.
    return AppearanceVariablesJs.d();
   case 15:
    return AppearanceVariablesJs.i();
   case 16:
    return AppearanceVariablesJs.a();
   case 17:
    return AppearanceVariablesJs.b();
   case 18:
    return AppearanceVariablesJs.k();
   case 19:
    return AppearanceVariablesJs.c();
   case 20:
    return AppearanceVariablesJs.g();
   case 21:
    return AppearanceVariablesJs.f();
   case 22:
    return AppearanceVariablesJs.e();
   case 23:
    return AppearanceVariablesJs.h();
   case 24:
    return AppearanceVariablesJs.j();
   case 25:
    return AttachPaymentScreenKt.f();
   case 26:
    return Attachment.attachmentTypeSerializer();
   case 27:
    return AttachmentType.createSerializer();
   case 28:
    return Auth.Plugin.lazyInitializer();
   default:
    return Auth.Plugin.secondLazyInitializer();
  }
 }
}

/*
 * Adapts thirty unrelated one-argument static calls to the Kotlin Function1 interface, so one
 * class stands in for each of them. The caller fixes the opcode when constructing the instance.
 * Every invoke then casts its argument to the type that opcode's target expects and returns that
 * target's result unchanged. No other state is held, so an instance can be shared and called
 * repeatedly.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import androidx.compose.animation.core.AnimationKt;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.AppBarKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;
import androidx.core.animation.AnimatorKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewbinding.ViewBinding;

import coil3.compose.AsyncImagePainter;

import com.bellenor.sdk.data.network.api.Api;
import com.bellenor.sdk.data.network.auth.AuthConfig;
import com.stripe.android.attestation.AttestationViewModel;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.AddressElement;
import com.stripe.android.uicore.elements.AutocompleteAddressController;
import com.vanniktech.ui.AndroidRecyclerViewExtensionsKt;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.auth.AuthKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.cio.internals.AsciiCharTree;

import kotlin.jvm.functions.Function1;

// Shared one-argument lambda without captured state; the opcode selects the call.
public final class ArgumentDispatcher implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 each select one target, and every other value,
     * including negatives, selects the default branch.
     */
    public final int opcode;

    public ArgumentDispatcher(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object argument) {
        // Each branch casts the argument first, so a value of the wrong type for the chosen opcode
        // throws ClassCastException before any target runs.
        switch (opcode) {
            case 0:
                return AndroidRecyclerViewExtensionsKt.a((View) argument);
            case 1:
                // Opcodes 1 to 3 all take a ViewBinding but reach three different targets, so the
                // opcode alone decides which one runs.
                return AndroidViewBindingKt.e((ViewBinding) argument);
            case 2:
                return AndroidViewBindingKt.d((ViewBinding) argument);
            case 3:
                return AndroidViewBindingKt.j((ViewBinding) argument);
            case 4:
                return AnimationKt.b((AnimationVector) argument);
            case 5:
                return AnimationKt.a((AnimationVector) argument);
            case 6:
                return AnimatorKt.b((Animator) argument);
            case 7:
                return AnimatorKt.a((Animator) argument);
            case 8:
                return AnnotatedStringKt.e((AnnotatedString.Annotation) argument);
            case 9:
                return Answer.MultipleAnswer.a((String) argument);
            // Opcode 10 and opcodes 19 to 21 all take an HttpRequestBuilder; only the opcode tells
            // these four calls apart.
            case 10:
                return Api.configureNothing((HttpRequestBuilder) argument);
            case 11:
                return AppBarKt.E((SemanticsPropertyReceiver) argument);
            case 12:
                return AppBarKt.v((SemanticsPropertyReceiver) argument);
            case 13:
                return ArticleRowComponentKt.a((String) argument);
            case 14:
                return ((AsciiCharTree.Companion) null).a((CharSequence) argument);
            case 15:
                return AsyncImagePainter.a((AsyncImagePainter.State) argument);
            // Opcodes 15 and 16 reach two distinct AsyncImagePainter classes from different
            // packages. The fully qualified name on opcode 16 keeps them apart, and each needs its
            // own State type.
            case 16:
                return coil.compose.AsyncImagePainter.a((coil.compose.AsyncImagePainter.State) argument);
            case 17:
                return AttestationViewModel.a((CreationExtras) argument);
            case 18:
                return AttributeCollectorCardKt.b((AttributeData) argument);
            case 19:
                return AuthConfig.isCoreApiRequest((HttpRequestBuilder) argument);
            case 20:
                return AuthConfig.isFrcApiRequest((HttpRequestBuilder) argument);
            case 21:
                return AuthConfig.isStorageApiRequest((HttpRequestBuilder) argument);
            case 22:
                return AuthKt.a((ClientPluginBuilder) argument);
            case 23:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.a((SupportSQLiteDatabase) argument);
            // Opcodes 24 to 26 all take an AddressElement, while 27 takes the AddressController,
            // so mixing these four up fails in the cast.
            case 24:
                return AutocompleteAddressController.b((AddressElement) argument);
            case 25:
                return AutocompleteAddressController.c((AddressElement) argument);
            case 26:
                return AutocompleteAddressController.d((AddressElement) argument);
            case 27:
                return AutocompleteAddressController.a((AddressController) argument);
            case 28:
                return BackdropScaffoldKt.d((BackdropValue) argument);
            // Any opcode outside 0 to 28 lands here. An out-of-range value therefore does not fail
            // but calls BackdropScaffoldKt.j.
            default:
                return BackdropScaffoldKt.j((BackdropValue) argument);
        }
    }
}

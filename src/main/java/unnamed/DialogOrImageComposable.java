/*
 * Holds every argument of one of two composable calls so the call can be replayed with a composer
 * and an int supplied later. One is a common dialog, with six strings, three actions, a flag and
 * dialog properties. The other is a Stripe image, with a loader, modifier, scale, color filter,
 * painter, alignment and two content lambdas. Each constructor fills the same shared fields with
 * its own types and fixes the variant, and invoke casts each shared field back to the type that
 * constructor stored. The three trailing int flags pass through unchanged in both cases.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.window.DialogProperties;

import com.bellenor.compose.components.dialog.CommonDialogKt;
import com.stripe.android.uicore.image.StripeImageKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogOrImageComposable implements Function2 {
    public final int variant;
    public final String firstText;
    /**
     * This is a shared slot: the dialog constructor stores its third string here and the image
     * constructor stores the loader. The other Object slots below pair up the same way, so their
     * meaning depends on the variant.
     */
    public final Object loaderOrText;
    public final String secondText;
    public final Object modifierOrText;
    public final Object scaleOrText;
    public final Object colorFilterOrText;
    public final Object painterOrAction;
    public final Object alignmentOrAction;
    public final boolean flag;
    /**
     * Typed as kotlin.Function so it can hold either the dialog's third action (a Function0) or
     * the image's first content lambda (a Function3).
     */
    public final Function contentOrAction;
    /**
     * Holds the DialogProperties for the dialog, and the second Function3 content lambda for the
     * image.
     */
    public final Object propertiesOrContent;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public DialogOrImageComposable(String firstText, String secondText, String thirdText, String fourthText,
            String fifthText, String sixthText, Function0 firstAction, Function0 secondAction, boolean flag,
            DialogProperties properties, Function0 thirdAction, int changedFlags, int changedFlags1, int defaultFlags) {
        // The constructor sets the variant itself rather than taking it as a parameter, so the
        // stored field types and the branch taken in invoke always agree.
        this.variant = 0;
        this.firstText = firstText;
        this.secondText = secondText;
        this.loaderOrText = thirdText;
        this.modifierOrText = fourthText;
        this.scaleOrText = fifthText;
        this.colorFilterOrText = sixthText;
        this.painterOrAction = firstAction;
        this.alignmentOrAction = secondAction;
        this.flag = flag;
        // The properties and the third action go into slots in a different order from the
        // parameter list. invoke reads them back from these same slots, so the two places must
        // change together.
        this.propertiesOrContent = properties;
        this.contentOrAction = thirdAction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    public DialogOrImageComposable(String firstText, StripeImageLoader loader, String secondText, Modifier modifier,
            ContentScale contentScale, ColorFilter colorFilter, Painter painter, Alignment alignment, boolean flag,
            Function3 firstContent, Function3 secondContent, int changedFlags, int changedFlags1, int defaultFlags) {
        this.variant = 1;
        this.firstText = firstText;
        this.loaderOrText = loader;
        this.secondText = secondText;
        this.modifierOrText = modifier;
        this.scaleOrText = contentScale;
        this.colorFilterOrText = colorFilter;
        this.painterOrAction = painter;
        this.alignmentOrAction = alignment;
        this.flag = flag;
        this.contentOrAction = firstContent;
        this.propertiesOrContent = secondContent;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object forceObject) {
        switch (this.variant) {
            case 0:
                String thirdText = (String) this.loaderOrText;
                String fourthText = (String) this.modifierOrText;
                String fifthText = (String) this.scaleOrText;
                String sixthText = (String) this.colorFilterOrText;
                Function0 firstAction = (Function0) this.painterOrAction;
                Function0 secondAction = (Function0) this.alignmentOrAction;
                DialogProperties properties = (DialogProperties) this.propertiesOrContent;
                Function0 thirdAction = (Function0) this.contentOrAction;
                Composer dialogComposer = (Composer) composerObject;
                int dialogForce = (Integer) forceObject;
                // The dialog call takes the stored values in constructor-parameter order, then the
                // three flag ints, then the composer and the force int.
                return CommonDialogKt.recomposeCommonDialog(this.firstText, this.secondText, thirdText, fourthText,
                        fifthText, sixthText, firstAction, secondAction, this.flag, properties, thirdAction,
                        this.changedFlags, this.changedFlags1, this.defaultFlags, dialogComposer, dialogForce);
            // The image branch reads the slots as Object and casts each one only at the call, in
            // the order the image constructor filled them.
            default:
                Object loader = this.loaderOrText;
                Object modifier = this.modifierOrText;
                Object contentScale = this.scaleOrText;
                Object colorFilter = this.colorFilterOrText;
                Object painter = this.painterOrAction;
                Object alignment = this.alignmentOrAction;
                Function3 firstContent = (Function3) this.contentOrAction;
                Function3 secondContent = (Function3) this.propertiesOrContent;
                Composer imageComposer = (Composer) composerObject;
                int imageForce = (Integer) forceObject;
                return StripeImageKt.c(this.firstText, (StripeImageLoader) loader, this.secondText, (Modifier) modifier,
                        (ContentScale) contentScale, (ColorFilter) colorFilter, (Painter) painter, (Alignment) alignment,
                        this.flag, firstContent, secondContent, this.changedFlags, this.changedFlags1, this.defaultFlags,
                        imageComposer, imageForce);
        }
    }
}

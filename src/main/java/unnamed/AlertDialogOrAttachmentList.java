/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an int. The constructor used fixes mode: the one taking a Function2 first sets 0
 * and forwards to AlertDialogKt.c, and the one taking a Modifier first sets 1 and forwards to
 * FIleAttachmentListKt.e. The shared Object and Function fields are cast back to the types that
 * constructor stored, so mode and field contents must stay in step.
 */
package unnamed;

public final class AlertDialogOrAttachmentList implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors. Any value other than 0 takes the default branch.
     */
    public final int mode;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds a Function2 in mode 0 and a String in mode 1. The switch casts it back accordingly.
     */
    public final java.lang.Object primary;
    /**
     * Holds a Function2 in mode 0 and a FileType in mode 1.
     */
    public final java.lang.Object secondary;
    public final long firstNumber;
    public final long secondNumber;
    public final kotlin.Function tertiary;
    public final java.lang.Object quaternary;
    /**
     * Both masks pass through to the target unchanged, in the same position in either mode.
     */
    public final int firstMask;
    public final int secondMask;

    public AlertDialogOrAttachmentList(androidx.compose.ui.Modifier modifier, java.lang.String str, io.intercom.android.sdk.models.FileType fileType, long firstNumber, long secondNumber, kotlin.jvm.functions.Function3 function3, kotlin.jvm.functions.Function3 otherFunction3, int firstMask, int secondMask) {
        this.mode = 1;
        this.modifier = modifier;
        this.primary = str;
        this.secondary = fileType;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.tertiary = function3;
        this.quaternary = otherFunction3;
        this.firstMask = firstMask;
        this.secondMask = secondMask;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        // p1 is cast to Composer and p2 is unboxed from Integer. A null p2 throws
        // NullPointerException, and a wrong type throws ClassCastException.
        switch (this.mode) {
            case 0:
                return androidx.compose.material.AlertDialogKt.c((kotlin.jvm.functions.Function2) this.primary, this.modifier, (kotlin.jvm.functions.Function2) this.secondary, (kotlin.jvm.functions.Function2) this.tertiary, (androidx.compose.ui.graphics.Shape) this.quaternary, this.firstNumber, this.secondNumber, this.firstMask, this.secondMask, (androidx.compose.runtime.Composer) p1, ((java.lang.Integer) p2).intValue());
            default:
                return io.intercom.android.sdk.tickets.FIleAttachmentListKt.e(this.modifier, (java.lang.String) this.primary, (io.intercom.android.sdk.models.FileType) this.secondary, this.firstNumber, this.secondNumber, (kotlin.jvm.functions.Function3) this.tertiary, (kotlin.jvm.functions.Function3) this.quaternary, this.firstMask, this.secondMask, (androidx.compose.runtime.Composer) p1, ((java.lang.Integer) p2).intValue());
        }
    }

    /**
     * Mode 0 constructor. Its Shape goes into quaternary and its third Function2 into tertiary,
     * matching the casts in case 0.
     */
    public AlertDialogOrAttachmentList(kotlin.jvm.functions.Function2 function2, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 secondFunction2, kotlin.jvm.functions.Function2 thirdFunction2, androidx.compose.ui.graphics.Shape shape, long firstNumber, long secondNumber, int firstMask, int secondMask) {
        this.mode = 0;
        this.primary = function2;
        this.modifier = modifier;
        this.secondary = secondFunction2;
        this.tertiary = thirdFunction2;
        this.quaternary = shape;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstMask = firstMask;
        this.secondMask = secondMask;
    }
}

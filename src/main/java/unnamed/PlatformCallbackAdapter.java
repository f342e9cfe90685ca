/*
 * Implements three callback interfaces on one class. getText passes a club membership to the owned
 * club view model's name lookup. invoke routes an error to a post edit activity handler chosen by
 * the kind. provideFraudDetectionEnabled delegates to a no-argument static routine. Static helpers
 * alongside these return platform constants or classes, read signing info from a PackageInfo, or
 * throw exceptions with concatenated messages. Only invoke reads the kind.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.view.textclassifier.TextClassifier;

import com.bellenor.model.ui.ClubMembership;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.activities.PaymentPostEditActivity;
import com.bellenor.view.activities.PlainPostEditActivity;
import com.bellenor.vm.OwnedClubViewModel;
import com.stripe.android.PaymentsFraudDetectionDataRepositoryFactoryKt;
import com.stripe.android.core.frauddetection.FraudDetectionEnabledProvider;

import java.nio.file.FileVisitResult;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileAttributeView;

public final class PlatformCallbackAdapter implements LocaleTextComparator.TextGetter, CatchingHandle.FailureCallback, FraudDetectionEnabledProvider {
    // Selects which failure handler invoke(Throwable) is routed to.
    public final int kind;

    /**
     * The kind only affects invoke: 20 and 21 reach the payment post handlers, 25 the plain update
     * handler, and every other value, including 0, the plain create handler.
     */
    public PlatformCallbackAdapter(int i) {
        this.kind = i;
    }

    public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
        // PackageInfo.signingInfo exists only from Android API level 28, so callers on older
        // levels cannot reach it.
        return packageInfo.signingInfo;
    }

    public static TextClassifier asTextClassifier(Object obj) {
        // The cast is unchecked, so any object that is not a TextClassifier throws
        // ClassCastException.
        return (TextClassifier) obj;
    }

    public static Class basicFileAttributesClass() {
        return BasicFileAttributes.class;
    }

    public static FileVisitResult skipSubtree() {
        return FileVisitResult.SKIP_SUBTREE;
    }

    public static StandardCopyOption replaceExisting() {
        return StandardCopyOption.REPLACE_EXISTING;
    }

    public static StandardOpenOption appendOption() {
        return StandardOpenOption.APPEND;
    }

    public static void throwIllegalArgument(Object obj) {
        // toString is called on obj, so a null argument throws NullPointerException rather than
        // IllegalArgumentException.
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalState(String prefix, Object first, Object second) {
        // The parts are joined without separators: a prefix of "x" with values 1 and 2 gives the
        // message "x12".
        throw new IllegalStateException(prefix + first + second);
    }

    public static void throwIllegalArgumentDetailed(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(prefix + first + second + third);
    }

    /**
     * Appends to the caller's builder, so that builder is left modified even though the method
     * always throws.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object first, Object second, Object third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        throw new IllegalArgumentException(builder.toString());
    }

    public static FileVisitResult terminate() {
        return FileVisitResult.TERMINATE;
    }

    public static Class fileAttributeViewClass() {
        return FileAttributeView.class;
    }

    public static FileVisitResult continueVisit() {
        return FileVisitResult.CONTINUE;
    }

    @Override
    public String getText(Object obj) {
        // The argument is cast unchecked to ClubMembership, so other objects throw
        // ClassCastException.
        return OwnedClubViewModel.clubNameOf((ClubMembership) obj);
    }

    @Override
    public void invoke(Throwable error) {
        switch (this.kind) {
            case 20:
                PaymentPostEditActivity.showUpdatePostError(error);
                return;
            case 21:
                PaymentPostEditActivity.showCreatePostError(error);
                return;
            case 25:
                PlainPostEditActivity.handleUpdatePlainPostError(error);
                return;
            // The default covers every kind except 20, 21 and 25.
            default:
                PlainPostEditActivity.handleCreatePlainPostError(error);
                return;
        }
    }

    @Override
    public boolean provideFraudDetectionEnabled() {
        // Has no instance state, so every instance returns the same static result regardless of
        // kind.
        return PaymentsFraudDetectionDataRepositoryFactoryKt.a();
    }
}

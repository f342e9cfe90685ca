/*
 * Shows error, alert and destructive-confirmation dialogs through chains of overloads that fill in
 * defaults. The error overloads end in the five-argument displayError, which defaults the button
 * label to OK. The confirm overloads end in the eight-argument queryDangerousConfirm, which colors
 * the buttons after showing the dialog. The Activity overloads use the activity's title as the
 * dialog title.
 */
package com.bellenor.view.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.bellenor.R;

public class DialogUtils {

    public static void displayError(Activity activity, CharSequence message, Runnable onOkClicked) {
        // The activity's title becomes the dialog title.
        displayError(activity, activity.getTitle(), message, onOkClicked);
    }

    public static void displayError(Activity activity, CharSequence message) {
        displayError(activity, message, null);
    }

    public static void displayError(Context context, int titleResId, int messageResId) {
        displayError(context, titleResId, messageResId, null);
    }

    public static void displayError(Context context, int titleResId, int messageResId, Runnable onOkClicked) {
        // Both resource ids are resolved to strings before the string overload is called.
        displayError(context, context.getString(titleResId), context.getString(messageResId), onOkClicked);
    }

    public static void displayError(Context context, CharSequence title, CharSequence message, Runnable onOkClicked) {
        displayError(context, title, message, null, onOkClicked);
    }

    /**
     * A null or empty dismissTitle falls back to the OK string. The listener exists only when
     * onOkClicked is given; it dismisses first and then runs the callback. Without a callback the
     * button has a null listener and only closes the dialog.
     */
    public static void displayError(final Context context, CharSequence title, CharSequence message, CharSequence dismissTitle, final Runnable onOkClicked) {
        final AlertDialog dialog;
        if (TextUtils.isEmpty(dismissTitle)) {
            dismissTitle = context.getString(R.string.general_ok);
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        OnClickListener okClickListener = null;
        if (onOkClicked != null) {
            okClickListener = new OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onOkClicked.run();
                }
            };
        }
        builder.setPositiveButton(dismissTitle, okClickListener);
        dialog = builder.create();
        dialog.show();
    }

    public static void showAlertDialog(Context context, CharSequence message) {
        // Title id 0 means no title, because the overload sets a title only for ids above zero.
        showAlertDialog(context, 0, message);
    }

    public static void showAlertDialog(Context context, int titleResId, CharSequence message) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // Zero or negative ids leave the dialog untitled.
        if (titleResId > 0) {
            builder.setTitle(titleResId);
        }
        builder.setMessage(message);
        builder.setPositiveButton(R.string.general_ok, null);
        builder.show();
    }

    public static void showAlertDialog(Context context, int titleResId, int messageResId) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // Same rule as above: only a positive id sets a title.
        if (titleResId > 0) {
            builder.setTitle(titleResId);
        }
        builder.setMessage(messageResId);
        builder.setPositiveButton(R.string.general_ok, null);
        builder.show();
    }

    public static AlertDialog queryDangerousConfirm(final Context context, CharSequence title, CharSequence message, CharSequence positiveButton, CharSequence negativeButton, final Runnable onYes, final Runnable onNo) {
        return queryDangerousConfirm(context, title, message, positiveButton, negativeButton, onYes, onNo, null);
    }

    public static AlertDialog queryDangerousConfirm(Activity activity, String message, String yesButtonTitle, String abortButtonTitle, Runnable yesAction, Runnable abortAction) {
        // The activity's title is used as the title, and the default destructive color is applied
        // to the confirm button.
        return queryDangerousConfirm(activity, activity.getTitle(), message, yesButtonTitle, abortButtonTitle, yesAction, abortAction);
    }

    /**
     * Both buttons dismiss before running their callbacks, and each callback is null-checked, so
     * either may be null. The buttons are colored only after show(), because AlertDialog creates
     * its buttons when it is shown. The null checks skip a button the dialog lacks.
     */
    public static AlertDialog queryDangerousConfirm(final Context context, CharSequence title, CharSequence message, CharSequence positiveButton, CharSequence negativeButton, final Runnable onYes, final Runnable onNo, final Integer yesButtonTextColor) {
        Context context2 = context;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context2);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButton, new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (onYes != null) {
                    onYes.run();
                }
            }
        });
        builder.setNegativeButton(negativeButton, new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (onNo != null) {
                    onNo.run();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        TextView yesButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (yesButton != null) {
            int i;
            // The given value is used directly as a color; otherwise the destructive color is used.
            if (yesButtonTextColor != null) {
                i = yesButtonTextColor.intValue();
            } else {
                i = context.getResources().getColor(R.color.text_destructive);
            }
            yesButton.setTextColor(i);
        }
        TextView noButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (noButton != null) {
            // The cancel button always gets the primary text color, whatever yesButtonTextColor
            // is.
            noButton.setTextColor(context.getResources().getColor(R.color.text_primary));
        }
        // The dialog is already showing when it is returned, so the caller can dismiss it later.
        return dialog;
    }
}

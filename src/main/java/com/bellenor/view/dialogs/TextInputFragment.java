/*
 * Wraps a TextInputDialog in a DialogFragment. The title, message, starting text and empty-allowed
 * flag go into the fragment arguments and are read back when the dialog is built, so they survive
 * recreation. The listener is not in the arguments. After the fragment is recreated, the caller
 * must attach it again through the static setListener using the same tag. show checks the tag
 * first and does nothing if a fragment is already there.
 */
package com.bellenor.view.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class TextInputFragment extends DialogFragment {

    private String title;
    private String message;
    private String text;
    private TextInputDialog.OnTextInputtedListener listener;
    private boolean allowEmptyResult;

    public TextInputFragment() {
        // Required empty public constructor
    }

    public static TextInputFragment newInstance(String title, String message, String text, boolean allowEmptyResult) {
        TextInputFragment fragment = new TextInputFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("text", text);
        args.putBoolean("allowEmpty", allowEmptyResult);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the full show, with empty results not allowed.
     */
    public static void show(FragmentManager fm,
                            String tag,
                            String title,
                            String message,
                            String defaultText,
                            TextInputDialog.OnTextInputtedListener listener) {

        show(fm, tag, title, message, defaultText, listener, false);
    }

    public static void show(FragmentManager fm,
                            String tag,
                            String title,
                            String message,
                            String defaultText,
                            TextInputDialog.OnTextInputtedListener listener,
                            boolean allowEmptyResult) {

        TextInputFragment instance = (TextInputFragment) fm.findFragmentByTag(tag);
        // An existing fragment under this tag keeps its own texts and listener, even if different
        // ones were passed.
        if (instance == null) {
            instance = newInstance(title, message, defaultText, allowEmptyResult);
            instance.setListener(listener);
            instance.show(fm, tag);
        }
    }

    public static void setListener(FragmentManager fm,
                                   String tag,
                                   TextInputDialog.OnTextInputtedListener listener) {

        TextInputFragment instance = (TextInputFragment) fm.findFragmentByTag(tag);
        if (instance != null) {
            instance.setListener(listener);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            message = args.getString("message");
            text = args.getString("text");
            allowEmptyResult = args.getBoolean("allowEmpty");
        }
        // listener is whatever was stored before this call, and it is null if nothing was attached
        // yet.
        return new TextInputDialog(getActivity(), title, message, text, listener, allowEmptyResult);
    }

    public void setListener(TextInputDialog.OnTextInputtedListener listener) {
        this.listener = listener;

        // A dialog that already exists was built with the earlier listener, so it is updated too.
        TextInputDialog dialog = (TextInputDialog) getDialog();
        if (dialog != null) {
            dialog.setListener(listener);
        }
    }
}

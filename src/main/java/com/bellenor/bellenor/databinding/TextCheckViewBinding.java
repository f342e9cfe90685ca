/*
 * Wraps a view tree whose root is a LinearLayout and exposes its CheckView and two TextView
 * children as typed fields, so callers reach them without repeated lookups. The inflate overloads
 * build the tree from the text_check_view layout, attach it if asked, and pass it to bind. bind
 * resolves each child by ID and constructs the instance, and the private constructor leaves these
 * static methods as the only way to get a binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;

public final class TextCheckViewBinding implements ViewBinding {

    @NonNull
    public final CheckView iconCheck;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    @NonNull
    private final LinearLayout rootView;

    private TextCheckViewBinding(@NonNull LinearLayout linearLayout, @NonNull CheckView checkView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.iconCheck = checkView;
        this.summary = textView;
        this.title = textView2;
    }

    @NonNull
    public static TextCheckViewBinding bind(@NonNull View view) {
        // id tracks the child being looked up, and each failed branch reassigns it, so the
        // exception names the first missing child in lookup order; with the CheckView absent it
        // reports icon_check even if the other two are missing as well.
        int id = R.id.icon_check;
        CheckView checkView = (CheckView) ViewBindings.findChildViewById(view, id);
        if (checkView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.summary);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView2 != null) {
                    // The passed view itself is cast to LinearLayout, so a root of any other type
                    // fails with ClassCastException rather than a missing-view error.
                    return new TextCheckViewBinding((LinearLayout) view, checkView, textView, textView2);
                }
                id = R.id.title;
            } else {
                id = R.id.summary;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TextCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TextCheckViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.text_check_view, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

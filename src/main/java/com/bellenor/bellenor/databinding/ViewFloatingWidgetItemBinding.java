/*
 * Binds the floating widget item layout: its collapse button, title, description, an icons
 * FrameLayout and three FloatingWidgetIconView slots. bind resolves these seven views by id
 * beneath a root, in declaration order, and stops at the first absent one. inflate appends the
 * layout's views to a parent and binds that parent, which then serves as getRoot. The class holds
 * no behaviour beyond this lookup; callers work with the fields.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.FloatingWidgetIconView;

import unnamed.DispatchCallbacks;

public final class ViewFloatingWidgetItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView collapseButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final FloatingWidgetIconView icon1;

    @NonNull
    public final FloatingWidgetIconView icon2;

    @NonNull
    public final FloatingWidgetIconView icon3;

    @NonNull
    public final FrameLayout icons;

    @NonNull
    public final TextView title;

    private ViewFloatingWidgetItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView collapseButton, @NonNull TextView description,
            @NonNull FloatingWidgetIconView icon1, @NonNull FloatingWidgetIconView icon2,
            @NonNull FloatingWidgetIconView icon3, @NonNull FrameLayout icons,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.collapseButton = collapseButton;
        this.description = description;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icons = icons;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatingWidgetItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.collapse_button;
            AppCompatImageView collapseButton = ViewBindings.findChildViewById(rootView, id);
            if (collapseButton == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.icon1;
            FloatingWidgetIconView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon2;
            FloatingWidgetIconView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon3;
            FloatingWidgetIconView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icons;
            FrameLayout icons = ViewBindings.findChildViewById(rootView, id);
            if (icons == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when none of the seven lookups broke out, so every argument passed here
            // is non-null.
            return new ViewFloatingWidgetItemBinding(rootView, collapseButton, description, icon1,
                    icon2, icon3, icons, title);
        }
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ViewFloatingWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is reported through DispatchCallbacks.throwNullPointer with the text
        // "parent" before any inflation is attempted.
        if (parent == null) {
            DispatchCallbacks.throwNullPointer("parent");
            return null;
        }
        // Attaches the layout's views to parent. If parent already holds views with the same ids,
        // bind may match those earlier views instead.
        inflater.inflate(R.layout.view_floating_widget_item, parent);
        return bind(parent);
    }
}

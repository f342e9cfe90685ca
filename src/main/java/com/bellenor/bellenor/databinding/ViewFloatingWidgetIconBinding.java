/*
 * Binds the floating widget icon layout. bind finds the badge and the image by id under a root and
 * fails on the first one missing; inflate adds the layout into a parent and binds that parent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ViewFloatingWidgetIconBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View badge;

    @NonNull
    public final ImageView image;

    private ViewFloatingWidgetIconBinding(@NonNull View rootView, @NonNull View badge,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.badge = badge;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatingWidgetIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.badge;
            View badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ViewFloatingWidgetIconBinding(rootView, badge, image);
        }
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ViewFloatingWidgetIconBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            DispatchCallbacks.throwNullPointer("parent");
            return null;
        }
        // Because the views are attached to parent, parent becomes the binding root that getRoot
        // returns.
        inflater.inflate(R.layout.view_floating_widget_icon, parent);
        return bind(parent);
    }
}

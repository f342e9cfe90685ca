/*
 * Binds the guardians views: an add-guardian icon, a text list of guardians, and a root
 * LinearLayout that is also exposed as guardiansRoot. inflate creates the view detached, adds it
 * to the parent only when asked, and hands it to bind, which checks the two child ids in order
 * before building the binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.compose.components.AdaptableIcon;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.TextListLinearLayoutView;

import unnamed.DispatchCallbacks;

public final class ViewProfileGuardiansBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdaptableIcon buttonAddGuardian;

    @NonNull
    public final TextListLinearLayoutView guardians;

    /**
     * The same object as rootView, because bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout guardiansRoot;

    private ViewProfileGuardiansBinding(@NonNull LinearLayout rootView, @NonNull AdaptableIcon buttonAddGuardian, @NonNull TextListLinearLayoutView guardians, @NonNull LinearLayout guardiansRoot) {
        this.rootView = rootView;
        this.buttonAddGuardian = buttonAddGuardian;
        this.guardians = guardians;
        this.guardiansRoot = guardiansRoot;
    }

    @NonNull
    public static ViewProfileGuardiansBinding bind(@NonNull View view) {
        // The icon is looked up first and the guardians list second; i is updated before each
        // lookup so the failure path below can name whichever id was missing.
        int i = R.id.button_add_guardian;
        AdaptableIcon addGuardianIcon = ViewBindings.findChildViewById(view, i);
        if (addGuardianIcon != null) {
            i = R.id.guardians;
            TextListLinearLayoutView guardiansView = ViewBindings.findChildViewById(view, i);
            if (guardiansView != null) {
                // The root is cast to LinearLayout twice, once for rootView and once for
                // guardiansRoot, and only after both children are found, so a missing child is
                // reported before a wrong root type.
                return new ViewProfileGuardiansBinding((LinearLayout) view, addGuardianIcon, guardiansView, (LinearLayout) view);
            }
        }
        // i names the failed id: button_add_guardian if the icon is missing, otherwise guardians.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    public static ViewProfileGuardiansBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewProfileGuardiansBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the new view is what gets bound; when z is true it is
        // added below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_profile_guardians, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

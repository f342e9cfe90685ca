/*
 * Binds the activity_create_subgroup layout: inflate builds it, and bind casts the RelativeLayout
 * root and finds the one ListView, whose id is the platform's android.R.id.list rather than an app
 * id. A missing list sends that id's name into the error message.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Both rootView and contentRootView are the root bind was given; list is the only child it looks
 * up.
 */
public final class ActivityCreateSubgroupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final ListView list;

    private ActivityCreateSubgroupBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentRootView, @NonNull ListView list) {
        this.rootView = rootView;
        this.contentRootView = contentRootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateSubgroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateSubgroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_subgroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateSubgroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting first means a root of another class throws ClassCastException before the
            // list is searched.
            RelativeLayout contentRootView = (RelativeLayout) rootView;

            // Because the id belongs to the android package, getResourceName below gives a name in
            // that package, such as android:id/list.
            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new ActivityCreateSubgroupBinding((RelativeLayout) rootView, contentRootView, list);
        }
        // Only reached when the list was not found, so id is always android.R.id.list.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

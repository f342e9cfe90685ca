/*
 * Binds the app_create_menus layout, a ScrollView root holding ten LinearLayouts found by id. The
 * inflate overloads build the layout detached, attach it on request, and then pass the root to
 * bind. bind looks up each container in turn and returns a binding only when all ten are present.
 * Otherwise the first missing id's resource name goes to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class AppCreateMenusBinding implements ViewBinding {
    @NonNull 
    private final ScrollView rootView;

    @NonNull 
    public final LinearLayout level1;

    @NonNull 
    public final LinearLayout level2;

    @NonNull 
    public final LinearLayout pollTypeText;

    @NonNull 
    public final LinearLayout pollTypeTime;

    @NonNull 
    public final LinearLayout typeFcCampaign;

    @NonNull 
    public final LinearLayout typeFile;

    @NonNull 
    public final LinearLayout typePayment;

    @NonNull 
    public final LinearLayout typePoll;

    @NonNull 
    public final LinearLayout typePost;

    @NonNull 
    public final LinearLayout typeBellenor;

    /**
     * All ten content parameters are LinearLayouts, so the compiler cannot catch two arguments
     * given in the wrong order. The call in bind must keep the same sequence as these parameters.
     */
    private AppCreateMenusBinding(@NonNull ScrollView rootView, @NonNull LinearLayout level1,
        @NonNull LinearLayout level2, @NonNull LinearLayout pollTypeText,
        @NonNull LinearLayout pollTypeTime, @NonNull LinearLayout typeFcCampaign,
        @NonNull LinearLayout typeFile, @NonNull LinearLayout typePayment,
        @NonNull LinearLayout typePoll, @NonNull LinearLayout typePost,
        @NonNull LinearLayout typeBellenor) {
        this.rootView = rootView;
        this.level1 = level1;
        this.level2 = level2;
        this.pollTypeText = pollTypeText;
        this.pollTypeTime = pollTypeTime;
        this.typeFcCampaign = typeFcCampaign;
        this.typeFile = typeFile;
        this.typePayment = typePayment;
        this.typePoll = typePoll;
        this.typePost = typePost;
        this.typeBellenor = typeBellenor;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCreateMenusBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order from level1 to type_bellenor. The first miss ends the search, so
        // if type_poll and type_post are both absent, only type_poll is reported.
        missingId: {
            // The id is assigned before each search so that the failure path below can name
            // whichever lookup broke out.
            id = R.id.level1;
            LinearLayout level1 = ViewBindings.findChildViewById(rootView, id);
            if (level1 == null) {
                break missingId;
            }

            id = R.id.level2;
            LinearLayout level2 = ViewBindings.findChildViewById(rootView, id);
            if (level2 == null) {
                break missingId;
            }

            id = R.id.poll_type_text;
            LinearLayout pollTypeText = ViewBindings.findChildViewById(rootView, id);
            if (pollTypeText == null) {
                break missingId;
            }

            id = R.id.poll_type_time;
            LinearLayout pollTypeTime = ViewBindings.findChildViewById(rootView, id);
            if (pollTypeTime == null) {
                break missingId;
            }

            id = R.id.type_fc_campaign;
            LinearLayout typeFcCampaign = ViewBindings.findChildViewById(rootView, id);
            if (typeFcCampaign == null) {
                break missingId;
            }

            id = R.id.type_file;
            LinearLayout typeFile = ViewBindings.findChildViewById(rootView, id);
            if (typeFile == null) {
                break missingId;
            }

            id = R.id.type_payment;
            LinearLayout typePayment = ViewBindings.findChildViewById(rootView, id);
            if (typePayment == null) {
                break missingId;
            }

            id = R.id.type_poll;
            LinearLayout typePoll = ViewBindings.findChildViewById(rootView, id);
            if (typePoll == null) {
                break missingId;
            }

            id = R.id.type_post;
            LinearLayout typePost = ViewBindings.findChildViewById(rootView, id);
            if (typePost == null) {
                break missingId;
            }

            id = R.id.type_bellenor;
            LinearLayout typeBellenor = ViewBindings.findChildViewById(rootView, id);
            if (typeBellenor == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast requires the layout root to be
            // a ScrollView.
            return new AppCreateMenusBinding((ScrollView) rootView, level1, level2, pollTypeText,
                pollTypeTime, typeFcCampaign, typeFile, typePayment, typePoll, typePost,
                typeBellenor);
        }
        // Converts the failing id into its resource name for the message; for example, a missing
        // type_file is reported by name rather than as an integer.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppCreateMenusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCreateMenusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so attaching happens only below. That step
        // needs parent to be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.app_create_menus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

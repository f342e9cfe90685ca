/*
 * Turns the activity_create_bellenor_select_bellenor_type layout into one object of typed view
 * references. inflate builds the view tree from the layout resource, optionally adds it to a
 * parent, and hands the root to bind. bind casts the root, then looks up seven child views by id
 * in a fixed order inside a labeled block. The first lookup that comes back null breaks out with
 * id still naming that view, and the code after the block builds an error message from its
 * resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.InlineAlertView;

import unnamed.DispatchCallbacks;

/**
 * Holds the views of activity_create_bellenor_select_bellenor_type. Its root is a LinearLayoutCompat,
 * which getRoot and contentRootView both return.
 */
public final class ActivityCreateBellenorSelectBellenorTypeBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat so getRoot can return the concrete class, narrowing the View
     * that the ViewBinding interface declares.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat contentRootView;

    @NonNull
    public final LinearLayout bellenorTypeAr;

    @NonNull
    public final TextView bellenorTypeArDesc;

    @NonNull
    public final LinearLayout bellenorTypeOneDate;

    @NonNull
    public final TextView bellenorTypeOneDateDesc;

    @NonNull
    public final LinearLayout bellenorTypeRepeating;

    @NonNull
    public final TextView bellenorTypeRepeatingDesc;

    @NonNull
    public final InlineAlertView tvScheduleSeason;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null;
     * the constructor stores the references as given.
     */
    private ActivityCreateBellenorSelectBellenorTypeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat contentRootView, @NonNull LinearLayout bellenorTypeAr,
            @NonNull TextView bellenorTypeArDesc, @NonNull LinearLayout bellenorTypeOneDate,
            @NonNull TextView bellenorTypeOneDateDesc, @NonNull LinearLayout bellenorTypeRepeating,
            @NonNull TextView bellenorTypeRepeatingDesc, @NonNull InlineAlertView tvScheduleSeason) {
        this.rootView = rootView;
        this.contentRootView = contentRootView;
        this.bellenorTypeAr = bellenorTypeAr;
        this.bellenorTypeArDesc = bellenorTypeArDesc;
        this.bellenorTypeOneDate = bellenorTypeOneDate;
        this.bellenorTypeOneDateDesc = bellenorTypeOneDateDesc;
        this.bellenorTypeRepeating = bellenorTypeRepeating;
        this.bellenorTypeRepeatingDesc = bellenorTypeRepeatingDesc;
        this.tvScheduleSeason = tvScheduleSeason;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateBellenorSelectBellenorTypeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // by a container; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateBellenorSelectBellenorTypeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always sent as false so inflate returns the layout's own root, not parent;
        // parent still lets LayoutInflater build fitting layout params for that root.
        View root = inflater.inflate(R.layout.activity_create_bellenor_select_bellenor_type, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateBellenorSelectBellenorTypeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after any break it still holds the id of the
        // lookup that failed.
        int id;
        missingId: {
            // Runs before any lookup, so a root of another class fails here with
            // ClassCastException rather than on the missing-id path.
            LinearLayoutCompat contentRootView = (LinearLayoutCompat) rootView;

            id = R.id.bellenor_type_ar;
            // findChildViewById is generic, so its result is cast to LinearLayout on assignment;
            // no match gives null, while a match of another type throws ClassCastException.
            LinearLayout bellenorTypeAr = ViewBindings.findChildViewById(rootView, id);
            if (bellenorTypeAr == null) {
                break missingId;
            }

            id = R.id.bellenor_type_ar_desc;
            TextView bellenorTypeArDesc = ViewBindings.findChildViewById(rootView, id);
            if (bellenorTypeArDesc == null) {
                break missingId;
            }

            id = R.id.bellenor_type_one_date;
            LinearLayout bellenorTypeOneDate = ViewBindings.findChildViewById(rootView, id);
            if (bellenorTypeOneDate == null) {
                break missingId;
            }

            id = R.id.bellenor_type_one_date_desc;
            TextView bellenorTypeOneDateDesc = ViewBindings.findChildViewById(rootView, id);
            if (bellenorTypeOneDateDesc == null) {
                break missingId;
            }

            id = R.id.bellenor_type_repeating;
            LinearLayout bellenorTypeRepeating = ViewBindings.findChildViewById(rootView, id);
            if (bellenorTypeRepeating == null) {
                break missingId;
            }

            id = R.id.bellenor_type_repeating_desc;
            TextView bellenorTypeRepeatingDesc = ViewBindings.findChildViewById(rootView, id);
            if (bellenorTypeRepeatingDesc == null) {
                break missingId;
            }

            id = R.id.tv_schedule_season;
            InlineAlertView tvScheduleSeason = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleSeason == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; (LinearLayoutCompat) rootView and
            // contentRootView are the same object.
            return new ActivityCreateBellenorSelectBellenorTypeBinding((LinearLayoutCompat) rootView,
                    contentRootView, bellenorTypeAr, bellenorTypeArDesc, bellenorTypeOneDate,
                    bellenorTypeOneDateDesc, bellenorTypeRepeating, bellenorTypeRepeatingDesc,
                    tvScheduleSeason);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // bellenor_type_ar_desc is reported by that entry name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

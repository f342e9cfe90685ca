/*
 * Inflates the dialog_campaign_splash layout and exposes seventeen of its descendant views, plus
 * the FrameLayout root, as typed final fields. Both inflate overloads lead into bind. bind looks
 * up each required ID in a fixed order and calls the private constructor only after all of them
 * are found, so a returned binding never holds a missing view. When a lookup fails, bind stops at
 * that ID and passes a message naming its resource to DispatchCallbacks.throwNullPointer. The
 * instance keeps no state beyond the references set once in the constructor, and getRoot returns
 * the same root that bind received.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CampaignSplashAvatarView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import unnamed.DispatchCallbacks;

/**
 * <p>This class provides direct access to the view elements with IDs
 * in the view.</p>
 *
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class DialogCampaignSplashBinding implements ViewBinding {
    /** The root view of the inflated layout. */
    @NonNull
    private final FrameLayout rootView;

    /** The view associated with R.id.avatar1. */
    @NonNull
    public final CampaignSplashAvatarView avatar1;

    /** The view associated with R.id.avatar2. */
    @NonNull
    public final CampaignSplashAvatarView avatar2;

    /** The view associated with R.id.avatar3. */
    @NonNull
    public final CampaignSplashAvatarView avatar3;

    /** The view associated with R.id.avatar4. */
    @NonNull
    public final CampaignSplashAvatarView avatar4;

    /** The view associated with R.id.avatar5. */
    @NonNull
    public final CampaignSplashAvatarView avatar5;

    /** The view associated with R.id.avatar6. */
    @NonNull
    public final CampaignSplashAvatarView avatar6;

    /** The view associated with R.id.avatar7. */
    @NonNull
    public final CampaignSplashAvatarView avatar7;

    /** The view associated with R.id.avatar8. */
    @NonNull
    public final CampaignSplashAvatarView avatar8;

    /** The view associated with R.id.avatar9. */
    @NonNull
    public final CampaignSplashAvatarView avatar9;

    /** The view associated with R.id.avatars. */
    @NonNull
    public final ConstraintLayout avatars;

    /** The view associated with R.id.btn_close. */
    @NonNull
    public final ImageButton btnClose;

    /** The view associated with R.id.btn_join_in. */
    @NonNull
    public final MaterialButton btnJoinIn;

    /** The view associated with R.id.confetti. */
    @NonNull
    public final KonfettiView confetti;

    /** The view associated with R.id.message. */
    @NonNull
    public final TextView message;

    /** The view associated with R.id.scroll_view. */
    @NonNull
    public final NestedScrollView scrollView;

    /** The view associated with R.id.spacer. */
    @NonNull
    public final View spacer;

    /** The view associated with R.id.title. */
    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null. The constructor just stores the references and does no checks of its own.
     */
    private DialogCampaignSplashBinding(
            @NonNull FrameLayout rootView,
            @NonNull CampaignSplashAvatarView avatar1,
            @NonNull CampaignSplashAvatarView avatar2,
            @NonNull CampaignSplashAvatarView avatar3,
            @NonNull CampaignSplashAvatarView avatar4,
            @NonNull CampaignSplashAvatarView avatar5,
            @NonNull CampaignSplashAvatarView avatar6,
            @NonNull CampaignSplashAvatarView avatar7,
            @NonNull CampaignSplashAvatarView avatar8,
            @NonNull CampaignSplashAvatarView avatar9,
            @NonNull ConstraintLayout avatars,
            @NonNull ImageButton btnClose,
            @NonNull MaterialButton btnJoinIn,
            @NonNull KonfettiView confetti,
            @NonNull TextView message,
            @NonNull NestedScrollView scrollView,
            @NonNull View spacer,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.avatar5 = avatar5;
        this.avatar6 = avatar6;
        this.avatar7 = avatar7;
        this.avatar8 = avatar8;
        this.avatar9 = avatar9;
        this.avatars = avatars;
        this.btnClose = btnClose;
        this.btnJoinIn = btnJoinIn;
        this.confetti = confetti;
        this.message = message;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.title = title;
    }

    /**
     * Returns the FrameLayout that bind was given, typed more narrowly than the View declared by
     * ViewBinding, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_* attributes are not
     * turned into parent-specific LayoutParams. The caller must add getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static DialogCampaignSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot fixed to false so that the returned View is always the layout's
     * own root, then adds it by hand when asked. Passing parent still lets the inflater build
     * matching LayoutParams from the root's layout_* attributes. A true attachToParent with a null
     * parent fails at addView with a NullPointerException.
     */
    @NonNull
    public static DialogCampaignSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_campaign_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves all seventeen required views beneath rootView with ViewBindings.findChildViewById,
     * which searches the children of rootView and their descendants rather than rootView itself.
     * It works on a view inflated elsewhere as well as on the one inflate produced, but rootView
     * must be a FrameLayout.
     */
    @NonNull
    public static DialogCampaignSplashBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. It is set before each search so that, after a
        // break, it still names the view that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the constructor call and
        // falling through to the error path below. For example, if avatar1 through avatar8 are
        // found but avatar9 is not, the break leaves id equal to R.id.avatar9 and no later IDs are
        // searched.
        missingId: {
            id = R.id.avatar1;
            CampaignSplashAvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
            if (avatar1 == null) {
                break missingId;
            }

            id = R.id.avatar2;
            CampaignSplashAvatarView avatar2 = ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.avatar3;
            CampaignSplashAvatarView avatar3 = ViewBindings.findChildViewById(rootView, id);
            if (avatar3 == null) {
                break missingId;
            }

            id = R.id.avatar4;
            CampaignSplashAvatarView avatar4 = ViewBindings.findChildViewById(rootView, id);
            if (avatar4 == null) {
                break missingId;
            }

            id = R.id.avatar5;
            CampaignSplashAvatarView avatar5 = ViewBindings.findChildViewById(rootView, id);
            if (avatar5 == null) {
                break missingId;
            }

            id = R.id.avatar6;
            CampaignSplashAvatarView avatar6 = ViewBindings.findChildViewById(rootView, id);
            if (avatar6 == null) {
                break missingId;
            }

            id = R.id.avatar7;
            CampaignSplashAvatarView avatar7 = ViewBindings.findChildViewById(rootView, id);
            if (avatar7 == null) {
                break missingId;
            }

            id = R.id.avatar8;
            CampaignSplashAvatarView avatar8 = ViewBindings.findChildViewById(rootView, id);
            if (avatar8 == null) {
                break missingId;
            }

            id = R.id.avatar9;
            CampaignSplashAvatarView avatar9 = ViewBindings.findChildViewById(rootView, id);
            if (avatar9 == null) {
                break missingId;
            }

            id = R.id.avatars;
            ConstraintLayout avatars = ViewBindings.findChildViewById(rootView, id);
            if (avatars == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_join_in;
            MaterialButton btnJoinIn = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinIn == null) {
                break missingId;
            }

            id = R.id.confetti;
            KonfettiView confetti = ViewBindings.findChildViewById(rootView, id);
            if (confetti == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // layout's root is not a FrameLayout.
            return new DialogCampaignSplashBinding((FrameLayout) rootView, avatar1, avatar2,
                    avatar3, avatar4, avatar5, avatar6, avatar7, avatar8, avatar9, avatars,
                    btnClose, btnJoinIn, confetti, message, scrollView, spacer, title);
        }
        // Turns the integer ID into its full resource name in package:type/entry form, so the
        // message is readable. In the case above this gives com.bellenor.bellenor:id/avatar9.
        String missingId = rootView.getResources().getResourceName(id);
        // Passes the message naming the first missing view to DispatchCallbacks.throwNullPointer;
        // bind returns null only if that call returns normally.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

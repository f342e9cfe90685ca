/*
 * Builds a typed view holder for bellenor_paging_item_view. The inflate overloads create the
 * hierarchy and pass its root to bind, which fetches each required child in a fixed order and
 * stops at the first one that is absent, reporting its resource name. Two of the lookups find the
 * root of an included layout and wrap it in that layout's own binding class, so responseStatus and
 * typeAvailabilityRequest expose nested views through a second object. The root is cast rather
 * than searched for, and it is stored both as rootView and as eventCard.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.DateCardView;
import com.bellenor.view.widgets.MatchScoreView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellenor.view.widgets.BellenorPagingItemView;

import unnamed.DispatchCallbacks;

/**
 * Typed view references for bellenor_paging_item_view, including two nested bindings for included
 * layouts. Every field is non-null whenever bind returns normally.
 */
public final class BellenorPagingItemViewBinding implements ViewBinding {
    /**
     * getRoot returns this. bind also stores the same object as eventCard, so identity comparisons
     * between the two hold.
     */
    @NonNull
    private final BellenorPagingItemView rootView;

    @NonNull
    public final MatchScoreView awayTeamTitle;

    @NonNull
    public final LinearLayout buttonShare;

    @NonNull
    public final FrameLayout cardFrame;

    @NonNull
    public final RelativeLayout contentRootView;

    /**
     * Not a child: bind assigns the cast root here, so it is the same instance as getRoot().
     */
    @NonNull
    public final BellenorPagingItemView eventCard;

    @NonNull
    public final DateCardView eventDateCard;

    @NonNull
    public final LinearLayout homeTeamNameLine;

    @NonNull
    public final MatchScoreView homeTeamTitle;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final TextView matchExtraLine;

    @NonNull
    public final TextView matchStartTime;

    /**
     * A nested binding over the included layout whose root carries the response_status ID; its
     * views are reached through this object, not through fields of this class.
     */
    @NonNull
    public final SimpleEventResponseStatusBinding responseStatus;

    @NonNull
    public final TextView bellenorHeading;

    /**
     * A ConstraintLayout here, while the simple item binding types supported_content as a
     * LinearLayout, so code handling both bindings cannot use one variable type for it.
     */
    @NonNull
    public final ConstraintLayout supportedContent;

    @NonNull
    public final TextView textLine1;

    @NonNull
    public final TextView textLine2;

    @NonNull
    public final TextView textLine3;

    @NonNull
    public final TextView textMatchType;

    /**
     * A nested binding for the view found under type_availability_request; like responseStatus, it
     * is built during bind from that one subtree.
     */
    @NonNull
    public final AvailabilityRequestLabelBinding typeAvailabilityRequest;

    @NonNull
    public final LinearLayout unsupportedContent;

    @NonNull
    public final AppCompatImageView unsupportedIcon;

    @NonNull
    public final TextView unsupportedText;

    private BellenorPagingItemViewBinding(@NonNull BellenorPagingItemView rootView,
            @NonNull MatchScoreView awayTeamTitle, @NonNull LinearLayout buttonShare,
            @NonNull FrameLayout cardFrame, @NonNull RelativeLayout contentRootView,
            @NonNull BellenorPagingItemView eventCard, @NonNull DateCardView eventDateCard,
            @NonNull LinearLayout homeTeamNameLine, @NonNull MatchScoreView homeTeamTitle,
            @NonNull RoundedImageView image, @NonNull TextView matchExtraLine,
            @NonNull TextView matchStartTime, @NonNull SimpleEventResponseStatusBinding responseStatus,
            @NonNull TextView bellenorHeading, @NonNull ConstraintLayout supportedContent,
            @NonNull TextView textLine1, @NonNull TextView textLine2, @NonNull TextView textLine3,
            @NonNull TextView textMatchType,
            @NonNull AvailabilityRequestLabelBinding typeAvailabilityRequest,
            @NonNull LinearLayout unsupportedContent, @NonNull AppCompatImageView unsupportedIcon,
            @NonNull TextView unsupportedText) {
        this.rootView = rootView;
        this.awayTeamTitle = awayTeamTitle;
        this.buttonShare = buttonShare;
        this.cardFrame = cardFrame;
        this.contentRootView = contentRootView;
        this.eventCard = eventCard;
        this.eventDateCard = eventDateCard;
        this.homeTeamNameLine = homeTeamNameLine;
        this.homeTeamTitle = homeTeamTitle;
        this.image = image;
        this.matchExtraLine = matchExtraLine;
        this.matchStartTime = matchStartTime;
        this.responseStatus = responseStatus;
        this.bellenorHeading = bellenorHeading;
        this.supportedContent = supportedContent;
        this.textLine1 = textLine1;
        this.textLine2 = textLine2;
        this.textLine3 = textLine3;
        this.textMatchType = textMatchType;
        this.typeAvailabilityRequest = typeAvailabilityRequest;
        this.unsupportedContent = unsupportedContent;
        this.unsupportedIcon = unsupportedIcon;
        this.unsupportedText = unsupportedText;
    }

    @Override
    @NonNull
    public BellenorPagingItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static BellenorPagingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BellenorPagingItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the inflater returns this layout's root instead of the
        // parent; the parent, if any, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.bellenor_paging_item_view, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BellenorPagingItemViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it is the ID of the first
        // missing child.
        int id;
        missingId: {
            // Order matters: a failure at any step skips every later lookup and nested bind. For
            // example, if home_team_title is absent, response_status is never looked up.
            id = R.id.away_team_title;
            MatchScoreView awayTeamTitle = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamTitle == null) {
                break missingId;
            }

            id = R.id.button_share;
            LinearLayout buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.card_frame;
            FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
            if (cardFrame == null) {
                break missingId;
            }

            id = R.id.content_root_view;
            RelativeLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
            if (contentRootView == null) {
                break missingId;
            }

            // The root stands in for the event card without a lookup. This cast throws
            // ClassCastException for a root of another class, before the remaining lookups run.
            BellenorPagingItemView eventCard = (BellenorPagingItemView) rootView;

            id = R.id.event_date_card;
            DateCardView eventDateCard = ViewBindings.findChildViewById(rootView, id);
            if (eventDateCard == null) {
                break missingId;
            }

            id = R.id.home_team_name_line;
            LinearLayout homeTeamNameLine = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamNameLine == null) {
                break missingId;
            }

            id = R.id.home_team_title;
            MatchScoreView homeTeamTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamTitle == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.match_extra_line;
            TextView matchExtraLine = ViewBindings.findChildViewById(rootView, id);
            if (matchExtraLine == null) {
                break missingId;
            }

            id = R.id.match_start_time;
            TextView matchStartTime = ViewBindings.findChildViewById(rootView, id);
            if (matchStartTime == null) {
                break missingId;
            }

            id = R.id.response_status;
            // Found as a plain View because it is the root of an included layout, whose exact
            // class this binding does not depend on.
            View responseStatus = ViewBindings.findChildViewById(rootView, id);
            if (responseStatus == null) {
                break missingId;
            }
            // Runs only after the null check above and hands the nested binding just this subtree.
            // Whatever that nested bind does about its own missing views happens before the
            // lookups that follow.
            SimpleEventResponseStatusBinding binding_responseStatus = SimpleEventResponseStatusBinding.bind(responseStatus);

            id = R.id.bellenor_heading;
            TextView bellenorHeading = ViewBindings.findChildViewById(rootView, id);
            if (bellenorHeading == null) {
                break missingId;
            }

            id = R.id.supported_content;
            ConstraintLayout supportedContent = ViewBindings.findChildViewById(rootView, id);
            if (supportedContent == null) {
                break missingId;
            }

            id = R.id.text_line1;
            TextView textLine1 = ViewBindings.findChildViewById(rootView, id);
            if (textLine1 == null) {
                break missingId;
            }

            id = R.id.text_line2;
            TextView textLine2 = ViewBindings.findChildViewById(rootView, id);
            if (textLine2 == null) {
                break missingId;
            }

            id = R.id.text_line3;
            TextView textLine3 = ViewBindings.findChildViewById(rootView, id);
            if (textLine3 == null) {
                break missingId;
            }

            id = R.id.text_match_type;
            TextView textMatchType = ViewBindings.findChildViewById(rootView, id);
            if (textMatchType == null) {
                break missingId;
            }

            id = R.id.type_availability_request;
            View typeAvailabilityRequest = ViewBindings.findChildViewById(rootView, id);
            if (typeAvailabilityRequest == null) {
                break missingId;
            }
            // Same pattern as for responseStatus; it runs before the unsupported_* lookups below.
            AvailabilityRequestLabelBinding binding_typeAvailabilityRequest = AvailabilityRequestLabelBinding.bind(typeAvailabilityRequest);

            id = R.id.unsupported_content;
            LinearLayout unsupportedContent = ViewBindings.findChildViewById(rootView, id);
            if (unsupportedContent == null) {
                break missingId;
            }

            id = R.id.unsupported_icon;
            AppCompatImageView unsupportedIcon = ViewBindings.findChildViewById(rootView, id);
            if (unsupportedIcon == null) {
                break missingId;
            }

            id = R.id.unsupported_text;
            TextView unsupportedText = ViewBindings.findChildViewById(rootView, id);
            if (unsupportedText == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as eventCard, and the two nested
            // bindings take the places of their included roots.
            return new BellenorPagingItemViewBinding((BellenorPagingItemView) rootView, awayTeamTitle,
                    buttonShare, cardFrame, contentRootView, eventCard, eventDateCard,
                    homeTeamNameLine, homeTeamTitle, image, matchExtraLine, matchStartTime,
                    binding_responseStatus, bellenorHeading, supportedContent, textLine1, textLine2,
                    textLine3, textMatchType, binding_typeAvailabilityRequest, unsupportedContent,
                    unsupportedIcon, unsupportedText);
        }
        // Reached only through a break; getResourceName expands id into its package:type/entry
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Needed by the compiler because throwNullPointer is an ordinary call; a caller sees null
        // only if that call returns.
        return null;
    }
}

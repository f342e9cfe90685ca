/*
 * Gives typed access to the match information views: both team names and shirt images, the start
 * time and a nested place binding. inflate adds the layout's content straight into a parent
 * supplied by the caller and then calls bind on that parent, so the parent itself becomes the
 * root. bind looks up each required child by id in a fixed order and builds the binding only when
 * every one is found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ViewMatchInformationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView awayTeamName;

    @NonNull
    public final AppCompatImageView awayTeamShirt;

    @NonNull
    public final BellenorSummaryPlaceBinding eventPlace;

    @NonNull
    public final TextView homeTeamName;

    @NonNull
    public final AppCompatImageView homeTeamShirt;

    @NonNull
    public final TextView matchStartTime;

    /**
     * Private, so instances come only from bind, which has already found every view passed here.
     */
    private ViewMatchInformationBinding(@NonNull View rootView, @NonNull TextView awayTeamName, @NonNull AppCompatImageView awayTeamShirt, @NonNull BellenorSummaryPlaceBinding eventPlace, @NonNull TextView homeTeamName, @NonNull AppCompatImageView homeTeamShirt, @NonNull TextView matchStartTime) {
        this.rootView = rootView;
        this.awayTeamName = awayTeamName;
        this.awayTeamShirt = awayTeamShirt;
        this.eventPlace = eventPlace;
        this.homeTeamName = homeTeamName;
        this.homeTeamShirt = homeTeamShirt;
        this.matchStartTime = matchStartTime;
    }

    @NonNull
    public static ViewMatchInformationBinding bind(@NonNull View view) {
        // i is updated before each lookup, so when the chain stops early it still holds the id
        // that was not found; for example, if away_team_name exists but away_team_shirt does not,
        // i is R.id.away_team_shirt when control reaches the error below.
        int i = R.id.away_team_name;
        TextView awayTeamNameView = ViewBindings.findChildViewById(view, i);
        if (awayTeamNameView != null) {
            i = R.id.away_team_shirt;
            AppCompatImageView awayTeamShirtView = ViewBindings.findChildViewById(view, i);
            if (awayTeamShirtView != null) {
                i = R.id.event_place;
                // Fetched as a plain View because it is not stored directly: it is handed to
                // BellenorSummaryPlaceBinding.bind, and that nested binding becomes eventPlace.
                View eventPlaceView = ViewBindings.findChildViewById(view, i);
                if (eventPlaceView != null) {
                    BellenorSummaryPlaceBinding bind = BellenorSummaryPlaceBinding.bind(eventPlaceView);
                    i = R.id.home_team_name;
                    TextView homeTeamNameView = ViewBindings.findChildViewById(view, i);
                    if (homeTeamNameView != null) {
                        i = R.id.home_team_shirt;
                        AppCompatImageView homeTeamShirtView = ViewBindings.findChildViewById(view, i);
                        if (homeTeamShirtView != null) {
                            i = R.id.match_start_time;
                            TextView matchStartTimeView = ViewBindings.findChildViewById(view, i);
                            if (matchStartTimeView != null) {
                                return new ViewMatchInformationBinding(view, awayTeamNameView, awayTeamShirtView, bind, homeTeamNameView, homeTeamShirtView, matchStartTimeView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id left
        // in i into its resource name for the message.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    public static ViewMatchInformationBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // This overload of inflate attaches the new content to viewGroup, and its return value
            // is ignored because bind searches viewGroup itself.
            layoutInflater.inflate(R.layout.view_match_information, viewGroup);
            return bind(viewGroup);
        }
        // A null parent skips inflation and is reported with the message "parent".
        DispatchCallbacks.throwNullPointer("parent");
        return null;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the view given to bind, which after inflate is the parent that was passed in.
        return this.rootView;
    }
}

/*
 * Builds and submits a new series for one group, using ComposeSeriesActivity for the editing
 * screen and adding the create button, its enabled state and the API call. The series is either a
 * clone passed in the intent or a new one that starts at a default time from now and repeats
 * weekly. Subgroup and host entries come from id lists in the extras. Membership ids go to the API
 * next to the series rather than into it.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.controller.api.APIs;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.entities.Series;
import com.bellenor.model.entities.SeriesHost;
import com.bellenor.model.entities.SeriesSubgroup;
import com.bellenor.sdk.domain.model.bellenor.series.RepeatInterval;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateSeriesActivity extends ComposeSeriesActivity {

    public static Intent createIntent(Context context, String groupGid, ArrayList<String> subgroupGids, ArrayList<String> hostProfileGids, ArrayList<String> membershipGids) {
        return createIntent(context, groupGid, subgroupGids, hostProfileGids, membershipGids, null);
    }

    /**
     * The series is cloned with clone(true) before it is stored as large data. Each id list is
     * added only when non-null; the keys must match those read in onCreate and eCreate.
     */
    public static Intent createIntent(Context context, String groupGid, ArrayList<String> subgroupGids, ArrayList<String> hostProfileGids, ArrayList<String> membershipGids, Series series) {
        Intent data = new Intent(context, CreateSeriesActivity.class);
        data.putExtra("group_gid", groupGid);
        if (subgroupGids != null) {
            IntentCompat.putStringListSmart(data, "subgroup_gids", subgroupGids);
        }
        if (hostProfileGids != null) {
            IntentCompat.putStringListSmart(data, "host_profile_gids", hostProfileGids);
        }
        if (membershipGids != null) {
            IntentCompat.putStringListSmart(data, "membership_gids", membershipGids);
        }
        if (series != null) {
            series = series.clone(true);
            IntentCompat.putLargeData(data, "serializable_series", series);
        }
        return data;
    }

    /**
     * Returns quietly when validation fails. Modal progress is switched on before the request,
     * which keeps the create button disabled. On success the result is set to RESULT_OK and the
     * success toast is hidden.
     */
    private void eCreate() {
        if (!validateSeries()) {
            return;
        }
        final List<String> membershipGids = getStringList("membership_gids");
        setInModalProgress(true);
        APIs.seriesApi().createSeries(
                preSendSeries(getSeries()),
                membershipGids,
                new ModalProgressCallback() {
                    @Override
                    protected boolean handleResult(Object object) {
                        setResult(RESULT_OK);
                        return true;
                    }

                    @Override
                    protected void toastSuccess(Object o) {
                        // suppressed
                    }
                }
        );
    }

    @Override
    protected void onGroupUpdated(GroupSummary group) {
        super.onGroupUpdated(group);
        if (group != null) {
            setSubtitle(SpannableGroupName.getForSeries(this, getSeries(), group, false));
        }
    }

    @Override
    protected ExtendedFloatingActionButton onCreateExtendedFab() {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_create);
    }

    @Override
    protected void onExtendedFabClick() {
        eCreate();
    }

    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton efab) {
        efab.setEnabled(isValidSeries() && !isInModalProgress());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String groupGid = getIntent().getStringExtra("group_gid");
        List<String> subgroupGids = getStringList("subgroup_gids");
        List<String> hostProfileGids = getStringList("host_profile_gids");
        // The id lists are read first, but a missing group id cancels the screen before they are
        // used.
        if (TextUtils.isEmpty(groupGid)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Series series = (Series) getLargeData("serializable_series");
        if (series == null) {
            series = new Series();
            series.setFirstStartTimestamp(DateUtils.defaultTimestamp(System.currentTimeMillis()));
            series.setInterval(RepeatInterval.WEEKLY);
        }
        series.setGroupGid(groupGid);
        // Subgroups and hosts from the extras replace any lists the template series had; each
        // entry is linked to the series by the series gid.
        if (subgroupGids != null && !subgroupGids.isEmpty()) {
            series.setSubgroups(new ArrayList<SeriesSubgroup>(subgroupGids.size()));
            for (String subgroupGid : subgroupGids) {
                SeriesSubgroup item = new SeriesSubgroup();
                item.setSeriesGid(series.getGid());
                item.setSubgroupGid(subgroupGid);
                series.getSubgroups().add(item);
            }
        }
        if (hostProfileGids != null && !hostProfileGids.isEmpty()) {
            series.setHosts(new ArrayList<SeriesHost>());
            for (String hostProfileGid : hostProfileGids) {
                SeriesHost item = new SeriesHost();
                item.setSeriesGid(series.getGid());
                item.setProfileGid(hostProfileGid);
                series.getHosts().add(item);
            }
        }
        setSeries(series);
        setHasExtendedFab();
        // This is cleared after setSeries, so the filled-in series starts out as unchanged.
        setHasChanges(false);
    }

    @Override
    protected boolean isCreating() {
        return true;
    }

    /**
     * isCreating is always true here, so hosts are cleared only when testEventHostsEditable is
     * false. The series passed in is changed in place and also returned.
     */
    private Series preSendSeries(Series series) {
        if (isCreating() && !testEventHostsEditable()) {
            series.setHosts(null);
        }
        return series;
    }
}

/*
 * Lets the user pick which profiles get an app invite for a group, then sends the invite for the
 * picked gids. onCreate reads the group gid, message and profile list from the intent and closes
 * at once if any is empty or missing, then fills the adapter, which keeps only profiles that are
 * neither reachable by APP nor the user's own, sorted alphabetically. The shared set of selected
 * gids drives both the check icons the adapter draws and whether the extended button is enabled;
 * tapping a row toggles its gid and refreshes both. Pressing the button runs the invite under
 * modal progress and closes with RESULT_OK on success.
 */
package com.bellenor.view.activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.sdk.domain.usecase.group.InviteToAppUseCase;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.PersonItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import kotlin.Unit;

/**
 * Activity for selecting which recipients to send the app invite to.
 */
public class InviteToAppSelectRecipientsActivity extends AbstractBellenorListActivity {

  public static final String EXTRA_MESSAGE = "message";

  private String groupGid;
  private String message;

  private ArrayList<Profile> profiles;
  private HashSet<String> selectedProfileIdSet = new HashSet<>();

  private ImageLoader imageLoader;

  private ProfileListAdapter adapter;

  @Override
  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    groupGid = getIntent().getStringExtra("group_gid");
    message = getIntent().getStringExtra(EXTRA_MESSAGE);
    profiles = (ArrayList<Profile>)getIntent().getSerializableExtra("profile_array_list");
    // Checked before setContentView, so an incomplete intent never builds the screen; the return
    // skips the rest of onCreate.
    if (TextUtils.isEmpty(groupGid) || TextUtils.isEmpty(message) || profiles == null) {
      finish();
      return;
    }

    setContentView(R.layout.activity_invite_to_app_select_recipients);
    initializeBaseViews(true);
    imageLoader = ImageLoader.from(this);

    adapter = new ProfileListAdapter();
    setListAdapter(adapter);
    // Must run before the loop below, because the starting selection is read from the adapter's
    // filtered list rather than from the raw profiles.
    adapter.update(profiles);
    // Every profile the adapter shows starts selected. Hidden profiles are not added to the set
    // that is sent with the invite.
    for (int i = 0; i < adapter.getCount(); i++) {
      selectedProfileIdSet.add(adapter.getItem(i).getGid());
    }

    setHasExtendedFab();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    adapter = null;
  }

  @Override
  protected void onPrepareExtendedFab(ExtendedFloatingActionButton fab) {
    // Runs when the button is refreshed: it is disabled while the modal progress is showing or
    // when no gid is selected.
    fab.setEnabled(canSend());
  }

  @Override
  protected void onExtendedFabClick() {
    eSend();
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    Object o = l.getItemAtPosition(position);
    if (o instanceof Profile) {
      Profile profile = (Profile)o;
      // Toggles the tapped gid; removing the last one empties the set, and invalidateExtendedFab
      // then disables sending.
      if (selectedProfileIdSet.contains(profile.getGid())) {
        selectedProfileIdSet.remove(profile.getGid());
      } else {
        selectedProfileIdSet.add(profile.getGid());
      }
      // Redraws the rows so the check icons match the set, then re-runs onPrepareExtendedFab for
      // the button's enabled state.
      adapter.notifyDataSetChanged();
      invalidateExtendedFab();
    }
  }

  private boolean canSend() {
    return !isInModalProgress() && !selectedProfileIdSet.isEmpty();
  }

  private void eSend() {
    // On success shows a checkmark, sets RESULT_OK and closes; on failure it only shows an error
    // toast and leaves the screen open with the selection kept.
    withModalProgress(new InviteToAppUseCase(groupGid, message, selectedProfileIdSet))
        .onSuccess((Unit u) -> {
          ToastHelper.toastCheckmark();
          setResult(RESULT_OK);
          finish();
        })
        .onFailure(ToastHelper::toastError);
  }

  class ProfileListAdapter extends BaseAdapter {
    private ArrayList<Profile> mProfiles = new ArrayList<>();
    private Comparator<IProfile> mComparator = ProfileComparator.alphabet();

    @Override
    public int getCount() {
      return mProfiles.size();
    }

    @Override
    public Profile getItem(int position) {
      return mProfiles.get(position);
    }

    @Override
    public long getItemId(int position) {
      // The id is the position, so it changes whenever update re-sorts or re-filters the list.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      PersonItemView v;
      if (convertView == null) {
        v = (PersonItemView)LayoutInflater.from(InviteToAppSelectRecipientsActivity.this).inflate(R.layout.person_item_view, parent, false);
        // Only new rows need the check icon turned on; recycled rows already have it.
        v.setCheckIconVisible(true);
      } else {
        v = (PersonItemView)convertView;
      }
      Profile profile = getItem(position);
      v.bind(imageLoader, profile, false);
      // Set on every bind because a recycled row keeps the checked state of the row it last
      // showed.
      v.setCheckIconChecked(selectedProfileIdSet.contains(profile.getGid()));
      return v;
    }

    public void update(ArrayList<Profile> profiles) {
      mProfiles.clear();
      if (profiles != null) {
        for (Profile profile : profiles) {
          // For example, given three profiles where one is reachable by APP and one is the user's
          // own, only the third becomes a row.
          if (profile.getContactMethod() != ContactMethod.APP && !profile.isSelf()) {
            mProfiles.add(profile);
          }
        }
      }
      // Sorted after filtering, so positions and the starting selection follow the alphabetical
      // order.
      Collections.sort(mProfiles, mComparator);
      notifyDataSetChanged();
    }
  }
}

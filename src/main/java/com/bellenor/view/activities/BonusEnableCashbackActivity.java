/*
 * Lists the groups where bonus is off and the user is an admin whose permission column passes the
 * manage-settings check, and lets them switch cashback on for one group at a time. GroupsLoader
 * runs the query through the loader host, and onGroupsLoaded pushes the rows into GroupsAdapter.
 * An enable tap runs the AccountController command through AsyncCommandRunner; on success a
 * confirmation dialog may offer to notify members, which opens member selection. The refresher is
 * registered and started in onCreate and reloaded whenever a group event arrives on the EventBus.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.ActionResult;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.EventBus;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.eventbus.ControllerEvent;
import com.bellenor.controller.eventbus.ControllerEventListener;
import com.bellenor.controller.events.commands.results.CashbackCountResult;
import com.bellenor.model.Permission;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Group4;
import com.bellenor.model.orm.query.QueryBuilder;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AsyncLoader;
import com.bellenor.utils.Loaders;
import com.bellenor.view.helper.ToastHelper;

import shared.app.ui.dialogs.AsyncCommandRunner;
import com.bellenor.view.dialogs.OptionDialog;

import java.util.ArrayList;
import java.util.List;

public class BonusEnableCashbackActivity extends BaseActivity2 implements ControllerEventListener {
    /**
     * Drives GroupsLoader: the factory is registered in onCreate, the first load starts there, and
     * onGroupEvent calls reload.
     */
    private final Loaders.LoadController refresher = new Loaders.LoadController();
    /**
     * Stays true until a load arrives with the groups_synced property set, so the progress view
     * stays visible while that property is still false.
     */
    private boolean firstLoad = true;


    /**
     * Cached as the row view's tag so recycled rows skip the findViewById lookups.
     */
    private static class GroupViewHolder {
        TextView name;
        View enableButton;
    }


    private class GroupsAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final List<Group4> groups = new ArrayList<>();
        /**
         * One listener is shared by every row; it reads the group from the button's tag, which
         * getView rebinds on each call, so a recycled row acts on the group it currently shows.
         * Any other tag is ignored.
         */
        private final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof Group4) {
                    enableCashback((Group4) v.getTag());
                }
            }
        };

        public GroupsAdapter(Context context) {
            super();
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public Group4 getItem(int i) {
            return groups.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is just the position, so ids do not follow a group after setGroups reorders
            // or replaces the list.
            return i;
        }

        /**
         * Replaces the whole list rather than merging, so a reload that returns fewer groups drops
         * the missing ones; null gives an empty list.
         */
        public void setGroups(List<Group4> groups) {
            this.groups.clear();
            if (groups != null) {
                this.groups.addAll(groups);
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GroupViewHolder vh;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bonus_enable_cashback_list_item, parent, false);
                vh = new GroupViewHolder();
                vh.name = (TextView) convertView.findViewById(R.id.group_name);
                vh.enableButton = convertView.findViewById(R.id.button_enable);
                convertView.setTag(vh);

                // Set only at inflation because the shared listener holds no per-row state.
                vh.enableButton.setOnClickListener(clickListener);
            } else {
                vh = (GroupViewHolder) convertView.getTag();
            }

            final Group group = getItem(position);
            vh.name.setText(group.getName());
            // Must run on every bind, not only at inflation, or a recycled button would still
            // carry the group of its previous row.
            vh.enableButton.setTag(group);

            return convertView;
        }
    }


    private class GroupsLoader extends AsyncLoader<ArrayList<Group4>> {
        /**
         * Written in queryGroups and read in onResult; volatile keeps the written value visible if
         * those two run on different threads.
         */
        private volatile boolean groupsSynced;

        @Override
        protected void onResult(ArrayList<Group4> result) {
            // Results that arrive while the activity is closing are dropped, so the adapter and
            // views are not touched.
            if (!isFinishing()) {
                onGroupsLoaded(result, groupsSynced);
            }
        }

        @Override
        protected ArrayList<Group4> queryGroups() {
            // Read just before the query so the flag passed on describes the same pass as the
            // rows.
            groupsSynced = DaoManager.getPropertiesDao().getBoolean("groups_synced");

            // Groups without bonus where the user is an admin allowed to manage settings
            String selection = "bonus_enabled=0 AND admin AND " + Permission.MANAGE_SETTINGS.columnExpression("mg_perm") + ">0";

            final QueryBuilder<Group4> groupQuery = DaoManager.getGroupDao().query();
            groupQuery.where(selection);

            return groupQuery.list();
        }
    }


    /**
     * Sets bonus enabled for the group through the command runner. Errors are shown through
     * an error toast, and success opens the confirmation dialog.
     */
    private void enableCashback(final Group4 group) {
        AsyncCommandRunner.run(
                this,
                new AsyncCommandRunner.CommandCallback() {
                    @Override
                    public void execute(ActionResult result) {
                        AccountController.getInstance()
                                .setBonusEnabled(group.getGid(), true, result);
                    }

                    @Override
                    public void onSuccess(final ActionResult.ControllerResult result) {
                        // Recorded before the isFinishing check, so the event is counted even if
                        // the activity is closing.
                        BellenorAnalytics.getInstance().enabledSupportOnBonusGroup();

                        if (!isFinishing()) {
                            // The result is cast to CashbackCountResult; the invite option appears
                            // only when both conditions hold, e.g. canNotifyMembers true with
                            // count 3 gives two buttons, while count 0 gives just Close.
                            showEnabledDialog(group, group.canNotifyMembers() && ((CashbackCountResult) result).getCount() > 0);
                        }
                    }

                    @Override
                    public void onError(RequestError error) {
                        // Shown whether or not the activity is finishing; nothing in the list is
                        // changed on error.
                        ToastHelper.toastError(error);
                    }
                });
    }

    private void onNotifyMembersChosen(Group4 group, DialogInterface dialog, int which) {
        // Index 0 is the notify-members option, the first in the two-button array; index 1 (Close)
        // needs no action.
        if (which == 0) {
            startSelectMembers(group.getGid());
        }
    }

    private void showEnabledDialog(Group4 group, boolean invitePeople) {
        int buttonColor = getResources().getColor(R.color.bellenor_cyan);
        final DialogInterface.OnClickListener listener;

        final Resources resources = getResources();
        final OptionDialog.Option[] buttons;
        // With invitePeople the dialog has notify plus Close and a listener; otherwise Close
        // alone.
        if (invitePeople) {
            buttons = new OptionDialog.Option[]{
                    new OptionDialog.Option(
                            resources.getString(R.string.bonus_groups_enabled_notify_members),
                            buttonColor,
                            true),
                    new OptionDialog.Option(resources.getString(R.string.general_close), buttonColor, false)
            };
            listener = (dialog, which) -> onNotifyMembersChosen(group, dialog, which);
        } else {
            buttons = new OptionDialog.Option[]{
                    new OptionDialog.Option(resources.getString(R.string.general_close), buttonColor, false)
            };
            // No listener is needed because the only button closes the dialog.
            listener = null;
        }

        final OptionDialog cd =
                new OptionDialog(
                        this,
                        R.drawable.baseline_check_circle_black_56,
                        ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, R.color.bellenor_cyan)),
                        getString(R.string.bonus_groups_enabled_confirmation_title, group.getName()),
                        getString(R.string.bonus_groups_enabled_confirmation_description),
                        buttons,
                        listener);
        cd.show();
    }

    private void onGroupsLoaded(List<Group4> groups, boolean fromCache) {
        // Example: the first result with groups_synced false leaves the spinner and firstLoad as
        // they are; a later reload with it true hides the spinner once, and later loads skip this
        // block.
        if (fromCache && firstLoad) {
            findViewById(R.id.progress).setVisibility(View.GONE);
            firstLoad = false;
        }

        // The adapter set in onCreate is a GroupsAdapter, so the cast holds; the null check skips
        // the update when no adapter is set.
        final GroupsAdapter adapter = (GroupsAdapter) getListAdapter();
        if (adapter != null) {
            adapter.setGroups(groups);
        }
    }

    private void startSelectMembers(String groupGid) {
        final Intent intent = BonusGroupSelectMembersToTipActivity.createIntent(this, groupGid, null);
        startActivity(intent);
    }

    @Override
    protected ExtendedFloatingActionButton createFloatingActionButton() {
        return inflateFloatingActionButton(R.id.content_root_view, R.layout.efab_done);
    }

    @Override
    protected void onCloseRequested() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bonus_enable_cashback);

        setupToolbar(false);

        // The factory must be registered before refresher.start or reload, since those go through
        // the loader host.
        getLoaderHost()
                .register(
                        refresher,
                        new AsyncLoader.LoaderFactory<ArrayList<Group4>>() {
                            @Override
                            public AsyncLoader<ArrayList<Group4>> create() {
                                return new GroupsLoader();
                            }
                        });

        // Set before the first load starts, so onGroupsLoaded finds an adapter to fill.
        setListAdapter(new GroupsAdapter(this));

        setupFloatingActionButton();
        // Needed for onGroupEvent to receive group changes; paired with the unregister in
        // onDestroy.
        EventBus.getInstance().register(this);

        refresher.start(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onGroupEvent(ControllerEvent event) {
        // Any change to the group set can change which groups qualify, so these three types rerun
        // the query; other events are ignored.
        switch (event.getType()) {
            case GROUPS_CHANGED:
            case GROUP_DELETED:
            case GROUP_CHANGED:
                refresher.reload();
                break;
            default:
                break;
        }
    }
}

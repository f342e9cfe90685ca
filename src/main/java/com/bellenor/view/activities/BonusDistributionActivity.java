/*
 * Shows how the user's bonus payout is split across groups and lets them turn support on or off.
 * Two loaders fill groups and supported memberships; refreshGroupLists waits until both are
 * non-null, then sorts them into owned, supporter and disabled rows for a sectioned list, or shows
 * a single-group panel when there is exactly one group and no supporter rows. Switches, remove
 * buttons and option dialogs send commands through AccountController, and controller events ask
 * the matching LoadController to reload. The shared supportedGroupCount sets the percentage each
 * section shows, so it is updated before the adapters receive their items.
 */
package com.bellenor.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.ActionResult;
import com.bellenor.controller.EventBus;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.events.commands.results.CashbackCountResult;
import com.bellenor.controller.events.commands.results.CommandResult;
import com.bellenor.controller.observer.ControllerEvent;
import com.bellenor.controller.observer.ControllerEventListener;
import com.bellenor.model.Permission;
import com.bellenor.model.comparators.GroupComparatorBase;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Group2;
import com.bellenor.model.entities.Group4;
import com.bellenor.model.orm.query.QueryBuilder;
import com.bellenor.model.providers.types.ContentType;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AsyncLoader;
import com.bellenor.utils.ResourceUtils;
import com.bellenor.utils.loading.LoadController;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.HelpCenter;

import common.ui.view.dialogs.AsyncCommandRunner;
import com.bellenor.view.dialogs.OptionDialog;
import common.widget.list.adapter.SectionedAdapter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Receives controller events between its EventBus registration in onCreate and its unregistration
 * in onDestroy.
 */
public class BonusDistributionActivity extends BaseActivity2 implements ControllerEventListener {
	// -------------------------------------------------------------------------------------------
	// FIELDS
	// -------------------------------------------------------------------------------------------

	private boolean loading;

	// UI.
	private View progressView;
	/**
	 * Panel shown instead of the list when refreshGroupLists picks a single group.
	 */
	private View oneGroupView;
	private TextView oneGroupDescriptionView;
	private Button oneGroupButton;
	/**
	 * Spinner that updateOneGroupLoading shows while the one-group button is blanked and disabled.
	 */
	private ProgressBar progressBar;

	/**
	 * Section header and footer views held by the SectionedAdapter; refreshGroupLists toggles each
	 * one when its matching has* flag changes.
	 */
	private View ownedHeaderView;
	private View supporterHeaderView;
	private View supporterFooterView;
	private View disabledHeaderView;
	private View disabledFooterView;

	// Data.
	private ArrayList<Group4> groups;
	/**
	 * Null until SupportedMembershipsLoader delivers; refreshGroupLists does nothing while this or
	 * groups is still null.
	 */
	private ArrayList<Group2> supportedMemberships;
	/**
	 * Number of groups sharing the payout: owned groups that have a supported membership plus
	 * every supporter row. BonusGroupsAdapter divides 100 by it.
	 */
	private int supportedGroupCount;
	/**
	 * Once the list has been shown it stays shown, even if a later refresh finds a single group
	 * again.
	 */
	private boolean listShown;
	/**
	 * Set only when there are no supporter rows and exactly one group in total; null otherwise.
	 */
	private GroupRow singleGroupRow;

	private OwnedGroupsAdapter ownedAdapter;
	private SupporterGroupsAdapter supporterAdapter;
	private DisabledGroupsAdapter disabledAdapter;
	/**
	 * All start false, so every header and footer is hidden until a refresh finds rows for its
	 * section.
	 */
	private boolean hasOwnedGroups;
	private boolean hasSupporterGroups;
	private boolean hasDisabledGroups;

	// -------------------------------------------------------------------------------------------
	// STATE
	// -------------------------------------------------------------------------------------------

	final LoadController groupsState = new LoadController();
	/**
	 * Each of these two states is tied to its loader in onCreate, marked loading while a command
	 * runs, and asked to reload by onEvent.
	 */
	final LoadController supportedMembershipsState = new LoadController();

	// -------------------------------------------------------------------------------------------
	// DATA
	// -------------------------------------------------------------------------------------------

	// Group.
	private static class GroupRow {
		/**
		 * Owned rows carry a group and possibly a membership; supporter rows carry only a
		 * membership.
		 */
		Group4 group;
		Group2 membership;

		GroupRow(Group4 group, Group2 membership) {
			this.group = group;
			this.membership = membership;
		}

		/**
		 * Prefers the group's gid and falls back to the membership's; null when both are null.
		 */
		String getGid() {
			if (group != null) {
				return group.getGid();
			} else {
				return membership != null ? membership.getGid() : null;
			}
		}

		String getName() {
			if (group != null) {
				return group.getName();
			} else {
				return membership != null ? membership.getName() : null;
			}
		}

		/**
		 * Bonus text and enabled state come only from the membership, so a row without one reads
		 * as disabled with no bonus text.
		 */
		String getBonusText() {
			return membership != null ? membership.getBonusText() : null;
		}

		/**
		 * Used as the membership id when support is removed.
		 */
		String getMembershipGid() {
			return membership != null ? membership.getGid() : null;
		}

		boolean isBonusEnabled() {
			return membership != null ? membership.isBonusEnabled() : false;
		}
	}

	/**
	 * Puts groups where the user has MANAGE_SETTINGS on the main group ahead of the rest, then
	 * falls back to GroupComparatorBase; DisabledGroupsAdapter sorts with it so enable-capable
	 * rows come first.
	 */
	static class GroupPermissionComparator extends GroupComparatorBase {
		@Override
		public int compare(Group lhs, Group rhs) {
			boolean lhsScore = lhs.hasPermission(Permission.MANAGE_SETTINGS, Permission.PermissionScope.MAIN_GROUP);
			boolean rhsScore = rhs.hasPermission(Permission.MANAGE_SETTINGS, Permission.PermissionScope.MAIN_GROUP);

			if (lhsScore != rhsScore) {
				// Example: lhs managed and rhs not gives -1, so lhs sorts earlier.
				return lhsScore ? -1 : 1;
			}

			return super.compare(lhs, rhs);
		}
	}

	/**
	 * Compares names with a collator for the default locale, so order follows the user's language
	 * rules rather than raw character codes.
	 */
	static class GroupRowNameComparator implements Comparator<GroupRow> {
		private Collator collator;

		GroupRowNameComparator() {
			this.collator = Collator.getInstance(Locale.getDefault());
		}

		@Override
		public int compare(GroupRow lhs, GroupRow rhs) {
			String lhsName = lhs.getName();
			String rhsName = rhs.getName();
			// Null names compare as empty strings and so sort ahead of named rows.
			if (lhsName == null) {
				lhsName = "";
			}
			if (rhsName == null) {
				rhsName = "";
			}
			return collator.compare(lhsName, rhsName);
		}
	}

	// -------------------------------------------------------------------------------------------
	// SETTERS
	// -------------------------------------------------------------------------------------------

	private void setSupportedMemberships(ArrayList<Group2> memberships) {
		// Called from the loader's deliverResult; nothing is displayed until groups has loaded as
		// well.
		this.supportedMemberships = memberships;

		refreshGroupLists();
	}

	private void updateBonusSupport(final String gid, final String membershipId, final boolean supported) {
		// && binds tighter than ||: supporting needs a non-empty gid and removing needs a
		// non-empty membership id, otherwise nothing is sent. Example: supported=false with an
		// empty membershipId returns here.
		if (supported && TextUtils.isEmpty(gid) || !supported && TextUtils.isEmpty(membershipId)) {
			return;
		}

		// Marked loading before the command and marked loaded again on both the error and the
		// success path.
		supportedMembershipsState.markLoading();

		AsyncCommandRunner.execute(this, new AsyncCommandRunner.CommandCallback() {
			@Override
			public void onError(RequestError requestError) {
				supportedMembershipsState.markLoaded();
				ToastHelper.toastError(requestError);
			}

			@Override
			public void onSuccess(ActionResult.ControllerResult result) {
				supportedMembershipsState.markLoaded();
				if (supported) {
					// Refresh group memberships.
					BellenorAnalytics.getInstance().enabledSupportOnBonusGroup();
				}

				// The previous-purchase dialog opens only for a CommandResult that asks for it and
				// only while the activity is not finishing.
				if (result instanceof CommandResult && !isFinishing()) {
					CommandResult commandResult = (CommandResult) result;
					if (commandResult.shouldShowDialog()) {
						Confirmations.showBonusPreviousPurchaseDialog(BonusDistributionActivity.this, null);
					}
				}
			}

			@Override
			public void runAction(ActionResult listener) {
				// The switch direction picks the call: on supports by group gid, off removes by
				// membership id.
				if (supported) {
					AccountController.getInstance().supportBonusGroup(gid, listener);
				} else {
					AccountController.getInstance().removeBonusSupport(membershipId, listener);
				}
			}
		});
	}

	// -------------------------------------------------------------------------------------------
	// UI
	// -------------------------------------------------------------------------------------------

	final class OwnedGroupsAdapter extends BonusGroupsAdapter {
		/**
		 * A new view gets its holder and switch listener once; a recycled view reuses the holder
		 * from its tag.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			OwnedGroupHolder holder;
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(BonusDistributionActivity.this);
				convertView = inflater.inflate(R.layout.bonus_distribution_owned_group, parent, false);
				holder = new OwnedGroupHolder();
				convertView.setTag(holder);
				holder.nameView = (TextView) convertView.findViewById(R.id.group_name);
				holder.percentView = (TextView) convertView.findViewById(R.id.bonus_percentage);
				holder.bonusSwitch = (SwitchCompat) convertView.findViewById(R.id.bonus_switch);
				holder.bonusSwitch.setOnCheckedChangeListener(holder);
			} else {
				holder = (OwnedGroupHolder) convertView.getTag();
			}

			GroupRow row = getItem(position);
			// The row is bound before the switch is set, and setSwitchChecked suppresses
			// onCheckedChanged, so rebinding a recycled view never sends a command for its
			// previous row.
			holder.row = row;
			holder.nameView.setText(row.getName());
			boolean isEnabled = row.isBonusEnabled();
			// Rows without enabled support show 0% instead of the shared share. Example: with
			// three supported groups an enabled row shows 33%, a disabled one 0%.
			holder.percentView.setText(isEnabled ? percentText : "0%");
			holder.setSwitchChecked(isEnabled);
			return convertView;
		}
	}

	final class SupporterGroupsAdapter extends BonusGroupsAdapter {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SupporterGroupHolder holder;
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(BonusDistributionActivity.this);
				convertView = inflater.inflate(R.layout.bonus_distribution_supporter_group, parent, false);
				holder = new SupporterGroupHolder();
				convertView.setTag(holder);
				holder.nameView = (TextView) convertView.findViewById(R.id.group_name);
				holder.percentView = (TextView) convertView.findViewById(R.id.bonus_percentage);
				holder.removeButton = (TextView) convertView.findViewById(R.id.button_remove);
				holder.removeButton.setOnClickListener(holder);
			} else {
				holder = (SupporterGroupHolder) convertView.getTag();
			}

			GroupRow row = holder.row = getItem(position);
			holder.nameView.setText(row.getName());
			// Every supporter row shows the shared percentage, since each one counts toward
			// supportedGroupCount.
			holder.percentView.setText(percentText);
			return convertView;
		}
	}

	final class DisabledGroupsAdapter extends BaseAdapter {
		private final ArrayList<Group4> items;
		private final GroupPermissionComparator comparator;

		DisabledGroupsAdapter() {
			this.items = new ArrayList<>();
			this.comparator = new GroupPermissionComparator();
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		@Override
		public Group4 getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Copies the list and sorts it with GroupPermissionComparator; null leaves the section
		 * empty. The change is announced either way.
		 */
		public void setItems(List<Group4> items) {
			this.items.clear();
			if (items != null) {
				this.items.addAll(items);
				Collections.sort(this.items, comparator);
			}

			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DisabledGroupHolder holder;
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(BonusDistributionActivity.this);
				convertView = inflater.inflate(R.layout.bonus_distribution_disabled_group, parent, false);
				holder = new DisabledGroupHolder();
				convertView.setTag(holder);
				holder.nameView = (TextView) convertView.findViewById(R.id.group_name);
				holder.enableButton = (TextView) convertView.findViewById(R.id.button_enable);
				holder.enableButton.setOnClickListener(holder);
				// The overlay gets the same listener, so a tap on it still reaches
				// showGroupActionDialog while the button is disabled.
				holder.overlayView = convertView.findViewById(R.id.button_overlay);
				holder.overlayView.setOnClickListener(holder);
			} else {
				holder = (DisabledGroupHolder) convertView.getTag();
			}

			Group4 row = getItem(position);
			holder.row = row;
			holder.nameView.setText(row.getName());

			boolean allowAction;
			// Managers can always enable; others can only invite, and only when canTipMembers
			// allows it. The overlay is visible exactly when the action is not allowed.
			if (row.hasPermission(Permission.MANAGE_SETTINGS, Permission.PermissionScope.MAIN_GROUP)) {
				holder.enableButton.setText(R.string.bonus_groups_enable_action);
				allowAction = true;
			} else {
				allowAction = row.canTipMembers();
				holder.enableButton.setText(R.string.bonus_groups_invite_action);
			}

			holder.enableButton.setEnabled(allowAction);
			holder.overlayView.setVisibility(allowAction ? View.GONE : View.VISIBLE);
			return convertView;
		}
	}

	private class OwnedGroupHolder implements CompoundButton.OnCheckedChangeListener {
		GroupRow row;
		TextView nameView;
		TextView percentView;
		SwitchCompat bonusSwitch;

		// Set while the switch is changed from code, so the change is not treated as user input.
		boolean updatingSwitch;

		public void setSwitchChecked(boolean checked) {
			if (bonusSwitch != null) {
				updatingSwitch = true;
				bonusSwitch.setChecked(checked);
				updatingSwitch = false;
			}
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Ignores programmatic changes and holders not yet bound to a row.
			if (updatingSwitch || row == null) {
				return;
			}

			updateBonusSupport(row.getGid(), row.getMembershipGid(), isChecked);
		}
	}

	private class SupporterGroupHolder implements View.OnClickListener {
		GroupRow row;
		TextView nameView;
		TextView percentView;
		TextView removeButton;

		@Override
		public void onClick(View v) {
			if (row == null) {
				return;
			}

			// Asks for confirmation first; the positive button removes support by membership id,
			// cancel does nothing.
			AlertDialog.Builder builder = new AlertDialog.Builder(BonusDistributionActivity.this);
			builder.setTitle(getString(R.string.bonus_groups_remove_supporter_group_confirmation_title, row.getName()));
			builder.setMessage(R.string.bonus_groups_remove_supporter_group_confirmation_description);
			builder.setPositiveButton(R.string.bonus_groups_remove_supporter_group_confirmation_action, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					// row is read when the button is pressed, so it is whatever row the holder is
					// bound to at that moment.
					getActivity().updateBonusSupport(row.getGid(), row.getMembershipGid(), false);
				}
			});
			builder.setNegativeButton(R.string.general_action_cancel, null);
			builder.show();
		}

		final BonusDistributionActivity getActivity() {
			return BonusDistributionActivity.this;
		}
	}

	private class DisabledGroupHolder implements View.OnClickListener {
		Group4 row;
		TextView nameView;
		TextView enableButton;
		View overlayView;

		@Override
		public void onClick(View v) {
			// Taps on the enable button and on the overlay both end here.
			if (row != null) {
				showGroupActionDialog(row);
			}
		}
	}

	/**
	 * Turns the bonus on for a managed group and then shows the enabled confirmation; unlike
	 * updateBonusSupport it marks no load state.
	 */
	private void enableBonusGroup(final Group4 row) {
		AsyncCommandRunner.execute(this, new AsyncCommandRunner.CommandCallback() {
			@Override
			public void onError(RequestError requestError) {
				ToastHelper.toastError(requestError);
			}

			@Override
			public void onSuccess(ActionResult.ControllerResult result) {
				// Refresh group memberships.
				BellenorAnalytics.getInstance().enabledSupportOnBonusGroup();

				// Analytics is still recorded, but no dialog is opened on a finishing activity.
				if (isFinishing()) {
					return;
				}

				// Show a success dialog with the option to notify members directly.
				boolean showTip = row.canTipMembers() && ((CashbackCountResult) result).getCount() > 0;
				// The notify option needs both tip permission and a positive count. The result is
				// cast to CashbackCountResult, so setBonusEnabled must deliver that type here.
				// Example: a count of 0 gives a close-only dialog.
				showEnabledConfirmation(row, showTip);
			}

			@Override
			public void runAction(ActionResult listener) {
				AccountController.getInstance().setBonusEnabled(row.getGid(), true, listener);
			}
		});
	}

	/**
	 * Listener for the confirmation that offers notifying members; index 0 is that option, close
	 * does nothing.
	 */
	private void onEnableConfirmed(Group4 group, DialogInterface dialogInterface, int i) {
		if (i == 0) {
			// First option on the dialog only.
			selectMembersToTip(group);
		}
	}

	/**
	 * Action of the single-group panel button; its branches mirror the texts refreshGroupLists
	 * sets for the panel.
	 */
	private void onOneGroupActionClicked() {
		if (singleGroupRow == null) {
			return;
		}

		Group4 row = singleGroupRow.group;

		// An owned group that already has support needs nothing; refreshGroupLists shows the list
		// in that case anyway.
		if (row.isOwned() && singleGroupRow.isBonusEnabled()) {
			return;
		}

		// Owned groups get supported and managed groups get enabled; both block the button with
		// the spinner and leave the outcome to GroupUpdateCallback, which ends by finishing the
		// activity or handing that to the previous-purchase dialog.
		if (row.isOwned() || row.hasPermission(Permission.MANAGE_SETTINGS, Permission.PermissionScope.MAIN_GROUP)) {
			groupsState.markLoading();
			supportedMembershipsState.markLoading();
			setLoading(true);

			GroupUpdateCallback callback = new GroupUpdateCallback(this);
			if (row.isOwned()) {
				AccountController.getInstance().supportBonusGroup(row.getGid(), callback);
			} else if (row.hasPermission(Permission.MANAGE_SETTINGS, Permission.PermissionScope.MAIN_GROUP)) {
				AccountController.getInstance().setBonusEnabled(row.getGid(), true, callback);
			}
		} else if (!row.isOwned() && row.canTipMembers()) {
			// one=true starts the tip screen for a result, so onActivityResult finishes this
			// activity when it returns RESULT_OK.
			openTipMessage(row, true);
		} else {
			showChatAgeLimitDialog(row);
		}
	}

	private void onOneGroupButtonClicked(View view) {
		onOneGroupActionClicked();
	}

	/**
	 * Option indexes follow button order: for managers 0 turns the bonus on, 1 opens the help
	 * article and 2 cancels; for users who can tip, 0 opens the tip message. Anyone else gets the
	 * chat-age-limit dialog.
	 */
	private void showGroupActionDialog(final Group4 group) {
		if (group.hasPermission(Permission.MANAGE_SETTINGS, Permission.PermissionScope.MAIN_GROUP)) {
			int blue = getResources().getColor(R.color.bellenor_cyan);
			OptionDialog.Option[] buttons = new OptionDialog.Option[] {
					new OptionDialog.Option(getString(R.string.bonus_groups_turn_on_action), blue, false),
					new OptionDialog.Option(getString(R.string.bonus_groups_read_more_action), blue, false),
					new OptionDialog.Option(getString(R.string.general_action_cancel), blue, false)
			};
			OptionDialog dialog = new OptionDialog(this,
					getString(R.string.bonus_groups_turn_on_title, group.getName()),
					getString(R.string.bonus_groups_turn_on_description),
					buttons, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == 0) {
						enableBonusGroup(group);
					} else if (which == 1) {
						HelpCenter.openArticleInBrowser(BonusDistributionActivity.this, "k7n9lo88ma");
					}
				}
			});
			dialog.show();
		} else {
			if (group.canTipMembers()) {
				int blue = getResources().getColor(R.color.bellenor_cyan);
				OptionDialog.Option[] buttons = new OptionDialog.Option[] {
						new OptionDialog.Option(getString(R.string.bonus_groups_tip_admin_action), blue, false),
						new OptionDialog.Option(getString(R.string.general_action_cancel), blue, false)
				};
				OptionDialog dialog = new OptionDialog(this,
						getString(R.string.bonus_groups_tip_admin_title, group.getName()),
						getString(R.string.bonus_groups_tip_admin_description),
						buttons, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							openTipMessage(group, false);
						}
					}
				});
				dialog.show();
			} else {
				showChatAgeLimitDialog(group);
			}
		}
	}

	/**
	 * Opens SendTipMessageActivity with one tip target and a default text naming the group and the
	 * help article URL; one chooses whether this activity waits for its result.
	 */
	private void openTipMessage(Group4 group, boolean one) {
		ArrayList<String> gids = new ArrayList<>();
		gids.add(group.getTipTargetId());
		String text = getString(R.string.bonus_groups_tip_admin_default_text, group.getName(), HelpCenter.getArticleUrl("k7n9lo88ma"));
		Intent intent = SendTipMessageActivity.createIntent(this, group.getGid(), gids, text, ContentType.CASHBACK);
		intent.putExtra("title", getString(R.string.bonus_groups_tip_admin_navigation_title));
		if (one) {
			// 3001 is the request code onActivityResult checks.
			startActivityForResult(intent, 3001);
		} else {
			startActivity(intent);
		}
	}

	private void selectMembersToTip(Group4 group) {
		startActivity(BonusGroupSelectMembersToTipActivity.createIntent(this, group.getGid(), null));
	}

	@Override
	public void onEvent(ControllerEvent event) {
		// Group events reload the groups state and the supported-groups event reloads the
		// memberships state; other events are ignored.
		switch (event.getType()) {
			case GROUP_CHANGED:
			case GROUP_CREATED:
			case GROUP_DELETED:
			case GROUPS_CHANGED:
				groupsState.reload();
				break;

			case BONUS_SUPPORTED_GROUPS_CHANGED:
				supportedMembershipsState.reload();
				break;

			default:
				break;
		}
	}

	final void setLoading(boolean loading) {
		// Views are touched only when the flag actually changes.
		if (this.loading != loading) {
			this.loading = loading;
			updateOneGroupLoading();
		}
	}

	// -------------------------------------------------------------------------------------------
	// LOADERS
	// -------------------------------------------------------------------------------------------

	class GroupsLoader extends AsyncLoader<ArrayList<Group4>> {
		@Override
		protected ArrayList<Group4> loadInBackground() {
			QueryBuilder<Group4> query = DaoManager.getMembershipDao().query();
			query.where("membership");
			query.setLimit(0);
			return query.execute();
		}

		@Override
		protected void deliverResult(ArrayList<Group4> result) {
			// Results arriving after finish are dropped, so no views of a finishing activity are
			// updated.
			if (isFinishing()) {
				return;
			}

			setGroups(result);
		}
	}

	class SupportedMembershipsLoader extends AsyncLoader<ArrayList<Group2>> {
		@Override
		protected ArrayList<Group2> loadInBackground() {
			QueryBuilder<Group2> query = DaoManager.getGroupDao().query();
			// Only memberships with bonus_supported set to 1.
			query.where("bonus_supported=1");
			query.setLimit(0);
			return query.execute();
		}

		@Override
		protected void deliverResult(ArrayList<Group2> result) {
			if (isFinishing()) {
				return;
			}

			setSupportedMemberships(result);
		}
	}

	// -------------------------------------------------------------------------------------------
	// HELPERS
	// -------------------------------------------------------------------------------------------

	private void showChatAgeLimitDialog(Group4 group) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.bonus_invite_to_cashback_below_chat_age_limit_title);
		String message = getString(R.string.bonus_invite_to_cashback_below_chat_age_limit_description, group.getName());
		builder.setMessage(message);
		builder.setPositiveButton(R.string.general_ok, null);
		builder.show();
	}

	private void updateOneGroupLoading() {
		if (loading) {
			// Loading blanks and disables the button; the text is not restored here, so
			// refreshGroupLists sets it before calling this.
			oneGroupButton.setText("");
			oneGroupButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			oneGroupButton.setEnabled(true);
			progressBar.setVisibility(View.GONE);
		}
	}

	private void showEnabledConfirmation(Group4 group, boolean notifyMembers) {
		int blue = getResources().getColor(R.color.bellenor_cyan);
		OptionDialog.Option[] buttons;
		DialogInterface.OnClickListener listener;
		// With notifyMembers the dialog offers a notify option at index 0 routed to
		// onEnableConfirmed; without it there is a single close button and no listener.
		if (notifyMembers) {
			buttons = new OptionDialog.Option[] {
					new OptionDialog.Option(getString(R.string.bonus_groups_enabled_notify_members), blue, true),
					new OptionDialog.Option(getString(R.string.general_close), blue, false),
			};
			listener = (dialog, which) -> onEnableConfirmed(group, dialog, which);
		} else {
			buttons = new OptionDialog.Option[] {
					new OptionDialog.Option(getString(R.string.general_close), blue, false),
			};
			listener = null;
		}
		OptionDialog dialog = new OptionDialog(this,
				R.drawable.baseline_check_circle_black_56,
				ColorStateList.valueOf(ContextCompat.getColor(this, R.color.bellenor_cyan)),
				getString(R.string.bonus_groups_enabled_confirmation_title, group.getName()),
				getString(R.string.bonus_groups_enabled_confirmation_description),
				buttons, listener);

		dialog.show();
	}

	/**
	 * Builds the list in fixed order: owned header and rows, supporter header, rows and footer,
	 * disabled header, rows and footer. Headers start from the has* flags, which are all false at
	 * this point.
	 */
	private SectionedAdapter createListAdapter() {
		SectionedAdapter adapter = new SectionedAdapter();
		LayoutInflater inflater = LayoutInflater.from(this);

		// Owned groups section.
		ownedHeaderView = inflater.inflate(R.layout.bonus_distribution_owned_groups_header, getListView(), false);
		adapter.addView(ownedHeaderView, false);
		adapter.setVisible(ownedHeaderView, hasOwnedGroups);

		ownedAdapter = new OwnedGroupsAdapter();
		adapter.addSection(ownedAdapter);

		// Supporter groups section.
		supporterHeaderView = inflater.inflate(R.layout.bonus_distribution_supporter_groups_header, getListView(), false);
		adapter.addView(supporterHeaderView, false);
		adapter.setVisible(supporterHeaderView, hasSupporterGroups);

		supporterAdapter = new SupporterGroupsAdapter();
		adapter.addSection(supporterAdapter);

		supporterFooterView = inflater.inflate(R.layout.bonus_distribution_supporter_groups_footer, getListView(), false);
		adapter.addView(supporterFooterView, false);
		adapter.setVisible(supporterFooterView, hasSupporterGroups);

		// Disabled groups section.
		disabledHeaderView = inflater.inflate(R.layout.bonus_distribution_disabled_groups_header, getListView(), false);
		adapter.addView(disabledHeaderView, false);
		adapter.setVisible(disabledHeaderView, hasDisabledGroups);

		disabledAdapter = new DisabledGroupsAdapter();
		adapter.addSection(disabledAdapter);

		disabledFooterView = inflater.inflate(R.layout.bonus_distribution_disabled_groups_footer, getListView(), false);
		adapter.addView(disabledFooterView, false);
		adapter.setVisible(disabledFooterView, hasDisabledGroups);

		return adapter;
	}

	private void setGroups(ArrayList<Group4> groups) {
		this.groups = groups;
		refreshGroupLists();
	}

	private void refreshGroupLists() {
		// Runs on each loader delivery but waits until both lists have loaded at least once.
		if (this.groups == null || this.supportedMemberships == null) {
			// Not ready.
			return;
		}

		// Hides the spinner that onCreate showed, on the first complete load.
		if (progressView != null) {
			if (progressView.getVisibility() == View.VISIBLE) {
				progressView.setVisibility(View.GONE);
			}
		}

		ArrayList<GroupRow> ownedGroups = new ArrayList<>();
		ArrayList<GroupRow> supporterGroups = new ArrayList<>();
		ArrayList<Group4> disabledGroups = new ArrayList<>();

		Map<String, Group2> supportedMap = new HashMap<>(supporterGroups.size());

		// Separate the supported memberships with no gid, and the remaining.
		for (Group2 membership : supportedMemberships) {
			if (TextUtils.isEmpty(membership.getGid())) {
				supporterGroups.add(new GroupRow(null, membership));
			} else {
				supportedMap.put(membership.getGid(), membership);
			}
		}

		supportedGroupCount = 0;
		// Each group takes its membership out of the map; owned groups become owned rows and count
		// when supported, other groups become disabled rows and a matching membership is dropped.
		// Example: memberships A(g1), B(no gid), C(g9) with g1 owned and g2 not owned give owned
		// [g1+A], disabled [g2], supporter [B, C] and a count of 1 + 2 = 3.
		for (Group4 group : groups) {
			Group2 membership;
			membership = supportedMap.remove(group.getGid());
			if (group.isOwned()) {
				if (membership != null) {
					supportedGroupCount++;
				}

				ownedGroups.add(new GroupRow(group, membership));
			} else {
				disabledGroups.add(group);
			}
		}

		// Add the remaining supported memberships in no particular order.
		for (Group2 membership : supportedMap.values()) {
			supporterGroups.add(new GroupRow(null, membership));
		}

		// Must be final before the adapters' setItems, whose notifyDataSetChanged reads it to
		// build percentText.
		supportedGroupCount += supporterGroups.size();

		// A lone group that is not owned gets a row without membership.
		if (supporterGroups.isEmpty() && ownedGroups.size() + disabledGroups.size() == 1) {
			if (ownedGroups.isEmpty()) {
				singleGroupRow = new GroupRow(disabledGroups.get(0), null);
			} else {
				singleGroupRow = ownedGroups.get(0);
			}
		} else {
			singleGroupRow = null;
		}

		// The list is used when it was shown before, when there is not exactly one group, or when
		// that group is owned and already supported.
		if (listShown || singleGroupRow == null || singleGroupRow.group.isOwned() && singleGroupRow.isBonusEnabled()) {
			// Show the list.
			if (oneGroupView.getVisibility() != View.GONE) {
				oneGroupView.setVisibility(View.GONE);
			}
			if (getListView().getVisibility() != View.VISIBLE) {
				getListView().setVisibility(View.VISIBLE);
			}

			listShown = true;

			// Show/hide relevant headers.
			boolean hasGroups = !ownedGroups.isEmpty();
			// Each header or footer is updated only when its flag flips.
			if (hasOwnedGroups != hasGroups) {
				hasOwnedGroups = hasGroups;
				getListAdapter().setVisible(ownedHeaderView, hasOwnedGroups);
			}

			hasGroups = !supporterGroups.isEmpty();
			if (hasSupporterGroups != hasGroups) {
				hasSupporterGroups = hasGroups;
				getListAdapter().setVisible(supporterHeaderView, hasSupporterGroups);
				getListAdapter().setVisible(supporterFooterView, hasSupporterGroups);
			}

			hasGroups = !disabledGroups.isEmpty();
			if (hasDisabledGroups != hasGroups) {
				hasDisabledGroups = hasGroups;
				getListAdapter().setVisible(disabledHeaderView, hasDisabledGroups);
				getListAdapter().setVisible(disabledFooterView, hasDisabledGroups);
			}

			ownedAdapter.setItems(ownedGroups);
			supporterAdapter.setItems(supporterGroups);
			disabledAdapter.setItems(disabledGroups);
		} else {
			// Show a single group.
			if (getListView().getVisibility() != View.GONE) {
				getListView().setVisibility(View.GONE);
			}
			if (oneGroupView.getVisibility() != View.VISIBLE) {
				oneGroupView.setVisibility(View.VISIBLE);
			}

			Group4 group = singleGroupRow.group;
			// Owned or managed groups get the support texts; others get the tip-admin texts, and
			// the button is hidden when tipping is not allowed.
			if (group.isOwned() || group.hasPermission(Permission.MANAGE_SETTINGS, Permission.PermissionScope.MAIN_GROUP)) {
				oneGroupDescriptionView.setText(getString(R.string.bonus_groups_1_group_description, group.getName()));
				oneGroupButton.setText(getString(R.string.bonus_groups_1_group_support_action, group.getName()));
				oneGroupButton.setVisibility(View.VISIBLE);
			} else {
				oneGroupDescriptionView.setText(getString(R.string.bonus_groups_1_group_tip_admin_description, group.getName()));
				oneGroupButton.setText(R.string.bonus_groups_tip_admin_action);
				oneGroupButton.setVisibility(group.canTipMembers() ? View.VISIBLE : View.GONE);
			}

			// Runs after the text is set so a command in progress still shows the spinner and a
			// blank button.
			updateOneGroupLoading();
		}
	}

	// -------------------------------------------------------------------------------------------
	// ACTIVITY
	// -------------------------------------------------------------------------------------------

	public SectionedAdapter getListAdapter() {
		// Valid once onCreate has set the SectionedAdapter; the cast throws for any other adapter
		// type.
		return (SectionedAdapter) super.getAdapter();
	}

	@Override
	protected ExtendedFloatingActionButton createFloatingActionButton() {
		return inflateFloatingButton(R.id.content_root_view, R.layout.efab_done);
	}

	@Override
	protected void onCloseRequested() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Finishes after the tip screen opened from the single-group panel reports RESULT_OK.
		if (requestCode == 3001 && resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	protected void configureListView(ListView listView) {
		super.configureListView(listView);
		// The note view goes above all sections as a non-selectable list header, with header and
		// footer dividers turned off.
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);
		listView.addHeaderView(LayoutInflater.from(this).inflate(
				R.layout.bonus_distribution_groups_note, getListView(), false), null, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// cannot_go_back disables back navigation and makes onCreate end with showInitialDialog.
		boolean initial = getIntent().getBooleanExtra("cannot_go_back", false);

		setContentView(R.layout.activity_bonus_distribution);
		setNavigationEnabled(!initial, false);

		// Each load state is tied to its loader before the states are enabled further down.
		getLoaders().register(groupsState, new GroupsLoader());
		getLoaders().register(supportedMembershipsState, new SupportedMembershipsLoader());

		progressView = findViewById(R.id.progress);
		oneGroupView = findViewById(R.id.one_group);
		oneGroupDescriptionView = (TextView) findViewById(R.id.one_group_description);
		oneGroupButton = (Button) findViewById(R.id.one_group_button);

		progressBar = findViewById(R.id.one_group_progress);
		if (progressBar != null) {
			int color = ResourceUtils.getReferencedColor(this, R.attr.colorOnPrimary);
			// A mutated drawable is tinted so the color change does not spread to other progress
			// bars sharing the same drawable state.
			Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
			drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
			progressBar.setIndeterminateDrawable(drawable);
		}

		setClickListener(R.id.one_group_button, this::onOneGroupButtonClicked);

		// Show the progress spinner before loading data.
		progressView.setVisibility(View.VISIBLE);
		getListView().setVisibility(View.GONE);
		oneGroupView.setVisibility(View.GONE);

		// The adapter, its section adapters and header views must exist before any loader
		// delivery, since refreshGroupLists uses them.
		setListAdapter(createListAdapter());

		EventBus.getInstance().register(this);

		groupsState.setEnabled(true);
		supportedMembershipsState.setEnabled(true);

		// Start fresh.
		AccountController.getInstance().refreshAll();

		if (initial) {
			showInitialDialog();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stops controller events from reaching this activity once it is destroyed.
		EventBus.getInstance().unregister(this);

		ownedAdapter = null;
		disabledAdapter = null;
		disabledHeaderView = null;
		disabledFooterView = null;
	}

	// -------------------------------------------------------------------------------------------
	// CLASSES
	// -------------------------------------------------------------------------------------------

	private abstract class BonusGroupsAdapter extends BaseAdapter {
		/**
		 * Shared base for the owned and supporter sections: rows sorted by name, not selectable,
		 * with one percentage text for all rows.
		 */
		final ArrayList<GroupRow> items;
		final GroupRowNameComparator comparator;
		double percentage;
		String percentText;

		BonusGroupsAdapter() {
			this.items = new ArrayList<>();
			this.comparator = new GroupRowNameComparator();
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		@Override
		public GroupRow getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Copies the list, sorts it by name and notifies; null leaves the section empty.
		 */
		public void setItems(List<GroupRow> items) {
			this.items.clear();
			if (items != null) {
				this.items.addAll(items);
				Collections.sort(this.items, comparator);
			}

			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public void notifyDataSetChanged() {
			// Calculate the percentage of total cashback payout, which this group receives.
			double percentage = supportedGroupCount > 0 ? 100d / supportedGroupCount : 0;
			this.percentage = percentage;
			String format;
			long rounded = (long) percentage;
			double fraction = percentage - rounded;
			if (percentage >= 1.0 || fraction < 0.0001) {
				format = "%.0f%%";
			} else if (fraction >= 0.01) {
				format = "%.2f%%";
			} else {
				format = "%.4f%%";
			}

			// Locale.US keeps a dot as the decimal separator whatever the device locale.
			this.percentText = String.format(Locale.US, format, percentage);

			// Called last so that rows rebound by the list read the new text.
			super.notifyDataSetChanged();
		}
	}
}

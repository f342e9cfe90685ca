/*
 * Shows and edits a group's cashback settings: the payout account number and switching the bonus
 * off or on. The group comes from the shared group cache and the payout account from an observable
 * request. Each result is stored and then updateViews is called, which draws nothing until both
 * have arrived. Payout account change events for this group reload the account. Editing controls
 * appear only to users who have the settings permission on the main group, and the cache, request
 * listener and event registration set up in onCreate are undone in onDestroy.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bellenor.app.Caches;
import com.bellenor.controller.ActionResult;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.EventBus;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.events.ControllerEvent;
import com.bellenor.controller.events.ControllerEventListener;
import com.bellenor.controller.events.payload.GroupEvent;
import com.bellenor.controller.requests.BonusController;
import com.bellenor.model.Permission;
import com.bellenor.model.Permission.PermissionScope;
import com.bellenor.model.entities.Group4;
import com.bellenor.model.entities.PayoutAccount;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.TextHelper;

import shared.core.data.DefaultResultListener;
import shared.core.data.ObservableRequest;
import shared.core.data.ResultListener;
import shared.core.data.cache.ObjectCache;
import shared.core.ui.dialogs.AsyncCommandRunner;
import com.bellenor.view.dialogs.OptionDialog;
import shared.core.ui.dialogs.OptionsMenu;
import shared.core.ui.menus.OptionsMenuSheet;

public class BonusGroupSettingsActivity extends BaseActivity implements View.OnClickListener, ControllerEventListener {

    private String groupGid;
    /**
     * Holds the group cache; it is assigned only after groupGid passes validation, so a non-null
     * value also means groupGid is set.
     */
    private ObjectCache<String, Group4> payoutAccountCache;
    private View contentRootView;
    private View accountNumberRow;
    private TextView accountNumberText;
    private View setAccountNumberButton;
    private View turnOffButton;
    private View turnOnButton;

    private PayoutAccount payoutAccount;
    /**
     * Separates an account that loaded as absent (payoutAccount null, flag true) from one still
     * loading, so updateViews can draw the no-account state.
     */
    private boolean payoutAccountLoaded;
    private Group4 group;

    public static Intent createIntent(Context context, String groupGid) {
        Intent i = new Intent(context, BonusGroupSettingsActivity.class);

        i.putExtra("group_gid", groupGid);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bonus_group_settings);

        setupToolbar(true, false);

        contentRootView = findViewById(R.id.content_root_view);
        accountNumberRow = findViewById(R.id.bonus_group_account_number_row);
        accountNumberText = (TextView)findViewById(R.id.bonus_group_account_number_text);
        setAccountNumberButton = findViewById(R.id.bonus_group_set_account_number);
        turnOffButton = findViewById(R.id.bonus_group_turn_off_action);
        turnOnButton = findViewById(R.id.bonus_group_turn_on_action);

        accountNumberRow.setOnClickListener(this);
        setAccountNumberButton.setOnClickListener(this);
        turnOffButton.setOnClickListener(this);
        turnOnButton.setOnClickListener(this);

        contentRootView.setVisibility(View.GONE); // Hide until we get the group and payout account.

        TextView note = (TextView)findViewById(R.id.bonus_group_account_number_note);
        note.setText(TextHelper.getLinkText(this, R.string.bonus_group_account_number_note));
        note.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HelpCenter.openArticleInBrowser(BonusGroupSettingsActivity.this, "k7n9lo88ma");
            }
        });

        groupGid = getIntent().getStringExtra("group_gid");
        // Without a gid the screen closes before any cache or request is set up, so onDestroy
        // finds payoutAccountCache null and skips that cleanup.
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }

        payoutAccountCache = Caches.getGroupCache(false);
        payoutAccountCache.request(groupGid, new ObjectCache.Callback<String, Group4>() {

            @Override
            protected void onLoaded(String key, Group4 group) {
                // Loads delivered while the screen is finishing are dropped.
                if (!isFinishing()) {
                    onGroupLoaded(group);
                }
            }
        });

        loadPayoutAccount();

        EventBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getInstance().unregister(this);

        if (payoutAccountCache != null) {
            // The listener is detached because loadPayoutAccount attaches it to a shared request,
            // which would otherwise keep calling into this destroyed activity.
            BonusController.payoutAccountRequests().get(groupGid).removeListener(payoutAccountCallback);
            payoutAccountCache.release();
            payoutAccountCache = null;
        }
    }

    @Override
    public void onEvent(ControllerEvent event) {
        switch (event.getType()) {
            case BONUS_GROUP_PAYOUT_ACCOUNT_CHANGED: {
                // Events for other groups are ignored; the cast relies on this event type carrying
                // a GroupEvent.
                if (TextUtils.equals(groupGid, ((GroupEvent)event).getGroupGid())) {
                    loadPayoutAccount();
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bonus_group_account_number_row: {
                showAccountNumberOptions();
                break;
            }
            case R.id.bonus_group_set_account_number: {
                startSetBankCard();
                break;
            }
            case R.id.bonus_group_turn_off_action: {
                confirmTurnOff();
                break;
            }
            case R.id.bonus_group_turn_on_action: {
                turnOnBonus();
                break;
            }
        }
    }

    private void onGroupLoaded(Group4 group) {
        // A missing or inaccessible group closes the screen instead of showing partial settings.
        if ((group == null) || !group.isAccessible()) {
            finish();
            return;
        }
        this.group = group;
        setToolbarTitle(group.getName());
        updateViews();
    }

    private void loadPayoutAccount() {
        // Runs from onCreate and on every account-change event; removing before adding keeps the
        // callback registered only once however often this runs.
        ObservableRequest<String, PayoutAccount> request = BonusController.payoutAccountRequests().get(groupGid);
        request.refresh();
        request.removeListener(payoutAccountCallback);
        request.addListener(payoutAccountCallback);
    }

    private void onPayoutAccountLoaded(PayoutAccount payoutAccount) {
        this.payoutAccount = payoutAccount;
        // Set even when the account is null, which counts as loaded with no account.
        payoutAccountLoaded = true;
        updateViews();
    }

    private void updateViews() {
        // Waits for both the group and the account, so whichever loads second draws the screen.
        if ((group == null) || !payoutAccountLoaded) {
            return;
        }

        boolean canManage = canManageSettings();

        if (contentRootView.getVisibility() != View.VISIBLE) {
            contentRootView.setVisibility(View.VISIBLE);
        }

        // The account row appears whenever an account exists, even for users who cannot manage
        // settings; only its option sheet checks the permission.
        if (payoutAccount != null) {
            accountNumberRow.setVisibility(View.VISIBLE);
            accountNumberText.setText(payoutAccount.getAccountNumber());
        } else {
            accountNumberRow.setVisibility(View.GONE);
        }

        // "Set account number" option is shown only if payout account is not set.

        setAccountNumberButton.setVisibility((payoutAccount == null) && canManage ? View.VISIBLE : View.GONE);

        // Managers see exactly one toggle, matching the current state. For example, a manager of a
        // group with the bonus enabled and no account sees the set-account button and turn-off,
        // with the account row hidden.
        if (canManage) {
            if (group.isBonusEnabled()) {
                turnOffButton.setVisibility(View.VISIBLE);
                turnOnButton.setVisibility(View.GONE);
            } else {
                turnOffButton.setVisibility(View.GONE);
                turnOnButton.setVisibility(View.VISIBLE);
            }
        } else {
            turnOffButton.setVisibility(View.GONE);
            turnOnButton.setVisibility(View.GONE);
        }
    }

    private boolean canManageSettings() {
        // False while the group has not loaded.
        return (group != null) && group.hasPermission(Permission.MANAGE_SETTINGS, PermissionScope.MAIN_GROUP);
    }

    private void confirmTurnOff() {
        int colorAccent = getResources().getColor(R.color.bellenor_red);
        int colorCancel = getResources().getColor(R.color.bellenor_cyan);

        // Order matters here: the confirm action is option 0 and cancel is option 1, and the
        // listener below relies on that.
        OptionDialog.Option[] buttons = {
                new OptionDialog.Option(getString(R.string.bonus_group_turn_off_confirmation_action), colorAccent, false),
                new OptionDialog.Option(getString(R.string.general_action_cancel), colorCancel, false)
        };

        OptionDialog dialog = new OptionDialog(this,
                getString(R.string.bonus_group_turn_off_confirmation_title),
                getString(R.string.bonus_group_turn_off_confirmation_description),
                buttons,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm option acts; cancel or any other index does nothing
                        // further.
                        if (which == 0) {
                            turnOffBonus();
                        }
                    }
                });

        dialog.show();
    }

    private void turnOffBonus() {
        AsyncCommandRunner.run(this, new AsyncCommandRunner.CommandCallback() {

            @Override
            public void perform(ActionResult result) {
                AccountController.getInstance().turnOffBonus(groupGid, result);
            }

            @Override
            public void onResult(ActionResult.ControllerResult result) {
                // Unlike turnOnBonus, success closes this screen; a failure only shows an error
                // toast and leaves the screen open.
                ToastHelper.toastCheckmark();

                if (!isFinishing()) {
                    finish();
                }
            }

            @Override
            public void onError(RequestError error) {
                ToastHelper.toastError(error);
            }
        });
    }

    private void turnOnBonus() {
        AsyncCommandRunner.run(this, new AsyncCommandRunner.CommandCallback() {

            @Override
            public void perform(ActionResult result) {
                AccountController.getInstance().turnOnBonus(groupGid, false, result);
            }

            @Override
            public void onResult(ActionResult.ControllerResult result) {
                // Success only shows a toast; the screen stays open and its toggles are not
                // redrawn here.
                ToastHelper.toastCheckmark();
            }

            @Override
            public void onError(RequestError error) {
                ToastHelper.toastError(error);
            }
        });
    }

    private void showAccountNumberOptions() {
        // The sheet opens only when an account exists and the user can manage settings; otherwise
        // a tap on the row does nothing.
        if ((payoutAccount != null) && canManageSettings()) {
            final String accountNumber = payoutAccount.getAccountNumber();

            new OptionsMenuSheet(this) {

                @Override
                protected void onPrepareMenu(OptionsMenu menu) {
                    menu.setTitle(accountNumber);

                    // onItemSelected matches item id 1 to open the bank card screen.
                    menu.addItem(
                            1,
                            R.string.bonus_group_account_number_replace_action,
                            true);
                }

                @Override
                protected void onItemSelected(int id) {
                    if (id == 1) {
                        startSetBankCard();
                    }
                }
            }.show();
        }
    }

    private void startSetBankCard() {
        // Setting an account and replacing one both open this same screen for the group.
        Intent intent = BonusSetGroupBankCardActivity.createIntent(this, groupGid);
        startActivity(intent);
    }

    private final ResultListener<PayoutAccount> payoutAccountCallback =
            new DefaultResultListener<PayoutAccount>(false) {

                @Override
                protected void onResult(PayoutAccount payoutAccount) {
                    // Results are ignored once the screen is finishing, so views are not updated
                    // during teardown.
                    if (!isFinishing()) {
                        onPayoutAccountLoaded(payoutAccount);
                    }
                }
            };
}

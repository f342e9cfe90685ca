/*
 * Shows the user's bonus bank cards. onCreate shows a progress view, registers a BankCardsLoader
 * with a load controller and requests the first refresh. When the loader delivers, showCards swaps
 * progress for content and binds the list. While the activity is registered on the event bus,
 * between onCreate and onDestroy, bonus-source events request further refreshes. Tapping a card
 * opens a one-item menu, and the add button picks the registration screen or an intro flow
 * depending on whether any cards are shown.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bellenor.controller.AccountController;
import com.bellenor.controller.ActionResult;
import com.bellenor.controller.EventBus;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.events.ControllerEvent;
import com.bellenor.controller.events.ControllerEventListener;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BonusSource;
import com.bellenor.model.orm.query.QueryBuilder;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AsyncLoader;
import com.bellenor.utils.Loaders;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.widgets.BonusBankCardsView;

import framework.core.ui.components.ActionMenu;
import framework.core.ui.components.AsyncCommandRunner;
import framework.core.ui.popups.ActionMenuDialog;

import java.util.ArrayList;
import java.util.List;

public class BonusBankCardsActivity extends BaseActivity implements ControllerEventListener {

    /**
     * Links the loader to refresh requests: onCreate calls refresh(true) once, and each
     * bonus-source event calls refresh(false).
     */
    private final Loaders.LoadController refreshDebouncer = new Loaders.LoadController();
    private BonusBankCardsView bankCardsView;
    private View progressView;
    private View contentRootView;

    /**
     * Sends the default-card request for the card's gid through AsyncCommandRunner; request errors
     * show their own toast, and other failures show a general error toast.
     */
    private void setDefaultCard(final BonusSource card) {
        AsyncCommandRunner.run(this, new AsyncCommandRunner.CommandCallback() {

            @Override
            public void run(ActionResult result) {
                AccountController.getInstance().setDefaultBankCard(card.getGid(), result);
            }

            @Override
            public void onError(RequestError requestError) {
                ToastHelper.toastError(requestError);
            }

            @Override
            public void onFailure(ActionResult.ControllerResult result) {
                ToastHelper.toastGeneralError();
            }

        });
    }

    /**
     * With at least one card shown, opens card registration directly; with none, starts the intro
     * flow with extras saying not to choose groups afterwards and not to allow skipping.
     */
    private void onAddCard() {
        if (bankCardsView.getItemViewCount() > 0) {
            Intent intent = BonusRegisterBankCardActivity.createIntent(this, false);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, BonusPaymentIntro1Activity.class);
            intent.putExtra("choose_groups_after_registered", false);
            intent.putExtra("can_be_skipped", false);
            startActivity(intent);
        }
    }

    /**
     * Item id 1 is the only menu entry, and selecting it calls setDefaultCard for the tapped card.
     */
    private void showCardMenu(final BonusSource card) {
        new ActionMenuDialog(this) {

            @Override
            protected void onCreateMenu(ActionMenu menu) {
                menu.addItem(1, R.string.general_action_remove, true);
            }

            @Override
            protected void onItemSelected(int itemId) {
                if (itemId == 1) {
                    setDefaultCard(card);
                }
            }

        }.show();
    }

    /**
     * Visibility is changed only when needed, so later loads leave an already visible content view
     * untouched.
     */
    private void showCards(List<BonusSource> cards) {
        if (null != progressView && progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.GONE);
        }
        if (null != contentRootView && contentRootView.getVisibility() != View.VISIBLE) {
            contentRootView.setVisibility(View.VISIBLE);
        }
        bankCardsView.bindBankCards(cards);
    }

    @Override
    protected void onCreate(Bundle savedInstancesState) {
        super.onCreate(savedInstancesState);
        setContentView(R.layout.activity_bonus_bank_cards);
        setupActionBar(true, false);
        // The loader is registered before the views are looked up, but no load is requested until
        // refresh(true) at the end of onCreate, after the listeners are set.
        getLoaders().load(refreshDebouncer, new BankCardsLoader());
        progressView = findViewById(R.id.progress);
        contentRootView = findViewById(R.id.content_root_view);
        bankCardsView = (BonusBankCardsView) findViewById(R.id.bank_cards);

        // Starts in the loading state: progress visible, content hidden until showCards runs.
        progressView.setVisibility(View.VISIBLE);
        contentRootView.setVisibility(View.GONE);

        bankCardsView.setOnAddClickListener(new BonusBankCardsView.AddClickListener() {
            @Override
            public void onAddClick() {
                onAddCard();
            }
        });
        bankCardsView.setOnItemClickListener(new BonusBankCardsView.ItemClickListener() {

            @Override
            public void onItemClick(BonusSource item) {
                showCardMenu(item);
            }

        });


        TextView addBankcardNote = findViewById(R.id.bank_card_note);
        TextHelper.setHighlightText(addBankcardNote, R.string.bonus_bankcards_add_bankcard_note, new TextHelper.OnHighlightClickListener() {
            @Override
            public void onHighlightClick(int position) {
                HelpCenter.openArticleInBrowser(BonusBankCardsActivity.this, "1wcqh6g89x", "cashback-register-card");
            }
        });

        // Registered here and unregistered in onDestroy, so events stop reaching the activity once
        // it is destroyed.
        EventBus.getInstance().register(this);
        refreshDebouncer.refresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        progressView = null;
        bankCardsView = null;
    }

    @Override
    public void onControllerEvent(ControllerEvent event) {
        // Creation, deletion and general changes of bonus sources all lead to the same reload;
        // every other event type is ignored.
        switch (event.getType()) {
            case BONUS_SOURCE_CREATED:
            case BONUS_SOURCE_DELETED:
            case BONUS_SOURCES_CHANGED:
                refreshDebouncer.refresh(false);
                break;
            default:
                break;
        }
    }

    /**
     * Declared as an inner class so that it can call isFinishing and showCards on the enclosing
     * activity.
     */
    class BankCardsLoader extends AsyncLoader<ArrayList<BonusSource>> {

        @Override
        protected ArrayList<BonusSource> load() {
            QueryBuilder<BonusSource> qb = DaoManager.getInstance().bonusSources();
            qb.setDistinct(true);
            qb.setLimit(0);
            return qb.list();
        }

        @Override
        protected void onLoaded(ArrayList<BonusSource> result) {
            // A result that arrives after finish() is dropped rather than bound to a closing
            // screen.
            if (!isFinishing()) {
                showCards(result);
            }
        }
    }
}

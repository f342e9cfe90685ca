/*
 * Stores a group's bonus payout account on the server with a PUT, then mirrors the server's answer
 * locally. The request body depends on whether the account is a business or a private one. The
 * response is converted into an entity, given the command's group gid and saved through the DAO. A
 * change event is dispatched only when the save reports a change, but success is reported after
 * the save either way.
 */
package com.bellenor.controller.business.commands.bonus;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonBonusGroupPayoutAccount;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.fundraising.bonus.BonusGroupPayoutAccountChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BonusGroupPayoutAccount;

public class SetGroupBonusPayoutAccountCommand extends BaseCommand<Void> {

    private final String mGroupGid;
    private final String mAccountNumber;
    /**
     * Selects which holder fields are sent: company name and tax id for a business account, full
     * name and optional date of birth for a private one.
     */
    private final boolean mBusiness;
    private final String mFullName;
    private final String mDateOfBirth;
    private final String mCompanyName;
    private final String mTaxId;

    public SetGroupBonusPayoutAccountCommand(SessionController controller, String groupGid,
                                             String accountNumber, boolean business, String fullName, String dateOfBirth,
                                             String companyName, String taxId) {
        super(controller);

        mGroupGid = groupGid;
        mAccountNumber = accountNumber;
        mBusiness = business;
        mFullName = fullName;
        mDateOfBirth = dateOfBirth;
        mCompanyName = companyName;
        mTaxId = taxId;
    }

    private HttpRequest buildRequest() {
        JsonObject obj = new JsonObject();
        // Fields belonging to the other account type are left out of the body entirely.
        obj.addProperty("accountType", mBusiness ? "business" : "private");
        obj.addProperty("accountNumber", mAccountNumber);
        if (mBusiness) {
            obj.addProperty("companyName", mCompanyName);
            obj.addProperty("taxId", mTaxId);
        } else {
            obj.addProperty("fullName", mFullName);
            // Date of birth is omitted when null, while the other string fields are added as given
            // even when null.
            if (mDateOfBirth != null) {
                obj.addProperty("dateOfBirth", mDateOfBirth);
            }
        }

        HttpRequest.Builder builder = httpPut("SetBonusGroupPayoutAccount",
                "core/v1/group/" + mGroupGid + "/bonus/payoutInfo");
        builder.body(obj);

        return builder.build();
    }

    @Override
    protected void onExecute() {
        HttpRequest request = buildRequest();
        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                BonusGroupPayoutAccount account =
                        JsonBonusGroupPayoutAccount.toEntity(response.json());
                // A response that cannot be converted fails with code 8, and nothing is saved.
                if (account == null) {
                    notifyFailure(8,
                            "server respond invalid json");
                    return;
                }
                // The gid is taken from the command rather than from the response.
                account.setGroupGid(mGroupGid);
                // The save result only decides whether listeners are told; notifySuccess follows
                // even when nothing changed.
                boolean changed = DaoManager.getBonusGroupPayoutAccountDao().save(account);
                if (changed) {
                    dispatchEvent(new BonusGroupPayoutAccountChangedEvent(mGroupGid));
                }
                notifySuccess();
            }
        }.deliver();
    }
}

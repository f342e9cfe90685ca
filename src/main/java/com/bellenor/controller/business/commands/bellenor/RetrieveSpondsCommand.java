/*
 * Sends a GET to core/v1/sponds with optional filters, saves the response through
 * SaveSpondsProcess and passes the saved list to notifySuccess. Each setter stores one value and
 * returns this, so calls can be chained in any order before execution. onExecute reads the fields
 * only when it runs, adding a query parameter just for filters that were set. Boolean flags are
 * sent only when true, strings only when non-empty, and boxed numbers only when non-null.
 * Timestamps are converted to UTC strings on the way out.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.text.TextUtils;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.BaseFetcherCommand;
import com.bellenor.controller.business.processes.SaveSpondsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.SortOrder;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GetSponds 프로토콜을 실행하고 그 결과를 저장한다.
 *
 * Callback:
 *  type ArrayList&lt;Bellenor&gt;
 */
public class RetrieveSpondsCommand extends BaseFetcherCommand<List<Bellenor>> {

    /**
     * Held separately so getController can return it and onExecute can call httpGet on it
     * directly.
     */
    private final SessionController controller;
    private boolean excludeActive;
    private boolean excludeCancelled;
    private boolean excludeExpired;
    private boolean excludeReceived;
    private String groupGid;
    private boolean includeComments;
    private boolean includeHidden;
    /**
     * The boxed number fields default to null, and null means the parameter is left out of the
     * request.
     */
    private Integer max;
    private Long maxEndTimestamp;
    private Long maxStartTimestamp;
    private Long minEndTimestamp;
    private Long minStartTimestamp;
    private SortOrder order;
    private String prevId;
    /**
     * Created lazily by response(); stays null until the first response value is added.
     */
    private ArrayList<String> responses;
    private String subgroupGid;

    public RetrieveSpondsCommand(SessionController controller) {
        super(controller);
        this.controller = controller;
    }

    private ArrayList<Bellenor> saveResponse(HttpResponse response) {
        // The saved list returned here is what onResponse hands to notifySuccess; the null and
        // false arguments are passed through unchanged on every call.
        return SaveSpondsProcess.saveSpondsResponse(response, null, false, new SaveSpondsProcess.DefaultCallback(getController(), getEventSource()));
    }

    public RetrieveSpondsCommand excludeActive(boolean excludeActive) {
        this.excludeActive = excludeActive;
        return this;
    }

    public RetrieveSpondsCommand excludeCancelled(boolean excludeCancelled) {
        this.excludeCancelled = excludeCancelled;
        return this;
    }

    public RetrieveSpondsCommand excludeExpired(boolean excludeExpired) {
        this.excludeExpired = excludeExpired;
        return this;
    }

    public RetrieveSpondsCommand excludeReceived(boolean excludeReceived) {
        this.excludeReceived = excludeReceived;
        return this;
    }

    @Override
    public SessionController getController() {
        return this.controller;
    }

    public RetrieveSpondsCommand groupGid(String groupGid) {
        this.groupGid = groupGid;
        return this;
    }

    public RetrieveSpondsCommand includeComments(boolean includeComments) {
        this.includeComments = includeComments;
        return this;
    }

    public RetrieveSpondsCommand includeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
        return this;
    }

    public RetrieveSpondsCommand max(Integer max) {
        this.max = max;
        return this;
    }

    public RetrieveSpondsCommand maxEndTimestamp(Long maxEndTimestamp) {
        this.maxEndTimestamp = maxEndTimestamp;
        return this;
    }

    public RetrieveSpondsCommand maxStartTimestamp(Long maxStartTimestamp) {
        this.maxStartTimestamp = maxStartTimestamp;
        return this;
    }

    public RetrieveSpondsCommand minEndTimestamp(Long minEndTimestamp) {
        this.minEndTimestamp = minEndTimestamp;
        return this;
    }

    public RetrieveSpondsCommand minStartTimestamp(Long minStartTimestamp) {
        this.minStartTimestamp = minStartTimestamp;
        return this;
    }

    @Override
    protected void onExecute() {
        HttpRequest.Builder request = this.controller.httpGet("GetSponds", "core/v1/sponds");
        if (!TextUtils.isEmpty(this.groupGid)) {
            request.param("groupId", this.groupGid);
        }
        if (!TextUtils.isEmpty(this.subgroupGid)) {
            request.param("subGroupId", this.subgroupGid);
        }
        if (this.includeComments) {
            // Flags are only ever sent as true; a flag set to false leaves the parameter out
            // rather than sending false.
            request.param("includeComments", Boolean.valueOf(true));
        }
        if (this.excludeExpired) {
            request.param("excludeExpired", Boolean.valueOf(true));
        }
        if (this.excludeActive) {
            request.param("excludeActive", Boolean.valueOf(true));
        }
        if (this.excludeReceived) {
            // The query key here differs from the field name: excludeReceived is sent as
            // excludeReceivedSponds.
            request.param("excludeReceivedSponds", Boolean.valueOf(true));
        }
        if (this.includeHidden) {
            request.param("includeHidden", Boolean.valueOf(true));
        }
        if (this.excludeCancelled) {
            request.param("excludeCancelled", Boolean.valueOf(true));
        }
        if (this.minStartTimestamp != null) {
            // Each timestamp is unboxed and formatted with DateUtils.utcTimestampToUtcString
            // before being added, so the server receives a string, not a number.
            request.param("minStartTimestamp", DateUtils.utcTimestampToUtcString(this.minStartTimestamp.longValue()));
        }
        if (this.maxStartTimestamp != null) {
            request.param("maxStartTimestamp", DateUtils.utcTimestampToUtcString(this.maxStartTimestamp.longValue()));
        }
        if (this.minEndTimestamp != null) {
            request.param("minEndTimestamp", DateUtils.utcTimestampToUtcString(this.minEndTimestamp.longValue()));
        }
        if (this.maxEndTimestamp != null) {
            request.param("maxEndTimestamp", DateUtils.utcTimestampToUtcString(this.maxEndTimestamp.longValue()));
        }
        // param is called once per collected value in insertion order, all under the same
        // "response" key; e.g. response("a").response("b") produces two calls.
        if (!(this.responses == null || this.responses.isEmpty())) {
            for (String response : this.responses) {
                request.param("response", response);
            }
        }
        if (!TextUtils.isEmpty(this.prevId)) {
            request.param("prevId", this.prevId);
        }
        if (this.order != null) {
            // Only DESC maps to "desc"; any other non-null SortOrder is sent as "asc".
            request.param("order", this.order == SortOrder.DESC ? "desc" : "asc");
        }
        if (this.max != null) {
            // The page size is passed as the Integer object, unlike the timestamps, which are
            // formatted first.
            request.param("max", this.max);
        }
        deliverRequest(request.build(), new SessionController.RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                RetrieveSpondsCommand.this.notifyFailure(error);
            }

            @Override
            public void onResponse(HttpResponse response) {
                // Saving happens inside the response callback, before success is reported, so
                // listeners see the list that saveResponse returned.
                RetrieveSpondsCommand.this.notifySuccess(RetrieveSpondsCommand.this.saveResponse(response));
            }
        });
    }

    public RetrieveSpondsCommand order(SortOrder order) {
        this.order = order;
        return this;
    }

    public RetrieveSpondsCommand prevId(String prevId) {
        this.prevId = prevId;
        return this;
    }

    /**
     * Calls accumulate: each call appends, and duplicates are kept.
     */
    public RetrieveSpondsCommand response(String response) {
        if (this.responses == null) {
            this.responses = new ArrayList();
        }
        this.responses.add(response);
        return this;
    }

    public RetrieveSpondsCommand subgroupGid(String subgroupGid) {
        this.subgroupGid = subgroupGid;
        return this;
    }

    @Override
    protected boolean canExecuteOnCallerThread() {
        return true;
    }
}

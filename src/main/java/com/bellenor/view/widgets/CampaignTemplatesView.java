/*
 * Loads campaign templates for an access code and shows a progress indicator, a scratchcard
 * template tile or an empty state. loadTemplates shows progress and subscribes templatesCallback;
 * success and failure both end in showTemplates, which keeps only scratchcard templates in
 * templatesByType. A click on the scratchcard tile passes that stored template to the
 * TemplateClickListener. onFinishInflate must run before loadTemplates, since the progress, empty
 * and templates views are used without checks.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bellenor.controller.requests.BonusController;
import com.bellenor.model.CampaignType;
import com.bellenor.model.pojo.CampaignTemplate;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateUtils;

import lib.core.requests.ObservableRequest;
import lib.core.requests.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignTemplatesView extends FrameLayout {
    /**
     * Only ever holds the SCRATCHCARDS key, because showTemplates filters every other type out.
     */
    private final Map<CampaignType, CampaignTemplate> templatesByType = new HashMap<>();

    private View progressView;
    private View emptyStatesView;
    private View templatesView;
    private View scratchcardView;
    private TemplateClickListener templateClickListener;

    public CampaignTemplatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isScratchcards(CampaignType type) {
        return type == CampaignType.SCRATCHCARDS;
    }

    private final ResultListener<ArrayList<CampaignTemplate>> templatesCallback = new ResultListener<ArrayList<CampaignTemplate>>() {
        @Override
        public void onSuccess(ArrayList<CampaignTemplate> response) {
            showTemplates(response);
        }

        @Override
        public void onFailure(Exception error, ArrayList<CampaignTemplate> failed) {
            // A failed load is shown the same way as an empty result, with the empty state.
            showTemplates(null);
        }

        @Override
        public void onStarted(ArrayList<CampaignTemplate> response) {
        }

        @Override
        public void onCancelled(ArrayList<CampaignTemplate> response) {
        }
    };

    /**
     * Cleared on each call, so a reload with no scratchcard template removes the one from before.
     * When several scratchcard templates come in one response, the last one wins.
     */
    private void showTemplates(List<CampaignTemplate> templates) {
        progressView.setVisibility(View.GONE);
        templatesByType.clear();
        if (templates != null) {
            for (CampaignTemplate template : templates) {
                CampaignType type = template.getType();
                if (isScratchcards(type)) {
                    templatesByType.put(type, template);
                }
            }
        }

        if (templatesByType.containsKey(CampaignType.SCRATCHCARDS)) {
            emptyStatesView.setVisibility(GONE);
            templatesView.setVisibility(VISIBLE);
            scratchcardView.setVisibility(VISIBLE);
        } else {
            emptyStatesView.setVisibility(VISIBLE);
            templatesView.setVisibility(GONE);
        }
    }

    /**
     * The empty state and templates are hidden while loading, so only the progress view shows
     * until templatesCallback fires. Cache duration and forceReload are set on the request before
     * the callback subscribes.
     */
    public void loadTemplates(String accessCode) {
        progressView.setVisibility(VISIBLE);
        emptyStatesView.setVisibility(GONE);
        templatesView.setVisibility(GONE);
        ObservableRequest<String, ArrayList<CampaignTemplate>> request = BonusController.campaignTemplateStore().get(accessCode);
        request.setCacheDuration(DateUtils.cacheDuration());
        request.forceReload();
        request.subscribe(templatesCallback);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressView = findViewById(R.id.progress_loading);
        emptyStatesView = findViewById(R.id.empty_states);
        templatesView = findViewById(R.id.templates);

        scratchcardView = findViewById(R.id.scratchcard);
        // scratchcardClickListener is declared further down but, as a field initializer, it is
        // already set when onFinishInflate runs after construction.
        scratchcardView.setOnClickListener(scratchcardClickListener);
    }

    public void setOnTemplateClickListener(TemplateClickListener listener) {
        this.templateClickListener = listener;
    }

    private final OnClickListener scratchcardClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing happens without a listener, or before a scratchcard template has been
            // loaded.
            if (v.getId() == R.id.scratchcard && templateClickListener != null) {
                CampaignTemplate template = templatesByType.get(CampaignType.SCRATCHCARDS);
                if(template != null) {
                    templateClickListener.onTemplateClick(template);
                }
            }
        }
    };

    public interface TemplateClickListener {
        void onTemplateClick(CampaignTemplate template);
    }
}

/*
 * Supplies the text that a LocaleTextComparator sorts by. It reads a name from a membership, a
 * task or a task respondent through a static helper chosen by mode.
 */
package com.bellenor.view.activities;

import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent;
import com.bellenor.utils.LocaleTextComparator;

public final class SortTextGetter implements LocaleTextComparator.TextGetter {

    public final int mode;

    public SortTextGetter(int mode) {
        this.mode = mode;
    }

    @Override
    public final String getText(Object p1) {
        // p1 must match the mode: 0 needs a Membership, 1 a BellenorTask, and any other value a
        // BellenorTaskRespondent.
        switch (mode) {
            case 0:
                return ReportPostStep2Activity.AdminAdapter.sectionItemName((Membership) p1);
            case 1:
                return BellenorOpenTasksActivity.TaskComparator.nameOf((BellenorTask) p1);
            // Mode 2 and every higher mode both take a BellenorTaskRespondent but read its name
            // through different helpers. Mode 2 uses the response adapter's display name; the rest
            // use the on-behalf-of adapter's helper.
            case 2:
                return BellenorTaskDetailActivity.BellenorTaskDetailResponseAdapter.displayNameOf((BellenorTaskRespondent) p1);
            default:
                return BellenorTaskDetailActivity.TakenTaskOnBehalfOfAdapter.nameOf((BellenorTaskRespondent) p1);
        }
    }
}

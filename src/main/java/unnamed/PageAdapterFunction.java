/*
 * Lets code that only holds a no-argument function reach one section of a single page adapter
 * manager. Kinds 0 to 16 map to seventeen helpers: fourteen adapter getters, one inflater factory
 * and two click notifications. Any other kind returns the attachments adapter. The helper's result
 * is returned as is.
 */
package unnamed;

import com.bellenor.view.adapters.spondpage.BellenorPageAdapterManager;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument supplier bound to one BellenorPageAdapterManager. The kind value picks the accessor
 * or notification that runs on each invoke.
 */
public final class PageAdapterFunction implements Function0 {
    // Selects which page adapter accessor is invoked
    public final int kind;
    /**
     * Stored as given; every invoke uses this same manager instance.
     */
    public final BellenorPageAdapterManager manager;

    public PageAdapterFunction(BellenorPageAdapterManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return BellenorPageAdapterManager.getCommentAdapterManagerFor(this.manager);
            }
            case 1: {
                return BellenorPageAdapterManager.createInflaterFor(this.manager);
            }
            case 2: {
                return BellenorPageAdapterManager.getImageFrameAdapterFor(this.manager);
            }
            case 3: {
                return BellenorPageAdapterManager.getArLabelAdapterFor(this.manager);
            }
            case 4: {
                return BellenorPageAdapterManager.getCancelledAdapterFor(this.manager);
            }
            case 5: {
                return BellenorPageAdapterManager.getScheduledAdapterFor(this.manager);
            }
            case 6: {
                return BellenorPageAdapterManager.getBellenorSummaryAdapterFor(this.manager);
            }
            case 7: {
                return BellenorPageAdapterManager.getBehalfOfHostAdapterFor(this.manager);
            }
            case 8: {
                return BellenorPageAdapterManager.getBehalfOfResponsesAdapterFor(this.manager);
            }
            case 9: {
                return BellenorPageAdapterManager.getLineupAdapterManagerFor(this.manager);
            }
            case 10: {
                // Kinds 10 and 11 fire notifications rather than fetch an adapter, and their
                // result is whatever the helper returns.
                return BellenorPageAdapterManager.notifyEventPlaceClick(this.manager);
            }
            case 11: {
                return BellenorPageAdapterManager.notifyParentArLinkClick(this.manager);
            }
            case 12: {
                return BellenorPageAdapterManager.getTasksAdapterManagerFor(this.manager);
            }
            case 13: {
                return BellenorPageAdapterManager.getArWorkTipsAdapterFor(this.manager);
            }
            case 14: {
                return BellenorPageAdapterManager.getResponsesAdapterFor(this.manager);
            }
            case 15: {
                return BellenorPageAdapterManager.getSendEmailToHostAdapterFor(this.manager);
            }
            case 16: {
                return BellenorPageAdapterManager.getChildEventAdapterManagerFor(this.manager);
            }
            // Any kind outside 0 to 16, negatives included, lands here.
            default: {
                return BellenorPageAdapterManager.getAttachmentsAdapterFor(this.manager);
            }
        }
    }
}

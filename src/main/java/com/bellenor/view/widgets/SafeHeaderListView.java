/*
 * A ListView whose drawing survives an IndexOutOfBoundsException thrown inside
 * HeaderViewListAdapter. That draw is abandoned and a new one is scheduled for the next animation
 * frame, while the same exception from anywhere else is rethrown.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ListView;

public class SafeHeaderListView extends ListView {
    public SafeHeaderListView(Context context) {
        super(context);
    }

    // True when the exception was thrown from inside HeaderViewListAdapter
	private boolean isHeaderViewListAdapterDrawCrash(IndexOutOfBoundsException e) {
        // Any frame from that class matches, not only the top one.
        for (final StackTraceElement element : e.getStackTrace())
            if ("android.widget.HeaderViewListAdapter".equals(element.getClassName()))
                return true;
		return false;
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		try {
			super.dispatchDraw(canvas);
		} catch (IndexOutOfBoundsException e) {
			if (isHeaderViewListAdapterDrawCrash(e)) {
				postInvalidateOnAnimation();
			} else {
				// Rethrowing the same object keeps its original stack trace.
				throw e;
			}
		}
	}

    public SafeHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings({"UnusedDeclaration"})
    public SafeHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

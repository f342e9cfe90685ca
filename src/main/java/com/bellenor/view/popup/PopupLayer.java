/*
 * Hosts popups as a full-size overlay, with each popup wrapped in its own full-size frame whose
 * tag is the popup's PopupInfo. showPopup builds that wrapper, measures the content and positions
 * it through the wrapper's padding, either next to an anchor view or centred in the layer, then
 * adds it. removePopup finds a wrapper by tag identity and removes it. After each add or remove,
 * updateState rescans the tags so that dimming and the dismiss touch listener are on while at
 * least one shown popup asks for them. A touch-down on the layer itself removes every popup
 * flagged dismissOnTouch and runs each one's dismiss listener.
 */
package com.bellenor.view.popup;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bellenor.bellenor.R;

import java.util.ArrayList;

public class PopupLayer extends FrameLayout {
    /**
     * One listener instance is reused, so updateTouchListener can install it and remove it as
     * often as needed.
     */
    private DismissTouchListener touchListener = new DismissTouchListener();

    public PopupLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children with no tag are skipped, and one flagged popup is enough to return true.
     */
    private boolean hasDismissOnTouch() {
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            PopupInfo popupInfo = (PopupInfo) child.getTag();
            if (popupInfo != null && popupInfo.dismissOnTouch) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view is removed first, then the tag and owner are cleared, so the dismiss listener runs
     * with the popup already detached. The layer state is not refreshed here, so callers must
     * follow with updateState or updateBackground.
     */
    private void removePopupView(View popupView) {
        removeView(popupView);
        PopupInfo popupInfo = (PopupInfo) popupView.getTag();
        if (popupInfo != null) {
            popupView.setTag(null);
            popupInfo.owner = null;
            if (popupInfo.dismissListener != null) {
                popupInfo.dismissListener.onDismiss();
            }
        }
    }

    /**
     * Both settings depend only on the current children, so this has to run after every add or
     * remove.
     */
    private void updateState() {
        updateBackground();
        updateTouchListener();
    }

    private void updateBackground() {
        if (hasDimBackground()) {
            setBackgroundColor(getResources().getColor(R.color.translucent_black_3));
        }
        else {
            setBackground(null);
        }
    }

    private void updateTouchListener() {
        if (hasDismissOnTouch()) {
            setOnTouchListener(touchListener);
        }
        else {
            setOnTouchListener(null);
        }
    }

    private boolean hasDimBackground() {
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            PopupInfo popupInfo = (PopupInfo) child.getTag();
            if (popupInfo != null && popupInfo.dimBackground) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by reference, so only the exact PopupInfo instance that was shown is found. The loop
     * stops at the first match. When nothing matches, the state is still refreshed.
     */
    public void removePopup(PopupInfo popupInfo) {
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            Object tag = child.getTag();
            if (tag == popupInfo) {
                removePopupView(child);
                break;
            }
        }
        updateState();
    }

    public void showPopup(PopupInfo popupInfo, View hostView) {
        // The wrapper fills the layer, so its left and top padding act as an absolute offset for
        // the popup content.
        FrameLayout popupLayout = new FrameLayout(getContext());
        LayoutParams matchParents = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupLayout.setLayoutParams(matchParents);
        popupLayout.setTag(popupInfo);

        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

        // Inflated without a parent, so its layout params are set by hand on the next line.
        View contentLayout = LayoutInflater.from(getContext()).inflate(R.layout.popup_wrapper, null);
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ViewGroup mainContentLayout = (ViewGroup) contentLayout.findViewById(R.id.popupContent);
        mainContentLayout.addView(popupInfo.view);
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // swallows clicks on the popup so they don't reach the layer
            }
        });

        scrollView.addView(contentLayout);
        popupLayout.addView(scrollView);

        View rightShadowView = contentLayout.findViewById(R.id.shadow_right);
        View leftShadowView = contentLayout.findViewById(R.id.shadow_left);
        int paddingRight = 0;
        // The horizontal offset subtracted from the arrow position comes from the left shadow's
        // declared width. Negative widths, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), are
        // clamped to 0.
        if (leftShadowView != null) {
            paddingRight = leftShadowView.getLayoutParams().width;
        }
        if (paddingRight < 0) {
            paddingRight = 0;
        }
        View upArrowPadding = contentLayout.findViewById(R.id.upArrowPadding);
        View downArrowPadding = contentLayout.findViewById(R.id.downArrowPadding);
        // The side shadows are inset vertically by the heights of the two arrow spacers. When an
        // arrow is shown, one of these margins is replaced further down.
        int upArrowPaddingHeight = upArrowPadding.getLayoutParams().height;
        int downArrowPaddingHeight = downArrowPadding.getLayoutParams().height;
        MarginLayoutParams leftShadowParams = (MarginLayoutParams) leftShadowView.getLayoutParams();
        MarginLayoutParams rightShadowParams = (MarginLayoutParams) rightShadowView.getLayoutParams();
        rightShadowParams.topMargin = upArrowPaddingHeight;
        leftShadowParams.topMargin = upArrowPaddingHeight;
        rightShadowParams.bottomMargin = downArrowPaddingHeight;
        leftShadowParams.bottomMargin = downArrowPaddingHeight;

        // The content is measured at its natural size before it is attached, so its width and
        // height are known when the popup is positioned.
        contentLayout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int contentWidth = contentLayout.getMeasuredWidth();
        int contentHeight = contentLayout.getMeasuredHeight();

        if (hostView != null) {
            int[] anchorPos = new int[2];
            int[] basePos = new int[2];
            // Subtracting the layer's own screen position turns the anchor's screen coordinates
            // into coordinates inside the layer.
            hostView.getLocationOnScreen(anchorPos);
            getLocationOnScreen(basePos);
            anchorPos[0] -= basePos[0];
            anchorPos[1] -= basePos[1];

            // Example: with a layer 1000 high and an anchor 100 high, the threshold is 900*3/5 =
            // 540. An anchor at y=600 puts the popup above it, and one at y=500 puts it below.
            boolean aboveAnchor;
            // anchors in the lower part of the layer get the popup above them
            if (anchorPos[1] > ((getHeight() - hostView.getHeight()) * 3 / 5)) {
                aboveAnchor = true;
            }
            else {
                aboveAnchor = false;
            }

            int popupX;
            // A centred popup sits in the middle of the layer unless it would then lie wholly
            // right of the anchor's right edge or wholly left of its left edge, in which case it
            // is pulled to that edge. Example: layer 1000, content 200 gives 400; with the anchor
            // at x=100 and width 100, 400 > 200, so popupX becomes 200.
            if (popupInfo.centered) {
                popupX = (getWidth() - contentWidth) / 2;
                if (popupX > anchorPos[0] + hostView.getWidth()) {
                    popupX = anchorPos[0] + hostView.getWidth();
                }
                else if (popupX < anchorPos[0] - contentWidth) {
                    popupX = anchorPos[0] - contentWidth;
                }
            }
            else {
                // Otherwise the popup is centred on the anchor and then kept inside the layer.
                // Content wider than the layer is centred in it, at a negative offset. Example:
                // anchor x=900, width 100, content 300, layer 1000 gives 800, and 800+300 > 1000,
                // so popupX becomes 700.
                popupX = anchorPos[0] + hostView.getWidth() / 2 - contentWidth / 2;
                if (popupX < 0 && popupX + contentWidth > getWidth()) {
                    popupX = (getWidth() - contentWidth) / 2;
                }
                else if (popupX < 0) {
                    popupX = 0;
                }
                else if (popupX + contentWidth > getWidth()) {
                    popupX = getWidth() - contentWidth;
                }
            }

            if (aboveAnchor) {
                // The popup's bottom edge meets the anchor's top edge.
                int popupY = anchorPos[1] - contentHeight + 0;
                popupLayout.setPadding(popupX, popupY, 0, 0);
                if (popupInfo.showArrow) {
                    ImageView arrowView = (ImageView) contentLayout.findViewById(R.id.downArrow);
                    int arrowWidth = arrowView.getLayoutParams().width;
                    int arrowHeight = arrowView.getLayoutParams().height;
                    arrowView.setVisibility(View.VISIBLE);
                    if (popupInfo.arrowColor != null) {
                        arrowView.setColorFilter(popupInfo.arrowColor, PorterDuff.Mode.MULTIPLY);
                    }
                    // This is the arrow's offset inside the content so that its centre lines up
                    // with the anchor's centre. Example: anchor x=300, width 100, popupX 200,
                    // paddingRight 10, arrow width 20 gives 100+50-10-10 = 130.
                    int arrowX = anchorPos[0] - popupX + hostView.getWidth() / 2 - paddingRight - arrowWidth / 2;
                    // The spacer's width becomes the arrow offset, clamped so the arrow stays
                    // within the content width, and its height is kept.
                    LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(clamp(arrowX, 0, contentWidth - arrowWidth), downArrowPaddingHeight);
                    arrowParams.gravity = Gravity.TOP;
                    downArrowPadding.setLayoutParams(arrowParams);
                    // While the arrow shows, the shadows' bottom margin matches the arrow's height
                    // instead of the spacer's height.
                    rightShadowParams.bottomMargin = arrowHeight;
                    leftShadowParams.bottomMargin = arrowHeight;
                }
            }
            else {
                // The popup's top edge meets the anchor's bottom edge.
                int popupY = anchorPos[1] + hostView.getHeight() - 0;
                popupLayout.setPadding(popupX, popupY, 0, 0);
                if (popupInfo.showArrow) {
                    ImageView arrowView = (ImageView) contentLayout.findViewById(R.id.upArrow);
                    int arrowWidth = arrowView.getLayoutParams().width;
                    int arrowHeight = arrowView.getLayoutParams().height;
                    arrowView.setVisibility(View.VISIBLE);
                    if (popupInfo.arrowColor != null) {
                        arrowView.setColorFilter(popupInfo.arrowColor, PorterDuff.Mode.MULTIPLY);
                    }
                    int arrowX = anchorPos[0] - popupX + hostView.getWidth() / 2 - paddingRight - arrowWidth / 2;
                    LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(clamp(arrowX, 0, contentWidth - arrowWidth), upArrowPaddingHeight);
                    arrowParams.gravity = Gravity.BOTTOM;
                    upArrowPadding.setLayoutParams(arrowParams);
                    // While the arrow shows, the shadows' top margin matches the arrow's height.
                    rightShadowParams.topMargin = arrowHeight;
                    leftShadowParams.topMargin = arrowHeight;
                }
            }
        }
        else {
            // With no anchor the popup is centred. Content larger than the layer is pinned to the
            // top-left instead of getting a negative offset.
            int popupX = (getWidth() - contentWidth) / 2;
            int popupY = (getHeight() - contentHeight) / 2;
            if (popupX < 0) {
                popupX = 0;
            }
            if (popupY < 0) {
                popupY = 0;
            }
            popupLayout.setPadding(popupX, popupY, 0, 0);
        }

        // The owner is set before the popup is added; removePopupView clears it again.
        popupInfo.owner = this;
        addView(popupLayout);
        updateState();
    }

    /**
     * The lower bound is checked before the upper one.
     */
    private int clamp(int value, int minValue, int maxValue) {
        if (value < minValue) {
            return minValue;
        }
        if (value > maxValue) {
            return maxValue;
        }
        return value;
    }

    /**
     * Installed only while some popup has dismissOnTouch, so it sees touches that land on the
     * layer rather than on popup content.
     */
    class DismissTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // The listener detaches itself first, because no remaining child will be flagged
                // for touch dismissal.
                setOnTouchListener(null);
                int count = getChildCount();
                // Views are collected first and removed afterwards, because removing during the
                // indexed loop would shift the child positions.
                ArrayList<View> popupsToRemove = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    View child = getChildAt(index);
                    PopupInfo popupInfo = (PopupInfo) child.getTag();
                    if (popupInfo.dismissOnTouch) {
                        popupsToRemove.add(child);
                    }
                }
                for (View child : popupsToRemove) {
                    removePopupView(child);
                }
                // Only the background is refreshed here, because the touch listener was already
                // cleared above.
                updateBackground();
            }
            // Returning true consumes every touch on the layer, so touches never reach views
            // underneath it.
            return true;
        }
    }
}

/*
 * Shows a chat thread in a RecyclerView. A SortedList of MessageItem wrappers keeps the messages
 * in order, and each item maps to a view type from its direction and message kind. A matching view
 * holder then binds it. While the loading spinner row is shown at the top, every adapter position
 * is the list index plus one, and every notify call applies that shift. Holders receive the
 * previous and next items so they can group consecutive messages and place timestamps, avatars and
 * names. They share promo and reaction state with the adapter through MessageSharedData. Clicks go
 * from holder listeners through an internal forwarder to whatever external listener is set, and
 * binding also reports read positions to ChatReadReporter.
 */
package com.bellenor.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.ChatReadReporter;
import com.bellenor.db.schema.type.ChatMessageSource;
import com.bellenor.db.schema.type.ChatMessageType;
import com.bellenor.feature.ait.AitTagUtil;
import com.bellenor.feature.ait.tag.AitTag;
import com.bellenor.model.Self;
import com.bellenor.model.entities.ChatMessage;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.pojo.Mention;
import com.bellenor.model.pojo.Reactions;
import com.bellenor.model.pojo.ServerControlledButton;
import com.bellenor.bellenor.R;
import com.bellenor.text.ChatText;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.EmojiUtils;
import com.bellenor.utils.ScreenUtils;
import com.bellenor.view.actions.CampaignPromoCodeMessageButtonAction;
import com.bellenor.view.helper.ResourceHelper;
import com.bellenor.view.widgets.ChatMessageImageView;
import com.bellenor.view.widgets.ChatMessageImagesView;
import com.bellenor.view.widgets.PostChatItemView;
import com.bellenor.view.widgets.BellenorChatItemView;
import com.bellenor.view.widgets.fundraising.campaign.CampaignChatItemView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class MessageRecyclerAdapter extends RecyclerView.Adapter<MessageRecyclerAdapter.MessageViewHolder> {
    private static final String TAG = "MessageRecyclerAdapter";

    private static final boolean DEBUG = false;

    // maximum duration between consecutive messages to be considered 'consecutive'
    private static final long CONSECUTIVE_TIME_DURATION_LEVEL1 = 60000L;
    /**
     * Both limits are compared against absolute differences of message timestamps, which are
     * millisecond values because they feed Date and are compared with System.currentTimeMillis.
     * LEVEL1 (one minute) is the grouping window for incoming and general messages and decides
     * when the header margin can collapse. LEVEL2 (ten minutes) is the grouping window for the
     * user's own messages and the gap above which a timestamp header is shown.
     */
    private static final long CONSECUTIVE_TIME_DURATION_LEVEL2 = 600000L;

    /**
     * Kept in the order set by the callback below, and every index-based lookup here relies on
     * that order, including the binary search in getMessageItemIndex. List indexes are one less
     * than adapter positions while the spinner is on.
     */
    private final SortedList<MessageItem> mMessageItems;

    /**
     * Highest msgNum already passed to ChatReadReporter, with -1 meaning nothing has been reported
     * yet. It only rises, so scrolling back over older messages sends no new reports.
     */
    private int mReadMsgNum = -1;
    /**
     * While true, adapter position 0 is the spinner row and every message sits one position lower.
     * Each position translation in this class adds or subtracts this one-row offset, so the flag
     * must change before any notify that depends on it.
     */
    private boolean mSpinnerEnabled;

    private final MessageProvider mMessageProvider;

    private final DateFormatter mDateFormatter;

    private final AitTag.OnClickListener mTagClickListener;

    /**
     * msgNum of the message whose details state was chosen explicitly through
     * setDetailsVisibility, paired with mDetailsVisibility. The value -1 means no explicit choice.
     * Only items with localNum 0 are matched against it.
     */
    private int mDetailsVisibleMsgNum = -1;
    /**
     * High-water mark of promo and cashback msgNums seen while binding. The holder whose msgNum
     * equals it shows the extra note. Holders raise it through mSharedData during bind,
     * removeMessage clears it when its message goes, and replaceMessages resets it, so its value
     * depends on which rows have been bound.
     */
    private int mLastPromoMsgNum = -1;
    /**
     * msgNum of the newest message whose type is in REACTION_SUPPORTED_INCOMING_TYPES, or -1 when
     * there is none. updateLastReactionMsgNum recomputes it, and incoming holders read it to show
     * the add-reaction button on that one message.
     */
    private int mLastReactionMsgNum = -1;
    /**
     * Lets the static holder classes read and raise the adapter's promo mark and read the reaction
     * mark without holding the adapter itself. There is no setter for the reaction value, so only
     * the adapter changes it.
     */
    private final MessageSharedData mSharedData = new MessageSharedData() {
        @Override
        public int getLastPromoMsgNum() {
            return mLastPromoMsgNum;
        }

        @Override
        public void setLastPromoMsgNum(int msgNum) {
            mLastPromoMsgNum = msgNum;
        }

        @Override
        public int getLastReactionMsgNum() {
            return mLastReactionMsgNum;
        }
    };

    private DetailsVisibility mDetailsVisibility = DetailsVisibility.INVISIBLE;

    /**
     * Incoming types that can carry the add-reaction button. Incoming promo and deleted types,
     * every outgoing type, the spinner and general text are left out. Adding a type here makes it
     * a candidate for mLastReactionMsgNum and lets its incoming holder show the button on the
     * newest such message.
     */
    private static final Set<MessageItem.Type> REACTION_SUPPORTED_INCOMING_TYPES = new HashSet<>(Arrays.asList(
            MessageItem.Type.INCOMING_TEXT,
            MessageItem.Type.INCOMING_IMAGE,
            MessageItem.Type.INCOMING_FILE,
            MessageItem.Type.INCOMING_BELLENOR,
            MessageItem.Type.INCOMING_POST,
            MessageItem.Type.INCOMING_LINK,
            MessageItem.Type.INCOMING_CAMPAIGN
    ));

    public MessageRecyclerAdapter(MessageProvider messageProvider, AitTag.OnClickListener tagClickListener) {
        mMessageProvider = messageProvider;
        mDateFormatter = new DateFormatter(messageProvider.getContext());
        mTagClickListener = tagClickListener;
        // The callback keeps the SortedList and the RecyclerView in step. Each insert, removal or
        // move also rebinds the neighbouring rows, because their grouping, avatar, name and header
        // depend on the item next to them.
        mMessageItems = new SortedList<>(MessageItem.class, new SortedList.Callback<MessageItem>() {
            @Override
            public int compare(MessageItem o1, MessageItem o2) {
                // Items still SENDING sort after all others, so pending messages stay at the
                // bottom even when their msgNum is lower than a synced one. Within the same group
                // the order is by msgNum, then by localNum. Example: synced (10,0), sending (5,1)
                // and synced (11,0) sort as (10,0), (11,0), (5,1).
                boolean oSending = o1.getStatus() == MessageItem.Status.SENDING;
                boolean oSending2 = o2.getStatus() == MessageItem.Status.SENDING;
                if (oSending != oSending2) {
                    return oSending ? 1 : -1;
                }
                final int msgNum1 = o1.getMsgNum();
                final int msgNum2 = o2.getMsgNum();
                return msgNum1 == msgNum2
                        ? Integer.compare(o1.getLocalNum(), o2.getLocalNum())
                        : msgNum1 < msgNum2 ? -1 : 1;
            }

            @Override
            public boolean areItemsTheSame(MessageItem item1, MessageItem item2) {
                // Identity includes status, so an item that moves from SENDING to SYNCED is
                // treated as a different entry, not as an update of the same one.
                return item1.getMsgNum() == item2.getMsgNum()
                        && item1.getLocalNum() == item2.getLocalNum()
                        && item1.getStatus() == item2.getStatus();
            }

            @Override
            public boolean areContentsTheSame(MessageItem oldItem, MessageItem newItem) {
                // Always false, so every add or update that matches an existing item fires
                // onChanged and the row is rebound, even when nothing visible changed.
                return false;
            }

            @Override
            public void onInserted(int position, int count) {
                // Example with the spinner shown: inserting 2 items at list position 3 marks
                // adapter rows 4 and 5 as inserted. It then marks row 3, the item before, as
                // changed, and row 6, the item after, when one exists, so their grouping is
                // redrawn.
                int itemCountOffset = mSpinnerEnabled ? 1 : 0;
                notifyItemRangeInserted(position + itemCountOffset, count);
                if (position > 0) {
                    notifyItemChanged(position + itemCountOffset - 1);
                }
                if (position + count < mMessageItems.size()) {
                    notifyItemChanged(position + itemCountOffset + count);
                }
            }

            @Override
            public void onRemoved(int position, int count) {
                // After removal, position indexes the item that followed the removed range. The
                // size check and the change at position + offset rebind that new neighbour, and
                // position - 1 rebinds the item before the gap.
                int itemCountOffset = mSpinnerEnabled ? 1 : 0;
                notifyItemRangeRemoved(position + itemCountOffset, count);
                if (position > 0) {
                    notifyItemChanged(position + itemCountOffset - 1);
                }
                if (position < mMessageItems.size()) {
                    notifyItemChanged(position + itemCountOffset);
                }
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                // Rebinds the rows just before and after fromPosition and toPosition. Each is
                // shifted by the spinner offset and skipped at the list ends, so both the old and
                // new neighbours of the moved item can regroup.
                int itemCountOffset = mSpinnerEnabled ? 1 : 0;
                notifyItemMoved(fromPosition + itemCountOffset, toPosition + itemCountOffset);
                if (fromPosition > 0) {
                    notifyItemChanged(fromPosition + itemCountOffset - 1);
                }
                if (fromPosition + 1 < mMessageItems.size()) {
                    notifyItemChanged(fromPosition + itemCountOffset + 1);
                }
                if (toPosition > 0) {
                    notifyItemChanged(toPosition + itemCountOffset - 1);
                }
                if (toPosition + 1 < mMessageItems.size()) {
                    notifyItemChanged(toPosition + itemCountOffset + 1);
                }
            }

            @Override
            public void onChanged(int position, int count) {
                // Only the changed range is rebound here. Neighbour rows are not refreshed on
                // content changes.
                int itemCountOffset = mSpinnerEnabled ? 1 : 0;
                notifyItemRangeChanged(position + itemCountOffset, count);
            }
        });
    }

    /**
     * A single insert recomputes the reaction target only for reaction-supported types, because an
     * item of any other type cannot change which supported message is newest.
     */
    public void addMessage(MessageItem messageItem) {
        mMessageItems.add(messageItem);
        if (REACTION_SUPPORTED_INCOMING_TYPES.contains(messageItem.getType())) {
            updateLastReactionMsgNum();
        }
    }

    /**
     * Bulk adds always recompute the reaction target, since the batch may hold any mix of types.
     */
    public void addMessages(List<MessageItem> items) {
        mMessageItems.addAll(items);
        updateLastReactionMsgNum();
    }

    /**
     * An explicit choice for this msgNum wins. Otherwise only the last item, matched with localNum
     * 0, gets the default from getLastMessageDetailsVisibility, and every other message is
     * INVISIBLE.
     */
    public DetailsVisibility getDetailsVisibility(int msgNum) {
        if (msgNum == mDetailsVisibleMsgNum) {
            return mDetailsVisibility;
        }
        return isLastMessage(msgNum, 0) ? getLastMessageDetailsVisibility() : DetailsVisibility.INVISIBLE;
    }

    @Override
    public int getItemCount() {
        // Total rows are the messages plus one spinner row while it is on.
        final int itemCount = mMessageItems != null ? mMessageItems.size() : 0;
        return mSpinnerEnabled ? 1 + itemCount : itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int itemPosition = position;
        if (mSpinnerEnabled) {
            if (position == 0) {
                return MessageItem.Type.SPINNER.ordinal();
            }
            itemPosition--;
        }
        final Integer typeValue = getMessageItemType(itemPosition);
        return typeValue != null ? typeValue : super.getItemViewType(itemPosition);
    }

    public MessageItem getLastMessageItem() {
        return mMessageItems.size() > 0 ? mMessageItems.get(mMessageItems.size() - 1) : null;
    }

    /**
     * Scans from the end so the first match is the newest. Items with a negative msgNum are
     * skipped, and a null set accepts every type. Example: synced 7 (INCOMING_TEXT), synced 8
     * (INCOMING_DELETED), then a sending item numbered -1 returns 7 for the reaction set. Returns
     * -1 when nothing matches or the list is empty.
     */
    public int getLastMsgNum(Set<MessageItem.Type> supportedTypes) {
        for (int index = mMessageItems.size() - 1; index >= 0; index--) {
            MessageItem item = mMessageItems.get(index);
            if (item.getMsgNum() >= 0) {
                if (supportedTypes==null || supportedTypes.contains(item.getType())) {
                    return item.getMsgNum();
                }
            }
        }
        return -1;
    }

    /**
     * The same backward scan as getLastMsgNum with no type filter: it returns the newest
     * non-negative msgNum, or -1. Pending items at the tail with a negative msgNum are passed
     * over.
     */
    public int getMaxMsgNum() {
        for (int index = mMessageItems.size() - 1; index >= 0; index--) {
            MessageItem item = mMessageItems.get(index);
            if (item.getMsgNum() >= 0) {
                return item.getMsgNum();
            }
        }
        return -1;
    }

    /**
     * Returns null when no item matches both numbers.
     */
    public MessageItem getMessageItem(int msgNum, int localNum) {
        int index = getMessageItemIndex(msgNum, localNum);
        return index >= 0 ? getMessageItem(index) : null;
    }

    /**
     * Two-step lookup. For localNum above 0 it first scans the SENDING tail from the end, stopping
     * at the first non-SENDING item, because that tail is ordered by status and not by number.
     * Otherwise, or when the tail has no match, it runs a binary search by msgNum then localNum
     * over the whole list. Example: size 5 and target (12,0): the middle index 2 holds (10,0), so
     * beginIndex becomes 3; the next middle, 3, holds (12,0) and is returned.
     */
    public int getMessageItemIndex(int msgNum, int localNum) {
        int endIndex = mMessageItems.size() - 1;
        if (localNum > 0) {
            for (int i = endIndex; i >= 0; i--) {
                MessageItem item = mMessageItems.get(i);
                if (item.getStatus() != MessageItem.Status.SENDING) {
                    break;
                }
                if (item.getMsgNum() == msgNum && item.getLocalNum() == localNum) {
                    return i;
                }
            }
        }
        int beginIndex = 0;
        while (beginIndex <= endIndex) {
            // Half the span is added to beginIndex instead of averaging the two ends, so the sum
            // cannot overflow int.
            int index = beginIndex + ((endIndex - beginIndex) >> 1);
            MessageItem item = mMessageItems.get(index);
            int itemMsgNum = item.getMsgNum();
            int itemLocalNum = item.getLocalNum();
            if (itemMsgNum == msgNum && itemLocalNum == localNum) {
                return index;
            }
            if (msgNum < itemMsgNum || (msgNum == itemMsgNum && localNum < itemLocalNum)) {
                endIndex = index - 1;
            } else {
                beginIndex = index + 1;
            }
        }
        return -1;
    }

    /**
     * Scans forward for the oldest non-negative msgNum and returns -1 when there is none,
     * including on an empty list.
     */
    public int getMinMsgNum() {
        for (int i = 0, count = mMessageItems.size(); i < count; i++) {
            MessageItem item = mMessageItems.get(i);
            if (item.getMsgNum() >= 0) {
                return item.getMsgNum();
            }
        }
        return -1;
    }

    /**
     * Matches on both numbers and returns false for an empty list.
     */
    public boolean isLastMessage(int msgNum, int localNum) {
        final MessageItem messageItem = getLastMessageItem();
        return messageItem != null && messageItem.getMsgNum() == msgNum && messageItem.getLocalNum() == localNum;
    }

    /**
     * Rebinds the row of the explicitly chosen message when its details are shown. It also rebinds
     * the last row when that is a different message whose default details are visible. Nothing
     * happens on an empty list.
     */
    public void notifyDetailsChanged() {
        final int itemCount = mMessageItems.size();
        if (itemCount > 0) {
            if (mDetailsVisibleMsgNum >= 0 &&
                    mDetailsVisibility != DetailsVisibility.INVISIBLE) {
                notifyMessageChanged(mDetailsVisibleMsgNum, 0);
            }
            if (mMessageItems.get(itemCount - 1).getMsgNum() != mDetailsVisibleMsgNum &&
                    getLastMessageDetailsVisibility() != DetailsVisibility.INVISIBLE) {
                notifyMessageItemChanged(itemCount - 1);
            }
        }
    }

    /**
     * A message that is not in the list gives index -1, which notifyMessageItemChanged ignores.
     */
    public void notifyMessageChanged(int msgNum, int localNum) {
        final int index = getMessageItemIndex(msgNum, localNum);
        notifyMessageItemChanged(index);
    }

    /**
     * Rebinds every message row but not the spinner, starting just after it when it is shown.
     */
    public void notifyMessagesChanged() {
        if (mMessageItems.size() > 0) {
            int itemCountOffset = mSpinnerEnabled ? 1 : 0;
            notifyItemRangeChanged(itemCountOffset, mMessageItems.size());
        }
    }

    /**
     * Unknown numbers are ignored. Clearing the promo mark when its message goes lets the next
     * bound promo take it. The reaction target is recomputed because the removed item may have
     * been that target.
     */
    public void removeMessage(int msgNum, int localNum) {
        final int index = getMessageItemIndex(msgNum, localNum);
        if (index >= 0) {
            mMessageItems.removeItemAt(index);
            if (mLastPromoMsgNum == msgNum) {
                mLastPromoMsgNum = -1;
            }
            updateLastReactionMsgNum();
        }
    }

    /**
     * Unlike the other bulk changes, this leaves the promo and reaction marks as they were.
     */
    public void replaceAll(List<MessageItem> syncedItems) {
        mMessageItems.replaceAll(syncedItems);
    }

    /**
     * index is a list index, not an adapter position. SortedList.updateItemAt can reposition the
     * item when the new one sorts elsewhere, and that reaches onMoved.
     */
    public void replaceMessage(int index, MessageItem messageItem) {
        mMessageItems.updateItemAt(index, messageItem);
    }

    /**
     * Has no effect when the numbers are not found.
     */
    public void replaceMessage(int msgNum, int localNum, MessageItem messageItem) {
        final int index = getMessageItemIndex(msgNum, localNum);
        if (index >= 0) {
            mMessageItems.updateItemAt(index, messageItem);
        }
    }

    public MessageItem getMessageItem(int index) {
        return mMessageItems.get(index);
    }

    /**
     * Removal and addition run in one batch so SortedList merges their callbacks. The promo mark
     * is reset first, so binds after the batch set it again from the promo messages still present.
     * oldItems are located through the comparator and areItemsTheSame, so each must match a
     * current entry by msgNum, localNum and status. Either list may be null.
     */
    public void replaceMessages(List<MessageItem> oldItems, List<MessageItem> syncedItems) {
        mLastPromoMsgNum = -1;
        mMessageItems.beginBatchedUpdates();
        if (oldItems != null) {
            for (MessageItem item : oldItems) {
                mMessageItems.remove(item);
            }
        }
        if (syncedItems != null) {
            mMessageItems.addAll(syncedItems);
        }
        mMessageItems.endBatchedUpdates();
        updateLastReactionMsgNum();
    }

    /**
     * A negative msgNum can only clear details, so any other visibility is forced to INVISIBLE.
     * When the target or state changes, the previously chosen row and the new one are both
     * rebound. Example: going from 20 EXPANDED to 21 COLLAPSED rebinds 20 and 21, and going from
     * 20 COLLAPSED to 20 EXPANDED rebinds only 20.
     */
    public void setDetailsVisibility(int msgNum, DetailsVisibility detailsVisibility) {
        if (msgNum < 0 && detailsVisibility != DetailsVisibility.INVISIBLE) {
            detailsVisibility = DetailsVisibility.INVISIBLE;
        }
        final int oldDetailsVisibleMsgNum = mDetailsVisibleMsgNum;
        if (msgNum != oldDetailsVisibleMsgNum || detailsVisibility != mDetailsVisibility) {
            mDetailsVisibleMsgNum = msgNum;
            mDetailsVisibility = detailsVisibility;
            if (oldDetailsVisibleMsgNum >= 0 && oldDetailsVisibleMsgNum != msgNum) {
                notifyMessageChanged(oldDetailsVisibleMsgNum, 0);
            }
            if (msgNum >= 0) {
                notifyMessageChanged(msgNum, 0);
            }
        }
    }

    /**
     * The spinner appears and disappears as a row inserted or removed at adapter position 0. The
     * flag is set before notifying, so getItemCount and the position math already use the new
     * offset.
     */
    public void setSpinnerEnabled(boolean spinnerEnabled) {
        if (mSpinnerEnabled != spinnerEnabled) {
            mSpinnerEnabled = spinnerEnabled;
            if (spinnerEnabled) {
                notifyItemInserted(0);
            } else {
                notifyItemRemoved(0);
            }
        }
    }

    /**
     * Default details for the last item. The chosen message with localNum 0 uses its explicit
     * visibility. A SYNCED OUTGOING_TEXT, OUTGOING_BELLENOR or OUTGOING_IMAGE item gets COLLAPSED.
     * Everything else, and an empty list, gets INVISIBLE.
     */
    private DetailsVisibility getLastMessageDetailsVisibility() {
        final MessageItem lastMessageItem = getLastMessageItem();
        if (lastMessageItem != null) {
            if (lastMessageItem.getMsgNum() == mDetailsVisibleMsgNum &&
                    lastMessageItem.getLocalNum() == 0) {
                return mDetailsVisibility;
            }
            // Only outgoing items that have reached SYNCED get a visible default, because pending
            // and failed rows already show their own status line.
            if (lastMessageItem.getStatus() == MessageItem.Status.SYNCED) {
                switch (lastMessageItem.getType()) {
                    case OUTGOING_TEXT:
                    case OUTGOING_BELLENOR:
                    case OUTGOING_IMAGE:
                        return DetailsVisibility.COLLAPSED;
                }
            }
        }
        return DetailsVisibility.INVISIBLE;
    }

    /**
     * Returns null for indexes outside the list, which is how the first and last items get no
     * previous or next neighbour.
     */
    private MessageItem getMessageItemByPosition(int position) {
        return position >= 0 && position < mMessageItems.size()
                ? mMessageItems.get(position)
                : null;
    }

    private Integer getMessageItemType(int position) {
        MessageItem item = getMessageItemByPosition(position);
        return item != null ? item.getType().ordinal() : null;
    }

    /**
     * Negative indexes, which come from lookups that found nothing, are ignored.
     */
    private void notifyMessageItemChanged(int index) {
        if (index >= 0) {
            int itemCountOffset = mSpinnerEnabled ? 1 : 0;
            notifyItemChanged(index + itemCountOffset);
        }
    }

    /**
     * Rebinds both the old and the new target so the add-reaction button moves from one row to the
     * other. Example: a new incoming text numbered 31 after target 30 sets the mark to 31 and
     * rebinds 30 and 31. The lookups use localNum 0, so an entry with another localNum is not
     * rebound.
     */
    private void updateLastReactionMsgNum() {
        final int msgNum = getLastMsgNum(REACTION_SUPPORTED_INCOMING_TYPES);
        final int lastReactionMsgNum = mLastReactionMsgNum;
        if (lastReactionMsgNum != msgNum) {
            mLastReactionMsgNum = msgNum;
            if (lastReactionMsgNum >= 0) {
                notifyMessageChanged(lastReactionMsgNum, 0);
            }
            if (msgNum >= 0) {
                notifyMessageChanged(msgNum, 0);
            }
        }
    }

    /**
     * Can be set or replaced at any time. Holders never hold it directly; they call
     * mInternalItemClickListener, which reads this field when each event fires.
     */
    private MessageItemClickListener mExternalItemClickListener;
    public void setMessageItemClickListener(MessageItemClickListener listener) {
        mExternalItemClickListener = listener;
    }

    /**
     * Each event is forwarded only while an external listener is set, so taps before
     * setMessageItemClickListener, or after it is set to null, are dropped. Every message holder
     * receives this one instance when created.
     */
    private final MessageItemClickListener mInternalItemClickListener = new MessageItemClickListener() {
        @Override
        public void onMessageItemAddReactionClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemAddReactionClick(messageItem);
        }

        @Override
        public void onMessageItemCampaignClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemCampaignClick(messageItem);
        }

        @Override
        public void onMessageItemCampaignLongClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemCampaignLongClick(messageItem);
        }

        @Override
        public void onMessageItemClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemClick(messageItem);
        }

        @Override
        public void onMessageItemDetailsClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemDetailsClick(messageItem);
        }

        @Override
        public void onMessageItemErrorClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemErrorClick(messageItem);
        }

        @Override
        public void onMessageItemExtraNoteClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemExtraNoteClick(messageItem);
        }

        @Override
        public void onMessageItemFileClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemFileClick(messageItem);
        }

        @Override
        public void onMessageItemFileLongClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemFileLongClick(messageItem);
        }

        @Override
        public void onMessageItemImageClick(MessageItem messageItem, int index) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemImageClick(messageItem, index);
        }

        @Override
        public void onMessageItemImageLongClick(MessageItem messageItem, int index) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemImageLongClick(messageItem, index);
        }

        @Override
        public void onMessageItemLinkClick(MessageItem messageItem, int index) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemLinkClick(messageItem, index);
        }

        @Override
        public void onMessageItemLinkLongClick(MessageItem messageItem, int index) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemLinkLongClick(messageItem, index);
        }

        @Override
        public void onMessageItemLongClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemLongClick(messageItem);
        }

        @Override
        public void onMessageItemPostClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemPostClick(messageItem);
        }

        @Override
        public void onMessageItemPostLongClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemPostLongClick(messageItem);
        }

        @Override
        public void onMessageItemReactionsClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemReactionsClick(messageItem);
        }

        @Override
        public void onMessageItemBellenorClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemBellenorClick(messageItem);
        }

        @Override
        public void onMessageItemBellenorLongClick(MessageItem messageItem) {
            if (mExternalItemClickListener != null)
                mExternalItemClickListener.onMessageItemBellenorLongClick(messageItem);
        }
    };


    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        int itemPosition = position;
        if (mSpinnerEnabled) {
            // The spinner row has nothing to bind.
            if (position == 0) {
                return;
            }
            itemPosition--;
        }
        final MessageItem messageItem = getMessageItemByPosition(itemPosition);
        if (messageItem != null) {
            // The cast holds because onCreateViewHolder creates a MessageItemViewHolder for every
            // type except SPINNER. The item is stored on the holder before bind, so click
            // listeners report the message now shown.
            MessageItemViewHolder messageItemViewHolder = ((MessageItemViewHolder) holder);
            messageItemViewHolder.setMessageItem(messageItem);
            MessageItem.Source source = messageItem.getSource();
            long timestamp = messageItem.getMessage().getTimestamp();

            // Neighbours drive grouping. An item continues a run only when the neighbour has the
            // same source, and for incoming messages the same sender.
            final MessageItem previousMessageItem = getMessageItemByPosition(itemPosition - 1);
            final MessageItem nextMessageItem = getMessageItemByPosition(itemPosition + 1);
            boolean isPreviousMessage = previousMessageItem != null && previousMessageItem.getSource() == source;
            boolean isNextMessage = nextMessageItem != null && nextMessageItem.getSource() == source;
            // Incoming messages from different senders are never grouped, even though they share
            // the EXTERNAL_USER source, so two users writing seconds apart each get their own
            // avatar and name. TextUtils.equals treats two null gids as equal.
            if (source == MessageItem.Source.EXTERNAL_USER) {
                if (isPreviousMessage && !android.text.TextUtils.equals(
                        previousMessageItem.getMessage().getUserGid(), messageItem.getMessage().getUserGid())) {
                    isPreviousMessage = false;
                }
                if (isNextMessage && !android.text.TextUtils.equals(
                        nextMessageItem.getMessage().getUserGid(), messageItem.getMessage().getUserGid())) {
                    isNextMessage = false;
                }
            }
            // A missing neighbour gives Long.MAX_VALUE, which is above both limits. The first item
            // therefore always shows a timestamp header, and the last item always ends its run.
            long timeDeltaPrevious = previousMessageItem != null
                    ? java.lang.Math.abs(timestamp - previousMessageItem.getMessage().getTimestamp())
                    : Long.MAX_VALUE;
            long timeDeltaNext = nextMessageItem != null
                    ? java.lang.Math.abs(nextMessageItem.getMessage().getTimestamp() - timestamp)
                    : Long.MAX_VALUE;
            // The explicitly chosen message, with localNum 0, uses the stored state. Otherwise
            // only the row with no next item gets the computed default, and every other row is
            // INVISIBLE.
            DetailsVisibility detailsVisibility = messageItem.getMsgNum() == mDetailsVisibleMsgNum &&
                    messageItem.getLocalNum() == 0
                    ? mDetailsVisibility
                    : nextMessageItem == null
                            ? getLastMessageDetailsVisibility()
                            : DetailsVisibility.INVISIBLE;
            messageItemViewHolder.bind(messageItem, mMessageProvider,
                    previousMessageItem, nextMessageItem,
                    isPreviousMessage, timeDeltaPrevious,
                    isNextMessage, timeDeltaNext,
                    detailsVisibility);
            // check if should send 'message read' signal
            if (messageItem.getLocalNum() == 0 &&
                    messageItem.getMsgNum() > mReadMsgNum &&
                    mMessageProvider.isSelfAccess() &&
                    !mMessageProvider.isLostAccess()) {
                // Sends a read report only for items with localNum 0 that are newer than the last
                // report, while the user has self access and has not lost it. The mark is raised
                // before reporting, so no msgNum is reported twice by this adapter. Example:
                // binding 40 then 41 reports both, while scrolling back to 35 or rebinding 41
                // reports nothing.
                mReadMsgNum = messageItem.getMsgNum();
                ChatReadReporter.getInstance().reportRead(messageItem.getMessage().getThreadGid(), mReadMsgNum);
            }
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        MessageViewHolder viewHolder = null;
        // viewType is a Type ordinal from getItemViewType, read back through the cached values
        // array. Each of the Type constants has a case below, so viewHolder is set for every
        // ordinal in range.
        MessageItem.Type type = MessageItem.Type.values[viewType];
        switch (type) {
            case INCOMING_FILE:
                view = inflater.inflate(R.layout.item_message_external_file, parent, false);
                viewHolder = new MessageExternalUserFileViewHolder(view, mDateFormatter, mSharedData, mTagClickListener);
                break;
            // Both promo kinds share one layout and holder, which tells them apart by message type
            // at bind time.
            case INCOMING_CASHBACK_PROMO:
            case INCOMING_PARTNER_PROMO:
                view = inflater.inflate(R.layout.item_message_external_promo, parent, false);
                viewHolder = new MessageExternalUserPromoViewHolder(view, mDateFormatter, mSharedData);
                break;
            case INCOMING_DELETED:
                view = inflater.inflate(R.layout.item_message_external_deleted, parent, false);
                viewHolder = new MessageExternalDeletedViewHolder(view, mDateFormatter, mSharedData);
                break;
            case INCOMING_CAMPAIGN:
                view = inflater.inflate(R.layout.item_message_external_campaign, parent, false);
                viewHolder = new MessageExternalUserCampaignViewHolder(view, mDateFormatter, mSharedData);
                break;
            case INCOMING_IMAGE:
                view = inflater.inflate(R.layout.item_message_external_image, parent, false);
                viewHolder = new MessageExternalUserImageViewHolder(view, mDateFormatter, mSharedData, mTagClickListener);
                break;
            case INCOMING_LINK:
                view = inflater.inflate(R.layout.item_message_external_link, parent, false);
                viewHolder = new MessageExternalUserLinkViewHolder(view, mDateFormatter, mSharedData);
                break;
            case INCOMING_POST:
                view = inflater.inflate(R.layout.item_message_external_post, parent, false);
                viewHolder = new MessageExternalUserPostViewHolder(view, mDateFormatter, mSharedData);
                break;
            case INCOMING_TEXT:
                view = inflater.inflate(R.layout.item_message_external_text, parent, false);
                viewHolder = new MessageExternalUserTextViewHolder(view, mDateFormatter, mSharedData, mTagClickListener);
                break;
            case INCOMING_BELLENOR:
                view = inflater.inflate(R.layout.item_message_external_bellenor, parent, false);
                viewHolder = new MessageExternalUserBellenorViewHolder(view, mDateFormatter, mSharedData);
                break;
            case OUTGOING_DELETED:
                view = inflater.inflate(R.layout.item_message_internal_deleted, parent, false);
                viewHolder = new MessageInternalDeletedViewHolder(view, mDateFormatter, mSharedData);
                break;
            case OUTGOING_FILE:
                view = inflater.inflate(R.layout.item_message_internal_file, parent, false);
                viewHolder = new MessageInternalUserFileViewHolder(view, mDateFormatter, mSharedData, mTagClickListener);
                break;
            case OUTGOING_CAMPAIGN:
                view = inflater.inflate(R.layout.item_message_internal_campaign, parent, false);
                viewHolder = new MessageInternalUserCampaignViewHolder(view, mDateFormatter, mSharedData);
                break;
            case OUTGOING_IMAGE:
                view = inflater.inflate(R.layout.item_message_internal_image, parent, false);
                viewHolder = new MessageInternalUserImageViewHolder(view, mDateFormatter, mSharedData, mTagClickListener);
                break;
            case OUTGOING_LINK:
                view = inflater.inflate(R.layout.item_message_internal_link, parent, false);
                viewHolder = new MessageInternalUserLinkViewHolder(view, mDateFormatter, mSharedData);
                break;
            case OUTGOING_POST:
                view = inflater.inflate(R.layout.item_message_internal_post, parent, false);
                viewHolder = new MessageInternalUserPostViewHolder(view, mDateFormatter, mSharedData);
                break;
            case OUTGOING_TEXT:
                view = inflater.inflate(R.layout.item_message_internal_text, parent, false);
                viewHolder = new MessageInternalUserTextViewHolder(view, mDateFormatter, mSharedData, mTagClickListener);
                break;
            case OUTGOING_BELLENOR:
                view = inflater.inflate(R.layout.item_message_internal_bellenor, parent, false);
                viewHolder = new MessageInternalUserBellenorViewHolder(view, mDateFormatter, mSharedData);
                break;
            case SPINNER:
                view = inflater.inflate(R.layout.item_message_spinner, parent, false);
                viewHolder = new MessageSpinnerViewHolder(view);
                break;
            case GENERAL_TEXT:
                view = inflater.inflate(R.layout.item_message_general_text, parent, false);
                viewHolder = new MessageGeneralTextViewHolder(view);
                break;
        }
        // The spinner holder is not a MessageItemViewHolder and gets no listener. Every other
        // holder shares the one forwarding listener.
        if (viewHolder instanceof MessageItemViewHolder) {
            MessageItemViewHolder messageItemViewHolder = (MessageItemViewHolder) viewHolder;
            messageItemViewHolder.setClickListener(mInternalItemClickListener);
        }
        return viewHolder;
    }



    /**
     * Base for incoming rows. It shows the sender's avatar on the last message of a run and the
     * name on the first, the read-by status in group chats, and the add-reaction button.
     * Subclasses call this bind first and then fill their own body views.
     */
    abstract static class MessageExternalUserViewHolder extends MessageUserViewHolder {
        public AitTag.OnClickListener onTagClickListener;
        public ImageView avatar;
        public View avatarReactionsPaddingView;
        public TextView userName;
        public ViewGroup bubble;
        public TextView text;
        public ViewGroup statusContainer;
        public TextView statusText;
        /**
         * URL last passed to loadAvatar, used to skip reloading the same image when a recycled
         * holder is rebound. It is set to null whenever the avatar is hidden, so the next load
         * always runs.
         */
        protected String avatarUrl;

        public MessageExternalUserViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);
            avatar = (ImageView) itemView.findViewById(R.id.message_scout_avatar);
            avatarReactionsPaddingView = itemView.findViewById(R.id.message_scout_avatar_reactions_padding);
            userName = (TextView) itemView.findViewById(R.id.message_scout_name);
            bubble = (ViewGroup) itemView.findViewById(R.id.message_scout_bubble);
            text = (TextView) itemView.findViewById(R.id.message_scout_text);
            statusContainer = (ViewGroup) itemView.findViewById(R.id.message_status_frame);
            statusText = (TextView) itemView.findViewById(R.id.message_status_text);

            // Views missing from a layout come back null, hence the checks. The bubble and the
            // text share one click listener and one long-click listener.
            View.OnClickListener clickListener = createItemClickListener();
            View.OnLongClickListener longClickListener = createItemLongClickListener();
            if (bubble != null) {
                bubble.setOnClickListener(clickListener);
                bubble.setOnLongClickListener(longClickListener);
            }
            if (text != null) {
                text.setOnClickListener(clickListener);
                text.setOnLongClickListener(longClickListener);
            }
            if (statusText != null) {
                statusText.setOnClickListener(createItemDetailsClickListener());
            }
        }

        @CallSuper
        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ImageLoader imageLoader = messageProvider.getImageLoader();
            ChatMessage message = messageItem.getMessage();
            boolean reactionsVisible = false;
            // With a sender gid, the avatar and name come from the provider's profile. Without
            // one, the image comes from the message itself and no name is shown.
            if (!TextUtils.isEmpty(message.getUserGid())) {
                Profile profile = messageProvider.getProfile(message.getUserGid());
                if (avatar != null) {
                    // Only the last message of a run shows the avatar. Earlier messages clear the
                    // image and forget avatarUrl, so a later rebind as the last message loads it
                    // again.
                    if (isLastConsecutiveMessageFromSource) {
                        String userImageUrl = profile != null
                                ? profile.getPhotoUri()
                                : null;
                        loadAvatar(imageLoader, userImageUrl,
                                imageLoader.getProfilePlaceholderResourceId());
                        avatar.setVisibility(View.VISIBLE);
                    } else {
                        avatarUrl = null;
                        imageLoader.clear(avatar);
                        avatar.setVisibility(View.GONE);
                    }
                }
                if (userName != null) {
                    // The name shows on the first message of a run, and only in group chats or
                    // when the user lacks self access. A missing profile gives an empty name.
                    if (isFirstConsecutiveMessageFromSource &&
                            (messageProvider.isGroupChat() || !messageProvider.isSelfAccess())) {
                        String name = profile != null ? profile.getDisplayName() : "";
                        userName.setText(name);
                        userName.setVisibility(View.VISIBLE);
                    } else {
                        userName.setVisibility(View.GONE);
                    }
                }
            } else {
                if (avatar != null) {
                    String userImage = message.getUserImage();
                    // Campaign messages always show an avatar, with the campaign logo drawable as
                    // placeholder, fallback and error image. Other messages without a sender gid
                    // show one only when they carry an image URL.
                    if (message.getType() == ChatMessageType.CAMPAIGN) {
                        loadAvatar(imageLoader, userImage, R.drawable.fc_default_campaign_logo_tint);
                        avatar.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(userImage)) {
                        loadAvatar(imageLoader, message.getUserImage(),
                                imageLoader.getProfilePlaceholderResourceId());
                        avatar.setVisibility(View.VISIBLE);
                    } else {
                        avatar.setVisibility(View.GONE);
                    }
                }
                if (userName != null) {
                    userName.setVisibility(View.GONE);
                }
            }
            if (statusContainer != null) {
                // Read-by text appears only in group chats with self access and a visible details
                // state. An empty read-by string hides the row rather than showing an empty line.
                if (messageProvider.isGroupChat() &&
                        messageProvider.isSelfAccess() &&
                        detailsVisibility != DetailsVisibility.INVISIBLE) {
                    boolean expanded = detailsVisibility == DetailsVisibility.EXPANDED;
                    CharSequence readBy = messageProvider.getReadBy(message, expanded);
                    if (TextUtils.isEmpty(readBy)) {
                        statusContainer.setVisibility(View.GONE);
                    } else {
                        statusText.setText(readBy);
                        statusContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    statusContainer.setVisibility(View.GONE);
                }
            }
            if (reactionsAddButton != null) {
                // The add button shows on the newest reaction-supported incoming message, or on
                // any message that already has reactions, and never without access. Example: with
                // mark 30, message 28 with two reactions and message 30 with none both show it,
                // while 29 with none hides it.
                if (messageProvider.isSelfAccess() && !messageProvider.isLostAccess()) {
                    reactionsVisible = messageItem.getMsgNum() == sharedData.getLastReactionMsgNum()
                            && REACTION_SUPPORTED_INCOMING_TYPES.contains(messageItem.getType());
                    if (!reactionsVisible) {
                        final Reactions reactions = message.getReactions();
                        reactionsVisible = reactions != null && reactions.getCount() > 0;
                    }
                }
                reactionsAddButton.setVisibility(reactionsVisible ? View.VISIBLE : View.GONE);
            }
            // The padding under the avatar also counts the reactions summary row. The base bind
            // has already shown or hidden that row for this item, which is why this must run after
            // super.bind.
            if (avatarReactionsPaddingView != null) {
                if (!reactionsVisible) {
                    reactionsVisible = reactionsTextFrame != null
                            && reactionsTextFrame.getVisibility() != View.GONE;
                }
                avatarReactionsPaddingView.setVisibility(reactionsVisible ? View.VISIBLE : View.GONE);
            }
        }

        private void loadAvatar(ImageLoader imageLoader, String url, int placeholderResourceId) {
            // A repeated non-null URL is skipped. A null URL always reloads, so the placeholder
            // replaces any earlier image.
            if (url != null && TextUtils.equals(url, avatarUrl)) {
                return;
            }
            avatarUrl = url;
            // The profile placeholder goes through the loader's profile path. Any other
            // placeholder loads a bitmap without animation and uses that drawable as placeholder,
            // fallback and error image.
            if (placeholderResourceId == imageLoader.getProfilePlaceholderResourceId()) {
                imageLoader.displayProfileImage(avatar, url);
            } else {
                imageLoader.forBitmap().load(url)
                        .dontAnimate()
                        .placeholder(placeholderResourceId)
                        .fallback(placeholderResourceId)
                        .error(placeholderResourceId)
                        .into(avatar);
            }
        }
    }

    /**
     * Incoming image rows. The shared helper fills the caption and chooses between the
     * single-image and multi-image views.
     */
    static class MessageExternalUserImageViewHolder extends MessageExternalUserViewHolder {
        private final MessageImageViewHolderHelper helper;
        public MessageExternalUserImageViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData, AitTag.OnClickListener tagClickListener) {
            super(itemView, dateFormatter, sharedData);
            this.onTagClickListener = tagClickListener;
            final FrameLayout imageFrame = (FrameLayout) itemView.findViewById(R.id.message_scout_image_frame);
            final ChatMessageImageView imageView = (ChatMessageImageView) itemView.findViewById(R.id.message_scout_image);
            final ChatMessageImagesView imagesView = (ChatMessageImagesView) itemView.findViewById(R.id.message_scout_images);
            helper = new MessageImageViewHolderHelper(this, text, imageView, imagesView);
            // Taps on the frame report image index 0. Taps inside the multi-image view report
            // their own index through the helper.
            imageFrame.setOnClickListener(createItemImageClickListener());
            imageFrame.setOnLongClickListener(createItemImageLongClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            helper.bind(messageItem, messageProvider, onTagClickListener);
        }
    }

    /**
     * Incoming text row that switches between the bubble and a separate emoticon view.
     */
    static class MessageExternalUserTextViewHolder extends MessageExternalUserViewHolder {
        private final TextView emoticons;
        public MessageExternalUserTextViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData, AitTag.OnClickListener tagClickListener) {
            super(itemView, dateFormatter, sharedData);
            this.onTagClickListener = tagClickListener;
            emoticons = (TextView) itemView.findViewById(R.id.message_scout_emoticons);
            emoticons.setOnClickListener(createItemClickListener());
            emoticons.setOnLongClickListener(createItemLongClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            String text = messageItem.getMessage().getText();
            List<Mention> mentions = messageItem.getMessage().getMentions();
            // Mentions are decoded, not as self, only when the message has mentions and its text
            // contains that character. Otherwise, text that EmojiUtils.isEmoji accepts with
            // argument 3 goes to the emoticon view with no bubble, and anything else is plain
            // bubble text. Every branch sets both views' visibility because holders are recycled.
            if (mentions != null && mentions.size() > 0 && text.contains("\ue001")) {
                emoticons.setVisibility(View.GONE);
                bubble.setVisibility(View.VISIBLE);
                AitTagUtil.setDecodeTextToView(this.text, text, mentions, false, onTagClickListener);
            } else if (EmojiUtils.isEmoji(text,3)) {
                bubble.setVisibility(View.GONE);
                emoticons.setVisibility(View.VISIBLE);
                emoticons.setText(text);
            } else {
                emoticons.setVisibility(View.GONE);
                bubble.setVisibility(View.VISIBLE);
                this.text.setText(text);
            }
        }
    }

    static class MessageExternalUserBellenorViewHolder extends MessageExternalUserViewHolder {
        public FrameLayout bellenorFrame;
        public BellenorChatItemView bellenor;

        public MessageExternalUserBellenorViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);
            bellenorFrame = (FrameLayout) itemView.findViewById(R.id.message_scout_bellenor_frame);
            bellenor = (BellenorChatItemView) itemView.findViewById(R.id.message_scout_bellenor);

            // Taps on the card frame go to their own callbacks, apart from the bubble's generic
            // item callbacks.
            bellenorFrame.setOnClickListener(createItemBellenorClickListener());
            bellenorFrame.setOnLongClickListener(createItemBellenorLongClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage message = messageItem.getMessage();
            String msgText = message.getText();
            // With no caption, the card takes the plain incoming background. With a caption, the
            // text shows and the card takes the arch_top background.
            if (TextUtils.isEmpty(msgText)) {
                text.setVisibility(View.GONE);
                bellenor.setBackgroundResource(R.drawable.bg_message_white_external);
            } else {
                text.setVisibility(View.VISIBLE);
                text.setText(msgText);
                bellenor.setBackgroundResource(R.drawable.bg_message_white_arch_top_external);
            }
            bellenor.bind(message.getBellenorData());
        }
    }

    static class MessageExternalUserPostViewHolder extends MessageExternalUserViewHolder {
        public FrameLayout postFrame;
        public PostChatItemView post;

        public MessageExternalUserPostViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);
            // Taps on the frame go to the post callbacks, apart from the bubble's generic item
            // callbacks.
            postFrame = (FrameLayout) itemView.findViewById(R.id.message_scout_post_frame);
            post = (PostChatItemView) itemView.findViewById(R.id.message_scout_post);

            postFrame.setOnClickListener(createItemPostClickListener());
            postFrame.setOnLongClickListener(createItemPostLongClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage message = messageItem.getMessage();
            String msgText = message.getText();
            // Same caption rule as the incoming bellenor holder: plain background without text,
            // arch_top variant with it.
            if (TextUtils.isEmpty(msgText)) {
                text.setVisibility(View.GONE);
                post.setBackgroundResource(R.drawable.bg_message_white_external);
            } else {
                text.setVisibility(View.VISIBLE);
                text.setText(msgText);
                post.setBackgroundResource(R.drawable.bg_message_white_arch_top_external);
            }
            post.bind(message.getPostData());
        }
    }

    static class MessageExternalUserLinkViewHolder extends MessageExternalUserViewHolder {
        public TextView link;
        public TextView extraNote;

        public MessageExternalUserLinkViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);

            link = (TextView) itemView.findViewById(R.id.message_scout_link);
            // The single link reports index 0.
            link.setOnClickListener(createItemLinkClickListener(0));
            link.setOnLongClickListener(createItemLinkLongClickListener(0));

            extraNote = (TextView) itemView.findViewById(R.id.message_scout_extra_note);
            extraNote.setOnClickListener(createItemExtraNoteClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage message = messageItem.getMessage();
            this.text.setText(message.getText());
            // The link label depends on the message type: one type gets its own order label, and
            // every other link type gets the members-app label.
            if (message.getType() == ChatMessageType.FJORDKRAFT) {
                link.setText(R.string.fjordkraft_action_order);
            } else {
                link.setText(R.string.bonus_group_tip_members_app_link_label);
            }
            boolean showExtraNote = false;
            // Only CASHBACK link messages take part in the promo mark. Binding raises the shared
            // mark to this msgNum when it is higher. The note shows only when this message holds
            // the mark and cashback promos are not disabled. Example: binding 40 and then 55 moves
            // the mark to 55, so a later rebind of 40 hides its note.
            if (message.getType() == ChatMessageType.CASHBACK) {
                if (sharedData.getLastPromoMsgNum() < message.getMsgNum()) {
                    sharedData.setLastPromoMsgNum(message.getMsgNum());
                }
                if (message.getMsgNum() == sharedData.getLastPromoMsgNum() && !Self.isCashbackPromoDisabled()) {
                    showExtraNote = true;
                }
            }
            extraNote.setVisibility(showExtraNote ? View.VISIBLE : View.GONE);
        }
    }

    static class MessageExternalUserFileViewHolder extends MessageExternalUserViewHolder {
        public FrameLayout fileFrame;
        public TextView file;

        public MessageExternalUserFileViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData, AitTag.OnClickListener tagClickListener) {
            super(itemView, dateFormatter, sharedData);
            this.onTagClickListener = tagClickListener;
            fileFrame = (FrameLayout) itemView.findViewById(R.id.message_scout_file_frame);
            file = (TextView) itemView.findViewById(R.id.message_scout_file);

            fileFrame.setOnClickListener(createItemFileClickListener());
            fileFrame.setOnLongClickListener(createItemFileLongClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage message = messageItem.getMessage();
            String msgText = message.getText();
            // With no caption, the file takes the plain background. With a caption, the text is
            // mention-decoded as not self and the file takes the arch_bottom background.
            if (TextUtils.isEmpty(msgText)) {
                text.setVisibility(View.GONE);
                file.setBackgroundResource(R.drawable.bg_message_white_external);
            } else {
                text.setVisibility(View.VISIBLE);
                List<Mention> mentions = messageItem.getMessage().getMentions();
                AitTagUtil.setDecodeTextToView(text, msgText, mentions, false, onTagClickListener);
                file.setBackgroundResource(R.drawable.bg_message_white_arch_bottom_external);
            }

            ChatMessage.File fileData = message.getFileData();
            // Missing file data gives an empty title and leaves ResourceHelper to pick an icon
            // from a null type and MIME type.
            file.setText(fileData != null ? fileData.getTitle() : "");
            int iconResId = ResourceHelper.getAttachmentFileIcon(fileData != null ? fileData.getType() : null,
                    fileData != null ? fileData.getMimeType() : null);
            file.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
    }

    static class MessageExternalUserPromoViewHolder extends MessageExternalUserViewHolder {
        public FrameLayout imageFrame;
        public ChatMessageImageView image;
        public View linkFrame;
        public TextView link1;
        public TextView link2;
        public TextView extraNote;

        public MessageExternalUserPromoViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);

            imageFrame = (FrameLayout) itemView.findViewById(R.id.message_scout_image_frame);
            image = (ChatMessageImageView) itemView.findViewById(R.id.message_scout_image);

            linkFrame = itemView.findViewById(R.id.message_scout_link_frame);
            link1 = (TextView) itemView.findViewById(R.id.message_scout_link1);
            link2 = (TextView) itemView.findViewById(R.id.message_scout_link2);
            // The two link slots report indexes 0 and 1, so the listener can tell the promo link
            // from the members-app link.
            link1.setOnClickListener(createItemLinkClickListener(0));
            link1.setOnLongClickListener(createItemLinkLongClickListener(0));
            link2.setOnClickListener(createItemLinkClickListener(1));
            link2.setOnLongClickListener(createItemLinkLongClickListener(1));

            extraNote = (TextView) itemView.findViewById(R.id.message_scout_extra_note);
            extraNote.setOnClickListener(createItemExtraNoteClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage.Promo promo = messageItem.getMessage().getPromoData();
            // No promo data, or an empty image URL, hides the image.
            if (promo == null || TextUtils.isEmpty(promo.getImageUrl())) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                image.load(messageProvider.getImageLoader(), promo.getImageUrl(), 0, 0);
            }
            ChatMessage message = messageItem.getMessage();
            this.text.setText(message.getText());
            // Link slots by case: cashback with a link shows the promo text, then the members-app
            // label in the second slot. Partner with a link shows only the promo text. Cashback
            // without a link shows the label alone in the first slot. Anything else without a link
            // hides the frame.
            boolean cashback = message.getType() == ChatMessageType.CASHBACK_PROMO;
            boolean partner = message.getType() == ChatMessageType.PARTNER_PROMO;
            boolean hasLink = promo != null && promo.hasLink();
            if (!cashback && !hasLink) {
                linkFrame.setVisibility(View.GONE);
            } else {
                linkFrame.setVisibility(View.VISIBLE);
                if (hasLink) {
                    link1.setText(promo.getLinkText());
                    if (cashback) {
                        link2.setVisibility(View.VISIBLE);
                        link2.setText(R.string.bonus_group_tip_members_app_link_label);
                    } else {
                        link2.setVisibility(View.GONE);
                    }
                } else {
                    link1.setText(R.string.bonus_group_tip_members_app_link_label);
                    link2.setVisibility(View.GONE);
                }
            }
            boolean showExtraNote = false;
            // Cashback and partner promos share one mark, so only the highest-numbered promo of
            // either kind bound so far shows the note, each checked against its own disabled flag.
            // Example: binding cashback 50 and then partner 60 leaves the note only on 60, visible
            // unless partner promos are disabled.
            if (cashback || partner) {
                if (sharedData.getLastPromoMsgNum() < message.getMsgNum()) {
                    sharedData.setLastPromoMsgNum(message.getMsgNum());
                }
                if (message.getMsgNum() == sharedData.getLastPromoMsgNum()) {
                    showExtraNote = cashback ? !Self.isCashbackPromoDisabled() : !Self.isPartnerPromoDisabled();
                }
            }
            extraNote.setVisibility(showExtraNote ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Uses only the shared incoming handling, with no body of its own.
     */
    static class MessageExternalDeletedViewHolder extends MessageExternalUserViewHolder {

        public MessageExternalDeletedViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);
        }
    }

    static class MessageExternalUserCampaignViewHolder extends MessageExternalUserViewHolder {

        public FrameLayout campaignFrame;
        public CampaignChatItemView campaign;
        public TextView link;

        public LinearLayout serverControlledButtons;

        /**
         * Button texts are compared exactly against these two strings to set the flag given to
         * every button's action and to decide whether the view event is sent.
         */
        private static final String COPY_REFERRAL_CODE_EN = "Copy referral code";
        private static final String COPY_REFERRAL_CODE_NO = "Kopier vervekode";

        /**
         * Timestamps of messages for which the view event was already sent from this holder. It
         * lives only as long as the holder, so a different holder showing the same message can
         * send it again.
         */
        private Map<Long, Boolean> mixpanelEventRecord = new HashMap<>();

        private LayoutInflater inflater;

        public MessageExternalUserCampaignViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);

            inflater = LayoutInflater.from(itemView.getContext());

            campaignFrame = (FrameLayout) itemView.findViewById(R.id.message_scout_campaign_frame);
            campaign = (CampaignChatItemView) itemView.findViewById(R.id.message_scout_campaign);
            campaignFrame.setOnClickListener(createItemCampaignClickListener());
            campaignFrame.setOnLongClickListener(createItemCampaignLongClickListener());

            link = (TextView) itemView.findViewById(R.id.message_scout_link);
            link.setOnClickListener(createItemLinkClickListener(0));
            link.setOnLongClickListener(createItemLinkLongClickListener(0));

            serverControlledButtons = (LinearLayout) itemView.findViewById(R.id.server_controlled_buttons);
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage message = messageItem.getMessage();
            String msgText = message.getText();
            if (TextUtils.isEmpty(msgText)) {
                text.setVisibility(View.GONE);
                campaign.setBackgroundResource(R.drawable.bg_message_white_external);
            }
            else {
                // A literal backslash followed by n in the text becomes a blank line of two
                // newlines.
                msgText = msgText.replace("\\n", "\n\n");
                text.setVisibility(View.VISIBLE);
                text.setText(msgText);
                campaign.setBackgroundResource(R.drawable.bg_message_white_arch_top_external);
            }

            ChatMessage.Campaign campaignData = message.getCampaignData();
            campaign.bind(campaignData);
            String linkText = campaignData != null ? campaignData.getLinkText() : null;
            // The link row hides when the campaign has no link text or no data.
            link.setVisibility(android.text.TextUtils.isEmpty(linkText) ? View.GONE : View.VISIBLE);
            link.setText(linkText);

            // Buttons are rebuilt on each bind, so those from the previously bound message must be
            // removed first.
            serverControlledButtons.removeAllViews();

            // A null button list hides the container and stops, and an empty list does the same a
            // few lines below.
            if (campaignData == null || campaignData.getButtons() == null) {
                serverControlledButtons.setVisibility(View.GONE);
                return;
            }
            List<ServerControlledButton> buttons = campaignData.getButtons();
            serverControlledButtons.setVisibility(buttons.size() > 0 ? View.VISIBLE : View.GONE);

            if (buttons.size() <= 0) {
                return;
            }

            boolean showButton = false;

            // A single matching text anywhere in the list sets the flag for every button of this
            // message.
            for (ServerControlledButton button : buttons) {
                if (COPY_REFERRAL_CODE_EN.equals(button.getText()) || COPY_REFERRAL_CODE_NO.equals(button.getText())) {
                    showButton = true;
                    break;
                }
            }

            for (ServerControlledButton button : buttons) {
                // Primary buttons use the primary layout and all others the secondary one.
                // Inflating with attachToRoot false and then calling addView keeps the container's
                // layout params.
                int layoutId = button.isPrimary() ? R.layout.button_primary : R.layout.button_secondary_blue;
                Button campaignPromoCodeButton = (Button) inflater.inflate(layoutId, serverControlledButtons, false);
                campaignPromoCodeButton.setText(button.getText());
                // The flag is copied to an effectively final local for the lambda. A new action
                // with the provider's context is built on each click.
                boolean finalShowButton = showButton;
                campaignPromoCodeButton.setOnClickListener(view ->
                        new CampaignPromoCodeMessageButtonAction(messageProvider.getContext(), button, finalShowButton).execute());
                serverControlledButtons.addView(campaignPromoCodeButton);

                // The event is sent at most once per message timestamp per holder: the first loop
                // pass records it and later passes skip it.
                if (finalShowButton && !mixpanelEventHasBeenSent(message.getTimestamp())) {
                    BellenorAnalytics.getInstance().viewShareReferralCodeMessage();
                    mixpanelEventRecord.put(message.getTimestamp(), true);
                }
            }
        }

        /**
         * An absent key counts as not sent.
         */
        private boolean mixpanelEventHasBeenSent(long messageTime) {
            Boolean isSent = mixpanelEventRecord.get(messageTime);
            return isSent != null && isSent;
        }
    }
    static class MessageGeneralTextViewHolder extends MessageItemViewHolder {
        public final TextView text;

        public MessageGeneralTextViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.message_general_text);
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider, MessageItem previousItem, MessageItem nextItem, boolean isPrevious, long previousDelta, boolean isNext, long nextDelta, DetailsVisibility detailsVisibility) {
            Context context = messageProvider.getContext();
            ChatMessage message = messageItem.getMessage();
            // Own messages use the localized you label as the name. For anyone else, a missing
            // profile gives an empty name. ChatText builds the final line from the message, that
            // name and the flag. No view in this row gets a click listener.
            boolean isYou = Self.check(message.getUserGid());
            String userName;
            if (isYou) {
                userName = context.getString(R.string.general_you);
            } else {
                Profile profile = messageProvider.getProfile(message.getUserGid());
                userName = profile != null ? profile.getDisplayName() : "";
            }
            CharSequence textMsg = ChatText.getMessageText(context, message, userName, isYou);
            text.setText(textMsg);
        }
    }
    /**
     * Shared by the incoming and outgoing image rows. Its tap handlers read the item and listener
     * from the holder at tap time, so a recycled holder reports the message it now shows.
     */
    private static class MessageImageViewHolderHelper {
        private final TextView textView;
        private final ChatMessageImageView imageView;
        private final ChatMessageImagesView imagesView;
        private final MessageItemViewHolder holder;

        MessageImageViewHolderHelper(MessageItemViewHolder holderIn, TextView textViewIn, ChatMessageImageView imageViewIn, ChatMessageImagesView imagesViewIn) {
            holder = holderIn;
            textView = textViewIn;
            imageView = imageViewIn;
            imagesView = imagesViewIn;

            imagesView.setOnImageClickListener((index, image) -> {
                MessageItemClickListener clickListener = holder.getClickListener();
                MessageItem messageItem = holder.getMessageItem();
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemImageClick(messageItem, index);
                }
            });
            imagesView.setOnImageLongClickListener((index, image) -> {
                MessageItemClickListener clickListener = holder.getClickListener();
                MessageItem messageItem = holder.getMessageItem();
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemImageLongClick(messageItem, index);
                }
            });
        }

        public void bind(MessageItem messageItem, MessageProvider messageProvider, AitTag.OnClickListener onTagClickListener) {
            String msgText = messageItem.getMessage().getText();
            if (android.text.TextUtils.isEmpty(msgText)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);

                // Mentions are decoded as the user's own only when the owning holder is the
                // outgoing image holder.
                boolean isSelf = holder instanceof MessageInternalUserImageViewHolder;
                List<Mention> mentions = messageItem.getMessage().getMentions();
                AitTagUtil.setDecodeTextToView(textView,msgText,mentions,isSelf,onTagClickListener);
            }

            ChatMessage.Images imagesData = messageItem.getMessage().getImagesData();
            // More than one image uses the multi-image view. One image, an empty set or no data
            // uses the single view with the first image or null.
            if (imagesData != null && imagesData.size() > 1) {
                imageView.setVisibility(View.GONE);
                imagesView.setVisibility(View.VISIBLE);
                imagesView.loadImages(messageProvider.getImageLoader(), imagesData);
            } else {
                imagesView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                ChatMessage.Image imageData = imagesData != null && !imagesData.isEmpty() ? imagesData.get(0) : null;
                imageView.load(messageProvider.getImageLoader(), imageData);
            }
        }
    }

    /**
     * Extends the common user holder directly, so outgoing deleted rows get the timestamp, margin
     * and reactions handling but no bubble, status or error views.
     */
    static class MessageInternalDeletedViewHolder extends MessageUserViewHolder {

        public MessageInternalDeletedViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);
        }
    }

    static class MessageInternalUserCampaignViewHolder extends MessageInternalUserViewHolder {
        public FrameLayout campaignFrame;
        public CampaignChatItemView campaign;
        public TextView link;

        public MessageInternalUserCampaignViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);

            campaignFrame = (FrameLayout) itemView.findViewById(R.id.message_user_campaign_frame);
            campaign = (CampaignChatItemView) itemView.findViewById(R.id.message_user_campaign);
            // Taps on the card frame go to the campaign callbacks, and the link reports index 0.
            campaignFrame.setOnClickListener(createItemCampaignClickListener());
            campaignFrame.setOnLongClickListener(createItemCampaignLongClickListener());

            link = (TextView) itemView.findViewById(R.id.message_user_link);
            link.setOnClickListener(createItemLinkClickListener(0));
            link.setOnLongClickListener(createItemLinkLongClickListener(0));
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage message = messageItem.getMessage();
            String msgText = message.getText();
            // Same caption rule as the incoming campaign row, with internal backgrounds and no
            // line-break rewriting or server buttons.
            if (TextUtils.isEmpty(msgText)) {
                text.setVisibility(View.GONE);
                campaign.setBackgroundResource(R.drawable.bg_message_white_internal);
            } else {
                text.setVisibility(View.VISIBLE);
                text.setText(msgText);
                campaign.setBackgroundResource(R.drawable.bg_message_white_arch_top_internal);
            }

            ChatMessage.Campaign campaignData = message.getCampaignData();
            campaign.bind(campaignData);
            String linkText = campaignData != null ? campaignData.getLinkText() : null;
            // The link row hides when the campaign has no link text or no data.
            link.setVisibility(TextUtils.isEmpty(linkText) ? View.GONE : View.VISIBLE);
            link.setText(linkText);
        }
    }

    static class MessageInternalUserFileViewHolder extends MessageInternalUserViewHolder {
        public FrameLayout fileFrame;
        public TextView file;

        public MessageInternalUserFileViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData, AitTag.OnClickListener tagClickListener) {
            super(itemView, dateFormatter, sharedData);
            this.onTagClickListener = tagClickListener;
            fileFrame = (FrameLayout) itemView.findViewById(R.id.message_user_file_frame);
            file = (TextView) itemView.findViewById(R.id.message_user_file);

            // Taps on the frame go to the file callbacks, apart from the bubble's item callbacks.
            fileFrame.setOnClickListener(createItemFileClickListener());
            fileFrame.setOnLongClickListener(createItemFileLongClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage message = messageItem.getMessage();
            String msgText = message.getText();
            if (TextUtils.isEmpty(msgText)) {
                text.setVisibility(View.GONE);
                file.setBackgroundResource(R.drawable.bg_message_white_internal);
            } else {
                text.setVisibility(View.VISIBLE);
                List<Mention> mentions = messageItem.getMessage().getMentions();
                // The caption is mention-decoded as the user's own, and the file takes the
                // internal arch_bottom background.
                AitTagUtil.setDecodeTextToView(text, msgText, mentions, true, onTagClickListener);
                file.setBackgroundResource(R.drawable.bg_message_white_arch_bottom_internal);
            }

            ChatMessage.File fileData = message.getFileData();
            file.setText(fileData != null ? fileData.getTitle() : "");
            int iconResId = ResourceHelper.getAttachmentFileIcon(fileData != null ? fileData.getType() : null,
                    fileData != null ? fileData.getMimeType() : null);
            file.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
    }

    static class MessageInternalUserImageViewHolder extends MessageInternalUserViewHolder {
        private final MessageImageViewHolderHelper helper;
        public MessageInternalUserImageViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData, AitTag.OnClickListener tagClickListener) {
            super(itemView, dateFormatter, sharedData);
            this.onTagClickListener = tagClickListener;
            final FrameLayout imageFrame = (FrameLayout) itemView.findViewById(R.id.message_user_image_frame);
            final ChatMessageImageView imageView = (ChatMessageImageView) itemView.findViewById(R.id.message_user_image);
            final ChatMessageImagesView imagesView = (ChatMessageImagesView) itemView.findViewById(R.id.message_user_images);

            ViewGroup body = ((ViewGroup) itemView.findViewById(R.id.item_message_body));
            // The single image view gets a fixed width equal to the screen width minus the body's
            // horizontal padding. It is read once when the holder is created, not on each bind.
            imageView.setAbsoluteWidth(ScreenUtils.getScreenWidth() - body.getPaddingLeft() - body.getPaddingRight());

            helper = new MessageImageViewHolderHelper(this, text, imageView, imagesView);

            imageFrame.setOnClickListener(createItemImageClickListener());
            imageFrame.setOnLongClickListener(createItemImageLongClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            helper.bind(messageItem, messageProvider, onTagClickListener);
        }
    }

    static class MessageInternalUserLinkViewHolder extends MessageInternalUserViewHolder {
        public TextView link;

        public MessageInternalUserLinkViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);

            link = (TextView) itemView.findViewById(R.id.message_user_link);
            link.setOnClickListener(createItemLinkClickListener(0));
            link.setOnLongClickListener(createItemLinkLongClickListener(0));
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage message = messageItem.getMessage();
            // Unlike the incoming link row, there is no extra note and no use of the promo mark
            // here.
            this.text.setText(message.getText());
            if (message.getType() == ChatMessageType.FJORDKRAFT) {
                link.setText(R.string.fjordkraft_action_order);
            } else {
                link.setText(R.string.bonus_group_tip_members_app_link_label);
            }
        }
    }

    static class MessageInternalUserPostViewHolder extends MessageInternalUserViewHolder {
        public FrameLayout postFrame;
        public PostChatItemView post;

        public MessageInternalUserPostViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);

            postFrame = (FrameLayout) itemView.findViewById(R.id.message_user_post_frame);
            post = (PostChatItemView) itemView.findViewById(R.id.message_user_post);
            // Taps on the frame go to the post callbacks.
            postFrame.setOnClickListener(createItemPostClickListener());
            postFrame.setOnLongClickListener(createItemPostLongClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider, MessageItem previousItem, MessageItem nextItem, boolean isPrevious, long previousDelta, boolean isNext, long nextDelta, DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage message = messageItem.getMessage();
            String msgText = message.getText();
            // With no caption, the post takes the plain internal background. With a caption, the
            // text shows and the post takes the internal arch_top background.
            if (TextUtils.isEmpty(msgText)) {
                text.setVisibility(View.GONE);
                post.setBackgroundResource(R.drawable.bg_message_white_internal);
            } else {
                text.setVisibility(View.VISIBLE);
                text.setText(msgText);
                post.setBackgroundResource(R.drawable.bg_message_white_arch_top_internal);
            }
            post.bind(message.getPostData());
        }
    }

    static class MessageInternalUserBellenorViewHolder extends MessageInternalUserViewHolder {
        public FrameLayout bellenorFrame;
        public BellenorChatItemView bellenor;

        public MessageInternalUserBellenorViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);

            bellenorFrame = (FrameLayout) itemView.findViewById(R.id.message_user_bellenor_frame);
            bellenor = (BellenorChatItemView) itemView.findViewById(R.id.message_user_bellenor);

            // Taps on the card frame go to their own callbacks, apart from the bubble's item
            // callbacks.
            bellenorFrame.setOnClickListener(createItemBellenorClickListener());
            bellenorFrame.setOnLongClickListener(createItemBellenorLongClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage message = messageItem.getMessage();
            String msgText = message.getText();
            // With no caption, the card takes the plain internal background. With a caption, it
            // takes the internal arch_top background.
            if (TextUtils.isEmpty(msgText)) {
                text.setVisibility(View.GONE);
                bellenor.setBackgroundResource(R.drawable.bg_message_white_internal);
            } else {
                text.setVisibility(View.VISIBLE);
                text.setText(msgText);
                bellenor.setBackgroundResource(R.drawable.bg_message_white_arch_top_internal);
            }
            bellenor.bind(message.getBellenorData());
        }
    }

    static class MessageInternalUserTextViewHolder extends MessageInternalUserViewHolder {
        private final TextView emoticons;
        public MessageInternalUserTextViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData, AitTag.OnClickListener tagClickListener) {
            super(itemView, dateFormatter, sharedData);
            this.onTagClickListener = tagClickListener;
            emoticons = (TextView) itemView.findViewById(R.id.message_user_emoticons);
            emoticons.setOnClickListener(createItemClickListener());
            emoticons.setOnLongClickListener(createItemLongClickListener());
        }

        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            String msgText = messageItem.getMessage().getText();
            List<Mention> mentions = messageItem.getMessage().getMentions();
            // Same three-way choice as the incoming text row, except that mentions are decoded as
            // the user's own.
            if (mentions != null && mentions.size() > 0 && msgText.contains("\ue001")) {
                emoticons.setVisibility(View.GONE);
                bubble.setVisibility(View.VISIBLE);
                AitTagUtil.setDecodeTextToView(this.text, msgText, mentions, true, onTagClickListener);
            } else if (EmojiUtils.isEmoji(msgText,3)) {
                bubble.setVisibility(View.GONE);
                emoticons.setVisibility(View.VISIBLE);
                emoticons.setText(msgText);
            } else {
                emoticons.setVisibility(View.GONE);
                bubble.setVisibility(View.VISIBLE);
                text.setText(msgText);
            }
        }
    }

    /**
     * Base for outgoing rows. It adds the error icon, the sending or delivery status line, and a
     * status margin that shifts while reactions are shown.
     */
    abstract static class MessageInternalUserViewHolder extends MessageUserViewHolder {
        public AitTag.OnClickListener onTagClickListener;
        public ViewGroup bubble;
        public TextView text;
        public ImageView errorIcon;
        public ViewGroup statusContainer;
        public TextView statusText;
        public View errorStatusAlign;

        private final int statusMarginTop;

        public MessageInternalUserViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView, dateFormatter, sharedData);
            this.bubble = (ViewGroup) itemView.findViewById(R.id.message_user_bubble);
            this.text = (TextView) itemView.findViewById(R.id.message_user_text);
            this.errorIcon = (ImageView) itemView.findViewById(R.id.message_error_icon);
            this.statusContainer = (ViewGroup) itemView.findViewById(R.id.message_status_frame);
            this.statusText = (TextView) itemView.findViewById(R.id.message_status_text);
            this.errorStatusAlign = itemView.findViewById(R.id.message_status_align);

            // The negative c16 dimension becomes the status row's top margin while reactions are
            // shown, and the margin is 0 otherwise.
            this.statusMarginTop =
                    -itemView.getResources().getDimensionPixelSize(R.dimen.c16);

            View.OnClickListener clickListener = createItemClickListener();
            View.OnLongClickListener longClickListener = createItemLongClickListener();
            if (bubble != null) {
                bubble.setOnClickListener(clickListener);
                bubble.setOnLongClickListener(longClickListener);
            }
            if (text != null) {
                text.setOnClickListener(clickListener);
                text.setOnLongClickListener(longClickListener);
            }
            if (statusText != null) {
                statusText.setOnClickListener(createItemDetailsClickListener());
            }
            if (errorIcon != null) {
                errorIcon.setOnClickListener(createItemErrorClickListener());
            }
        }

        @CallSuper
        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            super.bind(messageItem, messageProvider, previousItem, nextItem, isPrevious, previousDelta, isNext, nextDelta, detailsVisibility);
            ChatMessage message = messageItem.getMessage();
            MessageItem.Status status = messageItem.getStatus();
            // Only FAILED shows the error icon, and tapping the icon calls the error callback.
            final boolean sendingError = status == MessageItem.Status.FAILED;
            if (errorIcon != null) {
                errorIcon.setVisibility(sendingError ? View.VISIBLE : View.GONE);
            }
            if (statusContainer != null) {
                // A synced row shows a status only while details are visible: sent when nobody has
                // read it, otherwise the read-by text, which is hidden if empty. Example:
                // readCount 0 shows sent, while readCount 3 with EXPANDED asks the provider for
                // read-by with expanded true. Pending and failed rows always show sending or not
                // delivered.
                if (status == MessageItem.Status.SYNCED) {
                    if (detailsVisibility != DetailsVisibility.INVISIBLE) {
                        int readCount = messageProvider.getReadByCount(message);
                        if (readCount < 1) {
                            statusText.setText(R.string.chat_message_sent);
                            statusContainer.setVisibility(View.VISIBLE);
                            errorStatusAlign.setVisibility(View.GONE);
                        } else {
                            boolean expanded = detailsVisibility == DetailsVisibility.EXPANDED;
                            CharSequence readBy = messageProvider.getReadBy(message, expanded);
                            if (TextUtils.isEmpty(readBy)) {
                                statusContainer.setVisibility(View.GONE);
                            } else {
                                statusContainer.setVisibility(View.VISIBLE);
                                errorStatusAlign.setVisibility(View.GONE);
                                statusText.setText(readBy);
                            }
                        }
                    } else {
                        statusContainer.setVisibility(View.GONE);
                    }
                } else {
                    statusContainer.setVisibility(View.VISIBLE);
                    // The align view keeps its space, as INVISIBLE, on failure and collapses, as
                    // GONE, while sending.
                    errorStatusAlign.setVisibility(sendingError
                            ? View.INVISIBLE
                            : View.GONE);
                    statusText.setText(sendingError
                            ? R.string.chat_message_not_delivered
                            : R.string.chat_message_sending);
                }
            }

            // Outgoing rows show the add button only when the message already has reactions and
            // access is held. Unlike incoming rows, there is no newest-message rule.
            if (reactionsAddButton != null) {
                final Reactions reactions = message.getReactions();
                final boolean reactionsVisible = reactions != null && reactions.getCount() > 0 &&
                        messageProvider.isSelfAccess() &&
                        !messageProvider.isLostAccess();
                reactionsAddButton.setVisibility(reactionsVisible ? View.VISIBLE : View.GONE);
                // This reads statusContainer's layout params, so a layout with the add-reaction
                // button must also have the status frame.
                ViewGroup.LayoutParams layoutParams = statusContainer.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    int targetMagin = reactionsVisible ? statusMarginTop : 0;
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    // requestLayout runs only when the margin actually changes, which avoids a
                    // layout pass on every rebind.
                    if (marginLayoutParams.topMargin != targetMagin) {
                        marginLayoutParams.topMargin = targetMagin;
                        statusContainer.requestLayout();
                    }
                }
            }
        }
    }

    /**
     * Holder for the loading row at position 0. It binds nothing and gets no click listener.
     */
    static class MessageSpinnerViewHolder extends MessageViewHolder {
        public ProgressBar spinner;

        public MessageSpinnerViewHolder(View itemView) {
            super(itemView);
            spinner = (ProgressBar) itemView.findViewById(R.id.loading_bar);
        }
    }

    /**
     * Common base for incoming and outgoing message rows. It decides where a row sits in its run,
     * whether to show a timestamp header and margin, and the reactions summary.
     */
    abstract static class MessageUserViewHolder extends MessageItemViewHolder {
        protected final DateFormatter dateFormatter;
        protected final MessageSharedData sharedData;

        /**
         * Set at the start of bind, before subclass code runs. The incoming base reads them for
         * the avatar and the name.
         */
        protected boolean isFirstConsecutiveMessageFromSource;
        protected boolean isLastConsecutiveMessageFromSource;

        public View headerMargin;
        public TextView timestamp;
        public View reactionsAddButton;
        public View reactionsTextFrame;
        public TextView reactionsTextView;

        public MessageUserViewHolder(View itemView, DateFormatter dateFormatter, MessageSharedData sharedData) {
            super(itemView);
            this.dateFormatter = dateFormatter;
            this.sharedData = sharedData;

            headerMargin = itemView.findViewById(R.id.message_header_margin);
            timestamp = (TextView) itemView.findViewById(R.id.message_header_timestamp);
            reactionsTextFrame = itemView.findViewById(R.id.message_reactions_text_frame);
            reactionsTextView = (TextView) itemView.findViewById(R.id.message_reactions_text);
            reactionsAddButton = itemView.findViewById(R.id.message_reactions_add);

            if (reactionsTextFrame != null) {
                reactionsTextFrame.setOnClickListener(createItemReactionsClickListener());
            }
        }

        @CallSuper
        @Override
        public void bind(MessageItem messageItem, MessageProvider messageProvider,
                         MessageItem previousItem, MessageItem nextItem,
                         boolean isPrevious, long previousDelta,
                         boolean isNext, long nextDelta,
                         DetailsVisibility detailsVisibility) {
            // The grouping window is ten minutes for the user's own messages and one minute for
            // all others. Example: two messages from the same incoming sender 90 seconds apart
            // form separate runs, since 90 s is above 60 s; two own messages 90 seconds apart form
            // one run.
            long maxConsecutiveTimeDuration = messageItem.getSource() == MessageItem.Source.INTERNAL_USER
                    ?  MessageRecyclerAdapter.CONSECUTIVE_TIME_DURATION_LEVEL2
                    : MessageRecyclerAdapter.CONSECUTIVE_TIME_DURATION_LEVEL1;

            isFirstConsecutiveMessageFromSource = !isPrevious || previousDelta > maxConsecutiveTimeDuration;
            isLastConsecutiveMessageFromSource = !isNext || nextDelta > maxConsecutiveTimeDuration;

            // The header shows whenever the gap to the previous item of any source exceeds ten
            // minutes, which always includes the first item.
            if (previousDelta > MessageRecyclerAdapter.CONSECUTIVE_TIME_DURATION_LEVEL2) {
                timestamp.setText(dateFormatter.format(messageItem.getMessage().getTimestamp()));
                timestamp.setVisibility(View.VISIBLE);
                headerMargin.setVisibility(View.VISIBLE);
            } else {
                timestamp.setVisibility(View.GONE);
                // Without a header, the margin hides only when the previous item is in the same
                // run and at most one minute back. Example: own messages five minutes apart show
                // no header and keep the margin.
                headerMargin.setVisibility(isPrevious && previousDelta <= MessageRecyclerAdapter.CONSECUTIVE_TIME_DURATION_LEVEL1 ? View.GONE : View.VISIBLE);
            }

            if (reactionsTextFrame != null) {
                // The summary row shows the reactions text only when the count is above zero, and
                // is hidden otherwise.
                final Reactions reactions = messageItem.getMessage().getReactions();
                if (reactions != null && reactions.getCount() > 0) {
                    reactionsTextFrame.setVisibility(View.VISIBLE);
                    reactionsTextView.setText(reactions.getAsString());
                } else {
                    reactionsTextFrame.setVisibility(View.GONE);
                }
            }

            if (reactionsAddButton != null) {
                // The listener is recreated on each bind. It reads the current item at click time,
                // like the others.
                reactionsAddButton.setOnClickListener(createItemAddReactionClickListener());
            }
        }
    }

    /**
     * Holds the bound item and the shared listener. Every listener factory below reads both when a
     * tap happens.
     */
    abstract static class MessageItemViewHolder extends MessageViewHolder {
        private MessageItem messageItem;
        private MessageItemClickListener clickListener;

        public MessageItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(MessageItem messageItem, MessageProvider messageProvider,
                                  MessageItem previousItem, MessageItem nextItem,
                                  boolean isPrevious, long previousDelta,
                                  boolean isNext, long nextDelta,
                                  DetailsVisibility detailsVisibility);

        /**
         * Each factory returns a lambda that reads clickListener and messageItem only when
         * clicked. Listeners created once in a constructor therefore stay correct after rebinding,
         * and taps before the first bind or with no listener do nothing.
         */
        protected View.OnClickListener createItemAddReactionClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemAddReactionClick(messageItem);
                }
            };
        }

        protected View.OnClickListener createItemClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemClick(messageItem);
                }
            };
        }

        /**
         * Long clicks always return true, consuming the event even when no callback runs.
         */
        protected View.OnLongClickListener createItemLongClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemLongClick(messageItem);
                }
                return true;
            };
        }

        protected View.OnClickListener createItemDetailsClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemDetailsClick(messageItem);
                }
            };
        }

        protected View.OnClickListener createItemErrorClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemErrorClick(messageItem);
                }
            };
        }

        protected View.OnClickListener createItemExtraNoteClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemExtraNoteClick(messageItem);
                }
            };
        }

        protected View.OnClickListener createItemCampaignClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemCampaignClick(messageItem);
                }
            };
        }

        protected View.OnLongClickListener createItemCampaignLongClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemCampaignLongClick(messageItem);
                }
                return true;
            };
        }

        protected View.OnClickListener createItemFileClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemFileClick(messageItem);
                }
            };
        }

        protected View.OnLongClickListener createItemFileLongClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemFileLongClick(messageItem);
                }
                return true;
            };
        }

        /**
         * Frame taps always report image index 0.
         */
        protected View.OnClickListener createItemImageClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemImageClick(messageItem, 0);
                }
            };
        }

        protected View.OnLongClickListener createItemImageLongClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemImageLongClick(messageItem, 0);
                }
                return true;
            };
        }

        /**
         * The index is captured at creation, so each link view reports the slot it was built for.
         */
        protected View.OnClickListener createItemLinkClickListener(int index) {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemLinkClick(messageItem, index);
                }
            };
        }

        protected View.OnLongClickListener createItemLinkLongClickListener(int index) {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemLinkLongClick(messageItem, index);
                }
                return true;
            };
        }

        protected View.OnClickListener createItemPostClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemPostClick(messageItem);
                }
            };
        }

        protected View.OnLongClickListener createItemPostLongClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemPostLongClick(messageItem);
                }
                return true;
            };
        }

        protected View.OnClickListener createItemReactionsClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemReactionsClick(messageItem);
                }
            };
        }

        protected View.OnClickListener createItemBellenorClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemBellenorClick(messageItem);
                }
            };
        }

        protected View.OnLongClickListener createItemBellenorLongClickListener() {
            return v -> {
                if (clickListener != null && messageItem != null) {
                    clickListener.onMessageItemBellenorLongClick(messageItem);
                }
                return true;
            };
        }

        public MessageItemClickListener getClickListener() {
            return clickListener;
        }

        public MessageItem getMessageItem() {
            return messageItem;
        }

        public void setClickListener(MessageItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Set by the adapter just before bind. It must point at the bound item for the tap lambdas
         * to report it.
         */
        public void setMessageItem(MessageItem messageItem) {
            this.messageItem = messageItem;
        }
    }

    /**
     * Common holder type so that the spinner and message rows fit one adapter.
     */
    abstract static class MessageViewHolder extends RecyclerView.ViewHolder {

        public MessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by an anonymous object in the adapter, which backs these with its own fields.
     */
    interface MessageSharedData {
        int getLastPromoMsgNum();
        void setLastPromoMsgNum(int msgNum);
        int getLastReactionMsgNum();
    }

    /**
     * INVISIBLE hides the details row. COLLAPSED and EXPANDED both show it, and EXPANDED is passed
     * to getReadBy as true.
     */
    public enum DetailsVisibility {
        INVISIBLE,
        COLLAPSED,
        EXPANDED
    }

    /**
     * Formats the timestamp header as a bold date part followed by the time. Every format uses the
     * zone from Self.getTimeZone, as does the day arithmetic.
     */
    public static class DateFormatter {
        private final TimeZone timeZone = Self.getTimeZone();
        private final SimpleDateFormat timeFormat;
        private final SimpleDateFormat dayOfWeekFormat;
        private final SimpleDateFormat thisYearFormat;
        private final SimpleDateFormat otherYearFormat;
        private final String textToday;
        private final String textYesterday;
        private final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        public DateFormatter(Context context) {
            // The time pattern is prefixed with a space, so the date part and the time part join
            // with a space.
            timeFormat = new SimpleDateFormat(" " + DatetimeFormatter.getTimePattern(context),
                    Locale.getDefault());
            timeFormat.setTimeZone(timeZone);
            dayOfWeekFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
            dayOfWeekFormat.setTimeZone(timeZone);
            thisYearFormat = new SimpleDateFormat(
                    context.getString(R.string.date_format_short_this_year),
                    Locale.getDefault());
            thisYearFormat.setTimeZone(timeZone);
            otherYearFormat = new SimpleDateFormat(
                    context.getString(R.string.date_format_short_other_year),
                    Locale.getDefault());
            otherYearFormat.setTimeZone(timeZone);
            textToday = context.getString(R.string.general_today);
            textYesterday = context.getString(R.string.general_yesterday);
        }

        /**
         * Compares Julian day numbers in the same time zone, with J as today: J gives the today
         * label, J-1 yesterday, and J-2 to J-6 the weekday name. Older days within 365 use the
         * short this-year format, and anything older or in the future uses the other-year format.
         * Only the date part is bold.
         */
        public CharSequence format(long timestamp) {
            Date date = new Date(timestamp);
            String timeText = timeFormat.format(date);
            int messageJulianDay = DateUtils.julianDay(timeZone, timestamp);
            long now = System.currentTimeMillis();
            int todayJulianDay = DateUtils.julianDay(timeZone, now);
            String dateText;
            if (messageJulianDay == todayJulianDay) {
                dateText = textToday;
            } else if (messageJulianDay == todayJulianDay - 1) {
                dateText = textYesterday;
            } else if (messageJulianDay < todayJulianDay && messageJulianDay > todayJulianDay - 7) {
                dateText = dayOfWeekFormat.format(date);
            } else if (messageJulianDay < todayJulianDay) {
                // This-year means within the last 365 days, not the calendar year: a message 364
                // days old uses the this-year format, and one 365 days old uses the other-year
                // format.
                int julianDayThisYear = todayJulianDay - 365;
                if (messageJulianDay > julianDayThisYear) {
                    dateText = thisYearFormat.format(date);
                } else {
                    dateText = otherYearFormat.format(date);
                }
            } else {
                dateText = otherYearFormat.format(date);
            }
            SpannableString spannable = new SpannableString(dateText + timeText);
            // One StyleSpan instance is set on each new string this formatter returns.
            spannable.setSpan(boldSpan, 0, dateText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannable;
        }
    }

    /**
     * Wraps a ChatMessage with the numbers used for ordering and identity, copied at construction,
     * a status that can change, and a view type computed on first use.
     */
    public static class MessageItem {

        protected final ChatMessage message;
        private final int msgNum;
        private final int localNum;
        private Status status;
        private Type type;

        public MessageItem(ChatMessage message) {
            this.message = message;
            this.msgNum = message.getMsgNum();
            this.localNum = message.getLocalNum();
            // SENDING and FAILED map directly, and every other message status counts as SYNCED.
            switch (message.getStatus()) {
                case SENDING:
                    this.status = Status.SENDING;
                    break;
                case FAILED:
                    this.status = Status.FAILED;
                    break;
                default:
                    this.status = Status.SYNCED;
                    break;
            }
        }

        public int getLocalNum() {
            return localNum;
        }

        public ChatMessage getMessage() {
            return message;
        }

        public int getMsgNum() {
            return msgNum;
        }

        /**
         * Derived from the message on each call: both internal sources become INTERNAL_USER, and
         * any source other than those and EXTERNAL_USER becomes GENERAL.
         */
        public Source getSource() {
            ChatMessageSource source = message.getSource();
            switch (source) {
                case INTERNAL_LOCAL_USER:
                case INTERNAL_REMOTE_USER:
                    return Source.INTERNAL_USER;
                case EXTERNAL_USER:
                    return Source.EXTERNAL_USER;
                default:
                    return Source.GENERAL;
            }
        }

        public Status getStatus() {
            return status;
        }

        /**
         * Computed once and cached, so later changes to the message's type or source are not
         * reflected. The two promo kinds are always incoming whatever the source, two message
         * types share the link view types, and any unlisted type becomes GENERAL_TEXT.
         */
        public Type getType() {
            if (type == null) {
                boolean internal = getSource() == Source.INTERNAL_USER;
                switch (message.getType()) {
                    case TEXT:
                        type = internal ? Type.OUTGOING_TEXT : Type.INCOMING_TEXT;
                        break;
                    case BELLENOR:
                        type = internal ? Type.OUTGOING_BELLENOR : Type.INCOMING_BELLENOR;
                        break;
                    case POST:
                        type = internal ? Type.OUTGOING_POST : Type.INCOMING_POST;
                        break;
                    case IMAGES:
                        type = internal ? Type.OUTGOING_IMAGE : Type.INCOMING_IMAGE;
                        break;
                    case CAMPAIGN:
                        type = internal ? Type.OUTGOING_CAMPAIGN : Type.INCOMING_CAMPAIGN;
                        break;
                    case FILE:
                        type = internal ? Type.OUTGOING_FILE : Type.INCOMING_FILE;
                        break;
                    case CASHBACK_PROMO:
                        type = Type.INCOMING_CASHBACK_PROMO;
                        break;
                    case PARTNER_PROMO:
                        type = Type.INCOMING_PARTNER_PROMO;
                        break;
                    case FJORDKRAFT:
                    case CASHBACK:
                        type = internal ? Type.OUTGOING_LINK : Type.INCOMING_LINK;
                        break;
                    case DELETED:
                        type = internal ? Type.OUTGOING_DELETED: Type.INCOMING_DELETED;
                        break;
                    default:
                        type = Type.GENERAL_TEXT;
                        break;
                }
            }
            return type;
        }

        /**
         * Only the user's own messages that are synced or failed can be deleted; pending ones
         * cannot.
         */
        public boolean isDeletable() {
            return getSource() == Source.INTERNAL_USER && (status == Status.FAILED || status == Status.SYNCED);
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        public enum Source {
            INTERNAL_USER,
            EXTERNAL_USER,
            GENERAL
        }

        public enum Status {
            SYNCED,
            SENDING,
            FAILED
        }

        /**
         * Ordinals serve as RecyclerView view types, so reordering these constants changes the
         * numbers used by getItemViewType and onCreateViewHolder together.
         */
        public enum Type {
            INCOMING_IMAGE,
            INCOMING_BELLENOR,
            INCOMING_POST,
            INCOMING_TEXT,
            INCOMING_LINK,
            INCOMING_FILE,
            INCOMING_CASHBACK_PROMO,
            INCOMING_PARTNER_PROMO,
            INCOMING_CAMPAIGN,
            INCOMING_DELETED,
            OUTGOING_IMAGE,
            OUTGOING_BELLENOR,
            OUTGOING_POST,
            OUTGOING_TEXT,
            OUTGOING_LINK,
            OUTGOING_FILE,
            OUTGOING_CAMPAIGN,
            OUTGOING_DELETED,
            SPINNER,
            GENERAL_TEXT,
            ;
            /**
             * Cached because values() returns a new array copy on every call, and
             * onCreateViewHolder indexes it for each new holder.
             */
            public static final Type[] values = values();
        }
    }

    /**
     * Supplies context, images, profiles, read-by text and access flags to binding. Holders call
     * it on every bind.
     */
    public interface MessageProvider {
        Context getContext();
        ImageLoader getImageLoader();
        CharSequence getReadBy(ChatMessage message, boolean expanded);
        int getReadByCount(ChatMessage message);
        boolean isGroupChat();
        boolean isSelfAccess();
        boolean isLostAccess();
        Profile getProfile(String userGid);
    }

    /**
     * Callbacks for every tappable part of a row. The image and link callbacks also carry the
     * index of the tapped image or link slot.
     */
    public interface MessageItemClickListener {
        void onMessageItemAddReactionClick(MessageItem messageItem);
        void onMessageItemCampaignClick(MessageItem messageItem);
        void onMessageItemCampaignLongClick(MessageItem messageItem);
        void onMessageItemClick(MessageItem messageItem);
        void onMessageItemDetailsClick(MessageItem messageItem);
        void onMessageItemErrorClick(MessageItem messageItem);
        void onMessageItemExtraNoteClick(MessageItem messageItem);
        void onMessageItemFileClick(MessageItem messageItem);
        void onMessageItemFileLongClick(MessageItem messageItem);
        void onMessageItemImageClick(MessageItem messageItem, int index);
        void onMessageItemImageLongClick(MessageItem messageItem, int index);
        void onMessageItemLinkClick(MessageItem messageItem, int index);
        void onMessageItemLinkLongClick(MessageItem messageItem, int index);
        void onMessageItemLongClick(MessageItem messageItem);
        void onMessageItemPostClick(MessageItem messageItem);
        void onMessageItemPostLongClick(MessageItem messageItem);
        void onMessageItemReactionsClick(MessageItem messageItem);
        void onMessageItemBellenorClick(MessageItem messageItem);
        void onMessageItemBellenorLongClick(MessageItem messageItem);
    }
}

/*
 * One Function1 serves three call sites, keyed by switching_field. 0 runs the campaign DAO's
 * status-by-group query lambda on an SQLiteConnection, and 1 runs the chat message DAO's
 * status-update lambda on a connection. 2 hands a row's placeables, its measure policy, two ints
 * and an int array to RowMeasurePolicy.b along with a PlacementScope. The first constructor serves
 * the DAO cases and the second fixes the row case. The loosely typed fields are cast back to the
 * types of whichever branch is taken.
 */
package unnamed;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.CampaignDao_Impl;
import com.bellenor.sdk.ChatMessageDao_Impl;
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus;
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class ChatCampaignDaoFunction1 implements Function1 {
    public final int switching_field;
    // The meaning of the captured values depends on switching_field:
    // a DAO with a status and string, or a row's placeables with its policy and positions.
    public final Object owner;
    public final Serializable payload;
    /**
     * firstValue always comes before secondValue in every branch, after the captured objects.
     */
    public final int firstValue;
    public final int secondValue;
    public final Object selector;

    /**
     * Used for the DAO branches, where i3 picks 0 or 1. The enum must match the branch:
     * CampaignStatus for 0 and ChatMessageStatus for 1. Otherwise the cast in invoke throws
     * ClassCastException.
     */
    public ChatCampaignDaoFunction1(Object obj, Enum status, String str, int i, int i2, int i3) {
        this.switching_field = i3;
        this.owner = obj;
        this.selector = status;
        this.payload = str;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // The campaign lambda takes the string before the DAO, which is the reverse of
                // case 1. Argument order therefore differs per target.
                return CampaignDao_Impl.queryAllInStatusDescByGroupId$lambda$34((String) this.payload, (CampaignDao_Impl) this.owner, (CampaignStatus) this.selector, this.firstValue, this.secondValue, (SQLiteConnection) obj);
            case 1:
                SQLiteConnection connection = (SQLiteConnection) obj;
                return ChatMessageDao_Impl.queryUpdateMessageStatus$lambda$35((ChatMessageDao_Impl) this.owner, (ChatMessageStatus) this.selector, (String) this.payload, this.firstValue, this.secondValue, connection);
            default:
                return RowMeasurePolicy.b((Placeable[]) this.owner, (RowMeasurePolicy) this.selector, this.firstValue, this.secondValue, (int[]) this.payload, (Placeable.PlacementScope) obj);
        }
    }

    /**
     * Fixes switching_field to 2. The int array is stored in payload, which works because Java
     * arrays are Serializable.
     */
    public ChatCampaignDaoFunction1(Placeable[] row, RowMeasurePolicy rowMeasurePolicy, int i, int i2, int[] iArr) {
        this.switching_field = 2;
        this.owner = row;
        this.selector = rowMeasurePolicy;
        this.firstValue = i;
        this.secondValue = i2;
        this.payload = iArr;
    }
}

/*
 * Packs the arguments for one of three group screen contents into a single Function4, so that a
 * caller can later supply a box scope, a start/stop callback, a Composer and an Integer and have
 * the stored arguments forwarded along with them. Each constructor fixes kind and fills the same
 * four Object fields and the boolean, but each kind gives them a different meaning. invoke casts
 * them back according to kind. The field names do not describe their contents: link holds a List
 * in kind 0 but a Group in kind 2.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.ShareGroupLinkScreenKt;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.util.StartStopCallback;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GroupScreenLambda implements Function4 {
    /**
     * Chooses the branch in invoke. The three constructors set 0, 1 and 2, and invoke sends any
     * value other than 0 and 1 to the share-link branch.
     */
    public final int kind;
    public final Object link;
    public final Object viewModel;
    public final Object context;
    public final Object group;
    public final boolean enabled;

    /**
     * Kind 0: link and viewModel hold the message type list and the selected list, context holds
     * the no-argument back callback, and group holds the one-argument save callback.
     */
    public GroupScreenLambda(List link, List viewModel, boolean enabled,
            Function0 context, Function1 group) {
        this.kind = 0;
        this.link = link;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.context = context;
        this.group = group;
    }

    /**
     * Kind 1: enabled is read as mirror mode, viewModel holds the Group, group the one-argument up
     * callback, context the two-argument save callback, and link the organizer user id list.
     */
    public GroupScreenLambda(boolean enabled, Group viewModel, Function1 group,
            Function2 context, List link) {
        this.kind = 1;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.group = group;
        this.context = context;
        this.link = link;
    }

    /**
     * Kind 2, reached through the default branch: link holds the Group, viewModel the share-link
     * route, context the GroupViewModel, group the Android Context, and enabled whether members
     * may be added.
     */
    public GroupScreenLambda(Group link, BellenorRoute.ShareGroupLink viewModel,
            GroupViewModel context, Context group, boolean enabled) {
        this.kind = 2;
        this.link = link;
        this.viewModel = viewModel;
        this.context = context;
        this.group = group;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // The four parameters arrive untyped. A caller passing other types gets a
        // ClassCastException here, and a null fourth argument fails with NullPointerException on
        // unboxing.
        BoxScope rootScope = (BoxScope) first;
        StartStopCallback startStopCallback = (StartStopCallback) second;
        Composer composer = (Composer) third;
        int changed = ((Integer) fourth).intValue();
        // Each branch casts the shared fields back to the types its constructor stored. A
        // constructor and its branch must therefore change together, or the cast throws at
        // runtime.
        switch (this.kind) {
            case 0: {
                List messageTypeList = (List) this.link;
                List selectedMessageTypeList = (List) this.viewModel;
                Function0 onBack = (Function0) this.context;
                Function1 onSave = (Function1) this.group;
                // In every branch the stored arguments come first and the four invoke parameters
                // last, in the order received.
                return CreateChatStep1ScreenKt.createChatStep1Content(
                        messageTypeList,
                        selectedMessageTypeList,
                        this.enabled,
                        onBack,
                        onSave,
                        rootScope,
                        startStopCallback,
                        composer,
                        changed);
            }
            case 1: {
                boolean mirrorMode = this.enabled;
                Group group = (Group) this.viewModel;
                Function1 onUpClick = (Function1) this.group;
                Function2 onSaveClick = (Function2) this.context;
                List organizerUserIdList = (List) this.link;
                return GroupRoleAndPermissionScreenKt.groupRoleAndPermissionContent(
                        mirrorMode,
                        group,
                        onUpClick,
                        onSaveClick,
                        organizerUserIdList,
                        rootScope,
                        startStopCallback,
                        composer,
                        changed);
            }
            default: {
                Group group = (Group) this.link;
                BellenorRoute.ShareGroupLink route = (BellenorRoute.ShareGroupLink) this.viewModel;
                GroupViewModel groupViewModel = (GroupViewModel) this.context;
                Context context = (Context) this.group;
                boolean canAddMember = this.enabled;
                return ShareGroupLinkScreenKt.shareGroupLinkContent(
                        group,
                        route,
                        groupViewModel,
                        context,
                        canAddMember,
                        rootScope,
                        startStopCallback,
                        composer,
                        changed);
            }
        }
    }
}

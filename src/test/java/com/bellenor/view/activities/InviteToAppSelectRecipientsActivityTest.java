/*
 * Opens InviteToAppSelectRecipientsActivity with an intent carrying a group id, a message and a
 * list of Profile objects. It checks the Send button's enabled state as rows are tapped. start()
 * prepares Runtime, opens CoreDatabase, starts the SDK against a backend and signs up, all before
 * any activity. stop() stops the SDK, then closes the database. The first test creates a real
 * group so sending can succeed. The second uses the id "g-1", since it never sends.
 */
package com.bellenor.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.bellenor.Runtime;
import com.bellenor.bellenor.R;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.SdkOnStandIn;
import com.bellenor.sdk.di.SdkKoin;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.NewGroup;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.bellenor.sdk.domain.repository.GroupRepository;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Picking who gets the app invitation, as InviteToAppActivity opens it: Send needs at least one ticked, then sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteToAppSelectRecipientsActivityTest {

    @Before
    public void start() throws Exception {
        // Runtime and the database must be ready before any activity is built.
        Runtime.initialize(RuntimeEnvironment.getApplication());
        CoreDatabase.INSTANCE.open(RuntimeEnvironment.getApplication(), null);
        SdkOnStandIn.INSTANCE.start();
        // Calls a suspend function from Java through BuildersKt.runBlocking. The lambda's
        // continuation goes as the last argument of signUp.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> SdkOnStandIn.INSTANCE.signUp(c));
    }

    @After
    public void stop() {
        SdkOnStandIn.INSTANCE.stop();
        CoreDatabase.INSTANCE.close();
    }

    /**
     * Sets only a gid, a first name and a contact method. The contact method decides whether the
     * list shows the profile, as the second test checks.
     */
    private static Profile profile(String gid, String name, ContactMethod method) {
        Profile p = new Profile();
        p.setGid(gid);
        p.setFirstName(name);
        p.setContactMethod(method);
        return p;
    }

    private static void tap(ListView list, int row) {
        // Gets a row view from the adapter and clicks it, with the row index as both position and
        // id. This reaches the list's item-click listener.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void sendsTheInvitationToTheTickedMembers() throws Exception {
        // Gets the repository from Koin via Java. The two nulls are no qualifier and no
        // parameters.
        GroupRepository groups = SdkKoin.INSTANCE.getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(GroupRepository.class), null, null);
        Group group = (Group) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) ->
                groups.createGroup(new NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", null, null, "rowing", 0, false), null, c));
        // InviteToAppActivity passes on the members who are not on the app (through its message step).
        ArrayList<Profile> profiles = new ArrayList<>(List.of(profile("p-sms", "Dag", ContactMethod.PHONE), profile("p-mail", "Cleo", ContactMethod.EMAIL)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteToAppSelectRecipientsActivity.class)
                .putExtra("group_gid", group.getId()).putExtra(InviteToAppSelectRecipientsActivity.EXTRA_MESSAGE, "Join us")
                .putExtra("profile_array_list", profiles);
        InviteToAppSelectRecipientsActivity activity = Robolectric.buildActivity(InviteToAppSelectRecipientsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = activity.requireViewById(android.R.id.list);
        View send = activity.requireViewById(R.id.efab_button);
        // The e-mail profile comes first although it was passed second, so the list does not keep
        // the intent's order.
        assertEquals("p-mail", ((Profile) list.getAdapter().getItem(0)).getGid());

        // Send is on before any tap. Tapping every row once turns it off, and tapping row 0 again
        // turns it back on.
        for (int row = 0; row < list.getAdapter().getCount(); row++) tap(list, row);
        ShadowLooper.idleMainLooper();
        assertFalse(send.isEnabled());
        tap(list, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(send.isEnabled());

        send.performClick();
        // Runs queued main work every 50 ms until the activity finishes or 60 s pass
        // (60,000,000,000 ns).
        for (long end = System.nanoTime() + 60_000_000_000L; !activity.isFinishing() && System.nanoTime() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void membersAlreadyOnTheAppAreNotInvitedAndCannotKeepSendOn() throws Exception {
        // InviteToAppActivity may pass on members who are already on the app; the list leaves them out.
        ArrayList<Profile> profiles = new ArrayList<>(List.of(profile("p-sms", "Dag", ContactMethod.PHONE), profile("p-app", "Ines", ContactMethod.APP)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteToAppSelectRecipientsActivity.class)
                .putExtra("group_gid", "g-1").putExtra(InviteToAppSelectRecipientsActivity.EXTRA_MESSAGE, "Join us")
                .putExtra("profile_array_list", profiles);
        InviteToAppSelectRecipientsActivity activity = Robolectric.buildActivity(InviteToAppSelectRecipientsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = activity.requireViewById(android.R.id.list);
        View send = activity.requireViewById(R.id.efab_button);
        // Of the two profiles, only the phone one is listed.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(send.isEnabled());

        // Unticking the only shown row must turn Send off, even though the app profile is still in
        // the intent's list.
        tap(list, 0);
        ShadowLooper.idleMainLooper();
        assertFalse("Send stays on with only Ines, who is on the app and not shown", send.isEnabled());
    }
}

/*
 * Robolectric tests of the home screen's grid of online users. Each test seeds Firestore
 * online_users documents, creates a user with a profile, builds HomeActivity and finds its
 * OnlineFragment. The seeding has to come before the activity is built so that the fragment's
 * first query sees the documents. The tests check that the newest users come first in a first page
 * of 14, that a tap opens that user's profile, that load-more pages on from the oldest listed
 * user, and that pull-to-refresh keeps a ten-second wait.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.valdaro.strangerchat.model.OnlineDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.friends.OnlineFragment;
import com.google.firebase.auth.FirebaseUser;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class OnlineUsersTest {
    /**
     * Base time one hour before the test runs; user i gets start plus i seconds, so a higher i is
     * always newer.
     */
    private final long start = System.currentTimeMillis() - 3_600_000L;
    private FirebaseUser me;
    private HomeActivity home;
    private OnlineFragment online;

    /** An online user seen i seconds after the start. */
    private void online(int i) {
        // Even i gives "Female" and odd i gives "Male"; the uid "uid" + i is what the tap test
        // later expects in the profile intent.
        OnlineDataModel user = new OnlineDataModel("file:///u" + i + ".jpg", "User " + i, i % 2 == 0 ? "Female" : "Male", "uid" + i);
        user.timestamp = new Date(start + i * 1000L);
        // The document id equals the uid, so each index maps to exactly one document.
        FirebaseFirestore.getInstance().document("online_users/uid" + i).set(user);
    }

    @Before
    public void host() {
        Host.providers();
    }

    /** Opens home's first tab with that many other users online. */
    private void openOnlineTab(int others) {
        // An argument of 0 seeds nobody, leaving the list empty for the refresh-from-nothing test.
        for (int i = 1; i <= others; i++) online(i);
        me = Host.userWithProfile("Me", "Male");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle();
        // Picks the OnlineFragment out of the activity's fragments; if none is found, online stays
        // null and the first use of it throws NullPointerException.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OnlineFragment) online = (OnlineFragment) fragment;
        }
    }

    private String listed(int position) {
        return online.onlineUsers.get(position).name;
    }

    /** Pulls the list down: the listener that the first load attached. */
    private void pullToRefresh() {
        // Reads SwipeRefreshLayout's private mListener by reflection, which is the listener last
        // set, and calls it directly in place of simulating a drag; the idle then lets the query
        // finish.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(online.swipeRefresh, "mListener");
        listener.onRefresh();
        Host.idle();
    }

    @Test
    public void theNewestUsersShowFirstWithoutOneselfAndATapOpensTheirProfile() {
        openOnlineTab(20);
        // Twenty are seeded but the first page holds 14: User 20 down to User 7, since 20 - 7 + 1
        // = 14.
        assertEquals(14, online.onlineUsers.size());
        assertEquals("User 20", listed(0));
        assertEquals("User 7", listed(13));
        // The signed-in user's uid must appear nowhere in the list.
        for (OnlineDataModel user : online.onlineUsers) assertFalse(user.uid.equals(me.getUid()));

        RecyclerView grid = online.onlineRecyclerView;
        // Measure and layout make the RecyclerView bind view holders; without them
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        // Position 1 is the second newest, User 19, hence "uid19" in the intent.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rec_user_item_img).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("uid19", opened.getStringExtra("com.valdaro.strangerchat.uid"));
    }

    private void scrollToTheEnd() {
        NestedScrollView scroll = online.scrollView;
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1000, 500);
        // Scrolls to the child's height minus the viewport's; for example, a 4000-pixel child in a
        // 500-pixel viewport gives 3500, the very bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    @Test
    public void loadMoreAppendsTheNextPageAfterTheOldestListed() {
        openOnlineTab(20);
        // The button stays hidden until the scroll view reaches its end.
        assertEquals(View.GONE, online.loadMoreButton.getVisibility());
        scrollToTheEnd();
        assertEquals(View.VISIBLE, online.loadMoreButton.getVisibility());
        online.loadMoreButton.performClick();
        Host.idle();

        // The second page adds the remaining six, User 6 down to User 1, after User 7, making 14 +
        // 6 = 20.
        assertEquals(20, online.onlineUsers.size());
        assertEquals("User 7", listed(13));
        assertEquals("User 6", listed(14));
        assertEquals("User 1", listed(19));

        // Everyone is listed: the next page brings nobody, and the button stays for a later try.
        scrollToTheEnd();
        online.loadMoreButton.performClick();
        Host.idle();
        assertEquals(20, online.onlineUsers.size());
        assertEquals(View.VISIBLE, online.loadMoreButton.getVisibility());
    }

    @Test
    public void refreshWaitsTenSecondsThenAddsNewerUsersOnTop() {
        openOnlineTab(20);
        assertTrue(online.swipeRefresh.isEnabled());
        online.swipeRefresh.setRefreshing(true);
        pullToRefresh();
        // A refresh within ten seconds of startTime is refused with a toast giving the seconds
        // left, a single digit.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Please try after [0-9] secs"));
        assertFalse(online.swipeRefresh.isRefreshing());

        online(21);
        // Moving startTime back by 10,000 ms stands for ten seconds passing without really
        // waiting.
        online.startTime -= 10_000L; // ten seconds pass
        pullToRefresh();
        // Only the newer User 21 is added, on top: 14 + 1 = 15.
        assertEquals(15, online.onlineUsers.size());
        assertEquals("User 21", listed(0));
    }

    @Test
    public void refreshWithNobodyListedFetchesTheNewestUsers() {
        openOnlineTab(0);
        assertTrue(online.onlineUsers.isEmpty());
        online(1);
        online.startTime -= 10_000L; // ten seconds pass
        // With an empty list, the refresh still fetches the newest users, since there is no top
        // entry to fetch users newer than.
        pullToRefresh();
        assertEquals(1, online.onlineUsers.size());
        assertEquals("User 1", listed(0));
    }
}

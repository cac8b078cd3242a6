/*
 * Handles a pull to refresh on the online screen by fetching users newer than the top of the list.
 * It applies a 10 second throttle and the same 65 user cap as load more. Only a query that
 * actually starts resets the throttle clock. When no query starts, this method stops the spinner
 * itself; otherwise RefreshCompleteListener stops it.
 */
package app.friends;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.R;

public final class OnlineUsersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OnlineFragment fragment;

    public OnlineUsersRefreshListener(OnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        HomeActivity.showInterstitial(fragment.getActivity());

        // a refresh is allowed at most once every 10 seconds
        if (System.currentTimeMillis() > fragment.startTime + 10000) {
            if (fragment.onlineUsers.size() <= 65) {
                fragment.startTime = System.currentTimeMillis();
                Query query = fragment.firestore.collection("online_users").orderBy("timestamp", Query.Direction.DESCENDING)
                        .limit(10);
                // With nobody listed there is no first user to stop at: the newest are fetched.
                if (!fragment.onlineUsers.isEmpty())
                    query = query.endBefore(fragment.onlineUsers.get(0).timestamp);
                Task<QuerySnapshot> task = query.get();
                task.addOnCompleteListener(new RefreshCompleteListener(fragment));
            }else {
                Toast.makeText(fragment.context, R.string.no_more_users_found, Toast.LENGTH_LONG).show();
                fragment.swipeRefresh.setRefreshing(false);
            }
        }else{
            // Integer division truncates: with 3,500 ms left the toast says 3 secs, and with under
            // a second left it says 0.
            long seconds = ((fragment.startTime + 10000) - System.currentTimeMillis()) / 1000;
            Toast.makeText(fragment.context, "Please try after " + seconds + " secs", Toast.LENGTH_LONG).show();
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}

/*
 * Fetches the next page of online users when the load more button is tapped. The button is hidden
 * and the loading bar shown until LoadMoreCompleteListener handles the result.
 */
package app.friends;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.R;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final OnlineFragment fragment;

    public LoadMoreClickListener(OnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The cap is checked before fetching, so the list can pass it. At 65 users one more page
        // of up to 10 may arrive, giving 75, and only after that do taps stop fetching.
        int maxListed = 65;
        // The interstitial is requested on every tap, before the cap is checked.
        HomeActivity.showInterstitial(fragment.getActivity());

        if (fragment.onlineUsers.size() <= maxListed) {
            fragment.loadingBar.setVisibility(View.VISIBLE);
            fragment.loadMoreButton.setVisibility(View.GONE);

            // next page of 10 users after the oldest one listed; with nobody listed, the newest
            Query query = fragment.firestore.collection("online_users").orderBy("timestamp", Query.Direction.DESCENDING)
                    .limit(10);
            if (!fragment.onlineUsers.isEmpty())
                query = query.startAfter(fragment.onlineUsers.get(fragment.onlineUsers.size() - 1).timestamp);
            Task<QuerySnapshot> task = query.get();

            task.addOnCompleteListener(new LoadMoreCompleteListener(fragment));
        }else {
            Toast.makeText(fragment.context, fragment.getString(R.string.no_more_users_found), Toast.LENGTH_LONG).show();
        }
    }
}

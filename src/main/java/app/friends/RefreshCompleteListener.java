/*
 * Merges a refresh query's results into the online list. Users already listed, matched by uid, get
 * their timestamp and picture updated in place, new users are appended, and the signed-in user is
 * skipped. If anything changed, the list is re-sorted with OnlineDataModel.bytimestamp, every row
 * is reported changed, and the list scrolls to the top.
 */
package app.friends;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.valdaro.strangerchat.model.OnlineDataModel;

import java.util.Collections;
import java.util.Iterator;

public final class RefreshCompleteListener implements OnCompleteListener<QuerySnapshot> {
    public final OnlineFragment fragment;

    public RefreshCompleteListener(OnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        boolean changed = false;

        // The spinner stops first, so it ends on success and on failure alike.
        fragment.swipeRefresh.setRefreshing(false);

        if (task.isSuccessful()) {
            QuerySnapshot queryDocumentSnapshots = task.getResult();

            Iterator<QueryDocumentSnapshot> iterator = queryDocumentSnapshots.iterator();
            while(iterator.hasNext()) {
                QueryDocumentSnapshot user = iterator.next();

                OnlineDataModel model = user.toObject(OnlineDataModel.class);
                if(model != null) {
                    if (!model.uid.equals(fragment.currentUser.getUid())) {
                        boolean add = true;

                        // update a user already listed instead of adding a duplicate
                        if (fragment.onlineUsers.size() > 0) {
                            // Each result is checked by a linear scan, so 10 results against 60
                            // listed users take up to 600 uid comparisons. If the same uid appears
                            // twice in one result set, the second copy finds the first and only
                            // updates it.
                            for (int i = 0; i < fragment.onlineUsers.size(); i++) {
                                if (model.uid.equals(fragment.onlineUsers.get(i).uid)) {
                                    add = false;

                                    fragment.onlineUsers.get(i).timestamp = model.timestamp;
                                    fragment.onlineUsers.get(i).profile_pic = model.profile_pic;
                                    changed = true;

                                    break;
                                }
                            }
                        }

                        if (add) {
                            changed = true;
                            fragment.onlineUsers.add(model);
                        }
                    }
                }
            }

            // When no result got past the filters, nothing is re-sorted, redrawn or scrolled.
            if (changed) {
                Collections.sort(fragment.onlineUsers, OnlineDataModel.bytimestamp);
                fragment.onlineAdapter.notifyItemRangeChanged(0, fragment.onlineUsers.size());
                fragment.onlineRecyclerView.scrollToPosition(0);
            }
        }else {
            Toast.makeText(fragment.context, "Network Error", Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Handles a finished load more query on the online screen. Successful results are mapped to
 * OnlineDataModel objects, the signed-in user is dropped, and the rest are appended and reported
 * to the adapter as one inserted range.
 */
package app.friends;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.model.OnlineDataModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Adds one fetched page to the end of the online list. The loading bar gives way to the load more
 * button again whether or not the fetch succeeded.
 */
public final class LoadMoreCompleteListener implements OnCompleteListener<QuerySnapshot> {
    public final OnlineFragment fragment;

    public LoadMoreCompleteListener(OnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        int start;

        if (task.isSuccessful()) {
            ArrayList<OnlineDataModel> new_users = new ArrayList<>();

            QuerySnapshot queryDocumentSnapshots = task.getResult();
            Iterator<QueryDocumentSnapshot> iterator = queryDocumentSnapshots.iterator();
            while(iterator.hasNext()) {
                QueryDocumentSnapshot user = iterator.next();

                OnlineDataModel model = user.toObject(OnlineDataModel.class);
                // Documents that do not map to a model are skipped, and a mapped model must carry
                // a non-null uid.
                if(model != null) {
                    // Skipping the signed-in user means a page of 10 documents can add only 9
                    // rows.
                    if (!model.uid.equals(fragment.currentUser.getUid()))
                        new_users.add(model);
                }
            }

            // Inserting at the current size is an append: with 20 users listed and 9 new ones,
            // rows 20 through 28 are reported. An empty page reports a range of zero.
            start = fragment.onlineUsers.size();
            fragment.onlineUsers.addAll(start, new_users);
            fragment.onlineAdapter.notifyItemRangeInserted(start, new_users.size());
        }else {
            // A failed query shows the same message as running out of users.
            Toast.makeText(fragment.context, fragment.getString(R.string.no_more_users_found), Toast.LENGTH_LONG).show();
        }

        fragment.loadingBar.setVisibility(View.GONE);
        fragment.loadMoreButton.setVisibility(View.VISIBLE);
    }
}

/*
 * After a user report is stored, it thanks the user and deletes the reported user from this user's
 * friends list. On success it goes on to FriendRemover, which deletes the reverse entry. On
 * failure it goes to RemoveUserFailureListener, which closes the screen.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.valdaro.strangerchat.CommunicateActivity;

public class UserReportSuccessListener implements OnSuccessListener<Void> {
    public final CommunicateActivity activity;

    public UserReportSuccessListener(CommunicateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Toast.makeText(activity, "Thanks for Reporting, we will handle the situation now.\nHave a great Day.", Toast.LENGTH_LONG).show();
        String friendUid = activity.reportedUid;
        activity.database.getReference()
                .child("friends/" + FirebaseAuth.getInstance().currentUser.getUid() + "/" + friendUid)
                .setValue(null)
                .addOnSuccessListener(new FriendRemover(activity, friendUid))
                .addOnFailureListener(new RemoveUserFailureListener(activity));
    }
}

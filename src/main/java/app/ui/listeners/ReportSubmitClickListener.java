/*
 * Submit handler on the communicate screen. It checks the subject and description, then writes
 * them with this user's uid, the reported uid and the chatroom id to one of three database
 * locations, chosen by requestType. Bug reports and help requests are pushed under new unique
 * keys, while a user report is set under the reported uid. Each type has its own success and
 * failure listeners, both bound to the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.valdaro.strangerchat.CommunicateActivity;
import com.valdaro.strangerchat.model.CommunicateModel;

public final class ReportSubmitClickListener implements View.OnClickListener {
    public final CommunicateActivity activity;

    public ReportSubmitClickListener(CommunicateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Task<Void> task;
        OnSuccessListener<Void> listener;
        // Only the first empty field gets an error, and the description is checked only once the
        // subject has text. Text made only of spaces counts as filled.
        if (activity.subjectEdit.getText().toString().isEmpty()) {
            activity.subjectEdit.setError("subject is empty");
        } else if (activity.descriptionEdit.getText().toString().isEmpty()) {
            activity.descriptionEdit.setError("Description is empty");
        } else {
            CommunicateModel communicateModel = new CommunicateModel();
            communicateModel.subject = (activity.subjectEdit.getText().toString());
            communicateModel.description = (activity.descriptionEdit.getText().toString());
            communicateModel.user_uid = (FirebaseAuth.getInstance().currentUser.getUid());
            communicateModel.s_uid = (activity.reportedUid);
            communicateModel.chatroom_id = (activity.reportedChatroomId);
            if (activity.requestType.equals("Bug Report")) {
                task = activity.bugReportRef.push().setValue(communicateModel)
                        .addOnFailureListener(activity, new ReportFailureListener(activity));
                listener = new ReportSuccessListener(activity);
            } else if (activity.requestType.equals("Help")) {
                task = activity.helpRef.push().setValue(communicateModel)
                        .addOnFailureListener(activity, new NetworkErrorListener(activity));
                listener = new ReportDoneListener(activity);
            } else {
                if (!activity.requestType.equals("Report User")) {
                    // An unrecognised requestType returns here, before task is used, so nothing is
                    // written.
                    return;
                }
                // The record is keyed by the reported uid, so a later report of the same user
                // replaces the earlier one instead of adding another.
                task = activity.reportUserRef.child(activity.reportedUid).setValue(communicateModel)
                        .addOnFailureListener(activity, new CommunicateFailureListener(activity));
                listener = new UserReportSuccessListener(activity);
            }
            task.addOnSuccessListener(activity, listener);
        }
    }
}

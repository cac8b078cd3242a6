package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.CommunicateActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class ReportDoneListener implements OnSuccessListener<Void> {
    public final CommunicateActivity activity;

    public ReportDoneListener(CommunicateActivity activity) {this.activity=activity;}
    @Override
    public void onSuccess(Void aVoid) {
        // Closes the screen once the message is saved.
        Toast.makeText(activity,"We will get back to you as soon as possible.",
                Toast.LENGTH_LONG).show();
        activity.finish();
    }
}

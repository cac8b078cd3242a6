package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.CommunicateActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class ReportFailureListener implements OnFailureListener {
    public final CommunicateActivity activity;

    public ReportFailureListener(CommunicateActivity activity) {this.activity=activity;}
    @Override
    public void onFailure(Exception e) {
        // The screen stays open so the report can be sent again.
        Toast.makeText(activity,"Failed to send Report",Toast.LENGTH_LONG).show();

    }
}

package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.CommunicateActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class ReportSuccessListener implements OnSuccessListener<Void> {

    public final CommunicateActivity activity;

    public ReportSuccessListener(CommunicateActivity activity) {this.activity=activity;}
    @Override
    public void onSuccess(Void v) {
        // Closes the screen only after the report is saved.
        Toast.makeText(activity,"Thanks for reporting, We will fix it.",
                Toast.LENGTH_LONG).show();
        activity.finish();
    }
}

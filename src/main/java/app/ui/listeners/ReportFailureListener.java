package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.CommunicateActivity;

public class ReportFailureListener implements g.m.b.c.n.f_2 {
    public final CommunicateActivity activity;

    public ReportFailureListener(CommunicateActivity activity) {this.activity=activity;}
    @Override
    public void onFailure(Exception e) {
        // The screen stays open so the report can be sent again.
        Toast.makeText(activity,"Failed to send Report",Toast.LENGTH_LONG).show();

    }
}

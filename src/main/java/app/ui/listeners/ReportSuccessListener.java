package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.CommunicateActivity;

public class ReportSuccessListener implements g.m.b.c.n.g_2<Void> {

    public final CommunicateActivity activity;

    public ReportSuccessListener(CommunicateActivity activity) {this.activity=activity;}
    @Override
    public void d(Void v) {
        // Closes the screen only after the report is saved.
        Toast.makeText(activity,"Thanks for reporting, We will fix it.",
                Toast.LENGTH_LONG).show();
        activity.finish();
    }
}

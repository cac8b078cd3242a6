package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.CommunicateActivity;

public class NetworkErrorListener implements g.m.b.c.n.f_2 {
    public final CommunicateActivity activity;

    public NetworkErrorListener(CommunicateActivity activity) {this.activity=activity;}

    @Override
    public void onFailure(Exception e) {
        // Every failure is shown as a network error.
        Toast.makeText(activity,"Network Error",Toast.LENGTH_LONG).show();
    }
}

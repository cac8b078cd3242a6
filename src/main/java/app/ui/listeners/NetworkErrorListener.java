package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.CommunicateActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class NetworkErrorListener implements OnFailureListener {
    public final CommunicateActivity activity;

    public NetworkErrorListener(CommunicateActivity activity) {this.activity=activity;}

    @Override
    public void onFailure(Exception e) {
        // Every failure is shown as a network error.
        Toast.makeText(activity,"Network Error",Toast.LENGTH_LONG).show();
    }
}

package app.ui.listeners;

import com.valdaro.strangerchat.HomeActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class HomeFailureListener implements OnFailureListener {
    /**
     * Empty listener; failures are silently ignored.
     */
    public HomeFailureListener(HomeActivity activity) {

    }
    @Override
    public void onFailure(Exception e) {
    }
}

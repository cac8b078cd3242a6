package app.ui.listeners;

import com.valdaro.strangerchat.HomeActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class HomeReadyListener implements OnSuccessListener<Void> {
    public final HomeActivity activity;

    public HomeReadyListener(HomeActivity activity) {this.activity=activity;}
    @Override
    public void onSuccess(Void aVoid) {
        // Marks the home screen ready once the write succeeds.
        activity.ready =true;
    }
}

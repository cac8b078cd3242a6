package app.ui.listeners;

import com.valdaro.strangerchat.HomeActivity;

public class HomeFailureListener implements g.m.b.c.n.f_2 {
    /**
     * Empty listener; failures are silently ignored.
     */
    public HomeFailureListener(HomeActivity activity) {

    }
    @Override
    public void onFailure(Exception e) {
    }
}

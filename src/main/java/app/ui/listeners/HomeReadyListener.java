package app.ui.listeners;

import com.valdaro.strangerchat.HomeActivity;

public class HomeReadyListener implements g.m.b.c.n.g_2<Void> {
    public final HomeActivity activity;

    public HomeReadyListener(HomeActivity activity) {this.activity=activity;}
    @Override
    public void d(Void aVoid) {
        // Marks the home screen ready once the write succeeds.
        activity.ready =true;
    }
}

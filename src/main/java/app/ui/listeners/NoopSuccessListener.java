package app.ui.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

public final class NoopSuccessListener implements OnSuccessListener<Void> {
    /**
     * Shared instance for writes whose success needs no action.
     */
    public static final NoopSuccessListener instance = new NoopSuccessListener();

    @Override
    public final void onSuccess(Void aVoid) {
    }
}

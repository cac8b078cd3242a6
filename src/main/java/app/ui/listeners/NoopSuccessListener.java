package app.ui.listeners;

public final class NoopSuccessListener implements g.m.b.c.n.g_2<Void> {
    /**
     * Shared instance for writes whose success needs no action.
     */
    public static final NoopSuccessListener instance = new NoopSuccessListener();

    @Override
    public final void d(Void aVoid) {
    }
}

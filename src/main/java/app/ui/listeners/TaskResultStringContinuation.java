package app.ui.listeners;

public final class TaskResultStringContinuation implements g.m.b.c.n.b {
    public static final TaskResultStringContinuation instance= new TaskResultStringContinuation();

    @Override
    public final Object a(g.m.b.c.n.j_2 task) {
        return (String) ((g.m.e.a0.t) task.q()).a;
    }
}

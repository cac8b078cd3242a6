package app.ui.listeners;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskResultStringContinuation implements Continuation {
    public static final TaskResultStringContinuation instance= new TaskResultStringContinuation();

    @Override
    public final Object then(Task task) {
        return (String) ((g.m.e.a0.t) task.getResult()).a;
    }
}

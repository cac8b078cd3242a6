package app.ui.listeners;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;

public final class TaskResultStringContinuation implements Continuation {
    public static final TaskResultStringContinuation instance= new TaskResultStringContinuation();

    @Override
    public final Object then(Task task) {
        return (String) ((HttpsCallableResult) task.getResult()).data;
    }
}

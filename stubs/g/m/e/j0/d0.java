/* Stand-in for Firebase Storage's task scheduler (minified name): storage work runs on the main looper. */
package g.m.e.j0;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public class d0 {
    public static final Executor c = TaskExecutors.MAIN_THREAD;
}

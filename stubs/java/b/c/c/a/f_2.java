package b.c.c.a;

/**
 * Stand-in for the HMS SDK's TaskCompletionSource (named b.c.c.a.f_2 in this app): a(result) and
 * a(exception) complete the task that getTask returns.
 */
public class f_2<TResult> {
    private final e_2<TResult> task = new e_2<TResult>();

    public e_2<TResult> getTask() {
        return task;
    }

    public void a(TResult result) {
        task.complete(result, null);
    }

    public void a(Exception exception) {
        task.complete(null, exception);
    }
}

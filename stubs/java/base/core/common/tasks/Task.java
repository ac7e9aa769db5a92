package base.core.common.tasks;

/**
 * Stand-in for the HMS SDK's Task under the name the location API imports: the same task as
 * b.c.c.a.Task, made already completed by the location stand-ins.
 */
public class Task<TResult> extends b.c.c.a.Task<TResult> {

    public static <TResult> Task<TResult> fromResult(TResult result) {
        Task<TResult> task = new Task<TResult>();
        task.complete(result, null);
        return task;
    }

    public static <TResult> Task<TResult> fromException(Exception exception) {
        Task<TResult> task = new Task<TResult>();
        task.complete(null, exception);
        return task;
    }
}

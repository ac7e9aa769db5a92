package b.c.c.a;

/**
 * Stand-in for the HMS SDK's OnSuccessListener (com.huawei.hmf.tasks, named b.c.c.a in this app).
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}

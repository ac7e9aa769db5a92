package b.c.c.a;

/**
 * Stand-in for the HMS SDK's OnFailureListener (com.huawei.hmf.tasks, named b.c.c.a in this app).
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}

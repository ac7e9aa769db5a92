package b.c.c.a;

/**
 * Stand-in: the obfuscated name of Task used by the achievement calls; a(d_2) adds a success
 * listener and a(c_2) a failure listener.
 */
public class e_2<TResult> extends Task<TResult> {
    public e_2<TResult> a(d_2<TResult> listener) {
        addOnSuccessListener(listener);
        return this;
    }

    public e_2<TResult> a(c_2 listener) {
        addOnFailureListener(listener);
        return this;
    }
}

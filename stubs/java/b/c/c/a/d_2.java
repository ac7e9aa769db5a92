package b.c.c.a;

/**
 * Stand-in: the obfuscated name of OnSuccessListener used by the achievement calls.
 */
public interface d_2<TResult> extends OnSuccessListener<TResult> {
}

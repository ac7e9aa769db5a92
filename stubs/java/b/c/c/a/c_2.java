package b.c.c.a;

/**
 * Stand-in: the obfuscated name of OnFailureListener used by the achievement calls.
 */
public interface c_2 extends OnFailureListener {
}

/*
 * Null-tolerant equality: two nulls or the same instance count as equal.
 */
package app.measurement;

public abstract class EqualityUtils {

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}

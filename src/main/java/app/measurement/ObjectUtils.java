/*
 * Applies the same null-tolerant equality rule as EqualityUtils.objectsEqual.
 */
package app.measurement;

/**
 * An utility class that provides convenient methods for comparing objects.
 */
public abstract class ObjectUtils {
  /**
   * Returns {@code true} if two possibly-null objects are equal.
   *
   * @param a one object to be tested for equality
   * @param b another object to be tested for equality
   * @return {@code true} if {@code a} and {@code b} are both null or equal according to {@link
   *         Object#equals(Object)}
   */
  public static boolean objectsEqual(Object a, Object b) {
    // The a == b test covers both-null and same-instance cases first, so equals is never called on
    // a null a.
    return a == b || (a != null && a.equals(b));
  }
}

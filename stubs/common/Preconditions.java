// Stand-in for the analytics library's common.Preconditions, which can't be had under this name.
package common;

import java.util.Objects;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}

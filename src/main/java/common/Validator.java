/*
 * Wraps java.util.Objects: requireNonNull throws on null, and equal treats two nulls as equal.
 */
package common;

import java.util.Objects;

public final class Validator {
    /** Throws NullPointerException for null. */
    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

/*
 * singleton gives an immutable one-element list; fromArray gives a fixed-size list backed by the
 * array, so set writes through to it.
 */
package lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List<Object> singleton(Object value) {
        return Collections.singletonList(value);
    }

    public static List<Object> fromArray(Object[] values) {
        return Arrays.asList(values);
    }
}

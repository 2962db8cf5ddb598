package tuple;

import java.util.Arrays;
import java.util.List;

public final class Tuples {
    /** A list of the first count items. */
    public static List<Object> create(int count, Object... items) {
        return Arrays.asList(items).subList(0, count);
    }
}

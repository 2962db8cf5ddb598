/*
 * Turns any value into a MappedValue.
 */
package function;

import mapping.MappedValue;

public interface Mapper {
    MappedValue apply(Object value);
}

/*
 * Marker interface with no members, the result type of Mapper.
 */
package mapping;

public interface MappedValue {
}

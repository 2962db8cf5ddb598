package app.dispatch;

import java.util.HashMap;
import java.util.Map;

/** Instances by id. Not final, so a caller may refuse ids its own way. */
public class InstanceRegistry {
    public final Map<Long, Object> instances = new HashMap<>();

    /** Throws IllegalArgumentException when the id is already in use. */
    public void addInstance(Long id, Object instance) {
        if (this.instances.containsKey(id)) {
            throw new IllegalArgumentException("Identifier has already been added: " + id);
        }
        this.instances.put(id, instance);
    }
}

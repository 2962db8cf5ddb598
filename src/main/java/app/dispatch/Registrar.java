/*
 * Holds the InstanceRegistry it is given; it has no behaviour.
 */
package app.dispatch;

public final class Registrar {
    public final InstanceRegistry instanceRegistry;

    public Registrar(InstanceRegistry instanceRegistry) {
        this.instanceRegistry = instanceRegistry;
    }
}

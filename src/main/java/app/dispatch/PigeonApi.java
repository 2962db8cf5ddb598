/*
 * Holds one Registrar; Example hands it to ChannelDispatcher.
 */
package app.dispatch;

public final class PigeonApi {
    public final Registrar registrar;

    public PigeonApi(Registrar registrar) {
        this.registrar = registrar;
    }
}

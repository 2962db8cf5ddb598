/*
 * Holds the Registrar it is built with and nothing more.
 */
package app.dispatch;

public final class ListenerApi {
    public final Registrar registrar;

    public ListenerApi(Registrar registrar) {
        this.registrar = registrar;
    }
}

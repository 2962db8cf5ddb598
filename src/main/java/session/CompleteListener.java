/*
 * Mutable holder whose public field carries one ResultListener, initially null.
 */
package session;

import concurrent.ResultListener;

public final class CompleteListener {
    public ResultListener completer;
}

package core;

import app.dispatch.ChannelError;

import util.Callback;

public final class PigeonUtils {
    /** Hands the error to the callback; typeName names the type the failed call was for. */
    public static void reportError(ChannelError error, String typeName, Callback callback) {
        callback.invoke(error);
    }

    public static void reportChannelError(String code, String message, String details, String typeName, Callback callback) {
        reportError(new ChannelError(code, message, details), typeName, callback);
    }

    /** prefix, the cause, middle, then the stack trace, as one string. */
    public static String describeCause(String prefix, String middle, String stackTrace, Throwable cause) {
        return prefix + cause + middle + stackTrace;
    }
}

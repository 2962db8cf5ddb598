/*
 * Adapts a ResultCallback to the MethodResult interface: each success or error call goes to the
 * callback with its arguments unchanged, while kind is only stored.
 */
package adapter;

import app.channel.MethodResult;

import platform.ResultCallback;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Forwards success and error to the ResultCallback.
 */
public final class ResultAdapter implements MethodResult {
	public final int kind;
	public final ResultCallback callback;

	public ResultAdapter(int kind, ResultCallback callback) {
		this.kind = kind;
		this.callback = callback;
	}

	public final void success(Serializable result) {
		this.callback.success(result);
	}

	public final void error(String errorCode, HashMap errorDetails) {
		this.callback.error(errorCode, errorDetails);
	}
}

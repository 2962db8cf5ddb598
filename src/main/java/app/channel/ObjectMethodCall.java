/*
 * Adapts a Reply to MethodCall by taking the name and arguments from the Reply and routing results
 * through a ResultAdapter that wraps the given callback.
 */
package app.channel;

import adapter.ResultAdapter;

import rpc.Reply;

import platform.ResultCallback;

import shared.MethodCall;

import java.util.Map;

import org.json.JSONObject;

public final class ObjectMethodCall extends MethodCall {
	public final Reply call;
	public final ResultAdapter resultAdapter;

	public ObjectMethodCall(Reply call, ResultCallback result) {
		this.call = call;
		this.resultAdapter = new ResultAdapter(16, result);
	}

	public final Object argument(String key) {
		return this.call.argument(key);
	}

	public final String method() {
		return this.call.method;
	}

	public final MethodResult result() {
		return this.resultAdapter;
	}

	/**
	 * The arguments may be null, a Map or a JSONObject; null gives false, and any other type
	 * throws ClassCastException.
	 */
	public final boolean hasTransactionId() {
		Object obj = this.call.arguments;
		if (obj == null) {
			return false;
		}
		if (obj instanceof Map) {
			return ((Map) obj).containsKey("transactionId");
		}
		if (!(obj instanceof JSONObject)) {
			throw new ClassCastException();
		}
		return ((JSONObject) obj).has("transactionId");
	}
}

package rpc;

import java.util.Map;

import org.json.JSONObject;

/**
 * A platform call: the method name and its arguments (null, a Map or a JSONObject).
 */
public final class Reply {
	public final String method;
	public final Object arguments;

	public Reply(String method, Object arguments) {
		this.method = method;
		this.arguments = arguments;
	}

	/**
	 * The argument named key, or null when there is none. Any other arguments type throws
	 * ClassCastException.
	 */
	public final Object argument(String key) {
		if (this.arguments == null) {
			return null;
		}
		if (this.arguments instanceof Map) {
			return ((Map) this.arguments).get(key);
		}
		return ((JSONObject) this.arguments).opt(key);
	}
}

package shared;

import app.channel.MethodResult;

/**
 * A call to a named method: its arguments, and the result that receives its outcome.
 */
public abstract class MethodCall {
	public abstract Object argument(String key);

	public abstract String method();

	public abstract MethodResult result();

	public abstract boolean hasTransactionId();
}

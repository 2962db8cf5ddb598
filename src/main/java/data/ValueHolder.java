package data;

import app.channel.MethodResult;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds a call's outcome: success stores the result, error stores the code and details.
 */
public final class ValueHolder implements MethodResult {
	public Object code;
	public Object message;
	public Object details;
	public Object result;

	public final void success(Serializable result) {
		this.result = result;
	}

	public final void error(String errorCode, HashMap errorDetails) {
		this.code = errorCode;
		this.details = errorDetails;
	}
}

/*
 * Wraps a method call held as a map: the "method" entry names the call, results are stored in a
 * ValueHolder, and the two add*Reply methods turn that holder into an error or success map
 * appended to a reply list the caller supplies.
 */
package app.channel;

import data.ValueHolder;

import shared.MethodCall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MapMethodCall extends MethodCall {
	public final Map arguments;
	public final ValueHolder resultHolder = new ValueHolder();
	public final boolean suppressReply;

	public MapMethodCall(Map arguments, boolean suppressReply) {
		this.arguments = arguments;
		this.suppressReply = suppressReply;
	}

	public final Object argument(String key) {
		return this.arguments.get(key);
	}

	public final String method() {
		return (String) this.arguments.get("method");
	}

	public final boolean isReplySuppressed() {
		return this.suppressReply;
	}

	public final MethodResult result() {
		return this.resultHolder;
	}

	public final boolean hasTransactionId() {
		return this.arguments.containsKey("transactionId");
	}

	/**
	 * Appends {"error": {code, message, data}} built from the holder; when suppressReply is set,
	 * nothing is added, so the caller's list gets no entry for this call.
	 */
	public final void addErrorReply(ArrayList reply) {
		if (!this.suppressReply) {
			HashMap output = new HashMap();
			HashMap error = new HashMap();
			error.put("code", (String) this.resultHolder.code);
			error.put("message", (String) this.resultHolder.message);
			error.put("data", (HashMap) this.resultHolder.details);
			output.put("error", error);
			reply.add(output);
		}
	}

	/**
	 * Appends {"result": value} from the holder, under the same suppressReply rule as
	 * addErrorReply.
	 */
	public final void addSuccessReply(ArrayList reply) {
		if (!this.suppressReply) {
			HashMap output = new HashMap();
			output.put("result", (Serializable) this.resultHolder.result);
			reply.add(output);
		}
	}
}

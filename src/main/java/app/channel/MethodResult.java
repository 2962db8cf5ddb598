/*
 * Callback through which a method call reports either a success result or an error.
 */
package app.channel;

import java.io.Serializable;
import java.util.HashMap;

public interface MethodResult {
	void success(Serializable result);

	void error(String errorCode, HashMap errorDetails);
}

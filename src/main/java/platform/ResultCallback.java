package platform;

import app.channel.MethodResult;

/**
 * The platform side's receiver of a call's outcome, handed in by the caller.
 */
public interface ResultCallback extends MethodResult {
}

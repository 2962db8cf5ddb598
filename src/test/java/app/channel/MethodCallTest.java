/*
 * Exercises two MethodCall adapters. MapMethodCall reads a request map and keeps its own reply
 * maps. ObjectMethodCall reads a Reply and forwards each outcome to a ResultCallback. The tests
 * cover reply shapes, the transactionId check and suppressed replies.
 */
package app.channel;

import static org.junit.Assert.*;

import java.io.Serializable;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platform.ResultCallback;
import rpc.Reply;

@RunWith(RobolectricTestRunner.class)
public class MethodCallTest {
	/**
	 * Builds a HashMap from alternating keys and values.
	 */
	static HashMap m(Object... kv) {
		HashMap r = new HashMap();
		for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
		return r;
	}

	@Test
	public void mapCallRepliesWithResult() {
		MapMethodCall c = new MapMethodCall(m("method", "sign", "x", 1), false);
		assertEquals("sign", c.method());
		assertEquals(1, c.argument("x"));
		assertFalse(c.hasTransactionId());
		// Only the presence of the transactionId key counts, here with value 2.
		assertTrue(new MapMethodCall(m("transactionId", 2), false).hasTransactionId());
		c.result().success("ok");
		ArrayList r = new ArrayList();
		c.addSuccessReply(r);
		// A success is held until addSuccessReply wraps it as a map under the result key.
		assertEquals(List.of(m("result", "ok")), r);
	}

	@Test
	public void mapCallErrorReplyAndSuppressed() {
		HashMap d = m("k", "v");
		// The true flag makes s drop every reply, so r ends with only c's error.
		MapMethodCall c = new MapMethodCall(m(), false), s = new MapMethodCall(m(), true);
		c.result().error("E", d);
		ArrayList r = new ArrayList();
		c.addErrorReply(r);
		// A missing message still appears as a message key mapped to null.
		assertEquals(List.of(m("error", m("code", "E", "message", null, "data", d))), r);
		s.result().success("x");
		s.addSuccessReply(r);
		s.result().error("E", d);
		s.addErrorReply(r);
		assertEquals(1, r.size());
	}

	@Test
	public void objectCallReadsArgumentsAndForwardsResult() throws Exception {
		List got = new ArrayList();
		ResultCallback cb = new ResultCallback() {
			public void success(Serializable v) {
				got.add(v);
			}

			public void error(String c, HashMap d) {
				got.add(c);
				got.add(d);
			}
		};
		ObjectMethodCall a = new ObjectMethodCall(new Reply("get", m("x", 5)), cb);
		ObjectMethodCall b = new ObjectMethodCall(new Reply("put", new JSONObject("{\"transactionId\":3}")), cb);
		assertEquals("get", a.method());
		assertEquals(5, a.argument("x"));
		assertFalse(a.hasTransactionId());
		assertEquals("put", b.method());
		assertEquals(3, b.argument("transactionId"));
		assertTrue(b.hasTransactionId());
		// Null arguments answer false instead of failing.
		assertFalse(new ObjectMethodCall(new Reply("n", null), cb).hasTransactionId());
		HashMap d = m();
		a.result().success("v");
		b.result().error("E", d);
		assertEquals(List.of("v", "E", d), got);
	}

	@Test(expected = ClassCastException.class)
	public void otherArgumentsTypeThrows() {
		// A String is neither Map nor JSONObject, so the cast in Reply.argument throws.
		new ObjectMethodCall(new Reply("m", "s"), null).hasTransactionId();
	}
}

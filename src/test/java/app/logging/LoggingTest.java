/*
 * Covers the logging facade. LoggerProvider(1) gives a LoggerRegistry of per-name
 * DelegatingLoggers that queue events until a delegate is set. LoggerProvider(0) gives NopLogger
 * for every name. LoggerSupport prints to System.err.
 */
package app.logging;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import logapi.*;
import logevent.*;
import org.junit.Test;

public class LoggingTest {
	public interface L extends Logger {
		void log(LoggingEvent e);
	}

	List<String> calls = new ArrayList<>();

	Logger proxy() {
		// Records each non-default method name and answers true only to isWarnEnabled; default
		// methods run their own bodies.
		return (Logger) Proxy.newProxyInstance(L.class.getClassLoader(), new Class[] {L.class}, (p, m, a) -> {
			if (m.isDefault()) return InvocationHandler.invokeDefault(p, m, a);
			calls.add(m.getName());
			return m.getReturnType() == boolean.class ? m.getName().equals("isWarnEnabled") : null;
		});
	}

	static LoggerRegistry registry() {
		return (LoggerRegistry) new LoggerProvider(1).loggerFactory;
	}

	@Test
	public void registryQueuesEventsUntilDelegateSet() {
		LoggerRegistry r = registry();
		DelegatingLogger a = (DelegatingLogger) r.getLogger("a");
		assertSame(a, r.getLogger("a"));
		assertNotSame(a, r.getLogger("b"));
		a.info("a");
		a.warn(7, "b");
		// With no delegate, each call is queued as a LoggingEvent holding its level and message.
		LoggingEvent e = (LoggingEvent) r.eventQueue.poll(), f = (LoggingEvent) r.eventQueue.poll();
		assertEquals(List.of(Level.INFO, "a", Level.WARN, "b"), List.of(e.level, e.message, f.level, f.message));
		a.delegate = proxy();
		a.error("c");
		assertEquals(List.of("error"), calls);
		// Once a delegate is set, calls go straight to it and nothing is queued.
		assertTrue(r.eventQueue.isEmpty());
		assertTrue(a.hasLogMethod());
	}

	@Test
	public void debugEnabledBeforeFirstAskGivesNop() {
		LoggerRegistry r = registry();
		r.debugEnabled = true;
		DelegatingLogger a = (DelegatingLogger) r.getLogger("a");
		a.info("a");
		// With debugEnabled set first, resolution falls back to NopLogger and the info call is
		// dropped rather than queued.
		assertSame(NopLogger.instance, a.resolveDelegate());
		assertTrue(r.eventQueue.isEmpty());
	}

	@Test
	public void hasLogMethodKeepsFirstAnswer() {
		DelegatingLogger a = (DelegatingLogger) registry().getLogger("a");
		a.delegate = NopLogger.instance;
		assertFalse(a.hasLogMethod());
		a.delegate = proxy();
		// The first answer is cached, so a later delegate that has log still gives false.
		assertFalse(a.hasLogMethod());
	}

	@Test
	public void fallbackGivesNopForEveryName() {
		LoggerFactory f = new LoggerProvider(0).loggerFactory;
		Logger l = f.getLogger("a");
		assertSame(NopLogger.instance, l);
		assertSame(l, f.getLogger("b"));
		assertEquals("NOP", l.getName());
		for (Level v : Level.values()) assertFalse(l.isEnabledForLevel(v));
	}

	@Test
	public void isEnabledForLevelAsksThatLevel() {
		DelegatingLogger a = (DelegatingLogger) registry().getLogger("a");
		a.delegate = proxy();
		for (Level v : Level.values()) assertEquals(v == Level.WARN, a.isEnabledForLevel(v));
		// Each level is asked through its own isXEnabled method, from TRACE through ERROR.
		assertEquals(List.of("isTraceEnabled", "isDebugEnabled", "isInfoEnabled", "isWarnEnabled", "isErrorEnabled"), calls);
	}

	@Test
	public void supportWritesToStderr() {
		PrintStream old = System.err;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setErr(new PrintStream(b, true));
		try {
			LoggerSupport.printInfo("hi");
			LoggerSupport.reportFailure("bad", new IllegalStateException("boom"));
		} finally {
			System.setErr(old);
		}
		String n = System.lineSeparator(), s = b.toString();
		// printInfo adds the SLF4J prefix; reportFailure prints the message, a label line, then
		// the stack trace.
		assertTrue(s, s.startsWith(String.join(n, "SLF4J: hi", "bad", "Reported exception:", "java.lang.IllegalStateException: boom")));
		assertTrue(s, s.contains("at app.logging.LoggingTest.supportWritesToStderr"));
	}

	@Test
	public void classContextHoldsCaller() {
		assertTrue(Arrays.asList(new ClassContextSecurityManager().getClassContext()).contains(getClass()));
	}
}

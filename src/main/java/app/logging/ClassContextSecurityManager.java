/*
 * Makes SecurityManager's protected call-stack class list publicly callable.
 */
package app.logging;

public final class ClassContextSecurityManager extends SecurityManager {
	public final Class[] getClassContext() {
		return super.getClassContext();
	}
}

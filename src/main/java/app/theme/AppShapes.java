/*
 * Builds one static e1 instance from five I.e_2.a values, shared through a static field.
 */
package app.theme;

import S.e1;

/** Five corner sizes: 4, 8, 12, 16 and 24. */
public abstract class AppShapes {
	public static final e1 shapes = new e1(
			I.e_2.a(4),
			I.e_2.a(8),
			I.e_2.a(12),
			I.e_2.a(16),
			I.e_2.a(24));
}

/*
 * Builds seven static K_2 styles once, in a static initializer. All of them share the family from
 * q_2.b, the leading 0L and the trailing 16645977. They differ only in the values passed through
 * P.d_2 and in the k_2 constant chosen.
 */
package app.theme;

import Q0.K_2;
import S.o2_2;
import V0.k_2;
import V0.m_2;
import V0.q_2;

public abstract class AppTextStyles {

	/**
	 * Assigned only in the static block below, and in a different order from the one declared
	 * here.
	 */
	public static final K_2 display;
	public static final K_2 headline;
	public static final K_2 subtitle;
	public static final K_2 body;
	public static final K_2 label;
	public static final K_2 overline;
	public static final K_2 caption;

	static {
		// Makes sure the typography scale is initialised first.
		o2_2 typography = TextStyleDefaults.typography;
		// Every style below reuses this one value, so changing it changes all seven.
		m_2 family = q_2.b;

		headline = new K_2(
				0L, P.d_2.v(40),
				k_2.k, family,
				P.d_2.u(-1.2),
				null, 0,
				P.d_2.v(44), 16645977);

		subtitle = new K_2(
				0L, P.d_2.v(19),
				k_2.i, family,
				P.d_2.u(-0.2),
				null, 0,
				P.d_2.v(24), 16645977);

		body = new K_2(
				0L, P.d_2.v(11),
				k_2.i, family,
				P.d_2.u(1.6),
				null, 0,
				P.d_2.v(14), 16645977);

		caption = new K_2(
				0L, P.d_2.v(10),
				k_2.i, family,
				P.d_2.u(0.6),
				null, 0,
				P.d_2.v(12), 16645977);

		// Very large text with line height equal to its size.
		display = new K_2(
				0L, P.d_2.v(96),
				k_2.k, family,
				P.d_2.v(-6),
				null, 0,
				P.d_2.v(96), 16645977);

		label = new K_2(
				0L, P.d_2.v(13),
				k_2.g, family,
				P.d_2.u(0.4),
				null, 0,
				P.d_2.v(16), 16645977);

		overline = new K_2(
				0L, P.d_2.v(11),
				k_2.f, family,
				P.d_2.u(0.2),
				null, 0,
				P.d_2.v(15), 16645977);
	}
}

/*
 * Builds one static o2_2 from fifteen K_2 styles, arranged as five groups of three from large to
 * small. All of them share one family, the 0L first argument and the 16645977 last argument.
 * AppTextStyles reads the field from its own static block, so this class is initialised before
 * those styles are built.
 */
package app.theme;

import Q0.K_2;
import S.o2_2;
import V0.k_2;
import V0.m_2;
import V0.q_2;

public abstract class TextStyleDefaults {

	public static final o2_2 typography;

	static {
		// Shared by all fifteen styles; AppTextStyles reads the same q_2.b separately.
		m_2 family = q_2.b;

		// o2_2 takes its styles by position, so the order display, headline, title, body, label
		// must hold. Whole-number values go through P.d_2.v and fractional ones through P.d_2.u,
		// as in the v(0) of title large versus the u(0.1) of title medium.
		typography = new o2_2(
				// display big
				new K_2(0L, P.d_2.v(56), k_2.k, family,
						P.d_2.u(-1.5), null, 0, P.d_2.v(60), 16645977),
				// display medium
				new K_2(0L, P.d_2.v(44), k_2.j, family,
						P.d_2.v(-1), null, 0, P.d_2.v(50), 16645977),
				// display small
				new K_2(0L, P.d_2.v(36), k_2.j, family,
						P.d_2.u(-0.75), null, 0, P.d_2.v(42), 16645977),
				// headline large
				new K_2(0L, P.d_2.v(30), k_2.i, family,
						P.d_2.u(-0.5), null, 0, P.d_2.v(36), 16645977),
				// headline medium
				new K_2(0L, P.d_2.v(26), k_2.i, family,
						P.d_2.u(-0.4), null, 0, P.d_2.v(32), 16645977),
				// headline small
				new K_2(0L, P.d_2.v(22), k_2.i, family,
						P.d_2.u(-0.25), null, 0, P.d_2.v(28), 16645977),
				// title large
				new K_2(0L, P.d_2.v(20), k_2.h, family,
						P.d_2.v(0), null, 0, P.d_2.v(26), 16645977),
				// title medium
				new K_2(0L, P.d_2.v(16), k_2.h, family,
						P.d_2.u(0.1), null, 0, P.d_2.v(22), 16645977),
				// title small
				new K_2(0L, P.d_2.v(14), k_2.h, family,
						P.d_2.u(0.1), null, 0, P.d_2.v(20), 16645977),
				// body large
				new K_2(0L, P.d_2.v(16), k_2.f, family,
						P.d_2.u(0.25), null, 0, P.d_2.v(24), 16645977),
				// body medium
				new K_2(0L, P.d_2.v(14), k_2.f, family,
						P.d_2.u(0.2), null, 0, P.d_2.v(21), 16645977),
				// body small
				new K_2(0L, P.d_2.v(12), k_2.f, family,
						P.d_2.u(0.2), null, 0, P.d_2.v(17), 16645977),
				// label large
				new K_2(0L, P.d_2.v(14), k_2.h, family,
						P.d_2.u(0.5), null, 0, P.d_2.v(20), 16645977),
				// label medium
				new K_2(0L, P.d_2.v(12), k_2.g, family,
						P.d_2.u(0.5), null, 0, P.d_2.v(16), 16645977),
				// label small
				new K_2(0L, P.d_2.v(10), k_2.g, family,
						P.d_2.u(0.8), null, 0, P.d_2.v(14), 16645977));
	}
}

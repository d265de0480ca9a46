/*
 * Follows the same resume pattern as for decode, but re-enters the static decodeRange. It passes
 * owner as the first argument, null and two zero floats as placeholders, and this continuation.
 */
package app.core;

public final class DecodeContinuationB extends g4.c_2 {
    public int label;
    public Object result;
	public final MovieDetailRecomposeScope owner;

	public DecodeContinuationB(MovieDetailRecomposeScope outer, g4.c_2 completion) {
	    super(completion);
		this.owner = outer;
	}

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        MovieDetailRecomposeScope rootScope = this.owner;
        return MovieDetailRecomposeScope.decodeRange(rootScope, null, 0.0f, 0.0f, null, this);
    }
}

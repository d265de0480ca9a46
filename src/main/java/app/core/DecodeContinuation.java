/*
 * Saved state for resuming MovieDetailRecomposeScope.decode. On resume it records the result, sets
 * label's sign bit, and calls decode again with null and zero placeholders plus itself.
 */
package app.core;

public final class DecodeContinuation extends g4.c_2 {
    public int label;
    public Object result;
	public final MovieDetailRecomposeScope owner;

	public DecodeContinuation(MovieDetailRecomposeScope outer, g4.c_2 completion) {
	    super(completion);
		this.owner = outer;
	}

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        MovieDetailRecomposeScope rootScope = this.owner;
        return rootScope.decode(null, 0.0f, null, this);
    }
}

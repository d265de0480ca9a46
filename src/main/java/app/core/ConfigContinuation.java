/*
 * Saved state for resuming MovieDetailRecomposeScope.configure. invokeSuspend stores the incoming
 * result and marks label, then re-enters configure with placeholder arguments and this object,
 * which carries the real state.
 */
package app.core;

public final class ConfigContinuation extends g4.c_2 {
    public int label;
    public Object result;
    public n4.c_2 callback;
	public final MovieDetailRecomposeScope owner;

	public ConfigContinuation(MovieDetailRecomposeScope outer, g4.c_2 completion) {
	    super(completion);
		this.owner = outer;
	}

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        MovieDetailRecomposeScope rootScope = this.owner;
        return rootScope.configure(null, 0.0f, null, this);
    }
}

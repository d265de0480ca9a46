/*
 * Holds one shared constant, the CurrentTimeMillisFunction singleton used as the default policy.
 */
package app.image4;

public abstract class ImageConfig {
	public static final CurrentTimeMillisFunction DEFAULT_POLICY = CurrentTimeMillisFunction.INSTANCE;

}

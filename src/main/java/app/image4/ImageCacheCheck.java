/*
 * Contract with two checks: disk cache health and whether a Size2 is large enough.
 */
package app.image4;

import app.size.Size2;

public interface ImageCacheCheck {
	boolean isDiskCacheHealthy();
	boolean isLargeEnough(Size2 size);
}

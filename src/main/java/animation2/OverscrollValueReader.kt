/*
 * Saver function that reads the store's current Float value from an OverscrollValue.
 */
package animation2

import androidx.compose.runtime.saveable.SaverScope

object OverscrollValueReader : Function2<SaverScope, OverscrollValue, Float> {

    override fun invoke(scope: SaverScope, state: OverscrollValue): Float {
        return state.store.value
    }
}

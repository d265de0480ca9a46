/*
 * Wraps a platform KeyEvent in a value type with a readable toString.
 */
package app.input2

import android.view.KeyEvent

data class KeyEventWrapper(val keyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$keyEvent)"
}

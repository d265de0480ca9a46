/*
 * A modifier node that passes pre-dispatch and regular key events, each wrapped, to optional
 * callbacks. When a callback is unset, the event is reported as unhandled.
 */
package app.input2

import android.view.KeyEvent
import app.modifier.BaseModifierNode

class KeyInterceptor : BaseModifierNode(), KeyEventListener {

    var onKeyPreEvent: ((KeyEventWrapper) -> Boolean)? = null
    var onKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null

    override fun onKeyPreEvent(event: KeyEvent): Boolean =
        onKeyPreEvent?.invoke(KeyEventWrapper(event)) ?: false

    override fun onKeyEventCallback(event: KeyEvent): Boolean =
        onKeyEventCallback?.invoke(KeyEventWrapper(event)) ?: false
}

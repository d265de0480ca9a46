/*
 * Adds separate key-down and key-up handlers on KeyEvent to KeyCallback, each returning a boolean.
 */
package app.input2;

import app.layout.KeyCallback;

import android.view.KeyEvent;

public interface KeyEventHandler extends KeyCallback {

    boolean onKeyDown(KeyEvent keyCode);

    boolean onKeyUp(KeyEvent keyCode);
}

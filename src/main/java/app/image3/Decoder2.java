/*
 * Single-step decoding contract: decode may suspend and returns what it produced as an Object.
 */
package app.image3;

import coroutines.Continuation;

public interface Decoder2 {
    Object decode(Continuation continuation);
}

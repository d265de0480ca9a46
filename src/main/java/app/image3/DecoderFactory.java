/*
 * Creates a decoder for a given input value and the request's options.
 */
package app.image3;

import app.imagerequest.RequestOptions;

public interface DecoderFactory {
    Decoder2 create(Object obj, RequestOptions requestOptions);
}

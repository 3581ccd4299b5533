/*
 * Marker with no methods; its presence makes the JSON handler skip encoding.
 */
package com.nd.meltelix.contact;

public interface PlainDataMarker {
}

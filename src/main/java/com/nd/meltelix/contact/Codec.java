/*
 * Two-way string transform used on data going into and out of storage.
 */
package com.nd.meltelix.contact;

public interface Codec {
    String encode(String data);

    String decode(String data);
}

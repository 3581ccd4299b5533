/*
 * LOCAL_PRIORITY sends a request to the database dispatcher even when online.
 */
package com.nd.meltelix.contact;

public enum RequestPriority {
    NETWORK_PRIORITY, LOCAL_PRIORITY
}

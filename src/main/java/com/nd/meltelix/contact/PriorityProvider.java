/*
 * Supplies the priority that chooses a local or network dispatcher for requests.
 */
package com.nd.meltelix.contact;

public interface PriorityProvider {
    RequestPriority getPriority();
}

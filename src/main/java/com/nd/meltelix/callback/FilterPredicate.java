/*
 * Predicate that decides, by numeric filter id, whether a filter is accepted.
 */
package com.nd.meltelix.callback;

public interface FilterPredicate {

    boolean accept(int filterId);

}

/*
 * Declares two mark kinds, LABEL and GROUP, as bare constants with no data attached.
 */
package com.nd.meltelix.fragment;

public enum MarkType {
    LABEL,
    GROUP
}

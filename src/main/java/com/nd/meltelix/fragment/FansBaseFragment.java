/*
 * Empty subclass of BaseActivityFragment that adds no members or behavior.
 */
package com.nd.meltelix.fragment;

public class FansBaseFragment extends BaseActivityFragment {

}

/*
 * Supplies a title and a fragment for each page position from its bean.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

public interface PageFactory<T>
{
    String getTitle(int position, T bean);

    Fragment createFragment(int position, T bean);
}

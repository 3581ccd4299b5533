/*
 * The two search modes HomePageSearchClickListener routes on: posts or users.
 */
package com.nd.meltelix.view;

public enum SearchType
{
	SEARCH_POST, SEARCH_USER;
}

/*
 * Plain holder pairing a source string, a destination string and a label list.
 */
package com.nd.meltelix.data.structure;

import java.util.List;

public class LabelPickupObject {

	public String mSrcString;
	public String mDestString;
	public List<String> mLabels;

}

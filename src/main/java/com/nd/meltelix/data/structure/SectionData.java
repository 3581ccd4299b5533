/*
 * Immutable grouping of an icon resource id, a title, a type name and a list of BaikePageBean
 * items. The list reference is stored as given, so later changes to the caller's list show
 * through.
 */
package com.nd.meltelix.data.structure;

import java.util.List;

public class SectionData
{
    public final int mIconImgResId;
    public final String      mSectionTitle;
    public final String      typeName;
    public final List<BaikePageBean> items;

    public SectionData(int iconImgResId, String sectionTitle, String typeName,
            List<BaikePageBean> items)
    {
        this.mIconImgResId = iconImgResId;
        this.mSectionTitle = sectionTitle;
        this.typeName = typeName;
        this.items = items;
    }
}

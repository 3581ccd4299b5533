/*
 * Models one course section: an id, text content, server images mapped by Gson from the photos
 * key, and a separate list of local bitmaps. Parceling carries the id, the content and the server
 * images as a count followed by each image, and the local bitmaps are not written. clone builds
 * fresh element objects for both lists, while equals and hashCode combine content, both lists and
 * the id.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 索引、栏目，图片表
 */
public class CourseSection implements Parcelable, Cloneable {
    @SerializedName("sectionid")
    public int mSectionid;
    @SerializedName("content")
    public String mContent = "";
    /**
     * Final, so the list object itself never changes; callers add or clear elements, and clone and
     * the Parcel constructor fill it in place.
     */
    @SerializedName("photos")
    public final List<ImageInfo> mImageList = new ArrayList<ImageInfo>();

    /**
     * Not written by writeToParcel, so a section rebuilt from a parcel starts with this list
     * empty.
     */
    public final List<LocalBitmapInfo> mLocalImageList = new ArrayList<LocalBitmapInfo>();

    // 构造函数
    public CourseSection() {
    }

    // 构造函数
    public CourseSection(Parcel in) {
        mSectionid = in.readInt();
        mContent = in.readString();
        // The count written ahead of the images tells how many readParcelable calls follow; zero
        // leaves mImageList empty.
        int imagesize = in.readInt();
        for (int i = 0; i < imagesize; i++) {
            ImageInfo imageinfo = in.readParcelable(ImageInfo.class.getClassLoader());
            this.mImageList.add(imageinfo);
        }
    }

    /**
     * Content is shared, each ImageInfo comes from its copy constructor, and each local bitmap is
     * rebuilt from its original storage, so changing the clone's lists never touches this
     * section's lists.
     */
    @Override
    public CourseSection clone() {
        final CourseSection cloned = new CourseSection();
        cloned.mContent = this.mContent;
        cloned.mSectionid = this.mSectionid;

        for (final ImageInfo i : mImageList) {
            cloned.mImageList.add(new ImageInfo(i));
        }
        for (final LocalBitmapInfo i : mLocalImageList) {
            cloned.mLocalImageList.add(new LocalBitmapInfo(i.getOriginalStorage()));
        }
        return cloned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CourseSection other = (CourseSection) obj;
        // mContent starts as an empty string but is a plain assignable field, so null is still
        // handled.
        if (mContent == null) {
            if (other.mContent != null) {
                return false;
            }
        } else if (!mContent.equals(other.mContent)) {
            return false;
        }
        if (mImageList == null) {
            if (other.mImageList != null) {
                return false;
            }
        } else if (!mImageList.equals(other.mImageList)) {
            return false;
        }
        if (mLocalImageList == null) {
            if (other.mLocalImageList != null) {
                return false;
            }
        } else if (!mLocalImageList.equals(other.mLocalImageList)) {
            return false;
        }
        if (mSectionid != other.mSectionid) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For a fresh section (empty content, both lists empty, id 0): 31*1+0=31, 31*31+1=962,
        // 31*962+1=29823, 31*29823+0=924513, since an empty List hashes to 1.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mContent == null) ? 0 : mContent.hashCode());
        result = prime * result + ((mImageList == null) ? 0 : mImageList.hashCode());
        result = prime * result + ((mLocalImageList == null) ? 0 : mLocalImageList.hashCode());
        result = prime * result + mSectionid;
        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.mSectionid);
        out.writeString(this.mContent);
        out.writeInt(mImageList.size());
        for (ImageInfo image : mImageList) {
            out.writeParcelable(image, flags);
        }
    }

    public static final Parcelable.Creator<CourseSection> CREATOR = new
            Parcelable.Creator<CourseSection>() {
                @Override
                public CourseSection createFromParcel(Parcel source) {
                    // 必须按成员变量声明的顺序读取数据，不然会出现获取数据出错
                    return new CourseSection(source);
                }

                @Override
                public CourseSection[] newArray(int size) {
                    return new CourseSection[size];
                }
            };
}

/*
 * Carries one encyclopedia page entry as a Parcelable: id, time, text, title, picture, link and
 * type name. The CREATOR builds an empty bean and fills it through readFromParcel, which must read
 * the fields in the order writeToParcel writes them, starting with the int id.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>Title: BaikePageBean.java</p>
 * <p>Description: 百科小页面</p>
 */
public class BaikePageBean implements Parcelable {
    public int baikeid;

    public String createtime;

    public String content;

    public String title;

    public String photo;

    public String url;

    public String typename;


    public static final Parcelable.Creator<BaikePageBean> CREATOR = new Parcelable.Creator<BaikePageBean>() {
        @Override
        public BaikePageBean createFromParcel(Parcel source) {
            BaikePageBean bpBean = new BaikePageBean();
            bpBean.readFromParcel(source);
            return bpBean;
        }

        @Override
        public BaikePageBean[] newArray(int size) {
            return new BaikePageBean[size];
        }
    };

    /**
     * 无参的构造函数
     */
    public BaikePageBean() {

    }

    /**
     * Copies every field from another bean. The strings are shared references, which has no effect
     * on either bean because Java strings are immutable. A null argument throws
     * NullPointerException.
     */
    public BaikePageBean(BaikePageBean bean) {
        baikeid = bean.baikeid;
        createtime = bean.createtime;
        content = bean.content;
        title = bean.title;
        photo = bean.photo;
        url = bean.url;
        typename = bean.typename;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public, so an existing instance can be refilled from a Parcel. It overwrites all seven
     * fields, so the Parcel must be positioned at data that writeToParcel wrote.
     */
    public void readFromParcel(Parcel source) {
        baikeid = source.readInt();
        createtime = source.readString();
        content = source.readString();
        title = source.readString();
        photo = source.readString();
        url = source.readString();
        typename = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(baikeid);
        dest.writeString(createtime);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(photo);
        dest.writeString(url);
        dest.writeString(typename);
    }

}

/*
 * Wraps a list of cart entries in a Parcelable container. describeContents reports no file
 * descriptors. CREATOR builds instances through the protected Parcel constructor and sizes arrays
 * for Android's unparceling.
 */
package cn.melnonix.team.demo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MallCartList implements Parcelable {
    private static final long serialVersionUID = 1L;
    public List<MallCart> list;

    public MallCartList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected MallCartList(Parcel in) {
    }

    public static final Creator<MallCartList> CREATOR = new Creator<MallCartList>() {
        @Override
        public MallCartList createFromParcel(Parcel in) {
            return new MallCartList(in);
        }

        @Override
        public MallCartList[] newArray(int size) {
            return new MallCartList[size];
        }
    };
}

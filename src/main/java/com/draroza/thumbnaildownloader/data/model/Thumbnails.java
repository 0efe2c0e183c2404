/*
 * Holds up to five sizes of a video's thumbnail as Gson reads them from the API's JSON, and
 * carries them through a Parcel. The Parcel order is fixed: writeToParcel writes default, medium,
 * high, standard, then maxres, and the private constructor reads them back in that order. A change
 * to one of the two must be matched in the other, or the sizes come back swapped.
 */
package com.draroza.thumbnaildownloader.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The thumbnails of one video, by the size keys of the video API's snippet. A response holds only
 * some of them, so each may be null.
 */
public class Thumbnails implements Parcelable {

    @SerializedName("default")
    private Thumbnail defaultThumbnail;

    @SerializedName("medium")
    private Thumbnail medium;

    @SerializedName("high")
    private Thumbnail high;

    @SerializedName("standard")
    private Thumbnail standard;

    @SerializedName("maxres")
    private Thumbnail maxres;

    /**
     * Reached only through CREATOR. A size that was written as null comes back as null.
     */
    private Thumbnails(Parcel parcel) {
        defaultThumbnail = parcel.readParcelable(Thumbnail.class.getClassLoader());
        medium = parcel.readParcelable(Thumbnail.class.getClassLoader());
        high = parcel.readParcelable(Thumbnail.class.getClassLoader());
        standard = parcel.readParcelable(Thumbnail.class.getClassLoader());
        maxres = parcel.readParcelable(Thumbnail.class.getClassLoader());
    }

    /**
     * The smallest thumbnail, shown in the list rows.
     */
    public Thumbnail getDefault() {
        return defaultThumbnail;
    }

    /**
     * The largest thumbnail that the response holds, shown and downloaded on the item screen.
     */
    public Thumbnail getThumbnail() {
        // Tries the sizes from largest to smallest. For example, with only high and default
        // present it returns high. It returns null only when all five are null.
        if (maxres != null) return maxres;
        if (standard != null) return standard;
        if (high != null) return high;
        if (medium != null) return medium;
        return defaultThumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(defaultThumbnail, flags);
        dest.writeParcelable(medium, flags);
        dest.writeParcelable(high, flags);
        dest.writeParcelable(standard, flags);
        dest.writeParcelable(maxres, flags);
    }

    public static final Creator<Thumbnails> CREATOR = new Creator<Thumbnails>() {
        @Override
        public Thumbnails createFromParcel(Parcel parcel) {
            return new Thumbnails(parcel);
        }

        @Override
        public Thumbnails[] newArray(int size) {
            return new Thumbnails[size];
        }
    };
}

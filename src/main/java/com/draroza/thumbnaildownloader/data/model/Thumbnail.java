/*
 * Wraps a single thumbnail image URL, parsed from JSON by Gson and parcelable so it can travel
 * inside a Snippet.
 */
package com.draroza.thumbnaildownloader.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Thumbnail implements Parcelable {

    @SerializedName("url")
    private String url;

    /**
     * Reads back only the url string that writeToParcel writes, so the two must stay in step.
     */
    private Thumbnail(Parcel parcel) {
        url = parcel.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    /**
     * Android uses this to rebuild Thumbnail instances from a parcel.
     */
    public static final Creator<Thumbnail> CREATOR = new Creator<Thumbnail>() {
        @Override
        public Thumbnail createFromParcel(Parcel parcel) {
            return new Thumbnail(parcel);
        }

        @Override
        public Thumbnail[] newArray(int size) {
            return new Thumbnail[size];
        }
    };
}

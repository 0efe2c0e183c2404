/*
 * Carries a video's title and thumbnail set, filled by Gson from the "snippet" JSON object and
 * passed between Android components as a Parcelable.
 */
package com.draroza.thumbnaildownloader.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Snippet implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("thumbnails")
    private Thumbnails thumbnails;

    /**
     * Reads fields in the same order writeToParcel writes them, title then thumbnails; changing
     * one order without the other misreads the parcel.
     */
    private Snippet(Parcel parcel) {
        title = parcel.readString();
        thumbnails = parcel.readParcelable(Thumbnails.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(thumbnails, flags);
    }

    /**
     * Android uses this to rebuild Snippet instances, and arrays of them, from a parcel.
     */
    public static final Creator<Snippet> CREATOR = new Creator<Snippet>() {
        @Override
        public Snippet createFromParcel(Parcel parcel) {
            return new Snippet(parcel);
        }

        @Override
        public Snippet[] newArray(int size) {
            return new Snippet[size];
        }
    };
}

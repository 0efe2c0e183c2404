package com.draroza.thumbnaildownloader.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Snippet implements Parcelable {

    @com.google.gson.a.c_2(a = "title")
    private String title;

    @com.google.gson.a.c_2(a = "thumbnails")
    private Thumbnails thumbnails;

    /**
     * Reads title first and thumbnails second, matching the order writeToParcel writes them.
     * Changing the order on one side only scrambles the fields.
     */
    private Snippet(Parcel parcel) {
        title = parcel.readString();
        // Passes the Thumbnails class loader so the nested parcelable can be rebuilt.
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

    public static final Creator<Snippet> CREATOR = new Creator<Snippet>() {
        @Override
        public Snippet createFromParcel(Parcel parcel) {
            return new Snippet(parcel);
        }

        @Override
        public Snippet[] newArray(int i) {
            return new Snippet[i];
        }
    };
}

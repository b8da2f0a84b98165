/*
 * Holds one image's three strings and makes them Parcelable, so an ImageInfo can be written to and
 * rebuilt from a Parcel.
 */
package com.sylerel.medical.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/** One image of an item (urlimage row): its small url, full-size source and description. */
public class ImageInfo implements Parcelable
{
    public String url;
    public String source;
    public String description;

    public ImageInfo()
    {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: url, source, description. Changing
     * one order without the other swaps the values.
     */
    protected ImageInfo(Parcel in)
    {
        url = in.readString();
        source = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(url);
        dest.writeString(source);
        dest.writeString(description);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcel readers find this static field by name to rebuild ImageInfo objects and arrays.
     */
    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>()
    {
        @Override
        public ImageInfo createFromParcel(Parcel in)
        {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size)
        {
            return new ImageInfo[size];
        }
    };
}

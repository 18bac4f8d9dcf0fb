/*
 * Holds a category's id and display name and is Parcelable, so it can travel in an Intent extra.
 */
package com.ellevan.coolstoryart.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {
    private String id;
    private String category_name;

    /**
     * Fields must be read in the order writeToParcel writes them, id then name; reordering either
     * side silently swaps the two values.
     */
    protected Category(Parcel in) {
        id = in.readString();
        category_name = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return category_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(category_name);
    }
}

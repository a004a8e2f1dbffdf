/*
 * Holds an image's choose type, local path and network path, and implements Parcelable so
 * instances can be written to and rebuilt from a Parcel.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class ImagesValue(var chooseType: String, val localPath: String, var netPath: String) : Parcelable {
    /**
     * Reads the three strings in exactly the order writeToParcel writes them; changing either
     * order would swap fields silently.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(chooseType)
        writeString(localPath)
        writeString(netPath)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagesValue> = object : Parcelable.Creator<ImagesValue> {
            override fun createFromParcel(source: Parcel): ImagesValue = ImagesValue(source)
            override fun newArray(size: Int): Array<ImagesValue?> = arrayOfNulls(size)
        }
    }
}

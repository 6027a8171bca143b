/*
 * Carries an optional Parcelable image and its MIME type through a Parcel. The Parcel constructor
 * reads the string and then the image, in the same order that writeToParcel writes them, so both
 * sides must change together.
 */
package app.image2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/**
 * [Parcelable] holder for an image together with its MIME type.
 */
class ImageParcel : Parcelable {
    val mimeType: String?
    val image: Parcelable?

    constructor(parcel: Parcel) {
        mimeType = parcel.readString()
        // The image's class is resolved with the application context's class loader.
        image = parcel.readParcelable(AppContexts.context.classLoader)
    }

    constructor(image: Parcelable?) {
        // This constructor always labels the image as PNG, whatever the Parcelable holds.
        mimeType = "image/png"
        this.image = image
    }

    override fun describeContents(): Int {
        return 1;
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(mimeType)
        out.writeParcelable(image, i)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(25)
    }
}

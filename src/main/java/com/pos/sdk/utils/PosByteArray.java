package com.pos.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @class PosByteArray
 *
 * byte array with length used by Pos SDK related interface
 *
 */
public class PosByteArray implements Parcelable {

	/** valid data length */
    public int length;
	/** data buffer */
    public byte[] buffer;

    /** Constructor */
	public PosByteArray()
	{
		super();

		length = 0;
        buffer = null;
	}

    /** Constructor */
	public PosByteArray(int length)
	{
        this.length = length;
		buffer = new byte[ length];
	}

    /** Constructor */
	public PosByteArray(byte[] buffer, int length)
	{
        this.length = length;
		this.buffer = buffer;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Read byte array from @a Parcel
	 *
	 * @param[in] parcel {@link Parcel} object
	 */
    public void readFromParcel(Parcel parcel) {
    	buffer = parcel.createByteArray();
    	length = buffer != null ? buffer.length : 0;
    }

	/**
	 * Convert the object into a readable string
	 *
	 * @return converted string
	 */
	@Override
	public String toString()
	{
		String result = "PosByteArray:";

        result += "len= " + length + ", ";
    	result += "buffer= " + ByteUtils.encodeHex(buffer, 0, length);

		return result;
	}

	/**
	 * Package byte array to @a Parcel
	 *
	 * @param[in] dest {@link Parcel} object
	 * @param[in] flags flags
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags)
	{
		dest.writeByteArray(buffer);
	}

    /** implement the {@link Creator} interface */
    public static final Parcelable.Creator<PosByteArray> CREATOR =
	new Parcelable.Creator < PosByteArray > () {
		public PosByteArray createFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            return new PosByteArray(buffer, buffer != null ? buffer.length : 0);
		}

		public PosByteArray[] newArray(int size) {
			return new PosByteArray[size];
		}
	};

} // end class PosByteArray

package com.zennetia.android.sdk.octus.decode;

/**
 * <p>Common base type for images.</p>
 *
 * @see ImageDescriptor
 */
public  abstract class ImageBase<T extends ImageBase<T>> extends ImageDescriptor<T>
{
}

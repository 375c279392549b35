/*
 * Marks subclasses Serializable; the type parameter is bounded to SerializableBase subtypes.
 */
package com.zennetia.android.sdk.octus.decode;

import java.io.Serializable;

public abstract class SerializableBase<T extends SerializableBase> implements Serializable
{
}

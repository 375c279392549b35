package spice.mudra.utils.signals;

import com.crashlytics.android.Crashlytics;

import java.lang.reflect.Field;

/**
 * Reflection helper for the signal listeners: sets a field that the object or one of its
 * superclasses declares, whatever its visibility.
 */
public class ReflectUtil {

    /**
     * Looks the field up from the object's class upwards and sets it. A field that is not found
     * or cannot be set is logged and left as it was.
     */
    public static void setFieldValue(Object object, String fieldName, Object value) {
        try {
            for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
                try {
                    Field field = clazz.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    field.set(object, value);
                    return;
                } catch (NoSuchFieldException e) {
                    // not declared here, try the superclass
                }
            }
            throw new NoSuchFieldException(fieldName);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}

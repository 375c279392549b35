package unnamed;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room stores a transaction record's time as milliseconds since the epoch.
 */
public class DateConverter {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}

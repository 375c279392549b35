/*
 * Lazily creates one shared holder for the PIN pad's address, name, serial and model strings. The
 * location field is static, so every instance shares it.
 */
package pinpad;

import android.location.Location;

public class LocationHolder {
    public static LocationHolder instance = null;
    public String pinpadAddress = "";
    public String pinpadName = "";
    public String pinpadSerial = "";
    public String pinpadModel = "";
    public static Location location;

    public static LocationHolder getInstance(){
        if(instance == null){
            instance = new LocationHolder();
        }
        return instance;
    }

    public void setLocation(Location location){
        LocationHolder.location = location;
    }
}

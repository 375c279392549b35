/*
 * Root "PidData" model. Resp and DeviceInfo are required elements, so reading a document that
 * lacks either one fails. Skey, Hmac and Data may be absent and then stay null. The no-argument
 * constructor is used by Simple XML to fill fields on read, and the five-argument constructor
 * builds an instance in code.
 */
package spice.mudra.morphomodule;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PidData")
public class PidDataMorpho {


    @Element(name = "Resp")
    private PidDataResponse pidDataResponse;

    @Element(name = "DeviceInfo")
    private PidDataDeviceInfoMorpho dataDeviceInfo;

    /**
     * Shares its Skey and Data types with AuthDataInfo, so the parsed values can be passed into an
     * AuthDataInfo without conversion.
     */
    @Element(name = "Skey", required = false)
    private PidDataSkey dataSkey;

    @Element(name = "Hmac", required = false)
    private String hmac;

    @Element(name = "Data", required = false)
    private PidDataEncData dataEncData;


    public PidDataMorpho() {
    }

    public PidDataDeviceInfoMorpho getDataDeviceInfo() {
        return dataDeviceInfo;
    }

    public PidDataEncData getDataEncData() {
        return dataEncData;
    }

    public PidDataSkey getDataSkey() {
        return dataSkey;
    }

    public String getHmac() {
        return hmac;
    }

    public PidDataResponse getPidDataResponse() {
        return pidDataResponse;
    }

    public PidDataMorpho(PidDataResponse pidDataResponse, PidDataDeviceInfoMorpho dataDeviceInfo, PidDataSkey dataSkey, String hmac, PidDataEncData dataEncData) {
        this.pidDataResponse = pidDataResponse;
        this.dataDeviceInfo = dataDeviceInfo;
        this.dataSkey = dataSkey;
        this.hmac = hmac;
        this.dataEncData = dataEncData;
    }

}

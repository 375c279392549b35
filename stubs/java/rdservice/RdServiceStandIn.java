// Stand-in for a biometric RD service app (the fingerprint/iris scanner's "Registered Device"
// service of Mantra, Morpho, Startek, Precision, SecuGen, Tatvik, Next, Evolute, Aratek): a device
// that can't be had here. The app asks it by intent (in.gov.uidai.rdservice.fp.CAPTURE / INFO
// with the vendor's package) and reads PID XML back; this class builds the answer the device
// would hand back from what the request asks for, so the app's own parsing, encryption and
// request code run on with it.
package rdservice;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Answers RD-service intents the way an attached, registered scanner does.
 *
 * <p>For a capture request it reads the PidOptions XML of the PID_OPTIONS extra (finger count and
 * type, iris count, PID version, wadh), "captures" a PID block of that shape with a fresh session
 * key (the PID block AES-GCM encrypted with it, the key wrapped with the stand-in device's RSA
 * key, an encrypted SHA-256 of the block as Hmac) and returns it as PID_DATA with RESULT_OK. Bad
 * options give the error a device gives (errCode 710, "Invalid PID options"). For an INFO request
 * it returns the RD_SERVICE_INFO and DEVICE_INFO of a ready service.
 */
public final class RdServiceStandIn {

    public static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    public static final String INFO = "in.gov.uidai.rdservice.fp.INFO";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static KeyPair deviceKey;

    private RdServiceStandIn() {
    }

    /**
     * The result code and data the RD service returns for this request intent.
     */
    public static Result answer(Intent request) {
        String vendor = request.getPackage() == null ? "com.mantra.rdservice" : request.getPackage();
        Intent data = new Intent();
        if (INFO.equals(request.getAction())) {
            data.putExtra("RD_SERVICE_INFO", serviceInfo(vendor));
            data.putExtra("DEVICE_INFO", deviceInfoXml(vendor));
            return new Result(Activity.RESULT_OK, data);
        }
        data.putExtra("PID_DATA", pidData(request.getStringExtra("PID_OPTIONS"), vendor));
        return new Result(Activity.RESULT_OK, data);
    }

    /**
     * A result code and data intent, as onActivityResult receives them.
     */
    public static final class Result {
        public final int resultCode;
        public final Intent data;

        Result(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    public static String serviceInfo(String vendor) {
        return "<RDService status=\"READY\" info=\"" + model(vendor) + " RD Service\">"
                + "<Interface id=\"DEVICEINFO\" path=\"" + vendor + ".INFO\"/>"
                + "<Interface id=\"CAPTURE\" path=\"" + vendor + ".CAPTURE\"/></RDService>";
    }

    /**
     * The PID block for these PidOptions from the vendor's scanner.
     */
    public static String pidData(String pidOptions, String vendor) {
        Element opts = options(pidOptions);
        if (opts == null) {
            return "<PidData><Resp errCode=\"710\" errInfo=\"Invalid PID options\" fCount=\"0\" fType=\"0\" "
                    + "iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" nmPoints=\"0\" qScore=\"0\"/></PidData>";
        }
        String fCount = attr(opts, "fCount", "1");
        String fType = attr(opts, "fType", "2");
        String iCount = attr(opts, "iCount", "0");
        String pCount = attr(opts, "pCount", "0");
        String pidVer = attr(opts, "pidVer", "2.0");
        String wadh = attr(opts, "wadh", "");
        String ts = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
        int captures = Math.max(1, Math.max(0, parse(fCount)) + Math.max(0, parse(iCount)));
        StringBuilder bios = new StringBuilder();
        for (int i = 0; i < captures; i++) {
            byte[] template = new byte[256];
            RANDOM.nextBytes(template);
            bios.append("<Bio type=\"").append(i < parse(fCount) ? "FMR" : "IIR").append("\" posh=\"UNKNOWN\">")
                    .append(b64(template)).append("</Bio>");
        }
        String pid = "<Pid ts=\"" + ts + "\" ver=\"" + pidVer + "\" wadh=\"" + wadh + "\"><Bios>" + bios + "</Bios></Pid>";
        try {
            byte[] sessionKey = new byte[32];
            RANDOM.nextBytes(sessionKey);
            byte[] iv = ts.getBytes(StandardCharsets.UTF_8);
            byte[] block = aes(sessionKey, iv, pid.getBytes(StandardCharsets.UTF_8));
            byte[] hmac = aes(sessionKey, iv, MessageDigest.getInstance("SHA-256").digest(pid.getBytes(StandardCharsets.UTF_8)));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, key().getPublic());
            byte[] skey = rsa.doFinal(sessionKey);
            String quality = String.valueOf(60 + RANDOM.nextInt(30));
            String points = String.valueOf(30 + RANDOM.nextInt(20));
            String ci = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 365L * 86_400_000L));
            return "<PidData>"
                    + "<Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + fCount + "\" fType=\"" + fType
                    + "\" iCount=\"" + iCount + "\" iType=\"" + attr(opts, "iType", "0") + "\" pCount=\"" + pCount
                    + "\" pType=\"" + attr(opts, "pType", "0") + "\" nmPoints=\"" + points + "\" qScore=\"" + quality + "\"/>"
                    + deviceInfoXml(vendor)
                    + "<Skey ci=\"" + ci + "\">" + b64(skey) + "</Skey>"
                    + "<Hmac>" + b64(hmac) + "</Hmac>"
                    + "<Data type=\"X\">" + b64(block) + "</Data>"
                    + "</PidData>";
        } catch (Exception e) {
            return "<PidData><Resp errCode=\"999\" errInfo=\"" + e.getClass().getSimpleName() + "\"/></PidData>";
        }
    }

    /**
     * The DeviceInfo element of the vendor's registered scanner. Startek L1 lists its serial
     * number in Info entries, the others in Param entries.
     */
    public static String deviceInfoXml(String vendor) {
        String entry = vendor.equals("com.acpl.registersdk_l1") ? "Info" : "Param";
        String serial = String.valueOf(1_000_000 + Math.abs(vendor.hashCode() % 8_999_999));
        return "<DeviceInfo dpId=\"" + provider(vendor) + "\" rdsId=\"" + provider(vendor) + ".AND.001\" rdsVer=\"1.0.8\" dc=\""
                + UUID.nameUUIDFromBytes(vendor.getBytes(StandardCharsets.UTF_8)) + "\" mi=\"" + model(vendor) + "\" mc=\""
                + b64(key().getPublic().getEncoded()) + "\"><additional_info>"
                + "<" + entry + " name=\"srno\" value=\"" + serial + "\"/>"
                + "<" + entry + " name=\"sysid\" value=\"" + Integer.toHexString(vendor.hashCode()).toUpperCase(Locale.ENGLISH) + "\"/>"
                + "</additional_info></DeviceInfo>";
    }

    private static Element options(String pidOptions) {
        if (pidOptions == null || pidOptions.trim().isEmpty()) {
            return null;
        }
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(pidOptions.trim().getBytes(StandardCharsets.UTF_8)));
            NodeList list = doc.getElementsByTagName("Opts");
            return list.getLength() == 0 ? null : (Element) list.item(0);
        } catch (Exception e) {
            return null;
        }
    }

    private static String attr(Element element, String name, String fallback) {
        String value = element.getAttribute(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static byte[] aes(byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv, iv.length - 12, 12));
        return aes.doFinal(data);
    }

    private static synchronized KeyPair key() {
        if (deviceKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048, RANDOM);
                deviceKey = generator.generateKeyPair();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return deviceKey;
    }

    private static String provider(String vendor) {
        if (vendor.contains("mantra")) return "MANTRA.MSIPL";
        if (vendor.contains("scl") || vendor.contains("idemia")) return "MORPHO.SAFRAN";
        if (vendor.contains("acpl")) return "STARTEK.ACPL";
        if (vendor.contains("precision")) return "PRECISION.PB";
        if (vendor.contains("secugen")) return "SECUGEN.SGI";
        if (vendor.contains("tatvik")) return "TATVIK.TATVIK";
        if (vendor.contains("next")) return "NEXT.NBL";
        if (vendor.contains("evolute")) return "EVOLUTE.EVL";
        if (vendor.contains("aratek")) return "ARATEK.ARATEK";
        return "RD.STANDIN";
    }

    private static String model(String vendor) {
        if (vendor.contains("mantra")) return "MFS110";
        if (vendor.contains("scl") || vendor.contains("idemia")) return "MSO1300E3";
        if (vendor.contains("acpl")) return "FM220U";
        if (vendor.contains("precision")) return "PB510";
        if (vendor.contains("secugen")) return "HU20AP";
        if (vendor.contains("tatvik")) return "TMF20";
        if (vendor.contains("next")) return "NB3023";
        if (vendor.contains("evolute")) return "IDENTI5";
        if (vendor.contains("aratek")) return "A600";
        return "RDSTANDIN";
    }

    private static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}

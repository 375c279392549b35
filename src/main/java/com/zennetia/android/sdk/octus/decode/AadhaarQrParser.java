/*
 * Turns a scanned Aadhaar QR payload into fields on a shared OctusResult and hands the filled
 * result to a scan callback. decodeSecureQr is the entry point. It reads an all-digit string as a
 * decimal number and gunzips its bytes. It then cuts the trailing 256-byte signature and any
 * version-dependent 32-byte hashes off the end, decodes the embedded JPEG 2000 photo and checks
 * the signature against a certificate from app resources. Then parsePipeData splits the
 * 0xFF-delimited text fields. Any other string goes to parseXmlData, which reads the same kinds of
 * fields from XML attributes instead.
 */
package com.zennetia.android.sdk.octus.decode;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.zennetia.android.sdk.scanid.R;
import com.zennetia.android.sdk.scanid.activities.IDScannerActivity;
import com.zennetia.android.sdk.scanid.response.OctusResult;
import com.zennetia.android.sdk.scanid.util.Country;
import com.zennetia.android.sdk.scanid.util.Document;
import com.zennetia.android.sdk.scanid.util.Utility;
import com.gemalto.jp2.JP2Decoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AadhaarQrParser {

    public ScanSession scanCallback;
    /**
     * Results are delivered through this field cast to ScanSession, not through scanCallback, so
     * the object passed here must also be a ScanSession.
     */
    public ResultHandler resultCallback;
    /**
     * Every parse path writes into this one object, and callers see the outcome only through its
     * fields.
     */
    public OctusResult result;
    /**
     * Used only to open the raw certificate resource in loadUidaiCertificate.
     */
    public IDScannerActivity activity;

    public AadhaarQrParser(ScanSession scanCallback, OctusResult result, ResultHandler resultCallback, IDScannerActivity activity) {
        this.scanCallback = scanCallback;
        this.resultCallback = resultCallback;
        this.result = result;
        this.activity = activity;
    }

    /**
     * Returning "" instead of null lets callers test isEmpty() and fall back to an alternative
     * attribute name; the null namespace matches attributes by plain name because namespace
     * processing is turned off.
     */
    public final String getAttributeOrEmpty(String name, XmlPullParser parser) {
        String value = parser.getAttributeValue(null, name);
        return value != null ? value : "";
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void decodeSecureQr(String QR, CardDataStore cardData) {
        // Only strings of three or more digits take the compressed path, so "12" or any text with
        // a '<' goes to parseXmlData.
        if (QR.matches("[0-9]+") && QR.length() > 2) {
            BigInteger bigInteger = new BigInteger(QR, 10);
            // toByteArray gives the number's big-endian bytes, which are fed to GZIPInputStream as
            // the compressed stream.
            byte[] x = bigInteger.toByteArray();

            byte[] temp = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // Inflates in 1024-byte chunks; an IOException is only printed, so secureQRData keeps
            // whatever was inflated before it, possibly nothing, and parsing goes on with that.
            try {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(x);
                GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
                int bytes_read;
                while ((bytes_read = gZIPInputStream.read(temp)) != -1) {
                    byteArrayOutputStream.write(temp, 0, bytes_read);
                }
                byteArrayOutputStream.close();
                gZIPInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] secureQRData = byteArrayOutputStream.toByteArray();

            try {
                String pipeData = new String(secureQRData, StandardCharsets.ISO_8859_1);
                String encodingType = "";
                String photoBytesNew = "";

                // Sized for 32-byte hashes and a 256-byte signature; entries a version does not
                // fill stay zero and still go through toHex.
                byte[] hashMobileBytes = new byte[32];
                byte[] hashEmailBytes = new byte[32];
                byte[] signatureBytes = new byte[256];
                // x2 is the start offset of the current field and y2 counts the delimiters seen so
                // far.
                int i = 0;
                int x2 = 0;
                int y2 = 0;
                int version = 0;

                for (i = 0; i < secureQRData.length; i++) {
                    if (secureQRData[i] == (byte) 0xFF) {
                        y2 += 1;
                        String value = new String(Arrays.copyOfRange(secureQRData, x2, i), StandardCharsets.ISO_8859_1);
                        x2 = i + 1;
                        // The first field is the version number; non-numeric text throws here, the
                        // outer catch sets "812", and parsePipeData is never reached.
                        if (y2 == 1) {
                            version = Integer.parseInt(value);
                        } else if (y2 == 16) {
                            int p = -1;
                            int dataLength = secureQRData.length;
                            int photoLength = dataLength - 1;
                            // The last 256 bytes are the signature; data shorter than 256 bytes
                            // gives a negative index, which throws and ends in "812".
                            for (i = secureQRData.length - 256; i < secureQRData.length; i++) {
                                p += 1;
                                signatureBytes[p] = secureQRData[i];
                            }

                            // Trace for length 1000 and version 3: signature 744..999, mobile hash
                            // 712..743, email hash 680..711, photoLength 679. The reverse loops
                            // with 31 - p keep the bytes in stream order.
                            if (version == 3) {
                                p = -1;
                                for (i = secureQRData.length - 1 - 256; i > secureQRData.length - 1 - 256 - 32; i--) {
                                    p += 1;
                                    hashMobileBytes[31 - p] = secureQRData[i];
                                }
                                p = -1;
                                for (i = secureQRData.length - 1 - 256 - 32; i > secureQRData.length - 1 - 256 - 32 - 32; i--) {
                                    p += 1;
                                    hashEmailBytes[31 - p] = secureQRData[i];
                                }
                                photoLength = secureQRData.length - 1 - 256 - 32 - 32;
                                if (photoLength > x2) {
                                    photoBytesNew = new String(Arrays.copyOfRange(secureQRData, x2, photoLength), StandardCharsets.ISO_8859_1);
                                }
                            } else if (version == 1) {
                                p = -1;
                                for (i = secureQRData.length - 1 - 256; i > secureQRData.length - 1 - 256 - 32; i--) {
                                    p += 1;
                                    hashMobileBytes[31 - p] = secureQRData[i];
                                }
                                photoLength = secureQRData.length - 1 - 256 - 32;
                                if (photoLength > x2) {
                                    photoBytesNew = new String(Arrays.copyOfRange(secureQRData, x2, photoLength), StandardCharsets.ISO_8859_1);
                                }
                            } else if (version == 2) {
                                int k = -1;
                                for (i = secureQRData.length - 1 - 256; i > secureQRData.length - 1 - 256 - 32; i--) {
                                    k += 1;
                                    hashEmailBytes[31 - k] = secureQRData[i];
                                }
                                photoLength = secureQRData.length - 1 - 256 - 32;
                                if (photoLength > x2) {
                                    photoBytesNew = new String(Arrays.copyOfRange(secureQRData, x2, photoLength), StandardCharsets.ISO_8859_1);
                                }
                            } else if (version == 0) {
                                int j = -1;
                                for (i = secureQRData.length - 1 - 256; i > secureQRData.length - 32; i--) {
                                    j += 1;

                                    hashEmailBytes[j] = secureQRData[i];
                                }
                                // For version 0 the photo runs up to the byte just before the
                                // signature.
                                photoLength = secureQRData.length - 1 - 256;
                                if (photoLength > x2) {
                                    photoBytesNew = new String(Arrays.copyOfRange(secureQRData, x2, photoLength), StandardCharsets.ISO_8859_1);
                                }
                            }
                            // Each hash becomes 64 lowercase hex characters.
                            String mobileHResult = toHex(hashMobileBytes);
                            String emailHResult = toHex(hashEmailBytes);
                            result.setMobileHash(mobileHResult);
                            result.setEmailHash(emailHResult);

                            // Only used as a size test: at least two bytes must lie between x2 and
                            // photoLength.
                            if (photoBytesNew.length() > 1) {
                                encodingType = new String(photoBytesNew);

                                // The decoder is given only the photo bytes, up to where the trailing hashes and signature begin
                                byte[] jp2Bytes = Arrays.copyOfRange(secureQRData, x2, photoLength + 1);

                                // When decoding yields no bitmap, the face is left unset and
                                // processing still continues to the signature check.
                                JP2Decoder jp2Decoder = new JP2Decoder(jp2Bytes);
                                Bitmap bmp = jp2Decoder.decode();

                                if (bmp != null) {
                                    String encodedFace = ImageCodec.encode(bmp, -1);
                                    result.setFace(encodedFace);
                                    int width = bmp.getWidth();
                                    int height = bmp.getHeight();

                                }
                            }
                            // Loaded again on each scan; it is null when loading fails, and
                            // verifySignature then reports false from its catch.
                            X509Certificate cert = loadUidaiCertificate();


                            // The signed region is everything before the last 256 bytes: text
                            // fields, photo and hashes.
                            boolean isSigned = verifySignature(Arrays.copyOfRange(secureQRData, 0, secureQRData.length - 256), signatureBytes, cert);
                            if(isSigned) {
                                result.setSignatureValidation(Utility.Status.YES.toString());
                            }else {
                                result.setSignatureValidation(Utility.Status.NO.toString());
                            }

                            // Stops the scan, because photo, hash and signature bytes can contain
                            // 0xFF and must not be read as delimiters.
                            break;
                        }
                    }
                }
                // Re-splits the whole decompressed text. This runs only if nothing above threw.
                parsePipeData(pipeData);
            } catch (Exception e) {
                e.printStackTrace();
                result.setErrorCode("812");
            }

        } else {
            parseXmlData(QR);
        }
    }

    /**
     * Any exception, such as fewer than 16 fields after split drops trailing empties, sets "812"
     * and skips the callback. fields[0] is the field decodeSecureQr reads as the version and is
     * not used here.
     */
    public final void parsePipeData(String pipeData) {
        try {
            String[] fields = pipeData.split(String.valueOf('\u00FF'));
            String referenceId = fields[0];
            String uid = fields[1];
            String name = fields[2];
            String dob = fields[3];
            String gender = fields[4];
            String careOf = fields[5];
            String district = fields[6];
            String areaName = fields[7];
            String houseNumber = fields[8];
            String street = fields[9];
            String postOffice = fields[10];
            String townVillage = fields[11];
            String state = fields[12];
            String subDistrict = fields[13];
            String line4 = fields[14];
            String line3 = fields[15];

            String masked_uid = "";
            if (!uid.isEmpty()) {
                // Takes the first four characters of field 1; for "1234..." the masked value is
                // "XXXX XXXX 1234", and an empty field leaves it "".
                String lastFourDigitsUid = uid.substring(0, 4);
                masked_uid = "XXXX XXXX " + lastFourDigitsUid;
            }

            // Join the address parts pairwise, skipping empty ones
            if (houseNumber.isEmpty()) {
                houseNumber = "";
            }
            // houseNumber "12" with subDistrict "Ward 4" gives "12, Ward 4"; "12" with "" gives
            // "12"; "" with "Ward 4" fails both tests and keeps "Ward 4".
            if (!subDistrict.isEmpty() && !houseNumber.isEmpty()) {
                subDistrict = houseNumber + ", " + subDistrict;
            } else if (subDistrict.isEmpty() || !houseNumber.isEmpty()) {
                subDistrict = houseNumber;
            }

            if (areaName.isEmpty()) {
                areaName = "";
            }
            if (!street.isEmpty() && !areaName.isEmpty()) {
                street = areaName + ", " + street;
            } else if (street.isEmpty() || !areaName.isEmpty()) {
                street = areaName;
            }

            // Appends the town or village to the street text built above; an empty street leaves
            // townVillage as it is.
            if (!townVillage.isEmpty() && !street.isEmpty()) {
                townVillage = street + ", " + townVillage;
            } else if (townVillage.isEmpty()) {
                townVillage = street;
            }

            if (line3.isEmpty()) {
                line3 = "";
            }
            if (line4.isEmpty()) {
                line4 = "";
            }

            result.setDocumentType(Document.ADR.toString());
            result.setCode(Utility.SubType.QR_CODE.toString());
            // Marks the compressed path; the XML path stores the element name here instead.
            result.setCode1("EncryptedQR");
            result.setDocumentNumber1(masked_uid);
            result.setName1(name);
            result.setGender(gender);
            result.setDateOfBirth(dob);
            result.setName2(careOf);
            result.setAddress1(subDistrict.trim());
            result.setAddress2(townVillage.trim());
            result.setAddress3(line3.trim());
            result.setAddress4(line4.trim());

            result.setCity(district);
            result.setState(state);
            result.setIssuingCountry(Country.IN.toString());
            result.setPostCode(postOffice);

            // Delivered only when field 1 is exactly 21 characters and a name is present; the
            // error code is cleared first so an earlier "812" does not go out with a good result.
            if (uid.length() == 21 && !result.getName1().isEmpty()) {
                result.setErrorCode("");
                ((ScanSession) resultCallback).onBarcodeScanned(result);
            }
        }catch (Exception e){
            e.toString();
            result.setErrorCode("812");
        }

    }

    /**
     * Uses SHA256withRSA with the certificate's public key; any exception gives false, so a load
     * or setup failure reads the same as a bad signature.
     */
    public boolean verifySignature(byte[] data, byte[] signatureBytes, X509Certificate cert) {
        boolean verified = false;
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(cert);
            signature.update(data);
            verified = signature.verify(signatureBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verified;
    }

    /**
     * Returns null on CertificateException or IOException; try-with-resources closes the stream. A
     * missing resource throws Resources.NotFoundException, which is not caught here.
     */
    public X509Certificate loadUidaiCertificate() {
        X509Certificate cert = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            try (InputStream certStream = activity.getResources().openRawResource(R.raw.uidai_prod_cdup)) {
                cert = (X509Certificate) cf.generateCertificate(certStream);
            }
        } catch (CertificateException | IOException e) {
            e.printStackTrace();
        }
        return cert;
    }
    /**
     * Formatter widens a negative byte by 2^8, so (byte) 0xAB becomes "ab" and every byte yields
     * exactly two lowercase digits.
     */
    public String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }


    /**
     * Reads the first matching element's attributes and sends the result on only if name, date of
     * birth, gender and number are all set, otherwise it sets "812".
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final void parseXmlData(String xmlResource) {

        try {
            XmlPullParserFactory factory = null;
            try {
                // If creating the factory fails, factory stays null, newPullParser throws, and the
                // outer catch passes control to the final check.
                factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            // The greedy match runs from the first '<' to the last '>' on one line, and
            // replacedStr ends as the last match alone. For example encoding="utf-8?"> becomes
            // encoding="UTF-8"?>. Text outside that match, including earlier lines, is not parsed.
            Pattern pattern = Pattern.compile("((<)(.)*(>))");
            Matcher matcher = pattern.matcher(xmlResource);

            String replacedStr = xmlResource;
            while (matcher.find()) {
                String fixedMatch = matcher.group().replaceAll("utf-8\\?\\\"", "UTF-8\"?");
                replacedStr = fixedMatch;
            }

            ByteArrayInputStream inStream = new ByteArrayInputStream(replacedStr.getBytes(StandardCharsets.UTF_8));

            XmlPullParser xpp = factory.newPullParser();
            // With namespaces off, attributes are found by their plain names.
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xpp.setInput(inStream, "UTF-8");
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Any of these five element names is handled; the name is stored as code1 below.
                if ("PrintLetterBarcodeData".equals(xpp.getName()) || "QDA".equals(xpp.getName()) || "QDB".equals(xpp.getName()) || "QPDA".equals(xpp.getName()) || "QPDB".equals(xpp.getName())) {
                    xpp.getName();
                    String uid = getAttributeOrEmpty("uid", xpp);
                    String name = getAttributeOrEmpty("name", xpp);
                    String gender = getAttributeOrEmpty("gender", xpp);
                    String yob = getAttributeOrEmpty("yob", xpp);

                    // Each long attribute name falls back to an alternative spelling when absent.
                    String dob = getAttributeOrEmpty("dob", xpp);
                    if (dob.isEmpty()) {
                        dob = getAttributeOrEmpty("dateOfBirth", xpp);
                    }
                    String careOf = getAttributeOrEmpty("co", xpp);
                    if (careOf.isEmpty()) {
                        careOf = getAttributeOrEmpty("gname", xpp);
                    }


                    String village = getAttributeOrEmpty("vtc", xpp);
                    if (village.isEmpty()) {
                        village = getAttributeOrEmpty("vtcName", xpp);
                    }

                    String postOffice = getAttributeOrEmpty("po", xpp);
                    if (postOffice.isEmpty()) {
                        postOffice = getAttributeOrEmpty("poName", xpp);
                    }
                    String district = getAttributeOrEmpty("dist", xpp);
                    if (district.isEmpty()) {
                        district = getAttributeOrEmpty("districtName", xpp);
                    }
                    String state = getAttributeOrEmpty("state", xpp);
                    if (state.isEmpty()) {
                        state = getAttributeOrEmpty("stateName", xpp);
                    }
                    String pinCode = getAttributeOrEmpty("pc", xpp);
                    if (pinCode.isEmpty()) {
                        pinCode = getAttributeOrEmpty("pincode", xpp);
                    }

                    String houseNumber = getAttributeOrEmpty("house", xpp);
                    String street = getAttributeOrEmpty("street", xpp);
                    String landmark = getAttributeOrEmpty("lm", xpp);
                    String locality = getAttributeOrEmpty("loc", xpp);

                    if (street.isEmpty()) {
                        street = "";
                    }
                    // Street, landmark and locality join into one line; street "MG Road", empty lm
                    // and loc "Indiranagar" give "MG Road, Indiranagar".
                    if (!landmark.isEmpty() && !street.isEmpty()) {
                        landmark = street + ", " + landmark;
                    } else if (landmark.isEmpty()) {
                        landmark = street;
                    }
                    if (!locality.isEmpty() && !landmark.isEmpty()) {
                        locality = landmark + ", " + locality;
                    } else if (locality.isEmpty()) {
                        locality = landmark;
                    }
                    if (locality == null) {
                        locality = "";
                    }

                    // Fall back to the short attribute names
                    if (name.isEmpty()) {
                        name = getAttributeOrEmpty("n", xpp);
                    }
                    if (uid.isEmpty()) {
                        uid = getAttributeOrEmpty("u", xpp);
                    }
                    if (gender.isEmpty()) {
                        gender = getAttributeOrEmpty("g", xpp);
                    }
                    if (dob.isEmpty()) {
                        dob = getAttributeOrEmpty("d", xpp);
                    }
                    if (houseNumber.isEmpty())
                        houseNumber = getAttributeOrEmpty("a", xpp);


                    // The "i" attribute holds Base64 JPEG 2000 photo data; invalid Base64 throws
                    // outside the inner try and skips the rest of this element.
                    String photoEncrypted = getAttributeOrEmpty("i", xpp);
                    photoEncrypted = photoEncrypted.trim();
                    byte[] decoded = null;
                    String base64Image = "";
                    decoded = Base64.decode(photoEncrypted, Base64.DEFAULT);
                    // Any decoding failure leaves base64Image "", which is still written as the
                    // face.
                    try {
                        JP2Decoder jp2Decoder = new JP2Decoder(decoded);
                        Bitmap bitmap = jp2Decoder.decode();
                        base64Image = ImageCodec.toBase64(bitmap);

                        if (bitmap != null) {
                            bitmap.toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // ID Number Validation
                    boolean verhoeffValidationResult = isValidVerhoeff(uid);
                    // Stores the Verhoeff outcome even when the number fails; it does not block
                    // delivery.
                    if (verhoeffValidationResult) {
                        result.setAadhaarNumberValidation("Success");
                    } else {
                        result.setAadhaarNumberValidation("Fail");
                    }

                    // With reversalTask set, "123456789012" becomes "XXXX XXXX 9012", otherwise
                    // "1234 5678 9012". The else branch throws for fewer than 12 characters, which
                    // skips the remaining setters.
                    if (ImageCodec.reversalTask.equals(Utility.Status.YES.toString()) && uid.length() > 8) {
                        uid = "XXXX XXXX " + uid.substring(8);
                    } else {
                        uid = uid.substring(0, 4) + " " + uid.substring(4, 8) + " " + uid.substring(8, 12);
                    }

                    result.setCode(Utility.SubType.QR_CODE.toString());
                    result.setDocumentType(Document.ADR.toString());
                    result.setCode1(xpp.getName());
                    result.setDocumentNumber1(uid);
                    result.setName1(name);
                    result.setName2(careOf);
                    result.setGender(gender);
                    // Uses the year of birth when no full date is present.
                    if (dob.isEmpty()) {
                        result.setDateOfBirth(yob);
                    } else {
                        result.setDateOfBirth(dob);
                    }
                    result.setAddress1(houseNumber);
                    result.setAddress2(locality);
                    result.setAddress3(village);
                    result.setAddress4(postOffice);
                    result.setCity(district);
                    result.setState(state);
                    result.setCountry(Country.IN.toString());
                    result.setPostCode(pinCode);
                    result.setFace(base64Image);

                    result.getDocumentNumber1();
                    result.getName1();
                    result.getName2();
                    result.getDateOfBirth();
                    result.getGender();
                }

                eventType = xpp.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Reads back from result, so it checks the last values written, or earlier contents if no
        // element matched.
        if (!(result.getName1().isEmpty() || result.getDateOfBirth().isEmpty() || result.getGender().isEmpty() || result.getDocumentNumber1().isEmpty())) {
            ((ScanSession) resultCallback).onBarcodeScanned(result);
        }

        else{
            result.setErrorCode("812");
        }

    }


    /**
     * Returns false for anything other than exactly 12 digits. Otherwise it folds the reversed
     * digits through VerhoeffTables, using permutation row i % 8 for position i, and accepts when
     * the running value ends at 0.
     */
    public boolean isValidVerhoeff(String strAadhaar) {

        boolean flag = false;
        Pattern pattern = Pattern.compile("\\d{12}");
        Matcher matcher = pattern.matcher(strAadhaar);

        if (matcher.matches()) {

            int c = 0;
            int[] myArray = new int[strAadhaar.length()];

            for (int i = 0; i < strAadhaar.length(); i++) {
                myArray[i] = Integer.parseInt(strAadhaar.substring(i, i + 1));
            }
            int[] reversedArray = new int[myArray.length];
            for (int i = 0; i < myArray.length; i++) {
                reversedArray[i] = myArray[myArray.length - 1 - i];
            }
            for (int i = 0; i < reversedArray.length; i++) {
                c = VerhoeffTables.multiplication[c][VerhoeffTables.permutation[i % 8][reversedArray[i]]];
            }

            if (c == 0) {
                flag = true;
            } else {
                flag = false;
            }
            return flag;
        } else {
            return flag;
        }
    }
}

/*
 * Decrypts a license blob and checks it against the running app. getDecryptedLicenseText
 * Base64-decodes the blob and splits it on pipes into a payload, an RSA-wrapped AES key and an
 * RSA-wrapped IV. It unwraps the key and IV with the embedded RSA public key and opens the payload
 * with AES-GCM. vidusValidate parses the resulting JSON into a VidusCheckLicence, stores it for
 * getVidusCheck, matches its app id against the caller's fingerprints and checks its expiry date.
 */
package com.zennetia.android.sdk.vidus.deck.tools;

import android.util.Base64;

import androidx.annotation.Keep;

import com.zennetia.android.sdk.vidus.nodeui.AesGcmDecryptor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

@Keep
public class VidusCheckValidator {

    private static final String TAG = "VidusCheckValidator";

    /**
     * Set only by vidusValidate once every JSON field has been read; a later failed call leaves
     * the previous value in place, and it is null before any success.
     */
    private VidusCheckLicence vidusCheck;

    public String getDecryptedLicenseText(String licenseText) {
        try {
            // Base64 of an X.509 SubjectPublicKeyInfo RSA key; decrypting with the public key
            // recovers data that was wrapped with the matching private key.
            String publicKeyIn = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBANjR5giAm8c4w/P7XQzfwS3w4XYHTJdqSucD0lpZVP7SSKaCjNs+gAMjqeRxYmLTmRd/ulrIvpd9Fjd4HkjcndcCAwEAAQ==";
            //load the keys
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyIn.getBytes("UTF-8"), Base64.DEFAULT)));

            //Base64 decode, then split into data, key and IV parts
            byte[] text = Base64.decode(licenseText, Base64.DEFAULT);
            // Decoded with the platform default charset; the text needs at least two
            // pipe-separated parts, otherwise byteStr[1] throws and the outer catch returns null.
            String n = new String(text);
            String[] byteStr = n.split("\\|");

            byte[] data = Base64.decode(byteStr[0], Base64.DEFAULT);
            // Each part is Base64 text in its own right: part 0 is the AES-GCM ciphertext, part 1
            // the wrapped key, part 2 the wrapped IV.
            byte[] k = Base64.decode(byteStr[1].getBytes("UTF-8"), Base64.DEFAULT);

            Cipher cipherOut = null;
            try {
                // "RSA" with no mode or padding takes the provider's default transformation; if
                // getInstance or init fails, cipherOut stays null, the doFinal below throws into
                // its own catch and aesKey remains null.
                cipherOut = Cipher.getInstance("RSA");
                cipherOut.init(Cipher.DECRYPT_MODE, publicKey);
            } catch (Exception e) {
                e.printStackTrace();
            }


            byte[] aesKey = null;
            try {
                aesKey = cipherOut.doFinal(k);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With only two parts there is no IV, so the method skips decryption and returns null.
            if (byteStr.length >= 3) {
                byte[] ivText = Base64.decode(byteStr[2], Base64.DEFAULT);

                byte[] iv = null;

                Cipher cipherIvTxt = null;
                try {
                    cipherIvTxt = Cipher.getInstance("RSA");
                    cipherIvTxt.init(Cipher.DECRYPT_MODE, publicKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    iv = cipherIvTxt.doFinal(ivText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The unwrapped IV and key are Base64 text themselves, so a second decode gives
                // the raw bytes; a null left by a failed unwrap throws here and ends in the outer
                // catch with null.
                byte[] ivXt = Base64.decode(iv, Base64.DEFAULT);
                byte[] aesKeyXt = Base64.decode(aesKey, Base64.DEFAULT);

                String licenseTxt = null;
                try {
                    // Returns the plaintext on success; a GCM tag mismatch raises
                    // AEADBadTagException, a BadPaddingException subtype, which is caught so the
                    // method returns null.
                    licenseTxt = AesGcmDecryptor.decrypt(data, new SecretKeySpec(aesKeyXt, "AES"), ivXt);
                    return licenseTxt;
                } catch (InvalidAlgorithmParameterException e1) {
                    e1.printStackTrace();
                } catch (InvalidKeyException e1) {
                    e1.printStackTrace();
                } catch (NoSuchAlgorithmException e1) {
                    e1.printStackTrace();
                } catch (BadPaddingException e1) {
                    e1.printStackTrace();
                } catch (IllegalBlockSizeException e1) {
                    e1.printStackTrace();
                } catch (NoSuchPaddingException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }

    public VidusCheckLicence getVidusCheck() {
        return vidusCheck;
    }

    /*
      Returns : 0 means error in validation
                1 means successful validation
                2 means license expired
     */
    public int vidusValidate(String licenseText, String fingerPrintAppId, String fingerPrintSdkId) {
        // Stays 0 on any failure: no decrypted text, a missing JSON key, an unparsable date or no
        // app-id match.
        int ret = 0;

        try {
            String licenseData = getDecryptedLicenseText(licenseText);
            boolean validateApp = false;

            if (licenseData != null) {

                //parsing the value and creating the licence object
                JSONObject jsonObject = new JSONObject(licenseData);

                // getString and getInt throw JSONException when a key is absent, so all eight
                // fields must be present for the license to load.
                String sdkName = jsonObject.getString("sdkName");
                String type = jsonObject.getString("type");
                String appId = jsonObject.getString("appId");
                String expiryDate = jsonObject.getString("expiryDate");
                int transactional = jsonObject.getInt("transactional");
                String apiBaseUrl = jsonObject.getString("apiBaseURL");
                String apiKey = jsonObject.getString("apiKey");
                String apiSec = jsonObject.getString("apiSec");

                vidusCheck = new VidusCheckLicence(sdkName, type, appId, expiryDate, transactional, apiBaseUrl, apiKey, apiSec);

                //checking if app ID matched or not?
                if ((type.equals("APP") && appId.equals(fingerPrintAppId))
                        || (type.equals("SDK") && (fingerPrintSdkId != null && appId.equals(fingerPrintSdkId)))) {
                    validateApp = true;
                }

                if (validateApp) {
                    // The date parses to local midnight at the start of that day, so from that
                    // moment now.before(expiry) is false and the result is 2.
                    Date expiry = new SimpleDateFormat("yyyy-MM-dd").parse(expiryDate);
                    Date now = new Date();

                    if (now.before(expiry)) {
                        ret = 1;
                    } else {
                        ret = 2;
                        //license expired
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }


}

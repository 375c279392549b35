/*
 * Turns encrypted .jet assets into plain model files under forusDir/forus_tmp, each named by a
 * numeric id, and removes files there whose names are not listed ids. decryptModel derives an AES
 * key from the id's decimal string with PBKDF2 and decrypts with AES-GCM. hasModel checks for the
 * output file, and TfLiteFaceDetector later maps that same path.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ModelDecryptor {

    /**
     * Deletes every file in forus_tmp whose name is not one of the modelIds strings; returns at
     * once if the directory does not exist.
     */
    public static void deleteStaleModels(File forusDir) {

        File forusTmp = new File(forusDir + File.separator + "forus_tmp");

        if(!forusTmp.exists()) {
            return;
        }

        for(File model : forusTmp.listFiles()) {
            if (!Arrays.asList(modelIds).contains(model.getName())) {
                model.delete();
            }
        }
    }

    public static boolean hasModel(File forusDir, int id) {

        File forusTmp = new File(forusDir + File.separator + "forus_tmp");
        File model = new File(forusTmp, String.valueOf(id));

        return model.exists();
    }

    public static void decryptModel(File forusDir, AssetManager assetManager, int modelId) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        File forusTmp = new File(forusDir + File.separator + "forus_tmp");
        File modelTarget = new File(forusTmp, String.valueOf(modelId));

        String path = "";

        for(String file: assetManager.list(path)) {

            if(!file.endsWith(".jet")) {
                continue;
            }

            // An asset is picked when its file name's String.hashCode equals modelId, so the id
            // also serves as a name lookup. Every matching .jet asset is decrypted in turn, and
            // each overwrites the same target file.
            if(file.hashCode() != modelId) {
                continue;
            }

            InputStream modelInput = assetManager.open(file);
                /* Size is the number of bytes */
            int size = modelInput.available();
            byte[] encryptedModelArr = new byte[size];
            modelInput.read(encryptedModelArr);
            modelInput.close();

            // The PBKDF2 password is modelId written as decimal text, the same text that names the
            // output file.
            String key = String.valueOf(modelId);

            // Asset layout is a 12-byte GCM IV, then a 16-byte salt, then ciphertext ending in its
            // 128-bit authentication tag. A file shorter than 28 bytes makes buffer.get throw
            // BufferUnderflowException.
            ByteBuffer buffer = ByteBuffer.wrap(encryptedModelArr);
            byte[] iv = new byte[12];
            buffer.get(iv);
            byte[] salt = new byte[16];
            buffer.get(salt);
            byte[] cipherText = new byte[buffer.remaining()];
            buffer.get(cipherText);

            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2withHmacSHA1");
            // 65536 PBKDF2 iterations produce a 256-bit key, used as the AES key below.
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 65536, 256);

            SecretKeySpec secretKey = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec2 = new GCMParameterSpec(128, iv);

            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec2);

            // doFinal verifies the GCM tag and throws AEADBadTagException, a BadPaddingException,
            // if data or key do not match, so nothing is written for that asset.
            byte[] plain = cipher.doFinal(cipherText);

            if(!forusTmp.exists()) {
                forusTmp.mkdir();
            }
            if(!modelTarget.exists()) {
                modelTarget.createNewFile();
            }
            FileOutputStream modelOutput = new FileOutputStream(modelTarget);
            modelOutput.write(plain);
            modelOutput.close();
        }
    }

    // Ids of the decrypted model files that are kept
    public static final String modelIds[] = {
            String.valueOf(1960736332), // face detection
            String.valueOf(305434043),
            String.valueOf(-1238344183)
    };
}

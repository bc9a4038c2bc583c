/*
 * Encrypts the plaintext of a results file into a separate file, either with fresh AES keys in
 * JNCryptor's format (encryptSymmetric) or block by block with an RSA public key loaded from an
 * app resource (encryptAsymmetric). Both paths write to the same target, built by getEncryptedFile
 * from the file's uuid, type and the ENCRYPTED state. The two AES keys exist only in this object's
 * fields after encryptSymmetric, so callers must read them through the getters on the same
 * instance.
 */
package io.intrepid.sonde.crypto;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;

import com.crashlytics.android.Crashlytics;

import io.intrepid.sonde.models.ResultsFile;
import io.intrepid.sonde.models.ResultsFileState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.JNCryptor;

import timber.log.Timber;

public class ResultsFileEncryptor {
    private static final int SECRET_KEY_LENGTH_BITS = 256;

    /**
     * Plaintext chunks in encryptAsymmetric are this minus RSA_PADDING_SIZE, so 263 - 11 = 252
     * bytes at most per RSA block.
     */
    private static final int RSA_OUTPUT_BLOCK_SIZE = 263;
    private static final int RSA_PADDING_SIZE = 11;
    private static final String ASYMMETRIC_TRANSFORMATION = "RSA/NONE/PKCS1Padding";

    private ResultsFile file;
    /**
     * Null until encryptSymmetric runs; each call generates a new pair and replaces the previous
     * keys.
     */
    private SecretKey encryptionKey;
    private SecretKey hmacKey;
    private Context context;

    public ResultsFileEncryptor(Context context, ResultsFile file) {
        this.context = context;
        this.file = file;
    }

    public SecretKey getEncryptionKey() {
        return encryptionKey;
    }

    public SecretKey getHmacKey() {
        return hmacKey;
    }

    public void encryptSymmetric() throws Exception {
        final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(SECRET_KEY_LENGTH_BITS);
        encryptionKey = keyGenerator.generateKey();
        hmacKey = keyGenerator.generateKey();

        final JNCryptor encryptor = new AES256JNCryptor();
        // The whole file is read into one array, so memory use grows with file size, which is why
        // the encryption below catches OutOfMemoryError.
        final byte[] clearText = readFromFile();
        try {
            // If this runs out of memory, the error is logged and thrown on, and no encrypted file
            // is written.
            byte[] cipherText = encryptor.encryptData(clearText, encryptionKey, hmacKey);
            writeToFile(cipherText);
        } catch (OutOfMemoryError e) {
            Crashlytics.log(e.toString());
            // Wrapping the error lets callers handle it through the method's declared checked
            // exception.
            throw new Exception(e);
        }
    }

    public void encryptAsymmetric() throws Exception {
        Resources res = context.getResources();
        // The key is looked up by name at runtime; if no raw resource named "sondepublic" exists,
        // getIdentifier returns 0 and openRawResource throws Resources.NotFoundException.
        InputStream inStream = res.openRawResource(res.getIdentifier("sondepublic", "raw", context.getPackageName()));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        int byteRead;
        try {
            while ((byteRead = inStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, byteRead);
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        inStream.close();
        // The resource holds Base64 text, which must be decoded to the DER bytes that
        // X509EncodedKeySpec expects.
        byte[] publicBytes = Base64.decode(bytes.toByteArray(), Base64.DEFAULT);
        bytes.close();

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = keyFactory.generatePublic(keySpec);

        Cipher encryptCipher = Cipher.getInstance(ASYMMETRIC_TRANSFORMATION);
        encryptCipher.init(Cipher.ENCRYPT_MODE, pubKey);

        FileInputStream fin = new FileInputStream(file.getFile());
        FileOutputStream fout = new FileOutputStream(getEncryptedFile());

        int len;
        // each plaintext block must leave room for the PKCS#1 padding
        buffer = new byte[RSA_OUTPUT_BLOCK_SIZE - RSA_PADDING_SIZE];
        try {
            while ((len = fin.read(buffer)) != -1) {
                // Copying exactly len bytes keeps leftover bytes from a previous, longer read out
                // of the block, e.g. a 600-byte file gives chunks of 252, 252 and 96 bytes.
                byte[] chunk = new byte[len];
                System.arraycopy(buffer, 0, chunk, 0, len);

                // doFinal resets the cipher, so the same instance encrypts each chunk
                // independently and each chunk yields its own RSA output block.
                byte[] encryptedChunk = encryptCipher.doFinal(chunk);
                fout.write(encryptedChunk);
            }
        } finally {
            fin.close();
            fout.close();
        }
    }

    private byte[] readFromFile() throws Exception {
        File rawFile = file.getFile();
        byte[] bytes = new byte[(int) rawFile.length()];
        FileInputStream input = new FileInputStream(rawFile);
        try {
            int readBytes = input.read(bytes); // TODO: Should we loop here until we read everything?
            Timber.d("bytes read: %d", readBytes);
        } finally {
            input.close();
        }
        return bytes;
    }

    private void writeToFile(byte[] cipherText) throws Exception {
        FileOutputStream fos = new FileOutputStream(getEncryptedFile());
        try {
            fos.write(cipherText);
        } finally {
            fos.close();
        }
    }

    /**
     * Both encrypt methods write here, so a later call overwrites any earlier encrypted output for
     * the same file.
     */
    private File getEncryptedFile() {
        return new File(ResultsFile.getFilename(context, file.getUuid(), file.getFileType(), ResultsFileState.ENCRYPTED));
    }
}

/*
 * Encrypts one set of test results in the background. An optional raw data file is encrypted with
 * the symmetric method and its plaintext deleted, and its key and HMAC key are Base64-encoded into
 * the metadata. The metadata is then written as JSON and encrypted with the asymmetric method.
 * Both output files share one UUID, taken from the raw file or generated when there is none. A
 * failure in either stage is logged and sent to Crashlytics, and the export service is started in
 * every case.
 */
package io.intrepid.sonde.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.crashlytics.android.Crashlytics;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.intrepid.sonde.crypto.ResultsFileEncryptor;
import io.intrepid.sonde.models.GeneralResultsMetadata;
import io.intrepid.sonde.models.ResultsFile;
import io.intrepid.sonde.models.ResultsFileState;
import io.intrepid.sonde.models.ResultsFileType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import timber.log.Timber;

public class TestResultsEncryptionService extends IntentService {
    public static final String EXTRA_METADATA = "metadata";
    public static final String EXTRA_RAW_FILENAME = "rawFilename";

    public static Intent newIntent(Context context, GeneralResultsMetadata metadata) {
        // Passing a null filename leaves out the raw-file extra, so only the metadata is
        // processed.
        return newIntent(context, metadata, null);
    }

    public static Intent newIntent(Context context, GeneralResultsMetadata metadata,
                                   String rawFilename) {
        Intent intent = new Intent(context, TestResultsEncryptionService.class);
        intent.putExtra(EXTRA_METADATA, metadata);
        // A null filename is never stored, which makes hasExtra return false in onHandleIntent.
        if (rawFilename != null) {
            intent.putExtra(EXTRA_RAW_FILENAME, rawFilename);
        }
        return intent;
    }

    public TestResultsEncryptionService() {
        super("TestResultsEncryptionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeneralResultsMetadata metadata = intent.getParcelableExtra(EXTRA_METADATA);
        ResultsFile rawFile = null;
        if (intent.hasExtra(EXTRA_RAW_FILENAME)) {
            try {
                String rawFilename = intent.getStringExtra(EXTRA_RAW_FILENAME);
                // rawFile is assigned before encryption, so its UUID is still reused for the
                // metadata file even if encryption then throws.
                rawFile = new ResultsFile(new File(rawFilename));
                encryptRawFile(metadata, rawFile);
                // This call and the key setters run only when encryption succeeds. After a
                // failure, the metadata is still written but may lack the raw-file name or keys.
                metadata.setRawDataName(rawFile.getRecordName());
            } catch (Exception e) {
                Timber.e(e, "Failure encrypting raw file");
                Crashlytics.logException(e);
            }
        }
        try {
            // Reusing the raw file's UUID pairs the two outputs; without a raw file, a random UUID
            // names the metadata file alone.
            String uuid = rawFile != null ? rawFile.getUuid() : UUID.randomUUID().toString();
            String metadataFilename = ResultsFile.getFilename(this, uuid, ResultsFileType.META,
                    ResultsFileState.UNENCRYPTED);
            metadataFilename = writeMetadataFile(metadata, metadataFilename);
            ResultsFile metadataFile = new ResultsFile(new File(metadataFilename));
            encryptMetadataFile(metadataFile);
        } catch (Exception e) {
            Timber.e(e, "Failure encrypting metadata file");
            Crashlytics.logException(e);
        }

        startService(TestResultsExportService.newIntent(this));
    }

    private void encryptRawFile(GeneralResultsMetadata metadata, ResultsFile rawFile)
            throws Exception {
        ResultsFileEncryptor encryptor = new ResultsFileEncryptor(this, rawFile);
        encryptor.encryptSymmetric();
        rawFile.delete();

        // Keys are read after encryption and stored in the metadata before it is written, which is
        // why the raw file must be handled first.
        byte[] encryptionKey = encryptor.getEncryptionKey().getEncoded();
        String encodedKey = Base64.encodeToString(encryptionKey, Base64.NO_WRAP);
        metadata.setKey(encodedKey);

        byte[] hmacKey = encryptor.getHmacKey().getEncoded();
        encodedKey = Base64.encodeToString(hmacKey, Base64.NO_WRAP);
        metadata.setHmacKey(encodedKey);
    }

    private String writeMetadataFile(GeneralResultsMetadata metadata, String filename)
            throws Exception {
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        String metadataJson = gson.toJson(metadata);
        FileOutputStream fos = new FileOutputStream(filename);
        try {
            fos.write(metadataJson.getBytes("UTF-8"));
        } finally {
            fos.close();
        }
        return filename;
    }

    private void encryptMetadataFile(ResultsFile metadataFile) throws Exception {
        ResultsFileEncryptor encryptor = new ResultsFileEncryptor(this, metadataFile);
        encryptor.encryptAsymmetric();
        metadataFile.delete();
    }
}

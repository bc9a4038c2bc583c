/*
 * Follows a recording from the device to the server. TestResultsEncryptionService turns a WAV file
 * and its metadata into encrypted files and starts TestResultsExportService. That service uploads
 * the files once a network is connected and removes them from the device. The uploads are then
 * decrypted: the metadata with the test private RSA key, and the recording with the AES and HMAC
 * keys that the metadata holds. A second test feeds numbered samples and delays the microphone
 * read in progress at Finish, then checks that the encrypted WAV still holds every sample in
 * order.
 */
package io.intrepid.sonde.services;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.google.common.util.concurrent.Uninterruptibles;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.models.FreeSpeechResultsMetadata;
import io.intrepid.sonde.models.ResultsFile;
import io.intrepid.sonde.models.ResultsFileState;
import io.intrepid.sonde.models.ResultsFileType;
import io.intrepid.sonde.screens.sentencereading.SentenceReadingRecordingActivity;
import io.intrepid.sonde.utils.WaveUtils;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static android.os.Looper.getMainLooper;
import static io.intrepid.sonde.TestSupport.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultsUploadTest {
    @Rule
    public final StandInServer standIn = new StandInServer("upload@example.org");

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void recordingIsEncryptedUploadedAndReadableWithTheStudyKey() throws Exception {
        // A fresh UUID gives the results file names, and every later file lookup and upload key
        // starts with it.
        String uuid = UUID.randomUUID().toString();
        File wav = new File(ResultsFile.getFilename(app, uuid, ResultsFileType.RAW, ResultsFileState.UNENCRYPTED));
        byte[] pcm = new byte[3000];
        for (int i = 0; i < pcm.length; i++) {
            // The cast wraps, so the data runs 0 to 127 and then -128 and so on, and any lost or
            // reordered byte would change the result.
            pcm[i] = (byte) i;
        }
        // Writes the 3000 bytes of PCM into a WAV file at the unencrypted raw-results path.
        WaveUtils.pcmToWave(new FileOutputStream(wav), new ByteArrayInputStream(pcm), pcm.length, (short) 1, 44100, (short) 2);
        byte[] recording = Files.readAllBytes(wav.toPath());
        FreeSpeechResultsMetadata metadata = new FreeSpeechResultsMetadata();
        metadata.setActivity("freespeech");
        metadata.setPrompt("Describe what you did yesterday.");

        TestResultsEncryptionService encryption = Robolectric.setupService(TestResultsEncryptionService.class);
        // onHandleIntent is called directly, so encryption finishes before the next line runs.
        encryption.onHandleIntent(TestResultsEncryptionService.newIntent(app, metadata, wav.getPath()));

        // The plain WAV is deleted once it is encrypted.
        assertFalse(wav.exists());
        // Two .enc files remain for this UUID: the recording and its metadata.
        assertEquals(2, app.getFilesDir().list((dir, name) -> name.startsWith(uuid) && name.endsWith(".enc")).length);
        Intent export = shadowOf(encryption).getNextStartedService();
        assertEquals(TestResultsExportService.class.getName(), export.getComponent().getClassName());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected Wi-Fi network so the export service goes ahead with the upload.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildService(TestResultsExportService.class, export).create().startCommand(0, 1);
        // Polls for at most 250 rounds of 20 ms, which is about 5 seconds, and idles the main
        // looper each round. It stops as soon as no file with this UUID remains.
        for (int i = 0; i < 250 && app.getFilesDir().list((dir, name) -> name.startsWith(uuid)).length > 0; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Every file for this UUID is gone from the device after upload.
        assertEquals(0, app.getFilesDir().list((dir, name) -> name.startsWith(uuid)).length);

        // Uploads are keyed by file name: the UUID followed by .meta or .raw.
        Map<String, byte[]> uploads = standIn.server.uploads();
        JsonObject stored = new JsonParser().parse(decryptMetadata(uploads.get(uuid + ".meta"))).getAsJsonObject();
        // The metadata points to its recording by the recording's upload name.
        assertEquals(uuid + ".raw", stored.get("raw_data_name").getAsString());
        assertEquals("freespeech", stored.get("activity").getAsString());
        assertEquals("Describe what you did yesterday.", stored.get("prompt").getAsString());
        // The decrypted upload must equal the original WAV file byte for byte.
        assertArrayEquals(recording, decryptRecording(uploads.get(uuid + ".raw"), stored));
    }

    @Test
    public void finishWhileTheMicrophoneDeliversEncryptsAWavOfEverySampleFed() throws Exception {
        // A microphone that numbers its samples and delivers a 4096-byte buffer about every 46 ms.
        int[] fed = {0};
        // Set just before Finish, so only reads that start after that point take the extra delay.
        AtomicBoolean finishing = new AtomicBoolean();
        ShadowAudioRecord.setSourceProvider(audioRecord -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean isBlocking) {
                // A microphone's read waits until its buffer is full, and ending the recording does
                // not cut it short; here the read in flight at Finish returns late, as on a busy
                // device.
                Uninterruptibles.sleepUninterruptibly(46, TimeUnit.MILLISECONDS);
                if (finishing.get()) {
                    Uninterruptibles.sleepUninterruptibly(500, TimeUnit.MILLISECONDS);
                }
                for (int i = 0; i < size; i++) {
                    // Each sample is its running count, cast to short, so the WAV order can be
                    // checked sample by sample.
                    audio[offset + i] = (short) fed[0]++;
                }
                return size;
            }
        });
        SentenceReadingRecordingActivity screen = open(SentenceReadingRecordingActivity.class,
                SentenceReadingRecordingActivity.newIntent(app));
        // Lets several buffers arrive before Finish, at about 46 ms each.
        Thread.sleep(300);
        finishing.set(true);
        screen.findViewById(R.id.nav_layout).performClick();

        // Android starts the encryption service at once.
        Intent intent = shadowOf(app).getNextStartedService();
        // The encryption runs here synchronously on the intent started by Finish.
        Robolectric.setupService(TestResultsEncryptionService.class).onHandleIntent(intent);

        // The UUID is recovered from the raw file name that the intent carried, and it then
        // locates both encrypted files.
        String uuid = new ResultsFile(new File(intent.getStringExtra(TestResultsEncryptionService.EXTRA_RAW_FILENAME))).getUuid();
        JsonObject stored = new JsonParser().parse(decryptMetadata(Files.readAllBytes(Paths.get(
                ResultsFile.getFilename(app, uuid, ResultsFileType.META, ResultsFileState.ENCRYPTED))))).getAsJsonObject();
        ByteBuffer wav = ByteBuffer.wrap(decryptRecording(Files.readAllBytes(Paths.get(
                ResultsFile.getFilename(app, uuid, ResultsFileType.RAW, ResultsFileState.ENCRYPTED))), stored))
                .order(ByteOrder.LITTLE_ENDIAN);
        assertTrue(fed[0] > 0);
        // Each sample is 2 bytes, so n samples fed must give a data chunk size of 2n at offset 40.
        // For example, 4096 samples give 8192.
        assertEquals(fed[0] * 2, wav.getInt(40));
        for (int i = 0; i < fed[0]; i++) {
            // Sample data starts right after the 44-byte header, so sample i is read at offset 44
            // + 2i.
            assertEquals((short) i, wav.getShort(44 + i * 2));
        }
    }

    /** Decrypts a recording with the keys that its decrypted metadata holds. */
    private static byte[] decryptRecording(byte[] encrypted, JsonObject metadata) throws Exception {
        // The keys are stored Base64-encoded without line breaks, and NO_WRAP decodes them that
        // way.
        byte[] key = Base64.decode(metadata.get("key").getAsString(), Base64.NO_WRAP);
        byte[] hmacKey = Base64.decode(metadata.get("hmac_key").getAsString(), Base64.NO_WRAP);
        // Decrypts with the AES key and checks the HMAC-SHA256 key together, so wrong keys or
        // altered data raise an exception.
        return new AES256JNCryptor().decryptData(encrypted, new SecretKeySpec(key, "AES"),
                new SecretKeySpec(hmacKey, "HmacSHA256"));
    }

    /** Each 512-byte block is one RSA-encrypted chunk of the JSON, decrypted with the test-only key. */
    private static String decryptMetadata(byte[] encrypted) throws Exception {
        // The private key is read from the test resources, relative to the working directory the
        // tests run in.
        String pem = new String(Files.readAllBytes(Paths.get("src/test/resources/sondeprivate.pem")), "US-ASCII");
        // The regex removes the BEGIN and END lines; Base64.DEFAULT skips the line breaks in the
        // PEM body, leaving the PKCS#8 DER bytes.
        byte[] der = Base64.decode(pem.replaceAll("-----[A-Z ]+-----", ""), Base64.DEFAULT);
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        // A length that is not a multiple of 512 cannot be split into whole RSA blocks.
        if (encrypted.length % 512 != 0) {
            fail("not whole 4096-bit blocks");
        }
        // Each block decrypts on its own, and the plain chunks are joined in order. For example,
        // 1024 bytes give two blocks, at offsets 0 and 512.
        for (int offset = 0; offset < encrypted.length; offset += 512) {
            json.write(cipher.doFinal(encrypted, offset, 512));
        }
        // Fails on an empty upload, which would otherwise parse as no JSON at all.
        assertTrue(json.size() > 0);
        return json.toString("UTF-8");
    }
}

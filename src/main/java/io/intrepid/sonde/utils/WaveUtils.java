package io.intrepid.sonde.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class WaveUtils {
    private static final int WAVE_HEADER_SIZE = 44;
    private static final int BUFFER_SIZE = 4096;

    /**
     * Writes a 44-byte little-endian RIFF/WAVE header for PCM data of pcmLengthBytes, then copies
     * the PCM bytes after it. Both streams are closed, also on error.
     */
    public static void pcmToWave(OutputStream wav, InputStream pcm, int pcmLengthBytes, short channels,
                                 int sampleRateHz, short sampleSizeBytes) throws IOException {
        try {
            ByteBuffer header = ByteBuffer.allocate(WAVE_HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes(StandardCharsets.US_ASCII));
            // The size of everything after this field: the rest of the header and the data.
            header.putInt(WAVE_HEADER_SIZE - 8 + pcmLengthBytes);
            header.put("WAVE".getBytes(StandardCharsets.US_ASCII));
            header.put("fmt ".getBytes(StandardCharsets.US_ASCII));
            header.putInt(16); // fmt chunk size
            header.putShort((short) 1); // format 1 is uncompressed PCM
            header.putShort(channels);
            header.putInt(sampleRateHz);
            header.putInt(sampleRateHz * channels * sampleSizeBytes); // byte rate
            header.putShort((short) (channels * sampleSizeBytes)); // block align
            header.putShort((short) (8 * sampleSizeBytes)); // bits per sample
            header.put("data".getBytes(StandardCharsets.US_ASCII));
            header.putInt(pcmLengthBytes);
            wav.write(header.array());

            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = pcm.read(buffer)) != -1) {
                wav.write(buffer, 0, read);
            }
        } finally {
            try {
                pcm.close();
            } finally {
                wav.close();
            }
        }
    }
}

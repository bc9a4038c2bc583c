/*
 * Names and parses result files kept in the app's internal files directory. Names have the form
 * uuid.type[.state], for example abc.raw.enc for RAW and ENCRYPTED. newFilename and getFilename
 * build the full path, while the constructor and setFile split a File's name back into uuid,
 * ResultsFileType and ResultsFileState. An upload URL can be attached separately.
 */
package io.intrepid.sonde.models;

import android.content.Context;

import java.io.File;
import java.util.UUID;

public class ResultsFile {
    private static final String RESULTS_FILE_DELIMITER = ".";
    private static final int FILENAME_SEGMENT_UUID = 0;
    private static final int FILENAME_SEGMENT_FILE_TYPE = 1;
    private static final int FILENAME_SEGMENT_FILE_STATE = 2;
    private static final int FILENAME_SEGMENT_COUNT = 3;

    private String uuid;
    private ResultsFileType fileType;
    private ResultsFileState fileState;
    private File file;
    private String uploadUrl;

    /**
     * A fresh random UUID keeps names distinct, and its hyphenated text holds no dots, so the name
     * still splits into the expected segments.
     */
    public static String newFilename(Context context, ResultsFileType fileType, ResultsFileState fileState) {
        return getFilename(context, UUID.randomUUID().toString(), fileType, fileState);
    }

    public static String getFilename(Context context, String uuid,
                                     ResultsFileType fileType, ResultsFileState fileState) {
        String filename = uuid + RESULTS_FILE_DELIMITER + fileType.getExtension();
        // A null state leaves the name as uuid.type, with only two segments.
        if (fileState != null) {
            filename += RESULTS_FILE_DELIMITER + fileState.getExtension();
        }

        return (getPath(context) + File.separator + filename);
    }

    private static String getPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public ResultsFile(File file) {
        setFile(file);
    }

    public File getFile() {
        return file;
    }

    /**
     * Parses the name again on every call; if the new name does not split into three parts, the
     * uuid, type and state from any earlier file stay as they were.
     */
    public void setFile(File file) {
        this.file = file;
        bind();
    }

    public String getUuid() {
        return uuid;
    }

    public ResultsFileType getFileType() {
        return fileType;
    }

    public ResultsFileState getFileState() {
        return fileState;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public boolean delete() {
        return file.delete();
    }

    /**
     * Returns the name without the state segment, e.g. abc.raw for abc.raw.enc. It reads fileType,
     * so it needs a name that bind has parsed.
     */
    public String getRecordName() {
        return (uuid + RESULTS_FILE_DELIMITER + fileType.getExtension());
    }

    private void bind() {
        // split takes a regex, so the dot is escaped. A two-segment name such as abc.raw fails the
        // length check and sets nothing, and an unknown type or state extension parses to null.
        String[] fileNameSegments = file.getName().split("\\.");
        if (fileNameSegments.length == FILENAME_SEGMENT_COUNT) {
            uuid = fileNameSegments[FILENAME_SEGMENT_UUID];
            fileType = ResultsFileType.getFileType(fileNameSegments[FILENAME_SEGMENT_FILE_TYPE]);
            fileState = ResultsFileState.getFileState(fileNameSegments[FILENAME_SEGMENT_FILE_STATE]);
        }
    }
}

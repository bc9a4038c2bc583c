/*
 * Maps the state suffix of a results file name to a constant: "un" for UNENCRYPTED and "enc" for
 * ENCRYPTED.
 */
package io.intrepid.sonde.models;

public enum ResultsFileState {
    UNENCRYPTED("un"),
    ENCRYPTED("enc");

    private String extension;

    /**
     * Searches the constants in order; an unmatched or null extension returns null rather than
     * throwing.
     */
    public static ResultsFileState getFileState(String extension) {
        for (ResultsFileState state : ResultsFileState.values()) {
            if (state.extension.equals(extension)) {
                return state;
            }
        }

        return null;
    }

    ResultsFileState(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}

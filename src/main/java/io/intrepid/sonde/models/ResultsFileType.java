/*
 * Maps the type segment of a results file name to a constant: "raw" for RAW and "meta" for META.
 */
package io.intrepid.sonde.models;

public enum ResultsFileType {
    RAW("raw"),
    META("meta");

    private String extension;

    /**
     * Returns null when no constant's extension equals the argument, including for null input.
     */
    public static ResultsFileType getFileType(String extension) {
        for (ResultsFileType type : ResultsFileType.values()) {
            if (type.extension.equals(extension)) {
                return type;
            }
        }

        return null;
    }

    ResultsFileType(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}

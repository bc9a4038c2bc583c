package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

/**
 * Serializes as {"upload_data": {"name": ...}}, where name is the results file's record name,
 * such as "<uuid>.raw" or "<uuid>.meta".
 */
public class UploadRequestBody {
    public static class UploadData {
        @SerializedName("name")
        private String name;

        public UploadData() {
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @SerializedName("upload_data")
    private UploadData uploadData;

    public UploadRequestBody() {
    }

    public void setUploadData(UploadData uploadData) {
        this.uploadData = uploadData;
    }
}

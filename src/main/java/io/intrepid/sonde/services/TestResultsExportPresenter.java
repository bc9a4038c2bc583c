/*
 * Uploads encrypted results files listed by the callback. Each file is wrapped, kept only if it is
 * encrypted and wifi is connected, paired with an upload URL fetched from the API, then PUT to
 * that URL and deleted on success. exportFiles starts a cycle, or, if one is already running, sets
 * a flag so that terminate runs one more cycle after the current stream completes or errors. When
 * no repeat is pending, terminate tells the callback to stop. onDestroy clears the callback and
 * cancels the subscription.
 */
package io.intrepid.sonde.services;

import com.crashlytics.android.Crashlytics;

import io.intrepid.sonde.models.PayloadResponseWrapper;
import io.intrepid.sonde.models.ResultsFile;
import io.intrepid.sonde.models.ResultsFileState;
import io.intrepid.sonde.models.UploadRequestBody;
import io.intrepid.sonde.models.UploadUrl;
import io.intrepid.sonde.rest.SondeApi;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class TestResultsExportPresenter {


    private Callback callback;

    private SondeApi sondeApi;
    /**
     * running stays true from the start of a cycle until terminate finds no pending repeat;
     * repeatCycle records that exportFiles was called meanwhile, so any number of such calls
     * collapse into a single rerun.
     */
    private boolean running;
    private boolean repeatCycle;
    private Subscription exportFilesSubscription;

    TestResultsExportPresenter(Callback callback,
                               SondeApi sondeApi) {
        this.callback = callback;
        this.sondeApi = sondeApi;
    }

    void onDestroy() {
        running = false;
        callback = null;

        // Unsubscribing stops the stream from delivering further results or calling terminate,
        // since the callback is now null.
        if (exportFilesSubscription != null && !exportFilesSubscription.isUnsubscribed()) {
            exportFilesSubscription.unsubscribe();
        }
    }

    void exportFiles() {

        if (!running) {
            running = true;
            cycle();
        } else {
            // The file list is read again when the rerun starts, so files written during the
            // current cycle are picked up.
            repeatCycle = true;
        }
    }

    /**
     * callback.getFiles() is evaluated immediately on the calling thread; the API call and the
     * upload run on the io scheduler, while results, errors and completion arrive on the main
     * thread, where terminate changes the flags.
     */
    private void cycle() {

        //define the chain of file transformations
        exportFilesSubscription = Observable.from(callback.getFiles())

                .map(file -> new ResultsFile(file))

                .filter(resultsFile -> isEncrypted(resultsFile))

                .filter(resultsFile -> isWifiAvailable(resultsFile))

                //retrieve an upload url for this results file's record name
                .flatMap(new Func1<ResultsFile, Observable<PayloadResponseWrapper<UploadUrl>>>() {
                    @Override
                    public Observable<PayloadResponseWrapper<UploadUrl>> call(ResultsFile resultsFile) {
                        // The request carries only the record name; the flatMap result selector
                        // joins the returned URL back to the same ResultsFile.
                        UploadRequestBody uploadRequestBody = new UploadRequestBody();
                        UploadRequestBody.UploadData data = new UploadRequestBody.UploadData();
                        data.setName(resultsFile.getRecordName());
                        uploadRequestBody.setUploadData(data);
                        return sondeApi.getUploadUrl(uploadRequestBody);
                    }
                }, (resultsFile, uploadUrlPayloadResponseWrapper) ->

                        //attach the url to the file
                        attachUploadUrl(resultsFile, uploadUrlPayloadResponseWrapper))

                //transmit the file
                .map(resultsFile -> transmitFile(resultsFile))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(resultsFile -> logUploaded(resultsFile), this::onError, this::terminate);

    }


    static Boolean isEncrypted(ResultsFile resultsFile) {
        return resultsFile.getFileState() == ResultsFileState.ENCRYPTED;
    }

    /**
     * The argument is ignored and wifi is checked again for each file, so losing wifi mid-stream
     * skips the remaining files instead of failing.
     */
    final Boolean isWifiAvailable(ResultsFile resultsFile) {
        return callback.isConnectedToWifi();
    }

    /**
     * Mutates the given file and returns that same instance.
     */
    static ResultsFile attachUploadUrl(ResultsFile resultsFile, PayloadResponseWrapper<UploadUrl> uploadUrlPayloadResponseWrapper) {
        resultsFile.setUploadUrl(uploadUrlPayloadResponseWrapper.getPayload().getUrl());
        return resultsFile;
    }

    static void logUploaded(ResultsFile resultsFile) {
        Timber.d("uploaded %s to %s", resultsFile.getRecordName(), resultsFile.getUploadUrl());
    }

    /**
     * Any error, including a failed URL request for a single file, ends the whole stream;
     * terminate still runs so a pending repeat or the stop request happens.
     */
    final void onError(Throwable throwable) {
        Timber.e(throwable, "results export stream encountered an error");
        Crashlytics.logException(throwable);
        terminate();
    }

    /**
     * Runs a blocking call on the io thread; a non-2xx response or an IOException is only logged
     * and the file is kept for a later cycle, and the file is returned in every case.
     */
    final ResultsFile transmitFile(ResultsFile resultsFile) {
        OkHttpClient httpClient = getHttpClient();
        File file = resultsFile.getFile();
        String uploadUrl = resultsFile.getUploadUrl();

        Request request = new Request.Builder()
                .url(uploadUrl)
                .put(RequestBody.create(MEDIA_TYPE_OCTET_STREAM, file))
                .build();

        try {
            Response response = httpClient.newCall(request).execute();

            if (response.isSuccessful()) {
                resultsFile.delete();
            } else {
                Timber.e("Failure transmitting file %s", file.getName());
            }
            response.close();
        } catch (IOException e) {
            Timber.e(e, "Failure transmitting file %s", file.getName());
        }

        return resultsFile;
    }

    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");

    private OkHttpClient httpClient;

    /**
     * Built on first use and then reused for every file and cycle.
     */
    private OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().build();
        }

        return httpClient;
    }

    private static void logVerbose(String message) {
        Timber.v(message);
    }

    final void terminate() {

        if (repeatCycle) {
            repeatCycle = false;
            cycle();
        } else {
            running = false;
            callback.terminate();
        }
    }

    interface Callback {

        File[] getFiles();

        boolean isConnectedToWifi();

        void terminate();
    }
}

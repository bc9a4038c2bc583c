/*
 * An Android service hosting the presenter: each start command triggers an export, files come from
 * the app's private files directory, wifi state comes from NetUtils, and the presenter's terminate
 * call stops the service. It returns no binder, so it cannot be bound.
 */
package io.intrepid.sonde.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import io.intrepid.sonde.rest.SondeRetrofitClient;
import io.intrepid.sonde.utils.NetUtils;

import java.io.File;

public class TestResultsExportService extends Service implements TestResultsExportPresenter.Callback {

    public static Intent newIntent(Context context) {
        return new Intent(context, TestResultsExportService.class);
    }

    private TestResultsExportPresenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();

        presenter = new TestResultsExportPresenter(this, SondeRetrofitClient.getApi(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        presenter.exportFiles();

        // START_STICKY asks the system to recreate the service if it is killed, which calls
        // onStartCommand again and restarts an export.
        return START_STICKY;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public File[] getFiles() {
        // Every entry in the directory is offered; the presenter keeps only those whose
        // ResultsFile state is encrypted.
        return getFilesDir().listFiles();
    }

    @Override
    public void terminate() {
        stopSelf();
    }

    @Override
    public boolean isConnectedToWifi() {
        return NetUtils.isConnectedToWifi(this);
    }
}

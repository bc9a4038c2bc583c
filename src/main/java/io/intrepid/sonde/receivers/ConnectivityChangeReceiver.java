/*
 * Starts the test results export service whenever a broadcast arrives while NetUtils reports a
 * Wi-Fi connection; broadcasts received without Wi-Fi are ignored and nothing is queued for later.
 */
package io.intrepid.sonde.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.intrepid.sonde.services.TestResultsExportService;
import io.intrepid.sonde.utils.NetUtils;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetUtils.isConnectedToWifi(context)) {
            context.startService(TestResultsExportService.newIntent(context));
        }
    }

}

package io.intrepid.sonde.base;

import android.content.Context;

import io.intrepid.sonde.rest.SondeRetrofitClient;
import io.intrepid.sonde.settings.SharedPreferencesManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the configuration that BaseMvpActivity and BaseMvpFragment pass to createPresenter: work
 * on the io scheduler, results on the main thread, and the app's settings and API client.
 */
class PresenterConfigurationFactory {

  static PresenterConfiguration create(Context context) {
    return new PresenterConfiguration(Schedulers.io(), AndroidSchedulers.mainThread(),
        SharedPreferencesManager.getInstance(context), SondeRetrofitClient.getApi(context));
  }
}

/*
 * Holds the user id and the latest typed code, and drives two server calls. Confirmation sends
 * both values; on success it stores the returned user, fetches and stores the version, then sends
 * the view home. Resending sends only the user id. Both requests are added to subscriptions and
 * show the loading UI while running.
 */
package io.intrepid.sonde.screens.confirmemail;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.ConfirmEmailRequestBody;
import io.intrepid.sonde.models.PayloadResponseWrapper;
import io.intrepid.sonde.models.ResendEmailRequestBody;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.models.Version;
import io.intrepid.sonde.rest.SondeApiUtils;
import io.intrepid.sonde.utils.RxUtils;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

class ConfirmEmailPresenter extends BasePresenter<ConfirmEmailContract.View> implements ConfirmEmailContract.Presenter {

    /**
     * Set by the activity from its launching intent; null if that extra was absent.
     */
    private String userId;
    /**
     * Holds null until the first text change arrives.
     */
    private String codeInput;

    ConfirmEmailPresenter(@NonNull ConfirmEmailContract.View view,
                          @NonNull PresenterConfiguration presenterConfiguration) {
        super(view, presenterConfiguration);
    }

    @Override
    public void primaryNavButtonClicked() {
        confirmEmail();
    }

    @Override
    public void setCodeInput(String codeInput) {
        this.codeInput = codeInput;
        // The view always passes toString() of the field, so the value is non-null: "482913"
        // enables the button and "" disables it.
        view.setPrimaryNavButtonEnabled(!codeInput.equals(""));
    }

    @Override
    public void resendCode() {
        // The loading-visibility step comes after the switch to the UI thread, so its view calls
        // run on the UI thread.
        subscriptions.add(
                RxUtils.zipWithTimer(
                        sondeApi.resendEmail(new ResendEmailRequestBody(userId)))
                        .compose(subscribeOnIoObserveOnUi())
                        .compose(RxUtils.<Void>configureLoadingVisibility(view))
                        .subscribe(new Action1<Void>() {
                                       @Override
                                       public void call(Void response) {
                                       }
                                   }, new Action1<Throwable>() {
                                       @Override
                                       public void call(Throwable throwable) {
                                           view.showErrorMessage(R.string.resend_email_error);
                                       }
                                   }
                        ));
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void positiveAlertButtonClicked() {
        // Clearing the field makes the activity's text watcher call setCodeInput(""), which also
        // disables the primary button.
        view.setCodeText("");
        resendCode();
    }

    @Override
    public void negativeAlertButtonClicked() {
        view.setCodeText("");
    }

    private void confirmEmail() {
        subscriptions.add(
                RxUtils.zipWithTimer(
                        sondeApi.confirmEmail(new ConfirmEmailRequestBody(userId, codeInput)))
                        .flatMap(new Func1<PayloadResponseWrapper<SondeUser>, Observable<Version>>() {
                            @Override
                            public Observable<Version> call(PayloadResponseWrapper<SondeUser> sondeUserPayloadResponseWrapper) {
                                SondeUser user = sondeUserPayloadResponseWrapper.getPayload();
                                if (user != null) {
                                    userSettings.setSondeUser(user);
                                    return SondeApiUtils.getVersion(sondeApi, userSettings);
                                } else {
                                    // A missing payload becomes a plain error, which is not an
                                    // HttpException and so shows the generic message.
                                    return Observable.error(new RuntimeException());
                                }
                            }
                        })
                        .compose(this.<Version>subscribeOnIoObserveOnUi())
                        .compose(RxUtils.<Version>configureLoadingVisibility(view))
                        .subscribe(new Action1<Version>() {
                                       @Override
                                       public void call(Version response) {
                                           // The version is stored before navigating, so the home
                                           // screen can read it.
                                           userSettings.setVersion(response);
                                           view.navigateToHome();
                                       }
                                   }, new Action1<Throwable>() {
                                       @Override
                                       public void call(Throwable throwable) {
                                           // Only HTTP 422 counts as a wrong code: a 500 or a
                                           // network failure falls through to the generic error.
                                           // The return stops both messages from showing.
                                           if (throwable instanceof HttpException) {
                                               switch (((HttpException) throwable).code()) {
                                                   case 422:
                                                       view.showIncorrectCodeAlert();
                                                       return;
                                               }
                                           }
                                           view.showErrorMessage(R.string.confirm_email_error_generic);
                                       }
                                   }
                        ));
    }
}

/*
 * Declares the server's REST endpoints for Retrofit, which generates the implementation in
 * SondeRetrofitClient; each call returns an RxJava Observable that performs the request when
 * subscribed. Data responses arrive wrapped in PayloadResponseWrapper, while endpoints typed
 * Observable<Void> report only success or failure.
 */
package io.intrepid.sonde.rest;

import io.intrepid.sonde.models.ConfirmEmailRequestBody;
import io.intrepid.sonde.models.ConsentSection;
import io.intrepid.sonde.models.EditEmailRequestBody;
import io.intrepid.sonde.models.EditGroupRequestBody;
import io.intrepid.sonde.models.EditPasswordRequestBody;
import io.intrepid.sonde.models.FirebaseTokenRequestBody;
import io.intrepid.sonde.models.LoginCredentials;
import io.intrepid.sonde.models.PayloadResponseWrapper;
import io.intrepid.sonde.models.Questionnaire;
import io.intrepid.sonde.models.ResendEmailRequestBody;
import io.intrepid.sonde.models.ResetPasswordRequestBody;
import io.intrepid.sonde.models.SignUpRequestBody;
import io.intrepid.sonde.models.SondeUser;
import io.intrepid.sonde.models.UploadRequestBody;
import io.intrepid.sonde.models.UploadUrl;
import io.intrepid.sonde.models.UserGroup;
import io.intrepid.sonde.models.Version;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface SondeApi {

    /**
     * Paths begin with a slash, so Retrofit resolves each one against the host of the base URL,
     * replacing any path the base URL carries.
     */
    @POST("/authentications")
    Observable<PayloadResponseWrapper<SondeUser>> signIn(@Body LoginCredentials credentials);

    @POST("/users")
    Observable<PayloadResponseWrapper<SondeUser>> signUp(@Body SignUpRequestBody signUpRequestBody);

    @POST("/email_confirmation/resend_email_confirmation_code")
    Observable<Void> resendEmail(@Body ResendEmailRequestBody resendEmailRequestBody);

    @PATCH("/email_confirmation/confirm_email")
    Observable<PayloadResponseWrapper<SondeUser>> confirmEmail(@Body ConfirmEmailRequestBody confirmEmailRequestBody);

    @POST("/password_resets")
    Observable<Void> resetPassword(@Body ResetPasswordRequestBody resetPasswordRequestBody);

    @GET("/consent/{id}")
    Observable<PayloadResponseWrapper<ArrayList<ConsentSection>>> getConsent(@Path("id") String id);

    @GET("/latest_version")
    Observable<PayloadResponseWrapper<Version>> getVersion();

    @GET("/questionnaires/{id}")
    Observable<PayloadResponseWrapper<Questionnaire>> getQuestionnaire(@Path("id") String surveyId);

    /**
     * Asks the server for an upload URL described by the request body; the upload itself is not
     * one of the calls in this interface.
     */
    @POST("/presigned_uploads")
    Observable<PayloadResponseWrapper<UploadUrl>> getUploadUrl(@Body UploadRequestBody body);

    /**
     * These three calls share PATCH /users/{id} and differ only in the body serialized, so which
     * user fields change is decided by the fields present in that body.
     */
    @PATCH("/users/{id}")
    Observable<PayloadResponseWrapper<SondeUser>> updateEmail(@Path("id") String id, @Body EditEmailRequestBody body);

    @PATCH("/users/{id}")
    Observable<PayloadResponseWrapper<SondeUser>> updatePassword(@Path("id") String id, @Body EditPasswordRequestBody body);

    @PATCH("/users/{id}")
    Observable<Void> updateFcmToken(@Path("id") String id, @Body FirebaseTokenRequestBody body);

    @PATCH("/users/{id}/remove_fcm_token")
    Observable<Void> removeFcmToken(@Path("id") String id, @Body FirebaseTokenRequestBody body);

    /**
     * The request carries no id or body; the only user-specific data the client sends with it is
     * the Bearer token added by its interceptor.
     */
    @PATCH("/leave_group")
    Observable<PayloadResponseWrapper<SondeUser>> leaveStudy();

    @PATCH("/users_group")
    Observable<PayloadResponseWrapper<UserGroup>> updateUserGroup(@Body EditGroupRequestBody body);
}

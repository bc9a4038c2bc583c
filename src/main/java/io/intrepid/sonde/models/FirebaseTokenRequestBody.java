/*
 * Request body whose Gson form nests the given FCM token as {"user": {"fcm_token": token}}.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

public class FirebaseTokenRequestBody {
	@SerializedName("user")
	private Token token = new Token();

	public FirebaseTokenRequestBody(String fcmToken) {
		this.token.token = fcmToken;
	}

	private class Token {
		@SerializedName("fcm_token")
		private String token;
	}
}

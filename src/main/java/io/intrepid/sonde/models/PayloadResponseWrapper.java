/*
 * Unwraps the "payload" member of a JSON response into type T.
 */
package io.intrepid.sonde.models;

import com.google.gson.annotations.SerializedName;

public class PayloadResponseWrapper<T> {
	@SerializedName("payload")
	private T payload;

	public T getPayload() {
		return payload;
	}
}

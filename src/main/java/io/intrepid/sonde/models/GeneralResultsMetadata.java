/*
 * Abstract base for exercise results metadata: 22 string fields describing the activity, its start
 * and end times, the device, the app version and the user, filled through setters and flattened
 * into an Android Parcel. Subclasses call the Parcel constructor and writeToParcel through super
 * first and then handle their own fields. The whole hierarchy therefore forms one sequential
 * stream whose read order must equal its write order. endTime is the only field with a getter.
 */
package io.intrepid.sonde.models;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class GeneralResultsMetadata implements Parcelable {
	private String activity;
	private String subActivity;
	private String rawDataName;
	private String key;
	private String hmacKey;
	private String startTime;
	private String endTime;
	private String deviceCurrentYear;
	private String deviceUuid;
	private String manufacturer;
	private String deviceCurrentDateTime;
	private String versionId;
	private String deviceModel;
	private String systemVersion;
	private String deviceTimeZone;
	/**
	 * The processor count is stored as a String like every other field here, so it goes through
	 * writeString and readString rather than the int methods.
	 */
	private String deviceNumberOfProcessors;
	private String deviceLanguage;
	private String deviceLocalCountryCode;
	private String userId;
	private String accessCode;
	private String dateOfBirth;
	private String gender;

	/**
	 * Leaves every field null. writeString accepts null, so an object with only some fields set
	 * can still be parceled and restores those fields as null.
	 */
	GeneralResultsMetadata() {

	}

	/**
	 * Reads the 22 strings in the order writeToParcel writes them. A Parcel has no field tags, so
	 * moving a field in only one of the two methods shifts every later value; for example,
	 * swapping key and hmacKey here would restore each value into the other's field.
	 */
	GeneralResultsMetadata(Parcel in) {
		activity = in.readString();
		subActivity = in.readString();
		rawDataName = in.readString();
		key = in.readString();
		hmacKey = in.readString();
		startTime = in.readString();
		endTime = in.readString();
		deviceCurrentYear = in.readString();
		deviceUuid = in.readString();
		manufacturer = in.readString();
		deviceCurrentDateTime = in.readString();
		versionId = in.readString();
		deviceModel = in.readString();
		systemVersion = in.readString();
		deviceTimeZone = in.readString();
		deviceNumberOfProcessors = in.readString();
		deviceLanguage = in.readString();
		deviceLocalCountryCode = in.readString();
		userId = in.readString();
		accessCode = in.readString();
		dateOfBirth = in.readString();
		gender = in.readString();
	}

	/**
	 * Returns 0 because no field is a file descriptor, which is the only content flag Parcelable
	 * defines.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(activity);
		dest.writeString(subActivity);
		dest.writeString(rawDataName);
		dest.writeString(key);
		dest.writeString(hmacKey);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(deviceCurrentYear);
		dest.writeString(deviceUuid);
		dest.writeString(manufacturer);
		dest.writeString(deviceCurrentDateTime);
		dest.writeString(versionId);
		dest.writeString(deviceModel);
		dest.writeString(systemVersion);
		dest.writeString(deviceTimeZone);
		dest.writeString(deviceNumberOfProcessors);
		dest.writeString(deviceLanguage);
		dest.writeString(deviceLocalCountryCode);
		dest.writeString(userId);
		dest.writeString(accessCode);
		dest.writeString(dateOfBirth);
		dest.writeString(gender);
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setSubActivity(String subActivity) {
		this.subActivity = subActivity;
	}

	public void setRawDataName(String rawDataName) {
		this.rawDataName = rawDataName;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setHmacKey(String hmacKey) {
		this.hmacKey = hmacKey;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setDeviceCurrentYear(String deviceCurrentYear) {
		this.deviceCurrentYear = deviceCurrentYear;
	}

	public void setDeviceUuid(String deviceUuid) {
		this.deviceUuid = deviceUuid;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setDeviceCurrentDateTime(String deviceCurrentDateTime) {
		this.deviceCurrentDateTime = deviceCurrentDateTime;
	}

	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public void setDeviceTimeZone(String deviceTimeZone) {
		this.deviceTimeZone = deviceTimeZone;
	}

	public void setDeviceNumberOfProcessors(String deviceNumberOfProcessors) {
		this.deviceNumberOfProcessors = deviceNumberOfProcessors;
	}

	public void setDeviceLanguage(String deviceLanguage) {
		this.deviceLanguage = deviceLanguage;
	}

	public void setDeviceLocalCountryCode(String deviceLocalCountryCode) {
		this.deviceLocalCountryCode = deviceLocalCountryCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
}

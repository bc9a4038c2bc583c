/*
 * Notification kinds keyed by a string id. getNotificationType returns the constant whose id
 * equals the given string, or null for an unknown or null input; e.g. "version_update" gives
 * VERSION_UPDATE.
 */
package io.intrepid.sonde.models;

public enum NotificationType {
	RECURRING("recurring"), VERSION_UPDATE("version_update");

	public String id;

	NotificationType(String id) {
		this.id = id;
	}

	public static NotificationType getNotificationType(String id) {
		NotificationType type = null;

		for (NotificationType notificationType : values()) {
			if (notificationType.id != null && notificationType.id.equals(id)) {
				type = notificationType;
				break;
			}
		}

		return type;
	}
}

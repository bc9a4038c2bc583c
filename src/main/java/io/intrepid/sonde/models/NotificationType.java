package io.intrepid.sonde.models;

public enum NotificationType {
	RECURRING("recurring"), VERSION_UPDATE("version_update");

	public String id;

	NotificationType(String id) {
		this.id = id;
	}

	/**
	 * Exact, case-sensitive match on id. Returns null for an unknown or null id.
	 */
	public static NotificationType getNotificationType(String id) {
		NotificationType type = null;

		for (NotificationType ute : values()) {
			if (ute.id != null && ute.id.equals(id)) {
				type = ute;
				break;
			}
		}

		return type;
	}
}

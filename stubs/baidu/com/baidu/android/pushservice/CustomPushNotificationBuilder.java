// Stand-in for the Baidu push SDK's CustomPushNotificationBuilder: holds the notification layout ids and flags it is given.
package com.baidu.android.pushservice;

public class CustomPushNotificationBuilder {
	public final int layoutId;
	public final int iconId;
	public final int titleId;
	public final int textId;
	public int notificationFlags;

	public CustomPushNotificationBuilder(int layoutId, int iconId, int titleId, int textId) {
		this.layoutId = layoutId;
		this.iconId = iconId;
		this.titleId = titleId;
		this.textId = textId;
	}

	public void setNotificationFlags(int flags) {
		notificationFlags = flags;
	}

	public void setNotificationDefaults(int defaults) {
	}

	public void setStatusbarIcon(int icon) {
	}

	public void setLayoutDrawable(int drawable) {
	}
}

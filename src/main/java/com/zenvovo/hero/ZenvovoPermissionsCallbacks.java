/*
 * Gets granted and denied permission lists per request code, and dialog exit.
 */
package com.zenvovo.hero;

import java.util.List;

public interface ZenvovoPermissionsCallbacks {
	void onPermissionsGranted(int requestCode, List<String> perms);

	void onPermissionsDenied(int requestCode, List<String> perms);

	void onExit();
}

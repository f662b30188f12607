/*
 * Returns the admin permission node read from the "config" file's Permissions.admin key.
 */
package dorbeza.me.utils;

import dorbeza.me.config.Config;

public class PermissionUtil {
    public static String admin_permission() {
        return Config.get("config").getString("Permissions.admin");
    }
}

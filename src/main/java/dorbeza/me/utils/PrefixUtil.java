/*
 * Builds the chat prefix by color-translating the "Prefix" value from "config".
 */
package dorbeza.me.utils;

import dorbeza.me.config.Config;

public class PrefixUtil {
    public static String main() {
        return ColorUtil.translate(Config.get("config").getString("Prefix"));
    }
}

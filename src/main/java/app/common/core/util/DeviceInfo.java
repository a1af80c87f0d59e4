package app.common.core.util;

import java.net.NetworkInterface;

/**
 * The device's WLAN MAC address, read on first use. Where the system hides it, the address that
 * Android itself reports then (02:00:00:00:00:00).
 */
public class DeviceInfo {

    public static String mac = readMac();

    private static String readMac() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address != null) {
                StringBuilder text = new StringBuilder();
                for (byte b : address) {
                    text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return text.toString();
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }
}

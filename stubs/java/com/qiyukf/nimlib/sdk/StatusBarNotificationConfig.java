// Stand-in for the customer-service SDK (not served): notification settings.
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
}

package app.common.core.account;

/**
 * How to reach customer service.
 */
public class ServiceInfo {
    public String weChat;
    public String phone;
    public String serviceTime;
}

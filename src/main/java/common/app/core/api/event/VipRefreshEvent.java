package common.app.core.api.event;

/**
 * Posted after a paid VIP order, for the VIP state to be fetched again.
 */
public class VipRefreshEvent {
}

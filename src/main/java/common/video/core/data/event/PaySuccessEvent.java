package common.video.core.data.event;

/**
 * Posted when a payment has gone through.
 */
public class PaySuccessEvent {
}

package common.app.core.api.event;

/**
 * Posted when a payment did not go through.
 */
public class PayFailedEvent {
}

package core.app.shared.data.event;

/**
 * Posted when the signed-in user changes (logout) or the profile should show the stored user again.
 */
public class UserChangedEvent {
}

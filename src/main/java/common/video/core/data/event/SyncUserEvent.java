package common.video.core.data.event;

/**
 * Asks for the stored user to be fetched again from the backend.
 */
public class SyncUserEvent {
}

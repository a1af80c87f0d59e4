package common.video.core.data.event;

/**
 * Posted after the stored user has been replaced by the fetched one.
 */
public class UserInfoChangedEvent {
}

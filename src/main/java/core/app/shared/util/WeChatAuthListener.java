package core.app.shared.util;

/**
 * Told of the answer to a WeChat sign-in request.
 */
public interface WeChatAuthListener {
}

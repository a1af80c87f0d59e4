package app.common.core.account;

/**
 * The answer to an activation code: the user info is fetched again.
 */
public class JhmInfo {
}

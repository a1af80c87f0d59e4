package app.common.core.account;

/**
 * A refreshed login token.
 */
public class TokenInfo {
}

package app.common.core.login;

/**
 * The answer to a code request: the code itself goes to the phone.
 */
public class SendCodeResult {
}

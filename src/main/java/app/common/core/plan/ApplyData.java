package app.common.core.plan;

/**
 * A sign-up.
 */
public class ApplyData {
}

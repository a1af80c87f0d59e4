package app.common.core.plan;

/**
 * A reported click.
 */
public class ReportClickData {
}

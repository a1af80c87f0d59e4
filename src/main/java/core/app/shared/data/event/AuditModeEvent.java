package core.app.shared.data.event;

/**
 * Posted sticky once the audit flag of the app info is known (UserManager.auditMode).
 */
public class AuditModeEvent {
}

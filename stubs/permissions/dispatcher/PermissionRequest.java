/*
 * Stands in for PermissionsDispatcher's PermissionRequest (permissions.dispatcher, not served): the
 * request a screen's rationale hook gets, to go on asking for the permission or to drop it.
 */
package permissions.dispatcher;

public interface PermissionRequest {
    /** Asks the system for the permission. */
    void proceed();

    /** Drops the request, as a denial. */
    void cancel();
}

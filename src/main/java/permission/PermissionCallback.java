package permission;

/**
 * Result of a permission request. A refusal does nothing unless the caller handles it.
 */
public interface PermissionCallback {

    void success();

    default void onFailed() {
    }
}

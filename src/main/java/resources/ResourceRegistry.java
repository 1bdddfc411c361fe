package resources;

import android.app.Dialog;

/**
 * App-wide choices the base screens look up, such as the class of the waiting dialog that
 * BaseVMActivity and BaseVMFragment create. Without a registered class they fall back to BaseDialog.
 */
public class ResourceRegistry {
    private static final ResourceRegistry INSTANCE = new ResourceRegistry();

    private Class<? extends Dialog> dialogClass;

    public Class<? extends Dialog> dialogClass() {
        return dialogClass;
    }

    public void registerDialogClass(Class<? extends Dialog> dialogClass) {
        this.dialogClass = dialogClass;
    }

    public static class Lookup {
        public static ResourceRegistry find() {
            return INSTANCE;
        }
    }
}

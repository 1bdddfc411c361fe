package permission;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The permission sets the photo, camera and location helpers ask for. Each call gives a new list.
 */
public class PermissionGroups {

    public static List<String> locationPermissions() {
        return new ArrayList<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    public static List<String> cameraPermissions() {
        List<String> permissions = storagePermissions();
        permissions.add(0, Manifest.permission.CAMERA);
        return permissions;
    }

    /** Android 13 and up read images through READ_MEDIA_IMAGES instead of external storage. */
    public static List<String> storagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new ArrayList<>(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES));
        }
        return new ArrayList<>(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
}

/*
 * Stands in for ARouter's ClassUtils lookup, so route classes are found by listing the class path
 * rather than an APK's dex. Every class-path root that holds the package's directory is read:
 * folders by file listing and jars by entry names. The results merge into one sorted set of fully
 * qualified names.
 */
package com.obravik.carmgt;

import android.content.Context;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part: on a device ARouter scans the APK's dex for its route tables; here they are found on the class path. */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    String dir = packageName.replace('.', '/');
    Set<String> out = new TreeSet<>();
    for (URL u : Collections.list(ShadowARouterClassUtils.class.getClassLoader().getResources(dir))) {
      if (u.getProtocol().equals("file")) {
        // Only the directory's own files are listed, not subfolders; cutting the six characters of
        // ".class" turns Foo.class into packageName.Foo.
        for (String f : new File(u.toURI()).list()) if (f.endsWith(".class")) out.add(packageName + "." + f.substring(0, f.length() - 6));
      } else if (u.getProtocol().equals("jar")) {
        for (JarEntry e : Collections.list(((JarURLConnection) u.openConnection()).getJarFile().entries()))
          if (e.getName().startsWith(dir + "/") && e.getName().endsWith(".class")) out.add(e.getName().replace('/', '.').replace(".class", ""));
      }
    }
    return out;
  }
}

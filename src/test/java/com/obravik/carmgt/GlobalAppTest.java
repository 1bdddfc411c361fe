/*
 * Checks under Robolectric that the manifest's application is a GlobalApp, and that every name in
 * ModuleLifecycleReflexs.initModuleNames loads as a class implementing IModuleInit.
 */
package com.obravik.carmgt;

import static org.junit.Assert.assertTrue;

import com.obravik.base_library.IModuleInit;
import com.obravik.carmgt.ui.GlobalApp;
import com.obravik.common_library.config.ModuleLifecycleReflexs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalAppTest {
  /** The manifest's application starts, and every module-init class that it creates by name is there. */
  @Test public void applicationStartsWithItsModuleInits() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApp);
    for (String name : ModuleLifecycleReflexs.initModuleNames) {
      // Class.forName throws on a missing class and fails the test; the name is the assert
      // message, so a wrong type is named.
      assertTrue(name, IModuleInit.class.isAssignableFrom(Class.forName(name)));
    }
  }
}

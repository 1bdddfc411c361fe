/*
 * Registers one fragment route for the contacts_klmy group by adding a single RouteMeta to the
 * atlas map handed to loadInto, keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obravik.contacts_module.ui.contacts_klmy.ContactsKlmyFragment;

import java.util.Map;

public class ARouter$$Group$$contacts_klmy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the fragment declares no typed arguments. The path stored inside
    // RouteMeta is the key in lowercase.
    atlas.put("/contacts_klmy/contactsKlmyFragment", RouteMeta.build(RouteType.FRAGMENT, ContactsKlmyFragment.class, "/contacts_klmy/contactsklmyfragment", "contacts_klmy", null, -1, -2147483648));
  }
}

/*
 * Callback receiving the bean of the person tapped in the contacts person list.
 */
package com.obravik.contacts_module.ui.contacts.interfaces;

import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;

/**
 * 通讯录人员条目的点击回调
 */
public interface ContactsPeoplePersonAdapterOnItemClickLister {

    void onItemClick(ContactsPeopleOgrBean bean);
}

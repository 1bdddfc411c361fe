/*
 * Callback receiving the organisation bean tapped in the contacts organisation list.
 */
package com.obravik.contacts_module.ui.contacts.interfaces;

import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;

/**
 * 通讯录组织条目的点击回调
 */
public interface ContactsPeopleOrgAdapterOnItemClickLister {

    void onItemClick(ContactsPeopleOgrBean bean);
}

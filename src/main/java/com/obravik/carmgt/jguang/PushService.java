/*
 * Empty subclass of JPush's JCommonService, so all of its behavior comes from the SDK class.
 */
package com.obravik.carmgt.jguang;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}

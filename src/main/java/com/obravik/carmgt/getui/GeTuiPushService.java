/*
 * Empty subclass of the Getui SDK's PushService, so all of its behavior comes from the SDK class.
 */
package com.obravik.carmgt.getui;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {

}

package com.hikvision.cloud.sdk.data;

import java.io.Serializable;

/**
 * Base of the beans sent to the cloud as JSON.
 */
public class BaseBean implements Serializable {
}

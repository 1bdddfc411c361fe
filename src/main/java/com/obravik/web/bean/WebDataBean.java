package com.obravik.web.bean;

import java.io.Serializable;

/**
 * The data part of a WebBean that the page sends; nothing reads its fields yet.
 */
public class WebDataBean implements Serializable {
}

package com.necer.utils;

public class Attrs {
}

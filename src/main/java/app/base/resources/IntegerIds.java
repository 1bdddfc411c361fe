/*
 * Unlike the other holders, its lone constant is simply the number 1.
 */
package app.base.resources;

/**
 * Description: 整形值资源id
 */
public abstract class IntegerIds {

    public static final int ONE = 1;
}

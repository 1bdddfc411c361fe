package presenter;

/**
 * Presenter of the base web screens (BaseWebActivity, BaseWebFragment). The screens create it
 * through createPresenter/createWebHelper, which subclasses override, and release it when they
 * are destroyed; the base one holds nothing to free.
 */
public class WebPresenter {

    public void release() {
    }
}

package listener

import consumer.ResultListener

/**
 * Throws instead of quietly dropping the result when no listener has been set.
 */
open class ForwardingListener: ResultListener<Any?> {
    private var listener: ResultListener<Any?>? = null
    open fun setListener(listener: ResultListener<Any?>?) {
        this.listener = listener
    }

    override fun accept(t: Any?) {
        if (this.listener == null) {
            throw NullPointerException("Listener is not set.")
        }
        this.listener?.accept(t)
    }
}

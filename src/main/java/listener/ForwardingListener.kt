/*
 * Forwards each accepted value to a replaceable inner Consumer, and throws NullPointerException
 * when no inner Consumer has been set.
 */
package listener

import java.util.function.Consumer

open class ForwardingListener: Consumer<Any?> {
    private var listener: Consumer<Any?>? = null
    open fun setListener(listener: Consumer<Any?>?) {
        this.listener = listener
    }

    override fun accept(t: Any?) {
        if (this.listener == null) {
            throw NullPointerException("Listener is not set.")
        }
        this.listener?.accept(t)
    }
}

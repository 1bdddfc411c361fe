package listener;

/**
 * Right-button listener that AutoToolbar accepts and does not keep (see setMyOnRightClickListener).
 */
public interface OnRightClickListener {
}

package listener;

/**
 * Back-button listener that AutoToolbar accepts and does not keep (see setMyOnBackClickListener).
 */
public interface OnBackClickListener {
}

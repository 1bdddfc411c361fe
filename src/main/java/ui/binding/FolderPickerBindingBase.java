/*
 * Holds the ten non-root views of the folder picker as final public fields: the back and state
 * frames, the bottom container, the done and preview texts, the folder image, container and name,
 * the recycler view and the top bar. Each is assigned once in the constructor, so the references
 * stay fixed for the binding's lifetime. A subclass must pass them in the parameter order shown.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FolderPickerBindingBase extends ViewDataBinding {

    public final FrameLayout backFrame;
    public final FrameLayout bottomContainer;
    public final TextView doneText;
    public final ImageView folderImage;
    public final LinearLayout folderContainer;
    public final TextView folderNameText;
    public final TextView previewText;
    public final RecyclerView recyclerView;
    public final FrameLayout stateFrame;
    public final RelativeLayout topBar;

    public FolderPickerBindingBase(Object comp, View root, int fieldCount,
            FrameLayout backFrame, FrameLayout bottomContainer, TextView doneText,
            ImageView folderImage, LinearLayout folderContainer, TextView folderNameText,
            TextView previewText, RecyclerView recyclerView, FrameLayout stateFrame,
            RelativeLayout topBar) {
        super(comp, root, fieldCount);
        this.backFrame = backFrame;
        this.bottomContainer = bottomContainer;
        this.doneText = doneText;
        this.folderImage = folderImage;
        this.folderContainer = folderContainer;
        this.folderNameText = folderNameText;
        this.previewText = previewText;
        this.recyclerView = recyclerView;
        this.stateFrame = stateFrame;
        this.topBar = topBar;
    }
}

package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a layout that is a FrameLayout holding one list: fragment_back_cam_info (kind 0),
 * fragment_front_cam_info (1), fragment_settings (2) and fragment_tools (3).
 */
public final class FragmentListBinding {

    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final int kind;

    public FragmentListBinding(FrameLayout root, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}

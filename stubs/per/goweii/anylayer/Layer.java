// Stand-in for AnyLayer's Layer: shows a view over a parent container and takes it away again.
package per.goweii.anylayer;

import android.view.View;
import android.view.ViewGroup;

public class Layer {
    private final ViewGroup parent;
    private final View view;

    public Layer(ViewGroup parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    /** Shows the layer. */
    public void T() {
        if (!z()) parent.addView(view);
    }

    /** Dismisses the layer. */
    public void l() { parent.removeView(view); }

    /** Whether the layer is showing. */
    public boolean z() { return view.getParent() == parent; }
}

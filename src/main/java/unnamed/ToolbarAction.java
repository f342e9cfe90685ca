/*
 * A Runnable that performs one Toolbar operation chosen by kind: 0 collapses the expanded action
 * view, and any other value invalidates the menu.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable
{
    public final int kind;
    public final Toolbar toolbar;
    
    public ToolbarAction(final Toolbar toolbar, final int kind) {
        super();
        this.kind = kind;
        this.toolbar = toolbar;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                this.toolbar.invalidateMenu();
                return;
            }
            case 0: {
                this.toolbar.collapseActionView();
                return;
            }
        }
    }
}

package unnamed;

import android.view.View;

import com.usercentrics.sdk.ui.components.cards.UCCard;

/* Click listener forwarding to one of the UCCard handlers, chosen by {@code type}. */
public final class UCCardClickListener implements View.OnClickListener {
    public final int type;
    public final UCCard card;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 runs UCCard.c and any other value runs UCCard.b; both get the card and the
        // clicked view.
        switch (this.type) {
            case 0:
                UCCard.c(this.card, view);
                return;
            default:
                UCCard.b(this.card, view);
                return;
        }
    }

    public UCCardClickListener(UCCard uCCard, int i) {
        this.type = i;
        this.card = uCCard;
    }
}

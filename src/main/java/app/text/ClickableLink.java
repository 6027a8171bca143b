/*
 * A clickable text span that holds a Link. Clicking does nothing with the link beyond touching it,
 * so a null link fails at click time.
 */
package app.text;

import android.text.style.ClickableSpan;
import android.view.View;

import layout.Link;

public final class ClickableLink extends ClickableSpan {
    public final Link link;

    public ClickableLink(Link link) {
        this.link = link;
    }

    @Override
    public final void onClick(View widget) {
        // only checks that the link is present
        this.link.getClass();
    }
}

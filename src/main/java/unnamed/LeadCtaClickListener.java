/*
 * Click handler bound to a LeadCtaView, whose kind picks which static LeadCtaView method runs.
 * Kind 0 calls setupButtons and any other kind calls setListener, each with the bound view and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.valrilor.autolist.views.LeadCtaView;

public final class LeadCtaClickListener implements View.OnClickListener {
    public final int kind;
    public final LeadCtaView view;

    public LeadCtaClickListener(LeadCtaView v, int mergeRequest) {
        this.kind = mergeRequest;
        view = v;
    }

    @Override
    public final void onClick(View view) {
        int reminderId = kind;
        var cta = this.view;
        switch (reminderId) {
            case 0:
                LeadCtaView.setupButtons(cta, view);
                return;
            default:
                LeadCtaView.setListener(cta, view);
                return;
        }
    }
}

/*
 * Forwards a compound button's checked change to a handler chosen by kind, casting owner to the
 * type that kind expects. Kind 0 goes to a fragment, kind 1 to a chip and kind 2 to a settings
 * tile, and any other kind is treated as a toggle filter view. Both kind and owner are fixed at
 * construction, so they must match; otherwise the cast throws ClassCastException.
 */
package unnamed;

import android.widget.CompoundButton;

import com.valrilor.autolist.filters.ToggleFilterView;
import com.valrilor.autolist.fragments.CcpaOptOutFragment;
import com.valrilor.autolist.views.SettingsSwitchTile;
import com.google.android.material.chip.Chip;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final int kind;
    public final Object owner;
    
    public CheckChangeListener(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        final int kind = this.kind;
        final Object owner = this.owner;
        switch (kind) {
            default: {
                ToggleFilterView.onToggleCheckedChanged((ToggleFilterView)owner, compoundButton, b);
                break;
            }
            case 2: {
                SettingsSwitchTile.onSwitchCheckedChanged((SettingsSwitchTile)owner, compoundButton, b);
                break;
            }
            case 1: {
                int ignored = Chip.w;
                final CompoundButton.OnCheckedChangeListener i = ((Chip)owner).i;
                // The chip's forwarded listener is optional, and when it is null the change goes
                // no further.
                if (i != null) {
                    i.onCheckedChanged(compoundButton, b);
                }
                break;
            }
            case 0: {
                CcpaOptOutFragment.onCaResidentChecked((CcpaOptOutFragment)owner, compoundButton, b);
                break;
            }
        }
    }
}

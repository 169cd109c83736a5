/*
 * Animation callback that tints the animated drawable from the tint list in checkBox.o, reached
 * through the wrapped callback. A null tint list leaves the drawable untouched.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxTintCallback extends Animatable2.AnimationCallback {
    public final CheckBoxAnimationCallback callback;
    public CheckBoxTintCallback(CheckBoxAnimationCallback callback) {
        this.callback = callback;
    }

    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList tint = this.callback.checkBox.o;
        if (tint != null) {
            drawable.setTintList(tint);
        }

    }

    /**
     * At start, one color is applied: the one for the state array checkBox.s, with the default as
     * fallback. At the end, the whole list is restored.
     */
    public final void onAnimationStart(Drawable drawable) {
        MaterialCheckBox checkBox = this.callback.checkBox;
        ColorStateList tint = checkBox.o;
        if (tint != null) {
            drawable.setTint(tint.getColorForState(checkBox.s, tint.getDefaultColor()));
        }

    }
}

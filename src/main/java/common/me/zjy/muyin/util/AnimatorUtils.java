/*
 * Builds PropertyValuesHolders that move a view horizontally or vertically through the given
 * offsets, in pixels, relative to its laid-out position.
 */
package common.me.zjy.muyin.util;

import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * 属性动画的取值
 */
public class AnimatorUtils {

    public static PropertyValuesHolder translationX(float... values) {
        return PropertyValuesHolder.ofFloat(View.TRANSLATION_X, values);
    }

    public static PropertyValuesHolder translationY(float... values) {
        return PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, values);
    }
}

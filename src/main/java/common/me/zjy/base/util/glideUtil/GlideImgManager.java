/*
 * Static helpers that start Glide image loads into an ImageView, from a URL or a resource id,
 * optionally with a circular or rounded transform chosen by an int tag. Each call builds a fresh
 * request, which Glide ties to the given context's lifecycle.
 */
package common.me.zjy.base.util.glideUtil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import common.me.zjy.muyin.R;

public class GlideImgManager {

    /**
     * On a failed load the view shows pic_loadingfail instead.
     */
    public static void glideLoader(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).error(R.mipmap.pic_loadingfail).into(iv);
    }

    /**
     * Same as the URL loader but falls back to ic_anonymous on failure.
     */
    public static void glideLoaderHeader(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).error(R.mipmap.ic_anonymous).into(iv);
    }

    /**
     * No error image is set here, unlike the URL versions.
     */
    public static void glideLoader(Context context, int resId, ImageView iv) {
        Glide.with(context).load(resId).into(iv);
    }

    // tag 0: circle crop, tag 1: rounded corners
    public static void glideLoader(Context context, String url, ImageView iv, int tag) {
        // Any tag other than 0 or 1 starts no load, leaving the view showing whatever it had;
        // neither branch sets an error image.
        if (tag == 0) {
            Glide.with(context).load(url).transform(new GlideCircleTransform(context)).into(iv);
        } else if (1 == tag) {
            Glide.with(context).load(url).transform(new GlideRoundTransform(context,10)).into(iv);
        }
    }

    public static void glideLoader(Context context, int resId, ImageView iv, int tag) {
        if (tag == 0) {
            Glide.with(context).load(resId).transform(new GlideCircleTransform(context)).into(iv);
        } else if (1 == tag) {
            Glide.with(context).load(resId).transform(new GlideRoundTransform(context,10)).into(iv);
        }
    }
}

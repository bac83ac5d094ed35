// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.util;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.Glide;

public class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() { return instance; }

    public void loadImage(Context c, String url, ImageView view) { Glide.with(c).load(url).into(view); }
}

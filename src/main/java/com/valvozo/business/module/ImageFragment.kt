package com.valvozo.business.module

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valvozo.business.R
import com.valvozo.business.component.BusinessFragment

/**
 * Reached by the /common/image route (the Meituan red-packet guide's tabs): the image at imageUrl under its title.
 */
@Route(path = "/common/image", name = "图片页面")
class ImageFragment : BusinessFragment(R.layout.business_fragment_image) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = arguments?.getString("title")
        Glide.with(this).load(arguments?.getString("imageUrl")).into(view.findViewById<ImageView>(R.id.image))
    }
}

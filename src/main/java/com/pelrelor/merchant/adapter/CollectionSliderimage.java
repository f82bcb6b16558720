/*
 * Supplies a pager with six image pages. instantiateItem inflates each page, adds it to the
 * container and returns the view itself as the page key, which isViewFromObject checks by
 * identity. destroyItem removes that same view again.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.commonutils.DrawableIds;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.ViewIds;

import java.util.List;

public class CollectionSliderimage extends PagerAdapter {
    List<Object> slides;
    LayoutInflater layoutInflater;
    Context context;

    public CollectionSliderimage(List<Object> slides, Context context) {
        this.slides = slides;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Fixed at six whatever the size of slides; with two slides, for example, pages 2 to 5 use
        // the fallback image.
        return 6;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View v = layoutInflater.inflate(LayoutRes.fragment_slider, container, false);

        ImageView imageView = v.findViewById(ViewIds.sliderimage);

        // Pages with a slide image resource show it; every other page shows the placeholder image.
        if(position < slides.size() && slides.get(position) instanceof Integer){
            imageView.setImageResource((Integer) slides.get(position));
        }
        else {
            imageView.setImageResource(DrawableIds.imagenotavailable);
        }

        // The pager only receives the returned key, so the view has to be attached to the
        // container here to appear.
        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so this cast holds.
        container.removeView((View) object);
    }




}

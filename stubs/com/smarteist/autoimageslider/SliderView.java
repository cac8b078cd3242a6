/* Stand-in for the image slider library (not served by any registry): SliderView, a pager of the adapter's pages. */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SliderView extends ViewPager {
    private boolean infinite = true;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfiniteAdapterEnabled(boolean infinite) {
        this.infinite = infinite;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setSliderAdapter(SliderViewAdapter adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infinite && adapter.getCount() > 1 ? adapter.getCount() * 1000 : adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(container);
                adapter.onBindViewHolder(holder, position % adapter.getCount());
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}

/*
 * Shows intro pages in a classic ViewPager, each built from one IntroItem's image, title and
 * description. instantiateItem inflates a page, adds it to the container and returns that same
 * view as the page key. That is why isViewFromObject compares by identity and destroyItem casts
 * the key back to a View to remove it.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.model.IntroItem;

import com.valdaro.strangerchat.R;

import java.util.ArrayList;

public class IntroPagerAdapter extends PagerAdapter{
    
    public Context context;
    public ArrayList<IntroItem> items;
    
    public IntroPagerAdapter(Context context, ArrayList<IntroItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.intro_pager_item, container, false);
        ImageView image = view.findViewById(R.id.intro_image);
        TextView title = view.findViewById(R.id.intro_title);
        TextView des = view.findViewById(R.id.intro_des);

        image.setImageResource(items.get(position).imageRes);
        title.setText(items.get(position).title);
        des.setText(items.get(position).description);

        // A PagerAdapter has to add the page to the container itself; returning the view alone
        // would leave nothing shown for that position.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}

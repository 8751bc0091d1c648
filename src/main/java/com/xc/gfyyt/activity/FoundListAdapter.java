/*
 * Binds a list of ContentVo items to found_item_row views, where each row shows only the item's
 * picture. getView reuses recycled rows through a FoundViewHolder stored in the view tag. The
 * inherited imageLoader loads each image asynchronously with the inherited displayOptions. The
 * list passed in is kept by reference, so when a caller changes it, the caller must call
 * notifyDataSetChanged.
 */
package com.xc.gfyyt.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xc.gfyyt.R;
import com.xc.gfyyt.adapter.ImageLoadingAdapter;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ContentVo;

import java.util.List;

final class FoundListAdapter extends ImageLoadingAdapter
{
	final FoundActivity activity;
	private LayoutInflater inflater = null;
	private Context context;
	private List<ContentVo> contents;
	public FoundListAdapter(FoundActivity activity,Context context,List list)
	{
		this.activity = activity;
		// The inherited loader must be initialised before getView first uses it.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		this.context = context;
		this.contents = list;
        inflater = LayoutInflater.from(context);
    }
    public int getCount()
    {
        return contents.size();
    } 
    public Object getItem(int position)
    {
        return contents.get(position);
    } 
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    } 
    
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	FoundViewHolder holder;
        // Only a new row is inflated and has its ImageView looked up. A recycled row carries its
        // holder in the tag.
        if (convertView == null) {  
        	holder=new FoundViewHolder(this);  
            convertView = inflater.inflate(R.layout.found_item_row, null);
            holder.image=(ImageView)convertView.findViewById(R.id.image);
            convertView.setTag(holder);  
        }else{  
            holder=(FoundViewHolder)convertView.getTag();  
        }  
        ContentVo cv = contents.get(position);
        // A 720x405 size is requested. The address passed to the loader is the pickImageVariant
        // result followed by this resized URL.
        String url = AppUtils.resizeImageUrl(cv.getPic_rsurl(), 720.0F, 405.0F);
        imageLoader.displayImage(AppUtils.pickImageVariant(cv.getPic_rsurl())+url, holder.image, displayOptions);
        return convertView;
    }
    
}

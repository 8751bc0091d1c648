/*
 * Returns the tapped city's title to the caller under "cityName" with RESULT_OK, then closes the
 * picker. Unless the picker was opened from "FilterAcitivity", the title is also saved in
 * preferences as "city_name".
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.vo.ContentVo;

final class SelectCityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    SelectCityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
        
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       
         String city_name=activity.cityList.get(position).getTitle();
         
        // In the filter flow the city is only returned, and the saved city stays as it was.
        if(activity.from!=null && activity.from.equals("FilterAcitivity")){
            
        }else{
            PrefsUtils.putStrings(activity, "city_name", activity.cityList.get(position).getTitle());
        }
        // The intent names MainActivity but serves only as the result data for setResult.
        Intent intent=new Intent(activity,MainActivity.class);
        intent.putExtra("cityName", city_name);
        activity.setResult(Activity.RESULT_OK,intent);
        
        activity.finish();
    }

}

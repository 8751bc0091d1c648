/*
 * Shows an HTML agreement passed in the "content" extra, titled by the "title" extra. Unless
 * "only_content" is true, a bottom bar with an agree checkbox is shown and wired to
 * AgreeCheckedListener.
 */
package com.xc.gfyyt.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.xc.gfyyt.R;

public class XieyiInfoActivity extends DetailActivity {
    private CheckBox agreeCheckBox;
    private String content;
    private boolean onlyContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi_info);
        // A missing "content" extra makes the next line's replace throw.
        content=getIntent().getStringExtra("content");
        // Inline "background:white" styles in the HTML are swapped for background-color #efeff4.
        content=content.replace("background:white","background-color:#efeff4");
        onlyContent=getIntent().getBooleanExtra("only_content",false);
        setTitle(getIntent().getStringExtra("title"));
        ((TextView)findViewById(R.id.xieyi_info)).setText(Html.fromHtml(content));
        if (onlyContent) {
            findViewById(R.id.layout_bottom).setVisibility(View.GONE);
        }else{
            agreeCheckBox=(CheckBox)findViewById(R.id.check_agree);
            agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckedListener(this));
        }
    }
}

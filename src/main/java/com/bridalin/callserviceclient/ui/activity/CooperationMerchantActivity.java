/*
 * Shows the merchant cooperation page, with an extra "type" choosing its content. Type 1 hides the
 * shop-type row and swaps in regional-marketing text and a plain "类型：" label; any other value
 * keeps the layout's defaults.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;

/**
 * 商户服务合作
 */
public class CooperationMerchantActivity extends BaseActivity implements View.OnClickListener {

    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        setTitleAndBackListener("商户服务合作", this);
        // A missing extra gives 0, which keeps the default content.
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        ImageView imgMore = (ImageView) findViewById(R.id.title_more);
        imgMore.setImageResource(R.drawable.img_cooperation_call);
        imgMore.setVisibility(View.VISIBLE);
        imgMore.setOnClickListener(this);

        if (type == 1) {
            findViewById(R.id.merchant_shop_type).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.merchant_text)).setText(
                    "如果您拥有区域营销、客户资源，我们将为您打造针对性的区域营销解决方案，助力您的业务开展！"
            );
            ((TextView) findViewById(R.id.merchant_type)).setText("类型：");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The shared title bar's back button is wired to this listener by
            // setTitleAndBackListener.
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }
}

/*
 * Works-show screen where a grid of categories and five fixed picture views all lead to
 * ProductListActivity, with extras chosen by what was tapped. ButterKnife.inject in onCreate binds
 * the picture views to xianshi and startResult. initview wires the grid, which sends the adapter's
 * label through startKind.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.ui.adapter.FindKindAdapter;
import com.bridalin.callserviceclient.view.MyGridView;

public class ProductActivity extends BaseActivity implements View.OnClickListener, AccessServerInterface {
    private MyGridView mGridView;
    private FindKindAdapter adapter;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // title_back is the only id handled; this activity is passed to
            // setTitleAndBackListener in onCreate as its listener.
            case R.id.title_back:
                onBackPressed();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works_show);
        // Must run after setContentView so that the five bound ids can be found in the layout.
        ButterKnife.inject(this);
        setTitleAndBackListener("作品秀",this);
        initview();
    }

    public void initview(){
        mGridView= (MyGridView) findViewById(R.id.find_gridview);
         adapter=new FindKindAdapter(this);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item is a category label, used both to look up the service type
                // and as the name extra.
                startKind(Utils.getServiceType(adapter.getItem(position)),adapter.getItem(position));

            }
        });
        // Default target; startKind and startResult each replace it with a new intent.
        intent=new Intent(this,ProductListActivity.class);
    }
    @OnClick({R.id.first_pic,R.id.second_pic})
    void xianshi(View view){
        // first_pic maps to the first category label; the only other bound view, second_pic, maps
        // to the second.
        if(view.getId()==R.id.first_pic){
            startKind(Utils.getServiceType("按摩/足浴"), "按摩/足浴");

        }else{
            startKind(Utils.getServiceType("美甲/美足"), "美甲/美足");

        }
    }



    @Override
    public void accessServer(int interfaceNo) {

    }

    @Override
    public void onReceiveData(int interfaceNo, Object obj) {

    }

    @Override
    public void overTime(int interfaceNo) {

    }

    /**
     * Sets the same extras as the home screen's category shortcuts, but targets
     * ProductListActivity.
     */
    void startKind(int id, String name) {
        intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("ServiceType", id);
        intent.putExtra("name", name);
        intent.putExtra("kind", 1);
        startIntent(intent);
    }
    Intent intent=null;
    @OnClick({R.id.work_show_most_beuty,R.id.work_show_make_up,R.id.work_show_star})
    void startResult(View v){
        // kind is 0, 1 or 2 depending on the tapped view; an id outside these three would start
        // the list with no kind extra.
        intent=new Intent(this,ProductListActivity.class);
        if(v.getId()==R.id.work_show_most_beuty){
            intent.putExtra("kind",0);
        }else if(v.getId()==R.id.work_show_make_up){
            intent.putExtra("kind",1);
        }else if(v.getId()==R.id.work_show_star){
            intent.putExtra("kind",2);
        }
        startIntent(intent);
    }
}

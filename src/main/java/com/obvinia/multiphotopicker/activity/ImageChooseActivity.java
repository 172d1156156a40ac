/*
 * Shows the images of one album in a grid and lets the user pick up to MAX_IMAGE_SIZE minus the
 * number already chosen elsewhere. It returns compressed copies of the picks. The caller passes
 * the album name, folder path, image list and the already-chosen count as intent extras. The grid
 * adapter fills mSelectedImage and calls OnChangeSelectCountListener after each change to update
 * the counter on the commit button. Commit compresses the picks on a worker thread, then mhandler
 * delivers image_list with RESULT_OK on the main thread.
 */
package com.obvinia.multiphotopicker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvinia.multiphotopicker.activity.view.CustomeProgressDialog;
import com.obvinia.multiphotopicker.adapter.ImageGridAdapter;
import com.obvinia.multiphotopicker.util.CompressUtils;
import com.obvinia.multiphotopicker.util.ImageConstants;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ImageChooseActivity extends Activity implements ImageGridAdapter.ImgeGridListOnClick {
	
	ImageView ivBack;
	TextView tvTitle;
	TextView txtEdit;
	GridView gridView;
	Button btnCommit;
	private CustomeProgressDialog pd;

	private String mBucketName = "请选择";
	private String filePath;
	private int availableSize = 0;
	@SuppressWarnings("unused")
	private int count = 0;// 已选择的相片数量

	private List<String> mImgsList = new ArrayList<String>();

	/** 这个页面选择的图片 */
	public List<String> mSelectedImage = new ArrayList<String>();
	/** 压缩后的图片 */
	public List<String> mYaImage = new ArrayList<String>();

	private ImageGridAdapter mAdapter;
	@SuppressLint("HandlerLeak")
	Handler mhandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Dismissal is skipped once the activity is finishing, so the window being torn down
			// is not touched.
			if (!ImageChooseActivity.this.isFinishing() && pd != null) {
				pd.dismiss();
			}
			Intent intent = new Intent();
			// The cast holds because mYaImage was created as an ArrayList.
			intent.putStringArrayListExtra("image_list", (ArrayList<String>) mYaImage);
			ImageChooseActivity.this.setResult(Activity.RESULT_OK, intent);
			// Reusing onBackPressed finishes the activity with the same slide animation as the
			// cancel text.
			onBackPressed();
		};
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pa_act_image_choose);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		txtEdit = (TextView) findViewById(R.id.txt_edit);
		gridView = (GridView) findViewById(R.id.grid_view);
		btnCommit = (Button) findViewById(R.id.btn_commit);
		
		txtEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		Intent intent = getIntent();
		mBucketName = intent.getStringExtra("buck_name");
		filePath = intent.getStringExtra("buck_path");
		mImgsList = intent.getStringArrayListExtra("image_list");
		// The number already chosen; none when the caller gives no count.
		availableSize = getIntent().getIntExtra("can_add_image_size", 0);
		initView();
		initListener();
	}

	@SuppressLint("CutPasteId")
	private void initView() {
		ivBack.setVisibility(View.GONE);
		tvTitle.setText(mBucketName);
		txtEdit.setText(getString(R.string.str_no));
		txtEdit.setTextColor(getResources().getColor(R.color.bg_rl_checkin));
		txtEdit.setVisibility(View.VISIBLE);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The adapter gets the remaining room: with a limit of 9 and 3 already chosen, it accepts
		// 6 more.
		mAdapter = new ImageGridAdapter(this, mImgsList, filePath,
				mSelectedImage, ImageConstants.MAX_IMAGE_SIZE-availableSize);
		gridView.setAdapter(mAdapter);
		mAdapter.setOnItemClickLinster(this);
		// The counter starts from the already-chosen count, not from zero.
		btnCommit.setText("完成(" + availableSize + "/" + ImageConstants.MAX_IMAGE_SIZE + ")");
		mAdapter.notifyDataSetChanged();
	}

	private void initListener() {
		btnCommit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBackResult();
			}
		});
	}

	// 在后台线程压缩选择的图片，完成后返回结果
	private void callBackResult() {
		// The dialog is shown on the main thread before the worker starts, and mhandler dismisses
		// it.
		pd = CustomeProgressDialog.show(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 有选择图片时
				if (mSelectedImage.size() > 0) {
					mYaImage.clear();
					// Each selected path is replaced by the string compressBitmap returns, in the
					// same order as the selection.
					for (int i=0;i < mSelectedImage.size();i++) {
						mYaImage.add(CompressUtils.getInstant(null).compressBitmap(mSelectedImage.get(i),
								null));
					}
					mhandler.sendEmptyMessage(2);
				} else {
					mhandler.sendEmptyMessage(1);
				}
			}
		}).start();
	}

	@Override
	public void onBackPressed() {
		// finish comes first, so the custom transition replaces the default exit animation.
		this.finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	@Override
	public void OnChangeSelectCountListener() {
		count = mSelectedImage.size();
		// Example: with 2 picked here, 3 chosen earlier and a limit of 9, the button reads
		// 完成(5/9).
		btnCommit.setText("完成"+"("+(count + availableSize)+"/"+ImageConstants.MAX_IMAGE_SIZE+")");
	}
	

}

/*
 * Lets the user either take a camera photo or pick images through ImageBucketChooseActivity,
 * optionally crops the result to a square, and returns the path or paths to the caller with
 * setResult. onCreate reads the "isCap" and "mImageCount" extras, a button click starts one flow,
 * and onActivityResult routes each returning request code to the next step. picPath is shared by
 * the camera, crop and save steps, so it must be set before the camera or crop activity returns.
 */
package com.obvinia.multiphotopicker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.obvinia.multiphotopicker.util.FileUtil;
import com.obvinia.multiphotopicker.util.ImageConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

@SuppressLint("NewApi") 
public class TakePhoneToolActivity extends Activity implements OnClickListener{
	private Button btnTakePhone;
	private Button btnChoosePhone;
	private Button btnCancel;
	
	//拍照或选图后是否裁剪
	private boolean isCap; 
	//选择照片的数量
	private int mImageCount;
	//拍照的路径
	private String picPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_takephone_tool);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		receiveExtra();
		initView();
	}
	
	private void receiveExtra() {
		Intent intent = getIntent();
		if(intent!=null){
			// Missing extras give no crop and one image; a null intent leaves mImageCount at the
			// field default of 0.
			isCap = intent.getBooleanExtra("isCap", false);
			mImageCount = intent.getIntExtra("mImageCount", 1);
		}
	}

	private void initView() {
		btnTakePhone = (Button) findViewById(R.id.btn_take_photo);
		btnChoosePhone = (Button) findViewById(R.id.btn_choose_from_device);
		btnCancel = (Button) findViewById(R.id.btn_cancel);
		btnTakePhone.setOnClickListener(this);
		btnChoosePhone.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	
	/**
	 * 跳转相机
	 */
	private void startTakePhotoActivity() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// A random UUID name gives each capture a new file, so earlier photos are not reused.
		String filename = UUID.randomUUID().toString()+".jpg";
		File newFile = FileUtil.getNewFile(filename);
		// The path is kept in picPath for onActivityResult and also published in the static
		// ImageConstants.TAKE_PHOTO_PAHT.
		ImageConstants.TAKE_PHOTO_PAHT = picPath = newFile.getAbsolutePath();
		Uri cameraUri = Uri.fromFile(newFile);
		// With EXTRA_OUTPUT the camera writes to this file, so the TAKE_PICTURE branch reads
		// picPath instead of the result intent.
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		startActivityForResult(openCameraIntent, ImageConstants.TAKE_PICTURE);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}
	
	
	/**
	 * 跳转选择图片activity
	 */
	private void startChoosePicActivity() {
		Intent intent = new Intent(this, ImageBucketChooseActivity.class);
		// The picker receives this count under "can_add_image_size".
		intent.putExtra("can_add_image_size", mImageCount);
		startActivityForResult(intent, ImageConstants.OPEN_PICTURE);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(RESULT_OK == resultCode){
			if(ImageConstants.TAKE_PICTURE == requestCode){
				if(isCap){
					Uri uri = Uri.parse("file:///" + picPath);
					cropPic(uri);
				}else{
					Intent intent2 = new Intent();
					intent2.putExtra("picPath", picPath);
					setResult(RESULT_OK, intent2);
					finish();
				}
			}else if(ImageConstants.OPEN_PICTURE == requestCode){
				if(null!=data){
					ArrayList<String> list = data.getStringArrayListExtra("image_list");
					// With isCap only the first picked image is cropped. Otherwise the list is
					// returned as is under "picPaths".
					if(isCap && list.size()>0){
						// The crop branch later saves to this same path and returns it as
						// "picPath".
						picPath = list.get(0);
						Uri uri = Uri.parse("file:///" + picPath);
						cropPic(uri);
					}else{
						Intent intent2 = new Intent();
						intent2.putStringArrayListExtra("picPaths", list);
						setResult(RESULT_OK, intent2);
						finish();
					}
				}
			}else if(ImageConstants.CROP_PICTURE==requestCode){
				if(null!=data){
					// With "return-data" set, the cropped image comes back in the intent and is
					// written to picPath before that single path is returned.
					FileUtil.saveImage(data, picPath);
					Intent intent2 = new Intent();
					intent2.putExtra("picPath", picPath);
					setResult(RESULT_OK, intent2);
					finish();
				}
			}
		}
	}

	/**
	 * 裁剪图片
	 * @param uri
	 */
	private void cropPic(Uri uri) {
		// 裁剪图片意图
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 裁剪框的比例，1：1
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 裁剪后输出图片的尺寸大小
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);

		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true); // no face detection
		// Request code CROP_PICTURE sends the crop result to the branch in onActivityResult that saves it.
		startActivityForResult(intent, ImageConstants.CROP_PICTURE);
	}

	@Override
	public void onClick(View view) {
		// The ids are distinct, so at most one of the three checks matches.
		int viewId = view.getId();
		if(viewId==R.id.btn_cancel)
			finish();
		if(viewId==R.id.btn_take_photo)
			startTakePhotoActivity();
		if(viewId==R.id.btn_choose_from_device)
			startChoosePicActivity();
	}
	
	
}

/*
 * Starts the image sources for a picker and turns their results into the caller's image list. The
 * constructor records the maximum count, then launches either the camera or the album chooser. The
 * camera's output path is kept in a static constant because getList reads it later instead of
 * reading the result intent. getList merges picked paths, replaces the list after preview, or
 * hands a camera shot to CutPhotoUtil for compression.
 */
package com.obvinia.multiphotopicker.activity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.obvinia.multiphotopicker.activity.ImageBucketChooseActivity;
import com.obvinia.multiphotopicker.activity.ImageZoomActivity;
import com.obvinia.multiphotopicker.activity.R;
import com.obvinia.multiphotopicker.util.ImageConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class PopupWindows {
	private Context mContext;
	//想要添加多少张图片
	private int mImageCount;
	@SuppressLint("NewApi")
	public PopupWindows(Context mContext,int maxCount,int selectedCount,int position) {
		this.mContext = mContext;
		mImageCount = selectedCount;
		// The maximum is stored globally, so getList and both adapters read the value set by the
		// latest construction.
		ImageConstants.MAX_IMAGE_SIZE = maxCount;
		// Position 0 means camera; any other value opens the album chooser, which receives
		// selectedCount as can_add_image_size.
		if(position==0){
			String path=takePhoto();
			ImageConstants.TAKE_PHOTO_PAHT = path;
		}else{
			Intent intent = new Intent(mContext, ImageBucketChooseActivity.class);
	    	intent.putExtra("can_add_image_size", mImageCount);
			((Activity) mContext).startActivityForResult(intent, ImageConstants.OPEN_PICTURE);
			((Activity) mContext).overridePendingTransition(R.anim.push_right_in,
					R.anim.push_left_out);
		}
	 
	    	
	}

	
	/** 打开相机 */
	public String takePhoto() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String picName = String.valueOf(System.currentTimeMillis());
		// The millisecond timestamp gives each shot its own name under the Camera folder of
		// external storage.
		File vFile = new File(Environment.getExternalStorageDirectory() +"/Camera/",picName + ".jpg");
		// A new name only needs its folder created; an existing file of that name is deleted so
		// the camera writes a fresh one.
		if (!vFile.exists())
			{
			File vDirPath = vFile.getParentFile();
			vDirPath.mkdirs();
		}else{
			if (vFile.exists()) {
				vFile.delete();
			}
		}
		String path=vFile.getPath();
		Uri cameraUri = Uri.fromFile(vFile);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		((Activity) mContext).startActivityForResult(openCameraIntent,
				ImageConstants.TAKE_PICTURE);
		return path;
	}
	
	/** 进入图片预览界面 */
	public static void SeeBitPhoto(Activity con, ArrayList<String> alAllImage) {
		Intent intent = new Intent(con, ImageZoomActivity.class);
		intent.putStringArrayListExtra("image_list", alAllImage);
		con.startActivityForResult(intent, ImageZoomActivity.OPEN_PICTURE_PREVIEW);
	}
	
	/** 返回的图片地址 */
	public  static List<String> getList(int requestCode, int resultCode,
			Intent data,List<String> mImgList,Activity con,CutPhotoUtil.onCutPhotoUtil c){
		// A path that falls through the switch keeps the caller's list; only the preview's empty
		// list replaces it.
		List<String> temp = new ArrayList<String>();
		switch (requestCode) {
		// Example with a maximum of 9: a list already holding 9 paths skips compression and falls
		// through unchanged.
		case ImageConstants.TAKE_PICTURE:
			// The list is returned unchanged here; the compressed path arrives later through
			// callback c.
			if (mImgList.size() < ImageConstants.MAX_IMAGE_SIZE
					&& resultCode == Activity.RESULT_OK) {
				String path=ImageConstants.TAKE_PHOTO_PAHT;
				new CutPhotoUtil(con,path, c);
				return mImgList;
			}
			break;
		case ImageConstants.OPEN_PICTURE: // 选择图片返回
			if (data != null) {
				temp = data.getStringArrayListExtra("image_list");
				if (!temp.isEmpty()) {
					// Picked paths are appended to the caller's own list object, so that list
					// changes in place.
					mImgList.addAll(temp);
					return mImgList;
				}
			}
			break;
		case ImageZoomActivity.OPEN_PICTURE_PREVIEW:
			if (data != null) {
				temp = data.getStringArrayListExtra("image_list");
				if (!temp.isEmpty()) {
					// Here the reference is swapped rather than the list being filled, so the
					// caller must keep the returned list.
					mImgList=temp;
					return mImgList;
				}
			}
			break;
		}
		if (requestCode == ImageZoomActivity.OPEN_PICTURE_PREVIEW && data != null) {
			mImgList=temp;
		}
		return mImgList;
	
	}
	
}
